/*
 * Hosts a hybrid WebView screen whose web content runs through a HybridCoordinator, and links that
 * web content to native sign-in, a selfie camera, a ticket scanner and screen-brightness control.
 * onCreate reads the entry name and an optional ProfileWebViewEntryPoint from the intent, builds
 * the web config and wires the login and deeplink plugins to this activity. The coordinator is
 * then created lazily with that config. onResume loads the first page once. Web commands arrive
 * through onWebMessage, are parsed into maps and start native screens, and those screens' results
 * go back to the page as JSON messages that echo the caller's callbackData. Companion fields are
 * static state written by the intent helpers before launch and read by the next instance, so a
 * helper must be called before the activity starts for its values to apply.
 */
package com.evtetec.hkdlprofile.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.PersistableBundle
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.SessionExpiredError
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.views.scanner.ScannerTicketActivity
import com.evtetec.hkdlcore.views.selfie.SelfieActivity
import com.evtetec.hkdlprofile.LightBoxNavigationEntry
import com.evtetec.hkdlprofile.R
import com.evtetec.hkdlprofile.WebViewLifecyclePluginActivity
import com.evtetec.hkdlprofile.apiHelper.HKDLDAPICallInterface
import com.evtetec.hkdlprofile.apiHelper.HybridLoginResultListener
import com.evtetec.hkdlprofile.domain.ProfileUseCase
import com.evtetec.hkdlprofile.extension.getLoginToken
import com.evtetec.hkdlprofile.lightbox.LightBoxSessionManager
import com.evtetec.hkdlprofile.login.views.SignInActivity
import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment
import com.evtetec.hkdlprofile.network.ProfileApiService
import com.evtetec.hkdlprofile.rahybrid.DeeplinkWhitelistPlugin
import com.evtetec.hkdlprofile.rahybrid.HKDLLoginPlugin
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.hkdlprofile.utils.getCurrentBrightness
import com.evtetec.hkdlprofile.utils.setScreenBrightness
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.commons.CommonsBaseActivity
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.evtetec.wdpro.support.activities.BaseFoundationActivity
import com.evtetec.wdpro.support.widget.Loader
import com.google.android.material.appbar.AppBarLayout
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import com.welvilin.ee.ra.rahybrid.CallbackHandler
import com.welvilin.ee.ra.rahybrid.coordinator.HybridCoordinator
import com.welvilin.ee.ra.rahybrid.hybridFactory.HybridFactory
import com.welvilin.ee.ra.rahybrid.model.HybridWebConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.net.HttpCookie
import javax.inject.Inject

/**
 * The activity acts as the HybridLoginResultListener and the login plugin's web-message listener;
 * onCreate registers it with the plugin in both roles.
 */
@Instrumented
class HKDLProfileWebServices @Inject constructor() : BaseFoundationActivity(), HybridLoginResultListener, HKDLLoginPlugin.HKDLLoginPluginWebMessageListener {

