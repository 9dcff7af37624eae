/*
 * Builds and runs a hybrid web wallet screen. initWebBridge creates a HybridCoordinator from a
 * config with one SSO entry point and four plugins, registers this object as a listener, and
 * publishes the coordinator's fragment. loadWebView then gets a wallet JWT and the session access
 * token off the main thread, sets both as cookies, loads the entry point and pushes the tokens to
 * the notify plugins. Failures from the token exchange, the page and the WebView become
 * WalletUIError values on the error LiveData. initWebBridge must run before loadWebView,
 * validateWebView or setUpModal, because they read lateinit fields that only it assigns.
 */
package com.evtetec.wdpro.profile_ui.wallet.web

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.glue.WebViewChecker
import app.media.WebViewLifecycleWrapper
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.profile_ui.ProfileConfiguration
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxSessionManager
import com.evtetec.wdpro.profile_ui.wallet.WalletWebAnalytics
import com.evtetec.wdpro.profile_ui.wallet.model.WebError
import com.evtetec.wdpro.profile_ui.wallet.rest.TokenData
import com.evtetec.wdpro.profile_ui.wallet.rest.WalletIdApiClient
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.welvilin.ee.ra.rahybrid.coordinator.HybridCoordinator
import com.welvilin.ee.ra.rahybrid.hybridFactory.HybridFactory
import com.welvilin.ee.ra.rahybrid.model.EntryPointsConfig
import com.welvilin.ee.ra.rahybrid.model.HybridWebConfig
import com.welvilin.ee.ra.rahybrid.model.PluginConfig
import com.welvilin.ee.ra.rahybrid.plugin.analytics.WebAnalyticsPlugin
import com.welvilin.ee.ra.rahybrid.plugin.analytics.WebAnalyticsPluginListener
import com.welvilin.ee.ra.rahybrid.plugin.pageEvents.PageEventsPlugin
import com.welvilin.ee.ra.rahybrid.plugin.webviewlifecycle.WebViewLifecyclePluginListener
import com.welvilin.ee.ra.rahybrid.ui.hybrid.HybridFragment
import com.welvilin.ee.wallet.ui.plugins.SSOTokenUpdateNotifyPlugin
import com.welvilin.ee.wallet.ui.plugins.WalletModalSendMessagePlugin
import com.welvilin.ee.wallet.ui.plugins.WalletModalTriggerPlugin
import com.welvilin.ee.wallet.ui.plugins.WalletTokenUpdateNotifyPlugin
import java.io.IOException
import java.net.HttpCookie
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Serves as the page-events, WebView-lifecycle and web-analytics listener for the coordinator it
 * builds, and keeps one coordinator at a time, replaced on each initWebBridge call.
 */
