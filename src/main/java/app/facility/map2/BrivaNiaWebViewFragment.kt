/*
 * Shows a URL inside a WebView that has JavaScript and DOM storage enabled. newInstance stores the
 * URL under the "Webview.Url" argument key. onCreateView reads the URL back under that same key,
 * sets up the view and loads the page. Links followed in the page then stay in the view through
 * BrivaNiaWebViewClient.
 */
package app.facility.map2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.dashboard.res.LayoutIds
import app.dashboard.res.ViewIds
import com.evtetec.wdpro.commons.BaseFragment

internal class BrivaNiaWebViewFragment : BaseFragment() {

    override fun getAnalyticsPageName() = "ignore"

    companion object {
        @JvmStatic
        fun newInstance(url: String): BrivaNiaWebViewFragment {
            val fragment = BrivaNiaWebViewFragment()
            val args = Bundle()
            args.putString("Webview.Url", url)
            fragment.arguments = args
            return fragment
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val url = arguments?.getString("Webview.Url")
        val view = inflater.inflate(LayoutIds.fragment_park_hours_webview, container, false)
        val webView = view.findViewById<WebView>(ViewIds.webview)
        with(webView) {
            with(settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
                // File system access from within this WebView is turned off.
                allowFileAccess = false;
            }
            webChromeClient = WebChromeClient()
            // Links followed in the page load in this WebView through BrivaNiaWebViewClient.
            webViewClient = BrivaNiaWebViewClient()
        }
        // The URL is null when the fragment was not built through newInstance; the inflated view
        // is then returned with no page loaded.
        url?.let { webView.loadUrl(it) }
        return view
    }
}
