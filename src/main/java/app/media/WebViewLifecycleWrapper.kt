/*
 * Wraps a WebViewLifecyclePluginListener and passes every overridden callback through unchanged
 * except onDisabled. On onDisabled, it first shows an FtueMessageDialog with the given message on
 * the activity's fragment manager. It then forwards onDisabled to the wrapped listener without
 * waiting for the user. Pressing done on the dialog finishes the activity, so the screen closes
 * only once the message is acknowledged.
 */
package app.media

import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.welvilin.ee.ra.rahybrid.plugin.webviewlifecycle.WebViewLifecyclePluginListener

/**
 * We override onDisabled defined in [WebViewLifecyclePluginListener]
 * so that this class's onDisabled can show some FTUE to user and call onDisabled of the wrapped listener
 */
internal class WebViewLifecycleWrapper(private val activity: AppCompatActivity, private val webViewDisabledMessage: String = "",
                                       private val webViewLifecyclePluginListener: WebViewLifecyclePluginListener) : WebViewLifecyclePluginListener {
    override fun onCancel(webView : WebView, cancelType: Int, url: String) {
        webViewLifecyclePluginListener.onCancel(webView, cancelType, url)
    }

    override fun onDisabled() {
        // A new dialog is created and added with no tag on every call, so repeated onDisabled
        // calls each show their own dialog.
        FtueMessageDialog.newInstance(webViewDisabledMessage)
            .apply {
                setListener(object : FtueMessageDialog.Listener{
                    override fun onDone() {
                        // The qualified this names the wrapper, because a bare this inside the
                        // anonymous listener would mean the listener itself.
                        this@WebViewLifecycleWrapper.activity.finish()
                    }
                })
            }.show(activity.supportFragmentManager, null)
        webViewLifecyclePluginListener.onDisabled()
    }

    override fun onError(webView : WebView, errorType: Int, errorCode: Int, description: String, url: String) {
        webViewLifecyclePluginListener.onError(webView, errorType, errorCode, description, url)
    }

    override fun onFinish(webView : WebView, url: String) {
        webViewLifecyclePluginListener.onFinish(webView, url)
    }

    override fun onLoading(webView : WebView, progressValue: Int, url: String) {
        webViewLifecyclePluginListener.onLoading(webView, progressValue, url)
    }

    override fun onReady(webView : WebView, jsonResponse: String, url: String) {
        webViewLifecyclePluginListener.onReady(webView, jsonResponse, url)
    }

    override fun onStart(webView : WebView, url: String) {
        webViewLifecyclePluginListener.onStart(webView, url)
    }

    override fun onTimeout(webView : WebView, timeoutType: Int, description: String, url: String) {
           webViewLifecyclePluginListener.onTimeout(webView, timeoutType, description, url)
    }
}
