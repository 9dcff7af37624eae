/*
 * Reports whether the device currently has a WebView provider package.
 */
package app.glue

import android.webkit.WebView

object WebViewChecker {
    fun isWebViewAvailable(): Boolean {
        return WebView.getCurrentWebViewPackage() != null
    }
}
