/*
 * Keeps link navigation inside the WebView: each overload loads the requested URL into the same
 * view and returns true, so the system never takes over.
 */
package app.facility.map2

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class BrivaNiaWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, webResourceRequest: WebResourceRequest): Boolean {
        view.loadUrl(webResourceRequest.url.toString())
        return true
    }

    /**
     * A null url loads nothing but is still reported as handled.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        url?.let {
            view.loadUrl(it)
        }
        return true
    }
}