    /**
     * Stops signInNative from starting a second SignInActivity while one is open; the sign-in
     * result callback resets it whatever the result.
     */
    var isLoginStarted: Boolean = false
    /**
     * Read from the intent in onCreate. When it is non-null, the first load uses its path instead
     * of the default "messaging" entry, and it is also the fallback redirect after sign-in.
     */
    var profileWebViewEntryPoint: ProfileWebViewEntryPoint? = null

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity is STARTED. On RESULT_OK the cookies are refreshed and a redirect or the
     * default entry is loaded; any other result closes the screen.
     */
    private val signInActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        isLoginStarted = false
        if (it.resultCode == RESULT_OK) {
            // setCookies re-reads the login state, so after a successful sign-in the "__p"
            // portal-token cookie is included when a token is available.
            coordinator.cookiePlugin.setCookies(setCookies())
            // When a redirect exists, the labelled return skips the default entry-point load
            // below.
            determineSignInRedirectLink(loginStatusMessageReturnUrl, profileWebViewEntryPoint)?.let {
                loadCustomURLForWebViewLifeCycle(it)
                return@registerForActivityResult
            }
            coordinator.load(entryPointID, emptyMap())
        } else {
            finish()
        }
    }

    /**
     * Picks the post-sign-in page. A non-blank server URL wins, then the entry point's path, else
     * null. For example, a server URL of "" with an entry point whose path is "/tickets" gives
     * "/tickets", and a null URL with a null entry point gives null, so the caller loads
     * "messaging".
     */
    private fun determineSignInRedirectLink(loginAndRedirectUrlFromServer: String?, profileWebViewEntryPoint: ProfileWebViewEntryPoint?): String? {
        return when {
            loginAndRedirectUrlFromServer.isNullOrBlank().not() -> loginAndRedirectUrlFromServer
            profileWebViewEntryPoint != null -> profileWebViewEntryPoint.path
            else -> null
        }
    }

    /**
     * The lazy coordinator reads this value the first time it is accessed, so it must be assigned
     * before then; onCreate sets it just before getWebViewLifeCycle first touches the coordinator.
     */
    var updatedConfig: HybridWebConfig = HybridWebConfig()

    /**
     * Base unit in milliseconds: the load timer below runs for 1000 * 60 = 60000 ms and ticks
     * every 1000 ms, and its ticks do nothing.
     */
    val diff = 1000L

    // Shows a general error if loading has not finished within a minute
    private val myCountDownTimer: CountDownTimer = object : CountDownTimer(diff * 60L, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        // hideWebView restarts this timer and showWebView or onDestroy stop it, so the dialog
        // appears only when a page start is not followed by a finish within the minute.
        override fun onFinish() {
            cancel()
            HKDLProfileUtils.showGeneralApiErrorMsnManualDismiss(myActivity)
        }
    }

    /**
     * Set by signInNative before sign-in starts, and read as the first-choice redirect when
     * sign-in succeeds.
     */
    var loginStatusMessageReturnUrl: String? = null

    /**
     * Toolbar title view, found in setupToolbar and written by setupToolbar and setPageTitle.
     */
    var textView: TextView? = null
    /**
     * The native spinner shown while a page loads, toggled by showWebView and hideWebView.
     */
    var progressLoader: Loader? = null

    /**
     * This activity, assigned in onCreate. Dialogs use it, and showWebView and hideWebView
     * force-cast it to Activity, so they throw if they run before it is set.
     */
    var myActivity: CommonsBaseActivity? = null

    /**
     * The injected fields below are lateinit, so reading any of them before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var hkdlProfileEnvironment: HKDLProfileEnvironment

    @Inject
    lateinit var lightBoxSessionManager: LightBoxSessionManager

    @Inject
    lateinit var apiService: ProfileApiService

    @Inject
    lateinit var profileUseCase: ProfileUseCase

    @Inject
    lateinit var reachabilityMonitor: NetworkMonitor

    /**
     * onCreate hides this frame; setBottomNavigationBarVisibility is the only other writer.
     */
    var myBottomNavigationBarFrame: FrameLayout? = null
    /**
     * The container that onCreate fills with the coordinator's hybrid fragment.
     */
    var webMessagingExample: FrameLayout? = null
    var toolbar: Toolbar? = null
    /**
     * Makes routeToWebViewEntry load only on the first onResume. It is not saved in instance
     * state, so a recreated activity starts at false and loads again.
     */
    private var hasCreated = false

    /**
     * Only warns with a dialog when the monitor's current event reports no connection; loading
     * still goes ahead.
     */
    private fun checkConnection() {
        reachabilityMonitor?.let { networkMonitor ->
            if (!networkMonitor.networkEvent.hasConnection()) {
                HKDLProfileUtils.showWeakConnectionDialog(myActivity)
            }
        }
    }

    /**
     * Static state shared by every instance. Values written by the intent helpers stay until the
     * next write, so a later launch that doesn't overwrite them reuses the earlier values.
     */
    companion object {
        const val WEB_MESSAGE_PARAM_DATA = "data"
        /**
         * The default coordinator entry point, loaded when there is no entry point or sign-in
         * redirect.
         */
        private const val entryPointID = "messaging"
        /**
         * Replaced by createNavigationEntry; triggerLoginDataEvent calls its callbacks' onSuccess.
         */
        var myLightBoxNavigationEntry: LightBoxNavigationEntry? = LightBoxNavigationEntry.builderForSignIn.build()
        const val WEB_MESSAGE_PARAM_CALLBACK_DATA = "callbackData"

        const val WEB_MESSAGE_PARAM_REGEX = "regex"

        const val WEB_MESSAGE_PARAM_SET_BRIGHTNESS = "setBrightness"
        const val WEB_MESSAGE_PARAM_VALUE = "value"
        const val WEB_MESSAGE_PARAM_IMAGE = "image"
        const val WEB_MESSAGE_PARAM_SCANNED = "scanned"
        const val WEB_MESSAGE_PARAM_SCANNED_VALUE = "scannedValue"
        const val WEB_MESSAGE_PARAM_IMAGE_TAKEN = "imageTaken"
        const val WEB_MESSAGE_PARAM_CLOSE_BTN_CLICKED = "closeBtnClicked"
        const val WEB_MESSAGE_PARAM_MANUAL_INPUT_BTN_CLICKED = "manualInputBtnClicked"
        const val WEB_MESSAGE_PARAM_ERROR_CODE = "errorCode"
        const val WEB_MESSAGE_PARAM_ERROR_DESCRIPTION = "errorDescription"

        const val WEB_MESSAGE_PARAM_VALUE_BAD_REQUEST = "BAD_REQUEST"
        const val WEB_MESSAGE_PARAM_VALUE_SOMETHING_WENT_WRONG = "Something went wrong"

        /**
         * Entry point used for arbitrary paths; loadCustomURLForWebViewLifeCycle passes the path
         * as its "webviewURL" parameter.
         */
        const val ENTRY_POINT_WEB_VIEW = "hybridWebView"

        @JvmField
        val TAG: String = HKDLProfileWebServices::class.java.simpleName
        /**
         * Chooses the web config, the transition animations, the toolbar title and the HTML mode.
         * An "ENTRY" intent extra overrides it in onCreate, and onCreate turns null into "".
         */
        @JvmField
        var entryPt: String? = null
        /**
         * Receives onHybridLoginResult and close events; onDestroy clears it only when the
         * activity is finishing.
         */
        var resultListener: HybridLoginResultListener? = null
        /**
         * Passes the entry point as a Parcelable extra under the key onCreate reads. Unlike
         * getIntent, it leaves forceToShowHeaderToolbar unchanged.
         */
        fun createIntent(context: Context, profileWebViewEntryPoint: ProfileWebViewEntryPoint): Intent = Intent(context, HKDLProfileWebServices::class.java).also {
            it.putExtra("BUNDLE_KEY_PROFILE_WEB_VIEW_ENTRY_POINT", profileWebViewEntryPoint)
        }

        /**
         * Stores the lightbox entry and entry name statically, then wraps getIntent in a
         * navigation entry; the !! throws if the builder returns null.
         */
        @JvmStatic
        fun createNavigationEntry(context: Context?, pageEntry: String?, lightBoxNavigationEntry: LightBoxNavigationEntry?): NavigationEntry<*> {
            myLightBoxNavigationEntry = lightBoxNavigationEntry
            val config = IntentNavigationEntry.Builder(getIntent(context)).build()
            entryPt = pageEntry
            return config!!
        }

        /**
         * Same as the three-argument form but also replaces resultListener; the other form keeps
         * whatever listener was set before.
         */
        @JvmStatic
        fun createNavigationEntry(context: Context?, pageEntry: String?, lightBoxNavigationEntry: LightBoxNavigationEntry?, listener: HybridLoginResultListener?): NavigationEntry<*> {
            myLightBoxNavigationEntry = lightBoxNavigationEntry
            val config = IntentNavigationEntry.Builder(getIntent(context)).build()
            entryPt = pageEntry
            resultListener = listener
            return config!!
        }

        /**
         * Resets only forceToShowHeaderToolbar; CUSTOM_URL, HTML_DATA and headerToolbarTitle keep
         * earlier values.
         */
        @JvmStatic
        fun getIntent(context: Context?): Intent {
            forceToShowHeaderToolbar = false
            return Intent(context, HKDLProfileWebServices::class.java)
        }

        @JvmStatic
        fun isLoggedIn(context: Context): Boolean {
            return HKDLProfileUtils.isLoggedIn(context)
        }

        /**
         * Stores the URL and header settings in companion fields instead of intent extras.
         * setupToolbar shows headerToolbarTitle only when entryPt is "CUSTOM_ENTRY" or
         * "HKDL_LOAD_HTML_WEB_ENTRY", and this helper does not set entryPt.
         */
        @JvmStatic
        fun getIntentForCustomURL(activity: Activity?, customURL: String, showToolbar: Boolean, headerTitle: String): Intent {
            CUSTOM_URL = customURL
            forceToShowHeaderToolbar = showToolbar
            headerToolbarTitle = headerTitle
            return Intent(activity, HKDLProfileWebServices::class.java)
        }

        /**
         * onResume loads HTML_DATA only when entryPt equals "HKDL_LOAD_HTML_WEB_ENTRY", which has
         * to come from the "ENTRY" extra or createNavigationEntry.
         */
        @JvmStatic
        fun getIntentForLoadHTMLWeb(activity: Activity?, htmlData: String, showToolbar: Boolean, headerTitle: String): Intent {
            HTML_DATA = htmlData
            forceToShowHeaderToolbar = showToolbar
            headerToolbarTitle = headerTitle
            return Intent(activity, HKDLProfileWebServices::class.java)
        }

        @JvmField
        var CUSTOM_URL = ""
        var HTML_DATA = ""
        var headerToolbarTitle = ""
        var forceToShowHeaderToolbar = false
    }

    /**
     * The "data" map from the most recent onAdjustBrightness command.
     */
    var adjustBrightnessData: Map<String, Any?>? = null

    /**
     * Runs 500 ms later on the WebView's thread. Gson reads JSON numbers in an untyped map as
     * Double, which is why value is cast to Double. For example,
     * {"setBrightness":true,"value":0.8} saves the current brightness and applies 0.8f, and a
     * missing value applies 1f. A later {"setBrightness":false} restores the saved level and
     * clears both fields.
     */
    private fun onAdjustBrightness(data: Map<String, Any?>?) {
        val webView = coordinator.getHybridFragment().webView
        webView.postDelayed({
            val setBrightness = data?.get(WEB_MESSAGE_PARAM_SET_BRIGHTNESS) as? Boolean
            val brightnessValue = data?.get(WEB_MESSAGE_PARAM_VALUE) as? Double
            expectedBrightness = brightnessValue?.toFloat()
            if (setBrightness == true) {
                previousBrightness = getCurrentBrightness()
                setScreenBrightness(expectedBrightness ?: 1f)
            } else {
                expectedBrightness = null
                previousBrightness?.let { setScreenBrightness(it) }
                previousBrightness = null
            }
        }, 500)
    }

    /**
     * A missing or non-string regex becomes "". The result handler needs scannerData, which
     * onWebMessage sets before calling this.
     */
    private fun onTriggerScanner(data: Map<String, Any?>?) {
        val regex = data?.get(WEB_MESSAGE_PARAM_REGEX) as? String ?: ""
        val scannerIntent = Intent(baseContext, ScannerTicketActivity::class.java)
        scannerIntent.putExtra("BUNDLE_KEY_REGEX", regex)
        scannerTicketActivityResult.launch(scannerIntent)
    }

    /**
     * Does nothing when selfieData is null. Result code 10001 sends closeBtnClicked. Result code
     * 10002 sends imageTaken with the "IMAGE" string extra, and nothing is sent if that extra is
     * absent. Any other code sends nothing.
     */
    private val selfieActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        selfieData?.let { data ->
            when (result.resultCode) {
                10001 -> {
                    sendWebMessage(WEB_MESSAGE_PARAM_CLOSE_BTN_CLICKED, getWebMessageDataString(data, WEB_MESSAGE_PARAM_CLOSE_BTN_CLICKED))
                }
                10002 -> {
                    result.data?.getStringExtra("IMAGE")?.let { image ->
                        sendWebMessage(WEB_MESSAGE_PARAM_IMAGE_TAKEN, getWebMessageDataString(data, WEB_MESSAGE_PARAM_IMAGE_TAKEN, WEB_MESSAGE_PARAM_IMAGE to image))
                    }
                }
            }
        }
    }

    /**
     * The parsed "data" map of the last selfie command; it supplies the callbackData echoed in
     * replies, and onDestroy clears it.
     */
    var selfieData: Map<String, Any?>? = null

    /**
     * Does nothing when scannerData is null. Result code 10001 sends closeBtnClicked and 10003
     * sends manualInputBtnClicked. Any other code sends nothing.
     */
    private val scannerTicketActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        scannerData?.let { data ->
            when (result.resultCode) {
                10001 -> {
                    sendWebMessage(WEB_MESSAGE_PARAM_CLOSE_BTN_CLICKED, getWebMessageDataString(data, WEB_MESSAGE_PARAM_CLOSE_BTN_CLICKED))
                }
                10003 -> {
                    sendWebMessage(WEB_MESSAGE_PARAM_MANUAL_INPUT_BTN_CLICKED, getWebMessageDataString(data, WEB_MESSAGE_PARAM_MANUAL_INPUT_BTN_CLICKED))
                }
                // Reads the "BUNDLE_KEY_QR_CODE" string array and sends it as scannedValue only
                // when it is non-empty; runCatching swallows any exception in this branch.
                10002 -> runCatching {
                    val scannedValueList = result.data?.extras?.getStringArray("BUNDLE_KEY_QR_CODE")?.asList()
                    if (scannedValueList.isNullOrEmpty().not()) {
                        sendWebMessage(WEB_MESSAGE_PARAM_SCANNED, getWebMessageDataString(data, WEB_MESSAGE_PARAM_SCANNED, WEB_MESSAGE_PARAM_SCANNED_VALUE to scannedValueList))
                    }
                }
            }
        }
    }

    var scannerData: Map<String, Any?>? = null

    /**
     * Parses the whole message and returns its "data" entry only when that entry is a JSON object.
     * '{"data":{"regex":"^A"}}' gives {regex=^A}, and '{"data":"x"}' gives null. Gson's exception
     * on malformed JSON is swallowed by onWebMessage's runCatching.
     */
    private fun getDataMapFromWebMessage(data: String): Map<String, Any?>? {
        val typeToken = object : TypeToken<Map<String, Any>>() {}
        val map: MutableMap<Any?, Any?> = GsonInstrumentation.fromJson(
            Gson(), data,
            typeToken.type
        )
        val webMessageDataMap = (map as MutableMap<String, Any?>)[WEB_MESSAGE_PARAM_DATA]
        return if (webMessageDataMap is Map<*, *>) webMessageDataMap as Map<String, Any?> else null
    }

    /**
     * The brightness in effect before the page raised it; onPause applies it so leaving the screen
     * restores the user's level.
     */
    var previousBrightness: Float? = null
    /**
     * Reapplied in onResume so a raised brightness survives going to the background and coming
     * back.
     */
    var expectedBrightness: Float? = null

    /**
     * Accessing coordinator here triggers its lazy creation. Page start and onCreate show the
     * loader and restart the timeout, finish hides it, and an error shows the general error
     * dialog.
     */
    private fun getWebViewLifeCycle() {
        coordinator!!.webViewLifecyclePlugin.setWebViewLifecyclePluginListener(object : WebViewLifecyclePluginActivity() {
            override fun onCancel(webView: WebView, cancelType: Int, url: String) {
                super.onCancel(webView, cancelType, url)
            }

            override fun onStart(webView: WebView, url: String) {
                hideWebView(myActivity)
                super.onStart(webView, url)
            }

            override fun onReady(webView: WebView, jsonResponse: String, url: String) {
                super.onReady(webView, jsonResponse, url)
            }

            override fun onLoading(webView: WebView, progressValue: Int, url: String) {
                super.onLoading(webView, progressValue, url)
            }

            override fun onError(webView: WebView, errorType: Int, errorCode: Int, description: String, url: String) {
                // On the LOGIN entry a load error also signs the user out; both sign-out callbacks
                // are ignored.
                if (entryPt.equals("LOGIN", ignoreCase = true)) {
                    HKDLProfileUtils.signOut(myActivity, object : HKDLDAPICallInterface {
                        override fun onSuccess(string: String) {
                            // No Implementation Needed
                        }

                        override fun onFailure(failed: String) {
                            // No Implementation Needed
                        }

                    })
                }

                HKDLProfileUtils.showGeneralApiErrorMsnManualDismiss(myActivity)
                super.onError(webView, errorType, errorCode, description, url)
            }

            override fun onTimeout(webView: WebView, timeoutType: Int, description: String, url: String) {
                super.onTimeout(webView, timeoutType, description, url)
            }

            override fun onFinish(webView: WebView, url: String) {
                showWebView(myActivity)
                super.onFinish(webView, url)
            }

            override fun onDisabled() {}

            override fun loadURLForWebViewLifeCycle(entryPointID: String) {
                super.loadURLForWebViewLifeCycle(entryPointID)
            }

            override fun setupEntryPointIDSpinner() {
                super.setupEntryPointIDSpinner()
            }

            override fun onCreate(savedInstanceState: Bundle?) {
                hideWebView(myActivity)
                super.onCreate(savedInstanceState)
            }

        })
    }

    /**
     * Changes only the loader and the timeout, not the WebView itself. The context must be a
     * non-null Activity, or the !! throws.
     */
    fun showWebView(context: Context?) {
        (context as Activity?)!!.runOnUiThread {
            myCountDownTimer.cancel()
            progressLoader?.visibility = View.GONE
        }
    }

    /**
     * Cancelling before start makes the 60-second countdown begin again from zero instead of
     * continuing an earlier one.
     */
    fun hideWebView(context: Context?) {
        (context as Activity?)!!.runOnUiThread {
            progressLoader?.visibility = View.VISIBLE
            myCountDownTimer.cancel()
            myCountDownTimer.start()
        }
    }

    /**
     * Built on first access with the current updatedConfig, both plugin classes and cookies
     * computed at that moment; later cookie changes go through cookiePlugin.setCookies.
     */
    private val coordinator: HybridCoordinator by lazy {
        HybridFactory.makeCoordinator(
            this,
            updatedConfig,
            listOf(HKDLLoginPlugin::class.java, DeeplinkWhitelistPlugin::class.java),
            setCookies(),
            HKDLProfileUtils().getDeviceDataForLoginParamHashMap(this.baseContext)
        )
    }

    /**
     * The path is set both as the entry config's start URL and as the "webviewURL" parameter of
     * the "hybridWebView" load.
     */
    private fun loadCustomURLForWebViewLifeCycle(customPath: String) {
        coordinator?.let { co ->

            val params: MutableMap<String, String> = HashMap()
            params["webviewURL"] = customPath
            co.currentEntryPointConfig.startUrl = customPath
            co.load(ENTRY_POINT_WEB_VIEW, params)
        }
    }

    /**
     * Returns "__p" with the portal token only when the user is logged in and the token is
     * non-empty, plus "use_hybrid_navigation_bar" = "0" every time. A logged-out user gets just
     * the second cookie.
     */
    private fun setCookies(): MutableList<HttpCookie> {
        val cookies = mutableListOf<HttpCookie>()

        /**
         * Cookie #1
         */
        var pToken: String? = ""
        if (HKDLProfileUtils.isLoggedIn(this) == true) {
            pToken = HKDLProfileUtils.getPortalToken(myActivity)
        }
        if (!pToken.isNullOrEmpty()) {
            cookies.add(HttpCookie("__p", pToken))
        }

        /**
         * Cookie #2
         */
        val navigationBarCookie = HttpCookie("use_hybrid_navigation_bar", "0")
        cookies.add(navigationBarCookie)

        return cookies
    }

    /**
     * Runs on each resume. It reapplies brightness, turns off caching, loads the first page once,
     * registers the web close handler and, in HTML mode, reloads HTML_DATA.
     */
    override fun onResume() {
        super.onResume()
        // for brightness
        expectedBrightness?.let {
            setScreenBrightness(it)
        }

        val coordinator = coordinator
        val fragment = coordinator!!.hybridFragment
        // LOAD_NO_CACHE makes the WebView fetch from the network instead of using cached
        // responses.
        fragment.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        routeToWebViewEntry(profileWebViewEntryPoint)

        // The web page can close the screen through this handler without the confirmation dialog;
        // runOnUiThread keeps the close on the main thread whatever thread the bridge calls from.
        fragment.interactor.navigationInteractor.webViewBridge.addWebViewCustomHandler(
            "disneyRAWebViewBridgeClose",
            object : CallbackHandler<Any?>() {
                override fun onMessage(commandName: String, data: Any?) {
                    super.onMessage(commandName, data)
                    runOnUiThread {
                        onCloseButtonClicked()
                    }
                }

                override fun onError(commandName: String, cause: Throwable) {
                    super.onError(commandName, cause)
                }
            }
        )

        if (entryPt.equals("HKDL_LOAD_HTML_WEB_ENTRY", ignoreCase = true)) {
            fragment.webView.settings.domStorageEnabled = true
            fragment.webView.settings.useWideViewPort = true
            fragment.webView.settings.loadWithOverviewMode = true
            fragment.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            // The HTML is turned into UTF-8 bytes and then base64 to match the "base64" encoding
            // argument, so characters such as '#' or '%' in the markup are not read as URL syntax.
            fragment.webView.loadData(Base64.encodeToString(HTML_DATA.toByteArray(Charsets.UTF_8), Base64.NO_PADDING), "text/html; charset=utf-8", "base64")
        }
    }

    /**
     * A null entry point loads "messaging"; otherwise its path goes through the "hybridWebView"
     * entry.
     */
    private fun routeToWebViewEntry(profileWebViewEntryPoint: ProfileWebViewEntryPoint?) {
        // Load the entry point only once
        if (hasCreated) {
            return
        }
        hasCreated = true
        if (profileWebViewEntryPoint == null) {
            coordinator.load(entryPointID, emptyMap())
        } else {
            loadCustomURLForWebViewLifeCycle(profileWebViewEntryPoint.path)
        }
    }

    /**
     * Sets content descriptions used as locators by automated tests. onCreate turns a null entryPt
     * into "" before calling this, so the null check always passes here.
     */
    private fun setAutomatedTestingTag() {
        if (entryPt != null) {
            val textViewToggle = findViewById<View>(R.id.toolbar_title) as TextView
            textViewToggle.contentDescription = "Pro_navBar"
            toolbar?.setNavigationContentDescription("Pro_btnClose")
        }
    }

    /**
     * Ordering matters here. Web storage is wiped and the window secured before the layout exists,
     * the entry data is read before the config is built, and the config is assigned before
     * anything touches coordinator.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Clears web storage for every origin this app's WebViews use, so each opening of the
        // screen starts without earlier localStorage data.
        WebStorage.getInstance().deleteAllData()
        // FLAG_SECURE blocks screenshots and blanks the window in the recent-apps view; it is set
        // before the content is shown.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hkdl_profile_webview)
        // Set here as well as in onPause, as a close finishes the screen before its first pause.
        setResult(RESULT_OK, Intent())

        myActivity = this@HKDLProfileWebServices
        checkConnection()

        progressLoader = findViewById(R.id.native_loader) as Loader?

        myBottomNavigationBarFrame = findViewById(R.id.tabContainer)
        webMessagingExample = findViewById(R.id.web_messaging_example)

        myBottomNavigationBarFrame?.setVisibility(View.GONE)

        // With extras, an "ENTRY" extra overrides the static entryPt and the entry point is read.
        // Without extras, the static entryPt set by a helper is kept.
        intent.extras?.let {
            if (it.getString("ENTRY") != null)
                entryPt = it.getString("ENTRY")
            if (it.get("BUNDLE_KEY_PROFILE_WEB_VIEW_ENTRY_POINT") != null)
                profileWebViewEntryPoint = intent.getParcelableExtra("BUNDLE_KEY_PROFILE_WEB_VIEW_ENTRY_POINT")
        } ?: run {
            if (entryPt == null) {
                entryPt = ""
            }
        }

        // Normalizes null to "" so the equalsIgnoreCase checks that follow compare against a real
        // string.
        if (entryPt == null) {
            entryPt = ""
        }

        // "PROFILE" slides in from the right; every other entry rises from the bottom, and onPause
        // plays the matching reverse.
        if (entryPt.equals("PROFILE", ignoreCase = true)) {
            overridePendingTransition(R.anim.slide_in_from_right, android.R.anim.fade_out)
        } else {
            overridePendingTransition(R.anim.pull_up_from_bottom, R.anim.do_nothing)
        }

        // The config depends on entryPt, so it is built only after the intent has been read.
        val config = HKDLProfileUtils.getHybridWebConfig(entryPt, this, analyticsHelper)
        updatedConfig = config
        getWebViewLifeCycle()

        (coordinator.getPlugin("HKDLLoginPlugin") as HKDLLoginPlugin).myActivity = this@HKDLProfileWebServices
        (coordinator.getPlugin("HKDLLoginPlugin") as HKDLLoginPlugin).resultListener = this@HKDLProfileWebServices
        (coordinator.getPlugin("HKDLLoginPlugin") as HKDLLoginPlugin).webMessageListener = this
        (coordinator.getPlugin("DeeplinkWhitelistPlugin") as DeeplinkWhitelistPlugin).initAssignWebActivityReferenceInPlugin(this@HKDLProfileWebServices)

        // By now the login plugin holds this activity as its activity, result listener and message
        // listener. Both plugins are fetched by name and cast, so a missing or different plugin
        // throws.
        val fragment = coordinator.hybridFragment

        // Begin the transaction
        val ft = supportFragmentManager.beginTransaction()
        // Replace the contents of the container with the new fragment
        ft.replace(R.id.web_messaging_example, fragment)
        // Commit the transaction
        ft.commit()

        // Called after setContentView because it looks up the toolbar views.
        setupToolbar()

        setAutomatedTestingTag()
    }

    /**
     * runCatching drops any failure in the cast or the send, in which case the page receives
     * nothing.
     */
    private fun sendWebMessage(webCommandName: String, dataString: String) {
        runCatching {
            (coordinator.getPlugin("HKDLLoginPlugin") as HKDLLoginPlugin).sendMessage(webCommandName, dataString)
        }
    }

    /**
     * The payload uses Map.toString, giving "{data={}, errorCode=BAD_REQUEST,
     * errorDescription=Something went wrong}".
     */
    private fun sendErrorMessage(webCommandName: String) {
        sendWebMessage(webCommandName, getWebMessageErrorDataString(WEB_MESSAGE_PARAM_VALUE_BAD_REQUEST, WEB_MESSAGE_PARAM_VALUE_SOMETHING_WENT_WRONG))
    }

    private fun getWebMessageErrorDataString(
        errorCode: String = WEB_MESSAGE_PARAM_VALUE_BAD_REQUEST,
        errorDescription: String = WEB_MESSAGE_PARAM_VALUE_SOMETHING_WENT_WRONG
    ) = mapOf(
        WEB_MESSAGE_PARAM_DATA to emptyMap<String, Any?>(), WEB_MESSAGE_PARAM_ERROR_CODE to errorCode,
        WEB_MESSAGE_PARAM_ERROR_DESCRIPTION to errorDescription
    ).toString()


    /**
     * Example: source {"scanned":{"callbackData":{"id":"a"}}}, name "scanned", extra
     * "scannedValue" to ["A"] gives '{"data":{"callbackData":{"id":"a"},"scannedValue":["A"]}}'. A
     * missing entry sends callbackData as {}, and on failure the exception message, or "", is
     * returned.
     */
    private fun getWebMessageDataString(sourceDataMap: Map<String, Any?>, dataName: String, additionalDataMap: Pair<String, Any?>? = null) = kotlin.runCatching {
        val dataMap = sourceDataMap[dataName] as? Map<String, Any?>
        (mutableMapOf<String, Any?>(WEB_MESSAGE_PARAM_CALLBACK_DATA to (dataMap?.get(WEB_MESSAGE_PARAM_CALLBACK_DATA) ?: emptyMap<String, Any?>()))).apply {
            additionalDataMap?.let {
                put(it.first, it.second)
            }
        }.let {
            JSONObjectInstrumentation.toString(JSONObject(mapOf(WEB_MESSAGE_PARAM_DATA to it)))
        }
    }.getOrElse {
        it.message.orEmpty()
    }

    /**
     * Restores the saved brightness, plays the exit transition matching the entry, and sets
     * RESULT_OK again.
     */
    protected override fun onPause() {
        super.onPause()
        previousBrightness?.let {
            setScreenBrightness(it)
        }
        if (entryPt.equals("PROFILE", ignoreCase = true)) {
            overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_to_right)
        } else {
            overridePendingTransition(R.anim.do_nothing, R.anim.pull_down_to_bottom)
        }
        setResult(RESULT_OK, Intent())
    }

    /**
     * The WebView's history and state go into the activity bundle; both restore overloads read
     * them back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        coordinator!!.hybridFragment.webView.saveState(outState)
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * The !! throws when no saved bundle is passed.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)
        coordinator!!.hybridFragment.webView.restoreState(savedInstanceState!!)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        coordinator!!.hybridFragment.webView.restoreState(savedInstanceState)
    }

    /**
     * A null data string returns at once. Each command stores its parsed map before launching, so
     * result callbacks can echo callbackData. Unknown commands are ignored, and any exception,
     * including a parse failure, is swallowed.
     */
    override fun onWebMessage(commandName: String?, data: String?) {
        runCatching {
            data ?: return
            when (commandName) {
                getLoginPluginCommandName("onTriggerSelfieCamera") -> {
                    selfieData = getDataMapFromWebMessage(data)
                    onTriggerSelfieCamera()
                }
                getLoginPluginCommandName("onTriggerScanner") -> {
                    scannerData = getDataMapFromWebMessage(data)
                    onTriggerScanner(scannerData)
                }
                getLoginPluginCommandName("onAdjustBrightness") -> {
                    adjustBrightnessData = getDataMapFromWebMessage(data)
                    onAdjustBrightness(adjustBrightnessData)
                }
            }
        }
    }

    /**
     * "onTriggerScanner" becomes "HKDLLoginPlugin.onTriggerScanner", the form the plugin uses for
     * command names.
     */
    private fun getLoginPluginCommandName(commandName: String): String = "HKDLLoginPlugin.$commandName"

    private fun onTriggerSelfieCamera() {
        val selfieIntent = Intent(baseContext, SelfieActivity::class.java)
        selfieActivityResult.launch(selfieIntent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    /**
     * A null or empty return URL closes the screen. Otherwise the URL is saved for the redirect
     * and sign-in starts only if none is already running.
     */
    fun signInNative(returnUrl: String?) {
        if (returnUrl.isNullOrEmpty()) {
            finish()
            return
        }
        if (!isLoginStarted) {
            isLoginStarted = true
            val intent = Intent(this, SignInActivity::class.java)
            loginStatusMessageReturnUrl = returnUrl
            signInActivityResult.launch(intent)
        }
    }

    /**
     * Stops the load timeout and, once the screen finishes, drops the static result listener.
     * Only selfieData is cleared; scannerData and adjustBrightnessData remain.
     */
    override fun onDestroy() {
        myCountDownTimer.cancel()
        super.onDestroy()
        // isFinishing separates a real close from a configuration change, so a rotation keeps the
        // static listener for the recreated instance.
        if (isFinishing) {
            resultListener = null
        }
        selfieData = null
    }

    /**
     * Clears the session, then tells the lightbox session manager about the logout.
     */
    private fun signOut(context: Context, apiInterface: HKDLDAPICallInterface? = null) {
        HKDLProfileUtils.signOut(context, apiInterface)
        triggerLogoutDataEvent(context)
    }

    /**
     * Each call creates a new CoroutineScope on the main dispatcher that this activity never
     * cancels. onSuccess fires only after dashboard returns without throwing. A
     * SessionExpiredError also signs out, and an exception thrown inside onSuccess reaches
     * onFailure.
     */
    fun getDashboard(context: Context, apiInterface: HKDLDAPICallInterface) {
        CoroutineScope(Dispatchers.Main).launch {
            runCatching {
                val token = context.getLoginToken()
                profileUseCase.dashboard(token)
                apiInterface.onSuccess("success")
            }.onFailure { throwable ->
                when (throwable) {
                    is SessionExpiredError -> {
                        signOut(context)
                        apiInterface.onFailure(throwable.errorMessage)
                    }
                    is GenericError -> {
                        apiInterface.onFailure(throwable.errorMessage)
                    }
                    else -> {
                        apiInterface.onFailure(throwable.message)
                    }
                }
            }
        }
    }

    /**
     * Reports the status code to the session manager with a new Throwable, then runs the success
     * callback of the static lightbox entry.
     */
    fun triggerLoginDataEvent(statusCode: String?) {
        lightBoxSessionManager.triggerLoginDataEvent(statusCode, Throwable())
        myLightBoxNavigationEntry?.callbacks?.onSuccess()
    }

    /**
     * Only "ERROR_STATUS_GET_AVATAR_FAILED" acts, closing the screen on the UI thread without a
     * dialog; other codes are ignored.
     */
    fun triggerLoginErrorDataEvent(statusCode: String, myActivity: Activity) {
        if (statusCode == "ERROR_STATUS_GET_AVATAR_FAILED") {
            myActivity.runOnUiThread {
                onCloseButtonClicked()
            }
        }
    }

    /**
     * Forwards to the static listener, and does nothing when none is set.
     */
    override fun onHybridLoginResult(isSuccess: Boolean) {
        if (resultListener != null) {
            resultListener?.onHybridLoginResult(isSuccess)
        }
    }

    /**
     * Sends the logout event with a null argument.
     */
    private fun triggerLogoutDataEvent(context: Context) {
        lightBoxSessionManager.triggerLogoutDataEvent(null)
    }

    /**
     * The title is cleared on every path except "CUSTOM_ENTRY" and "HKDL_LOAD_HTML_WEB_ENTRY",
     * matched ignoring case, which show headerToolbarTitle. The close icon asks for confirmation
     * before leaving.
     */
    @SuppressLint("SetTextI18n")
    private fun setupToolbar() {
        val headerContainer = findViewById<AppBarLayout>(R.id.header_container)
        toolbar = findViewById(R.id.toolbar)
        toolbar?.setBackgroundColor(-0x1)

        textView = findViewById<View>(R.id.toolbar_title) as TextView

        toolbar?.setBackgroundColor(-0x1)
        headerContainer.visibility = View.VISIBLE

        if (textView != null) {
            if ((entryPt?.contains("HOWTOPLAY_ENTRY") == true)) {
                textView?.text = ""
            } else {
                textView?.text = ""
            }

            if (entryPt.equals("CUSTOM_ENTRY", ignoreCase = true) || entryPt.equals("HKDL_LOAD_HTML_WEB_ENTRY", ignoreCase = true)) {
                textView?.text = headerToolbarTitle
            }
        }
        showDismissNavigation()
        toolbar?.setNavigationContentDescription(resources.getString(R.string.close_button))
        toolbar?.setNavigationOnClickListener {
            onCloseButtonClicked(true)
        }
    }

    fun setNavigationDrawable(drawable: Drawable?) {
        toolbar?.navigationIcon = drawable
    }

    /**
     * Puts the close icon in the toolbar's navigation slot.
     */
    fun showDismissNavigation() {
        setNavigationDrawable(resources.getDrawable(R.drawable.x_toolbar_1x))
    }

    /**
     * The toolbar close asks first; the web bridge and avatar-failure paths pass false and close
     * at once. Either way it does nothing once the activity is destroyed, and otherwise it backs
     * out and reports false to resultListener.
     */
    private fun onCloseButtonClicked(showDialog: Boolean = false) {
        if (showDialog) {
            val dialog = AlertDialog.Builder(this, R.style.TWDCAlertDialogTheme)
            dialog
                .setTitle(localize("pop_up_exit_session_title"))
                .setMessage(localize("pop_up_exit_session_content"))
                .setPositiveButton(
                    localize("pop_up_exit_session_quit_button")
                ) { _, _ ->
                    if (!this.myActivity!!.isDestroyed) {
                        this.myActivity!!.onBackPressed()
                        resultListener?.onHybridLoginResult(false)
                    }
                }
                .setNegativeButton(localize("generic_cancel")) { dialog, _ ->
                    dialog.dismiss()
                }
            dialog.show()
        } else {
            if (!this.myActivity!!.isDestroyed) {
                this.myActivity!!.onBackPressed()
                resultListener?.onHybridLoginResult(false)
            }
        }
    }

    /**
     * Runs on the UI thread and returns if the title view is not set up yet; a null key throws
     * inside the runnable.
     */
    fun setPageTitle(key: String?) {
        runOnUiThread {
            val titleView = this.textView ?: return@runOnUiThread
            val localizedString = this.textView?.context?.localize(key!!)

            titleView.text = localizedString
        }
    }

    /**
     * Does nothing until onCreate has found the frame; visibility takes View constants such as
     * View.GONE.
     */
    fun setBottomNavigationBarVisibility(visibility: Int) {
        myBottomNavigationBarFrame ?: return
        myBottomNavigationBarFrame?.visibility = visibility
    }
}
