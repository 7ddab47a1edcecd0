package com.rennetia.quickcut.bean

import android.view.Gravity

/**
 * The editor SDK's settings that MainActivity hands over. The URLs are placeholders: custom
 * resource URLs are off (useCustomApi false) and nothing here is fetched.
 */
class ConfigData {
    val customApi = ""                // custom resource API, used only when useCustomApi
    val useCustomApi = false          // use the custom resource API
    val videoProportion = 0f          // video proportion, 0 follows the media
    val mediaCountLimit = 30          // media count limit
    val enableAlbumCamera = true      // camera in the album
    val useCustomAlbum = false        // custom album
    val enableImageWatermark = true   // image watermark
    val enableTextWatermark = false   // text watermark
    val trailerPath: String? = null   // trailer path
    val videoDuration = 0f            // longest video in seconds, 0 no limit
    val watermarkGravity = Gravity.RIGHT or Gravity.BOTTOM // watermark position

    companion object {
        const val RESOURCE_TYPE_URL = ""  // resource type URL
        const val SOUND_URL = ""          // sound URL
        const val UPLOAD_CONTENT = ""     // upload content
        const val UPLOAD_TYPE = 0         // upload type
        const val BACKUP_URL = ""         // draft backup URL
    }
}