@Instrumented
class WalletUIWebManager @Inject constructor(
    private val context: Context,
    private val walletIdApiClient: WalletIdApiClient,
    private val profileConfig: ProfileConfiguration,
    private val lightBoxSessionManager: LightBoxSessionManager,
    private val analyticsHelper: AnalyticsHelper,
    private val walletWebAnalytics: WalletWebAnalytics
) : PageEventsPlugin.PageEventsPluginListener, WebViewLifecyclePluginListener, WebAnalyticsPluginListener {

    /**
     * Written with postValue from coroutines and listener callbacks, so observers get values on
     * the main thread, and only the latest survives if several arrive before delivery.
     */
    private val mError = MutableLiveData<WalletUIError>()
    private val mFragment = MutableLiveData<HybridFragment>()
    /**
     * Reading this, the wrapper or the activity before initWebBridge throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var hybridCoordinator: HybridCoordinator
    private lateinit var webViewLifecyclePluginListener: WebViewLifecycleWrapper
    private lateinit var activity: AppCompatActivity

    /**
     * The hard cast throws if the coordinator returns no such plugin or one of another type.
     */
    private fun setUpModal(myHybridCoordinator: HybridCoordinator) {
        (myHybridCoordinator.getPlugin("WalletModalTriggerPlugin") as WalletModalTriggerPlugin).run {
            // The qualified receiver is needed because inside run a bare activity would resolve to
            // the plugin's own property.
            activity = this@WalletUIWebManager.activity
            this.hybridCoordinator = myHybridCoordinator
        }
    }

    private fun getHybridWebConfig(): HybridWebConfig {
        val config = HybridWebConfig()
        config.id = "profile"

        val entryPoint = EntryPointsConfig()
        entryPoint.id = ENTRY_POINT_ID
        entryPoint.startUrl = profileConfig.walletIdConfig.startUrl
        // With reload off, a token update does not reload the start URL; loadWebView sends fresh
        // tokens through the notify plugins instead.
        entryPoint.setRequiresSSO(true)
        entryPoint.setReloadStartUrlOnTokenUpdate(false)

        config.entryPoints = listOf(entryPoint)

        // Activate needed plugins
        config.plugins = listOf(
            PluginConfig("SSOTokenUpdateNotifyPlugin", emptyMap()),
            PluginConfig("WalletTokenUpdateNotifyPlugin", emptyMap()),
            PluginConfig("WalletModalSendMessagePlugin", emptyMap()),
            PluginConfig("WalletModalTriggerPlugin", emptyMap())
        )

        return config
    }

    val fragment: LiveData<HybridFragment>
        get() = mFragment

    val error: LiveData<WalletUIError>
        get() = mError

    /**
     * Logs completion, then removes every WebView cookie, including the wallet and auth token
     * cookies. The availability check keeps CookieManager untouched when no WebView is present.
     */
    fun cleanCookies() {
        walletWebAnalytics.logDone()
        if (WebViewChecker.isWebViewAvailable()) {
            CookieManager.getInstance().removeAllCookies(null)
        }
    }

    /**
     * Reports a missing WebView through the lifecycle wrapper, so initWebBridge must have run
     * first.
     */
    fun validateWebView() {
        if (!WebViewChecker.isWebViewAvailable()) {
            webViewLifecyclePluginListener.onDisabled()
        }
    }

    /**
     * launchWhenCreated holds the work until the owner is at least CREATED and ties it to the
     * owner's lifecycle scope.
     */
    fun loadWebView(owner: LifecycleOwner) {
        var walletTokenString: String? = null
        // Assigned inside the IO block, which always finishes before the reads after it.
        lateinit var authToken: String
        owner.lifecycleScope.launchWhenCreated {
            try {
                // The token request and the session reads run on the IO dispatcher, and the block
                // yields the two cookies.
                val cookieList: List<HttpCookie> = withContext(Dispatchers.IO) {
                    val tokenRequest: TokenData = TokenData()
                    tokenRequest.paymentClientId = profileConfig.walletIdConfig.paymentClientId
                    tokenRequest.walletApiKey = profileConfig.walletIdConfig.walletApiKey
                    tokenRequest.walletUseHyperion = profileConfig.walletIdConfig.walletUseHyperion
                    tokenRequest.walletClientLocale = profileConfig.walletIdConfig.locale
                    tokenRequest.walletIdentifier = TokenData.WalletIdentifier()
                    tokenRequest.walletIdentifier?.idType = profileConfig.walletIdConfig.idType
                    // The guest's swid from the session identifies whose wallet the token is for.
                    tokenRequest.walletIdentifier?.idValue = lightBoxSessionManager.guestSwid

                    // Exchange tokens
                    walletTokenString = walletIdApiClient.getWalletToken(tokenRequest).jwt
                    val walletToken = walletTokenString
                    walletToken.toString()

                    val token = lightBoxSessionManager.token
                    // A missing token or access token throws NullPointerException here. The
                    // generic branch catches it and posts UNKNOWN_ERROR.
                    authToken = token!!.accessToken!!
                    authToken
                    lightBoxSessionManager.guestSwid

                    val list: MutableList<HttpCookie> = ArrayList<HttpCookie>()
                    list.add(HttpCookie(WALLET_TOKEN_COOKIE, walletTokenString))
                    list.add(HttpCookie(AUTH_TOKEN_COOKIE, authToken))
                    list
                }
                cookieList.toString()
                // Cookies are set before load so the first page request carries both tokens.
                hybridCoordinator.cookiePlugin.setCookies(cookieList)
                // Loads the entry point by the same id as ENTRY_POINT_ID.
                hybridCoordinator.load("wallet-ui", emptyMap())
                (hybridCoordinator.getPlugin("SSOTokenUpdateNotifyPlugin") as? SSOTokenUpdateNotifyPlugin)?.notifyTokenUpdate(authToken)
                (hybridCoordinator.getPlugin("WalletTokenUpdateNotifyPlugin") as? WalletTokenUpdateNotifyPlugin)?.notifyTokenUpdate(walletTokenString)
                // The modal plugin is wired only after a successful load, so a failed exchange
                // leaves it unset.
                setUpModal(hybridCoordinator)
            } catch (iOException: IOException) {
                iOException.message
                walletWebAnalytics.logError(iOException.message)
                mError.postValue(WalletUIError.AUTH_ERROR)
            } catch (exception: Exception) {
                walletWebAnalytics.logError(exception.message)
                // A failure caused by interruption means sign-in was cancelled. Anything else
                // becomes UNKNOWN_ERROR.
                if (exception.cause is InterruptedException) {
                    exception.toString()
                    mError.postValue(WalletUIError.CANCEL_SIGNIN)
                } else {
                    exception.message
                    mError.postValue(WalletUIError.UNKNOWN_ERROR)
                }
            }
        }
    }

    /**
     * Stores the activity for setUpModal, then builds the coordinator with the four wallet plugin
     * classes matching the names in getHybridWebConfig.
     */
    fun initWebBridge(activity: AppCompatActivity) {
        this.activity = activity
        webViewLifecyclePluginListener = WebViewLifecycleWrapper(activity, "", this)
        val hybridCoordinator = HybridFactory.makeCoordinator(
            context, getHybridWebConfig(), listOf(
                SSOTokenUpdateNotifyPlugin::class.java,
                WalletTokenUpdateNotifyPlugin::class.java,
                WalletModalTriggerPlugin::class.java,
                WalletModalSendMessagePlugin::class.java
            ), emptyList()
        )

        // Assign LifeCycle Plugin listener
        hybridCoordinator.webViewLifecyclePlugin.setWebViewLifecyclePluginListener(webViewLifecyclePluginListener)

        // Assign Page events listener
        hybridCoordinator.pageEventsPlugin.setPageEventsPluginListener(this)
        hybridCoordinator.webAnalyticsPlugin.setWebAnalyticsPluginListener(this)
        this.hybridCoordinator = hybridCoordinator
        // Posted asynchronously, so observers receive the fragment after this method returns.
        mFragment.postValue(hybridCoordinator.hybridFragment)
    }

    /**
     * Close commands from the page are ignored.
     */
    override fun didReceiveClose(commandParameters: String?) {}

    /**
     * Parses the page's JSON error. For example, a message containing auth_cookie_expired on a
     * low-trust session posts HIGHTRUST_EXPIRED when authCookieExpiredMessage is null or empty, or
     * AUTH_ERROR when it has text. Every other message, including one on a high-trust session,
     * posts UNKNOWN_ERROR.
     */
    override fun didReceiveError(webErrorMessage: String?) {
        walletWebAnalytics.logError(webErrorMessage)
        val error = GsonInstrumentation.fromJson<WebError>(Gson(), webErrorMessage, WebError::class.java)

        // Expired auth cookie on a low-trust session
        if (webErrorMessage != null && webErrorMessage.contains("auth_cookie_expired") && lightBoxSessionManager.isLowTrust) {
            if (error.authCookieExpiredMessage == null
                || error.authCookieExpiredMessage!!.isEmpty()
            ) {
                mError.postValue(WalletUIError.HIGHTRUST_EXPIRED)
            } else {
                mError.postValue(WalletUIError.AUTH_ERROR)
            }
            return
        }
        mError.postValue(WalletUIError.UNKNOWN_ERROR)
    }

    /**
     * Progress, ready, cancel, finish and start events leave state unchanged. Only errors and
     * timeouts post a value.
     */
    override fun onLoading(webView: WebView, progressValue: Int, url: String) {}

    override fun onReady(webView: WebView, jsonResponse: String, url: String) {}

    override fun onCancel(webView: WebView, cancelType: Int, url: String) {}

    override fun onFinish(webView: WebView, url: String) {}

    override fun onStart(webView: WebView, url: String) {}

    /**
     * Any WebView error type or code maps to the single WEBVIEW_ERROR value.
     */
    override fun onError(webView: WebView, errorType: Int, errorCode: Int, description: String, url: String) {
        mError.postValue(WalletUIError.WEBVIEW_ERROR)
    }

    /**
     * Every timeout kind is reported as NETWORK_ERROR.
     */
    override fun onTimeout(webView: WebView, timeoutType: Int, description: String, url: String) {
        mError.postValue(WalletUIError.NETWORK_ERROR)
    }

    // region WebAnalyticsPluginListener implementation
    // *********************************************************************************************************************
    override fun onReceivedTrackActionData(
        webAnalyticsPlugin: WebAnalyticsPlugin,
        stateTitle: String?,
        contextDataMap: Map<String, Any>?
    ) {
        // Track-action and track-state data both go to the same logEvent call, so analytics cannot
        // tell them apart.
        walletWebAnalytics.logEvent(stateTitle, contextDataMap);
    }

    override fun onReceivedTrackStateData(
        webAnalyticsPlugin: WebAnalyticsPlugin,
        stateTitle: String?,
        contextDataMap: Map<String, Any>?
    ) {
        walletWebAnalytics.logEvent(stateTitle, contextDataMap);
    }

    // *********************************************************************************************************************
    // endregion
    override fun onDisabled() {}
}
