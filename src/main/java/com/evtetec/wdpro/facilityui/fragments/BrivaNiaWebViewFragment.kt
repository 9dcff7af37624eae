/*
 * Shows a web page whose URL is given at creation, in a WebView with JavaScript and DOM storage
 * turned on. newInstance puts the URL into the fragment's argument bundle, and the url property
 * reads it back from there on each access, so the value outlives re-creation of the fragment by
 * the framework. onCreateView inflates the layout, sets up the WebView and a client that sends
 * each navigation back into the same view, then loads the initial URL if there is one.
 */
package com.evtetec.wdpro.facilityui.fragments

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.facilityui.R

class BrivaNiaWebViewFragment : BaseFragment() {

    companion object {

        /**
         * Bundle key shared by newInstance and the url getter, so both must use this same
         * constant.
         */
        private const val WEBVIEW_URL = "Webview.Url"

        @JvmStatic
        fun newInstance(url: String): BrivaNiaWebViewFragment {
            val args = Bundle().apply {
                putString(WEBVIEW_URL, url)
            }
            return BrivaNiaWebViewFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Evaluated on every access; null when the fragment has no arguments or the key is absent, for
     * example when it was built without newInstance.
     */
    private val url: String? get() = arguments?.getString(WEBVIEW_URL)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_park_hours_webview, container, false).also {
            val webView = it.findViewById<WebView>(R.id.webview).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webChromeClient = WebChromeClient()
                // Keep every followed link inside this WebView
                webViewClient = object : WebViewClient() {

                    // API 21 overload that receives a WebResourceRequest; older platforms call the
                    // String overload below instead, so both must behave alike.
                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        view.loadUrl(request.url.toString())
                        // Returning true marks the navigation as handled by the host, so the page
                        // changes only through the explicit loadUrl call above.
                        return true
                    }

                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        view.loadUrl(url)
                        return true
                    }
                }
            }
            // When url is null nothing is loaded and the WebView stays blank.
            url?.let(webView::loadUrl)
        }
    }

    override fun getAnalyticsPageName(): String = "ignore"

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
