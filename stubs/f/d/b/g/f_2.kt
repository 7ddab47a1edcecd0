// Plain stand-in for the VE SDK (not served): f.d.b.g.f_2, the start-up parameters VEinit hands to
// SdkEntry.initialize after the licence strings.
package f.d.b.g

class f_2 {
    /** Whether the licence is checked online; the stand-in has no licence server. */
    fun a(): Boolean = false

    /** Folder for crash logs; null keeps the SDK folder. */
    fun b(): String? = null
}
