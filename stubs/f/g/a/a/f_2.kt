// Stand-in for the Walle channel reader (shrunk to f.g.a.a.f_2; it reads the APK's signing block,
// which a build here does not have): the channel comes from the application meta-data "CHANNEL",
// or null when there is none.
package f.g.a.a

import android.content.Context
import android.content.pm.PackageManager

object f_2 {
    @JvmStatic
    fun b(context: Context): String? = context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData?.getString("CHANNEL")
}
