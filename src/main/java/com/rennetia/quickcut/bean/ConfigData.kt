package com.rennetia.quickcut.bean

import android.view.Gravity

/**
 * The editor SDK's settings that MainActivity hands over. The URLs are placeholders: custom
 * resource URLs are off (b false) and nothing here is fetched.
 */
class ConfigData {
    val a = ""            // custom resource API, used only when b
    val b = false         // use the custom resource API
    val c = 0f            // video proportion, 0 follows the media
    val d = 30            // media count limit
    val e = true          // camera in the album
    val f = false         // custom album
    val g = true          // image watermark
    val h = false         // text watermark
    val i: String? = null // trailer path
    val j = 0f            // longest video in seconds, 0 no limit
    val E = Gravity.RIGHT or Gravity.BOTTOM // watermark position

    companion object {
        const val K0 = ""  // resource type URL
        const val L0 = ""  // sound URL
        const val M0 = ""  // upload content
        const val N0 = 0   // upload type
        const val O0 = ""  // draft backup URL
    }
}
