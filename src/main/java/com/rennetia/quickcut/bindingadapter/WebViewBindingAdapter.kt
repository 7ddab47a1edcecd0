/*
 * Data-binding adapters that set up a WebView and then load either a file from the app's assets or
 * a given URL. Both first enable JavaScript, UTF-8 default encoding, pinch zoom without zoom
 * buttons, and a wide viewport in overview mode. Only the asset version sends links the page
 * follows out to other apps.
 */
package com.rennetia.quickcut.bindingadapter

import android.annotation.SuppressLint
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.BindingAdapter
import com.rennetia.quickcut.utils.Utils
import kotlin.jvm.JvmStatic

class WebViewBindingAdapter {
    companion object {
        @SuppressLint("SetJavaScriptEnabled")
        @BindingAdapter("loadPageAssetPath", requireAll = false)
        @JvmStatic
        fun loadAssetsPage(webView: WebView, assetPath: String) {
            webView.webViewClient = object : WebViewClient() {
                // Returning true stops the WebView from loading the link itself, so the asset page
                // stays shown while the link opens in another activity.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val intent = Intent(Intent.ACTION_VIEW, request?.url)
                    // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called on a
                    // context that is not an activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    Utils.getAppContext().startActivity(intent)
                    return true
                }


            }

            webView.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY

            val webSettings: WebSettings = webView.settings
            webSettings.javaScriptEnabled = true

            // set default encoding
            webSettings.defaultTextEncodingName = "UTF-8"

            // support zoom
            webSettings.builtInZoomControls = true
            webSettings.displayZoomControls = false //是否显示放大缩小按钮

            //显示页面适合屏幕大小
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true
            webSettings.setSupportZoom(true)

            webView.loadUrl("file:///android_asset/${assetPath}")
        }

        @SuppressLint("SetJavaScriptEnabled")
        @BindingAdapter("loadPage", requireAll = false)
        @JvmStatic
        fun loadPage(webView: WebView, loadPage: String) {
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webView.webViewClient = WebViewClient()

            webView.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY

            val webSettings: WebSettings = webView.settings
            webSettings.javaScriptEnabled = true

            // set default encoding
            webSettings.defaultTextEncodingName = "UTF-8"

            // support zoom
            webSettings.builtInZoomControls = true
            webSettings.displayZoomControls = false //是否显示放大缩小按钮

            // display per web page
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true
            webSettings.setSupportZoom(true)

            webView.loadUrl(loadPage)
        }
    }
}
