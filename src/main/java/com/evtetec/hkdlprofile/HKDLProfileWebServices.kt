/*
 * Hosts a hybrid web view screen whose content is picked by a static entry point set through the
 * companion's intent builders, and also serves as a helper for login, logout, dashboard and
 * collectables calls. onCreate reads the entry point and builds the web config. It then lets the
 * lazy coordinator create the hybrid fragment with cookies and device data, wires the login plugin
 * and swaps the fragment into the layout. Web view lifecycle callbacks show or hide the native
 * loader and restart a 60 second timer that shows a general error if no page finishes. Companion
 * fields are shared across instances, so the entry point, title, HTML and listener must be set
 * before the intent starts.
 */
package com.evtetec.hkdlprofile

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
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
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar

import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.models.bases.APIResponse
import com.evtetec.hkdlcore.models.bases.UDSErrorResponse
import com.evtetec.hkdlcore.models.bases.safeAPICall
import com.evtetec.hkdlcore.models.responses.BaseServiceListResponse
import com.evtetec.hkdlcore.models.responses.BaseServiceResponse
import com.evtetec.hkdlprofile.apiHelper.HKDLCollectableAPIInterface
import com.evtetec.hkdlprofile.apiHelper.HKDLDAPICallInterface
import com.evtetec.hkdlprofile.apiHelper.HybridLoginResultListener
import com.evtetec.hkdlprofile.di.HKDLProfileComponent
import com.evtetec.hkdlprofile.di.HKDLProfileUIComponentProvider
import com.evtetec.hkdlprofile.extension.getLoginToken
import com.evtetec.hkdlprofile.lightbox.LightBoxSessionManager
import com.evtetec.hkdlprofile.login.views.SignInActivity
import com.evtetec.hkdlprofile.model.Collectable
import com.evtetec.hkdlprofile.model.HKDLAvatar
import com.evtetec.hkdlprofile.model.HKDLUserProfile
import com.evtetec.hkdlprofile.profile.apimodels.GetCollectablesResponse
import com.evtetec.hkdlprofile.profile.apimodels.ProfileDashboardResponse
import com.evtetec.hkdlprofile.rahybrid.HKDLLoginPlugin
import com.evtetec.hkdlprofile.utils.HKDLFeatureFlagDataHandler
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.wdpro.valdelio.f_2
import com.evtetec.wdpro.valdelio.g_2
import com.evtetec.wdpro.commons.b_2
import com.evtetec.wdpro.commons.monitor.o_2
import com.evtetec.wdpro.support.activities.d_2
import com.evtetec.wdpro.support.widget.Loader
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.welvilin.ee.ra.rahybrid.CallbackHandler
import com.welvilin.ee.ra.rahybrid.coordinator.HybridCoordinator
import com.welvilin.ee.ra.rahybrid.hybridFactory.HybridFactory
import com.welvilin.ee.ra.rahybrid.model.HybridWebConfig

import java.net.HttpCookie

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as both the screen and a HybridLoginResultListener; any result it receives is passed on to
 * the static resultListener held by the companion.
 */
class HKDLProfileWebServices : d_2(), HybridLoginResultListener {

    /**
     * Set to this activity in onCreate; the dialogs, sign out, cookies and loader helpers read it,
     * and onCloseButtonClicked force-unwraps it, so they expect onCreate to have run.
     */
    var myActivity: b_2? = null
    var progressLoader: Loader? = null
    var myBottomNavigationBarFrame: FrameLayout? = null
    var webMessagingExample: FrameLayout? = null
    /**
     * Guards onResume so the coordinator loads the entry point only on the first resume of this
     * instance; later resumes keep the page already shown.
     */
    private var hasCreated = false
    /**
     * Built on first access, which is getWebViewLifeCycle in onCreate, so updatedConfig must
     * already be assigned by then. The cookie list and the device data are evaluated once, at that
     * moment.
     */
    private val coordinator: HybridCoordinator by lazy {
        HybridFactory.makeCoordinator(
                this,
                updatedConfig,
                listOf(

                        HKDLLoginPlugin::class.java
                ),
                setCookies(),
                HKDLProfileUtils().getDeviceDataForLoginParamHashMap(baseContext)
        )
    }
    var toolbar: Toolbar? = null
    var textView: TextView? = null

    val diff: Long = 1000
    /**
     * Replaced in onCreate with the config for the entry point, before the coordinator is created.
     */
    var updatedConfig: HybridWebConfig = HybridWebConfig()

    /**
     * Filled by inject, and also assigned directly from the application in onCreate and the helper
     * methods, which requires the application to implement HKDLProfileUIComponentProvider.
     */
    @Inject
    lateinit var profileUiComponent: HKDLProfileComponent

    @Inject
    lateinit var lightBoxSessionManager: LightBoxSessionManager

    @Inject
    lateinit var reachabilityMonitor: o_2

    /**
     * Forwards the result to the listener stored by createNavigationEntry; does nothing when no
     * listener was given.
     */
    override fun onHybridLoginResult(hybridLoginResult: Boolean) {
        resultListener?.onHybridLoginResult(hybridLoginResult)
    }

    /**
     * Only warns the user; loading continues whether or not the network is reachable.
     */
    private fun checkConnection() {
        if (reachabilityMonitor != null) {
            val isConnected = reachabilityMonitor.m().b()
            if (!isConnected) {
                HKDLProfileUtils.showWeakConnectionDialog(myActivity)
            }
        }
    }

    /**
     * Registers a listener on the coordinator's lifecycle plugin: create and start show the
     * loader, finish hides it, errors show a dialog. Touches the lazy coordinator, so
     * updatedConfig must be set first.
     */
    private fun getWebViewLifeCycle() {

        coordinator.webViewLifecyclePlugin.setWebViewLifecyclePluginListener(object : WebViewLifecyclePluginActivity() {


            override fun onCreate(bundle: Bundle?) {
                // Showing the loader also restarts the timeout timer, so each new page start gets
                // a fresh 60 seconds.
                hideWebView(myActivity)
                super.onCreate(bundle)
            }


            override fun onStart(webViews: WebView, url: String) {
                hideWebView(myActivity)
                super.onStart(webViews, url)
            }


            override fun loadURLForWebViewLifeCycle(entryPointID: String) {
                super.loadURLForWebViewLifeCycle(entryPointID)
            }


            // Empty override; the base behaviour is not called here.
            override fun onDisabled() {

            }

            override fun setupEntryPointIDSpinner() {
                super.setupEntryPointIDSpinner()


            }


            override fun onReady(webViews: WebView, jsonResponse: String, url: String) {
                super.onReady(webViews, jsonResponse, url)

            }

            override fun onLoading(webViews: WebView, progress: Int, url: String) {
                super.onLoading(webViews, progress, url)

            }

            override fun onCancel(webViews: WebView, code: Int, url: String) {
                super.onCancel(webViews, code, url)
            }

            override fun onFinish(webViews: WebView, url: String) {
                // Cancels the timeout timer and hides the loader once the page has finished.
                showWebView(myActivity)

                super.onFinish(webViews, url)
            }


            override fun onError(
                webViews: WebView,
                code: Int,
                status: Int,
                description: String,
                url: String
            ) {
                // For the LOGIN entry, a load error also signs the user out, with empty callbacks,
                // before the general error dialog; other entries only show the dialog. The match
                // ignores case.
                if (entryPt.equals("LOGIN", true)) {
                    HKDLProfileUtils.signOut(myActivity, object : HKDLDAPICallInterface {
                        override fun onSuccess(string: String) {
                        }

                        override fun onFailure(failed: String) {
                        }

                    }
                    )
                }
                HKDLProfileUtils.showGeneralApiErrorMsnManualDismiss(myActivity)
                super.onError(webViews, code, status, description, url)
            }

            override fun onTimeout(
                webViews: WebView,
                count: Int,
                description: String,
                url: String
            ) {
                super.onTimeout(webViews, count, description, url)
            }

        })
    }

    /**
     * Restores the web view state that onSaveInstanceState stored into the coordinator's fragment.
     */
    protected override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // And using the Hybrid Coordinator class, you can save or restore the web view state
        coordinator.hybridFragment.webView.restoreState(savedInstanceState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)
        // Force-unwraps the bundle, so this overload expects a non-null saved state.
        coordinator.hybridFragment.webView.restoreState(savedInstanceState!!)
    }

    protected override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the web view state into the same bundle as the activity's own state.
        coordinator.hybridFragment.webView.saveState(outState)
    }

    /**
     * Runs for 60000 ms with 1000 ms ticks; hideWebView starts it and showWebView cancels it.
     * Example: a page that starts but never finishes shows the general error dialog 60 seconds
     * later.
     */
    private val myCountDownTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {


        }

        override fun onFinish() {
            this.cancel()
            HKDLProfileUtils.showGeneralApiErrorMsnManualDismiss(myActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate and any content, so the window is kept out of screenshots and
        // the recent apps preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)
        val intent: Intent? = intent
        setContentView(R.layout.hkdl_profile_webview)
        // The result is OK with an empty intent from the start; the login outcome travels through
        // resultListener instead.
        setResult(RESULT_OK, Intent())

        myActivity = this

        // Injection must come before checkConnection, which uses the injected reachability
        // monitor.
        profileUiComponent = (application as HKDLProfileUIComponentProvider)
                .hkdlProfileUiComponent
        profileUiComponent.inject(this)
        checkConnection()
        progressLoader = findViewById(R.id.native_loader)
        myBottomNavigationBarFrame = findViewById(R.id.tabContainer)
        webMessagingExample = findViewById(R.id.web_messaging_example)
        // The bottom bar starts hidden; setBottomNavigationBarVisibility can show it again.
        myBottomNavigationBarFrame?.setVisibility(View.GONE)

        // An ENTRY extra overrides the static entry point set by the builders; without it the
        // static value is kept, and null becomes an empty string. Example: extra ENTRY=PROFILE
        // replaces a stored LOGIN.
        var bundle: Bundle? = intent!!.extras
        if (bundle != null) {
            var entryPoint: String? = bundle.getString("ENTRY")
            if (entryPoint != null) {
                entryPt = bundle.getString("ENTRY")
            }
        } else {
            if (entryPt == null) {
                entryPt = ""
            }
        }
        if (entryPt == null) {
            entryPt = ""
        }
        // Ignoring case, the profile entry slides in from the right and every other entry pulls up
        // from the bottom; onPause plays the matching reverse.
        if (entryPt.equals("PROFILE", true)) {
            overridePendingTransition(R.anim.slide_in_from_right, android.R.anim.fade_out)
        } else {
            overridePendingTransition(R.anim.pull_up_from_bottom, R.anim.do_nothing)
        }

        // Must come before getWebViewLifeCycle, whose first use of coordinator builds it with this
        // config.
        updatedConfig = HKDLProfileUtils.getHybridWebConfig(entryPt, this, analyticsHelper)
        getWebViewLifeCycle()
        (coordinator.getPlugin("HKDLLoginPlugin") as HKDLLoginPlugin).apply {
            // Both blocks look the plugin up by name; the cast throws if the coordinator returns
            // nothing or another type.
            myActivity = this@HKDLProfileWebServices
        }

        (coordinator.getPlugin("HKDLLoginPlugin") as HKDLLoginPlugin).apply {
            resultListener = this@HKDLProfileWebServices
        }

        val hybridFragment =
                coordinator
                        .hybridFragment
        // commitNow attaches the fragment at once, so its web view exists before onResume
        // configures and loads it.
        supportFragmentManager
                .beginTransaction()
                .replace(
                        R.id.web_messaging_example,
                        hybridFragment
                )
                .commitNow()
        // Runs after the entry point is known, since the title depends on it;
        // setAutomatedTestingTag then uses the toolbar found here.
        setupToolbar()
        setAutomatedTestingTag()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true without adding items.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Reverse of the onCreate transition: fade in and slide out right for the profile entry,
        // pull down for all others. It runs on every pause, not only when finishing.
        if (entryPt.equals("PROFILE", true)) {
            overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_to_right)
        } else {
            overridePendingTransition(R.anim.do_nothing, R.anim.pull_down_to_bottom)
        }
        // Also set in onCreate and again on every pause, so the caller always sees RESULT_OK with
        // an empty Intent, even when the screen closes before its first pause.
        setResult(RESULT_OK, Intent())
    }

    override fun onResume() {
        super.onResume()
        val hybridFragment =
                coordinator
                        .hybridFragment
        // Cache is turned off on every resume, so each load fetches fresh content.
        hybridFragment.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        if (!hasCreated) {
            // Loads the companion's fixed entry point id with no extra parameters; the entry point
            // string chose the config earlier.
            coordinator
                    .load(
                            entryPointID,
                            emptyMap()
                    )
            hasCreated = true
        }
        // Registers the page's close command on each resume; a message closes the screen without
        // the confirm dialog and reports a failed login. The close is posted through runOnUiThread
        // so it runs on the main thread whatever thread delivers the message.
        hybridFragment
                .interactor
                .navigationInteractor
                .webViewBridge
                .addWebViewCustomHandler(
                        "disneyRAWebViewBridgeClose",
                        object : CallbackHandler<Any>() {
                            override fun onError(commandName: String, e: Throwable) {
                                super.onError(commandName, e)
                            }

                            override fun onMessage(commandName: String, object_1: Any?) {
                                super.onMessage(commandName, object_1)
                                runOnUiThread { onCloseButtonClicked() }
                            }
                        }
                )

        // Static HTML entry: enables DOM storage and overview layout, then loads HTML_DATA as
        // base64 of its UTF-8 bytes so characters outside ASCII survive. This runs on every
        // resume, so returning to the screen reloads the HTML.
        if (entryPt.equals("HKDL_LOAD_HTML_WEB_ENTRY", true)) {
            hybridFragment.webView.settings.domStorageEnabled = true
            hybridFragment.webView.settings.useWideViewPort = true
            hybridFragment.webView.settings.loadWithOverviewMode = true
            hybridFragment.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            hybridFragment.webView.loadData(Base64.encodeToString(HTML_DATA.toByteArray(Charsets.UTF_8), Base64.NO_PADDING), "text/html; charset=utf-8", "base64")
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        // Cancelling first stops the timeout from showing a dialog for a destroyed activity.
        myCountDownTimer.cancel()
        super.onDestroy()
        // The static listener is cleared only when the screen is really finishing, so a recreated
        // instance after a configuration change still reports to it.
        if (isFinishing) {
            resultListener = null
        }
    }


    /**
     * Closes this screen and reports a failed login to the result listener.
     * When [dismiss] is true the user is asked to confirm first.
     */
    @Suppress("DEPRECATION")
    private fun onCloseButtonClicked(dismiss: Boolean = false)
    {
        // With dismiss true the user confirms in a localized dialog: quit goes back and reports
        // false, cancel only closes the dialog. Going back and reporting happen only while
        // myActivity is not destroyed.
        if (dismiss) {
            val alertDialog:AlertDialog.Builder = AlertDialog.Builder(
                    this,
                    R.style.TWDCAlertDialogTheme
            )
            alertDialog.setTitle(localize("pop_up_exit_session_title"))
                    .setMessage(localize("pop_up_exit_session_content"))
                    .setPositiveButton(localize("pop_up_exit_session_quit_button"), { dialog, which ->
                        if (!(myActivity!! as Activity).isDestroyed) {
                            (myActivity!! as ComponentActivity).onBackPressed()
                            resultListener?.onHybridLoginResult(false)
                        }
                    })
                    .setNegativeButton(localize("generic_cancel")) { dialog, which ->
                        dialog.dismiss()
                    }
            alertDialog.show()


        }else{
            // Direct close, used by the page's close command and the avatar failure: goes back and
            // reports false at once.
            if (!(myActivity!! as Activity).isDestroyed) {
                (myActivity!! as ComponentActivity).onBackPressed()
                resultListener?.onHybridLoginResult(false)
            }

        }
    }

    /**
     * Sets descriptions used as automation tags; returns early only when no entry point is stored,
     * which onCreate prevents by turning null into an empty string.
     */
    private fun setAutomatedTestingTag() {
        if(entryPt == null){
            return
        }
        findViewById<TextView>(R.id.toolbar_title).contentDescription = "Pro_navBar"
        toolbar?.setNavigationContentDescription("Pro_btnClose")

    }

    /**
     * Cookies handed to the hybrid web view: the portal token when the user is logged in,
     * and a flag that turns off the hybrid navigation bar.
     */
    private fun setCookies(): List<HttpCookie> {
        // Runs when the coordinator is first built in onCreate, after myActivity is set, since the
        // token lookup reads it.
        val cookies = ArrayList<HttpCookie>()
        val isLoggedInStatus = HKDLProfileUtils.isLoggedIn(this)
        // the portal token is only set when the user is logged in
        val token = if (isLoggedInStatus == true) HKDLProfileUtils.getPortalToken(myActivity) else ""
        // Example: logged out gives only use_hybrid_navigation_bar=0; logged in with token abc
        // gives __p=abc first, then the flag.
        if (!token.isNullOrEmpty()) cookies.add(HttpCookie("__p", token))
        cookies.add(HttpCookie("use_hybrid_navigation_bar", "0"))
        return cookies
    }


    @SuppressLint("SetTextI18n")
    private fun setupToolbar() {

        // The header is always made visible, with a white toolbar.
        var container: AppBarLayout = findViewById(R.id.header_container)
        toolbar = findViewById(R.id.toolbar)
        toolbar?.setBackgroundColor(Color.WHITE)

        textView = findViewById(R.id.toolbar_title)
        toolbar?.setBackgroundColor(Color.WHITE)
        container.visibility = View.VISIBLE
        if (textView != null) {
            if (entryPt.equals("HOWTOPLAY_ENTRY", false)) {
                textView?.text = ""
            } else {
                textView?.text = ""
            }
            // Only the custom and HTML entries show the title stored by the builders; others keep
            // an empty title.
            if (entryPt.equals("CUSTOM_ENTRY", true) || entryPt.equals("HKDL_LOAD_HTML_WEB_ENTRY", true)) {
                textView?.text = headerToolbarTitle
            }
        }



        showDismissNavigation()
        // The navigation button closes through the confirm dialog, while the page's close command
        // skips it.
        toolbar?.setNavigationContentDescription(resources.getString(R.string.close_button))
        toolbar?.setNavigationOnClickListener { view ->
            onCloseButtonClicked(  true);
        }


    }

    /**
     * Set the Toolbar's navigation drawable to a dismiss.
     */
    fun showDismissNavigation() {
        // Sets the close icon as the toolbar's navigation button; does nothing before setupToolbar
        // finds the toolbar.
        setNavigationDrawable(resources.getDrawable(R.drawable.x_toolbar_1x))

    }

    /**
     * Set the visibility of the bottom navigation bar for this app.
     *
     * @param visibility a value of either [android.view.View.GONE],
     * [android.view.View.INVISIBLE], or [android.view.View.VISIBLE].
     */
    fun setBottomNavigationBarVisibility(visibility: Int) {
        // Has no effect before onCreate finds the frame.
        myBottomNavigationBarFrame?.visibility = visibility
    }

    fun setPageTitle(title: String?) {

        // Posted to the UI thread so callers on any thread can set the title; the title is
        // force-unwrapped, so it must be non-null, then localized through the text view's context.
        runOnUiThread {
            textView?.text = textView?.context?.localize(title!!)
        }
    }

    /** Set the Drawable used for this Activity's navigation button.  */
    fun setNavigationDrawable(navigationDrawable: Drawable?) {
        toolbar?.setNavigationIcon(navigationDrawable)
    }

    fun signInNative() {
        // Opens native sign-in through the navigator with the light box entry stored by
        // createNavigationEntry.
        navigator.o(
                SignInActivity.createNavigationEntry(
                        this,
                        myLightBoxNavigationEntry
                )
        )

    }

    fun triggerLoginDataEvent(message: String?) {
        // Passes the message and a new Throwable to the session manager, then calls the stored
        // entry's success callback when an entry exists.
        lightBoxSessionManager.triggerLoginDataEvent(message, Throwable())

        if (myLightBoxNavigationEntry != null) {
            myLightBoxNavigationEntry?.callbacks?.onSuccess()
        }
    }

    fun triggerLoginErrorDataEvent(statusCode: String, myActivity: Activity) {
        // Only the avatar failure code closes the screen, on the given activity's UI thread; other
        // codes are ignored.
        if (statusCode == "ERROR_STATUS_GET_AVATAR_FAILED") {
            myActivity.runOnUiThread {
                onCloseButtonClicked()
            }
        }
    }

    /**
     * Also cancels the timeout, so a finished page never shows the error dialog.
     */
    fun showWebView(context: Context?) {
        (context as Activity).runOnUiThread {
            myCountDownTimer.cancel()
            progressLoader?.setVisibility(View.GONE)
        }
    }

    /**
     * Restarts the timer: cancel then start gives a full 60 seconds from this call.
     */
    fun hideWebView(context: Context?) {
        (context as Activity).runOnUiThread {
            progressLoader?.setVisibility(View.VISIBLE)
            myCountDownTimer.cancel()
            myCountDownTimer.start()
        }
    }

    /**
     * Injects from the given context so this also works on an instance that never ran onCreate,
     * then fires the logout event.
     */
    private fun triggerLogoutDataEvent(context: Context) {
        profileUiComponent = (context.applicationContext as HKDLProfileUIComponentProvider)
                .hkdlProfileUiComponent
        profileUiComponent.inject(this)

        lightBoxSessionManager.triggerLogoutDataEvent(null)


    }

    fun signOut(context: Context, apiInterface: HKDLDAPICallInterface? = null) {
        HKDLProfileUtils.signOut(context, apiInterface)
        // Sign out happens before the logout event is fired.
        triggerLogoutDataEvent(context)
    }

    /**
     * Injects first, since these helpers can run on an instance whose onCreate never ran. When not
     * logged in it signs out and fails with the text logged out; otherwise it fetches the
     * dashboard.
     */
    fun autoLogin(context: Context, apiInterface: HKDLDAPICallInterface) {
        profileUiComponent = (context.applicationContext as HKDLProfileUIComponentProvider)
                .hkdlProfileUiComponent
        profileUiComponent.inject(this)
        if (!HKDLProfileUtils.isLoggedIn(context)) {
            signOut(context)
            apiInterface.onFailure("logged out")
            return
        }
        getDashboard(context, apiInterface)
    }

    fun getDashboard(context: Context, apiInterface: HKDLDAPICallInterface) {
        // Runs the request on the Default dispatcher in a new scope, so both callbacks arrive on a
        // background thread, not the main thread. Needs profileUiComponent injected, as onCreate
        // and autoLogin do.
        CoroutineScope(Dispatchers.Default).launch() {
            val result = safeAPICall {
                profileUiComponent
                        .hkdlProfileAPIService()
                        .getDashboardProfile(
                                getLoginToken(context)
                        )

            }
            when (result) {

                is APIResponse.Success -> {
                    // Casts the untyped data to the dashboard wrapper; the avatar and the profile
                    // are both stored before onSuccess receives success.
                    var dasboardModelRes: ProfileDashboardResponse =
                            ((result.data) as BaseServiceResponse<ProfileDashboardResponse>).data

                    var hkdlUserProfile: HKDLUserProfile = HKDLUserProfile(dasboardModelRes)
                    HKDLProfileUtils.storeHKDLAvatarObj(HKDLAvatar(context, dasboardModelRes), context)
                    hkdlUserProfile.let {
                        HKDLProfileUtils.storeHKDLUserProfileObj(it, context)
                    }
                    apiInterface.onSuccess("success")
                }
                is APIResponse.Error -> {
                    // Any error signs the user out before onFailure receives the error message.
                    signOut(context)
                    apiInterface.onFailure((result.error.message))
                }
            }
        }
    }

    /**
     * Same pattern as getDashboard, but errors sign out only for a parsed 401 with
     * DOWNSTREAM_AUTHENTICATION_FAILED.
     */
    fun getCollectables(context: Context, apiInterface: HKDLCollectableAPIInterface) {
        profileUiComponent = (context.applicationContext as HKDLProfileUIComponentProvider)
                .hkdlProfileUiComponent
        profileUiComponent.inject(this)
        CoroutineScope(Dispatchers.Default).launch() {
            val result = safeAPICall {
                profileUiComponent
                        .hkdlProfileAPIService()
                        .getCollectables(
                                getLoginToken(context)
                        )

            }
            when (result) {

                is APIResponse.Success -> {
                    var getCollectablesList = ((result.data) as BaseServiceListResponse<GetCollectablesResponse>).data
                    // Maps each item to a Collectable that keeps its id, created time and updated
                    // time.
                    apiInterface.onSuccess(getCollectablesList.map { Collectable(it.collectableId,it.createdDatetime,it.updatedDatetime) })
                }
                is APIResponse.Error -> {
                    try {
                        // Parses the error's localized message as a JSON error body; text that is
                        // not such JSON lands in the catch and only skips the sign-out.
                        val gson = GsonInstrumentation.fromJson(Gson(), result.error.localizedMessage, UDSErrorResponse::class.java)
                        // Example: httpCode 401 with errorCode DOWNSTREAM_AUTHENTICATION_FAILED
                        // signs out; 401 with another code, or 500, does not. onFailure follows in
                        // every error case.
                        if (gson.httpCode != null && gson.httpCode!!.toInt() == 401) {
                            if (gson.errorCode == "DOWNSTREAM_AUTHENTICATION_FAILED") {
                                signOut(context)
                            }
                        }
                    } catch (e: Exception) {
                        "getCollectables parse exception: ${e.localizedMessage}"
                    }
                    apiInterface.onFailure(result.error.message)

                }
            }
        }
    }

    fun isFeatureEnabled(featureId: String): Boolean {
        // Builds a new flag handler on each call.
        return HKDLFeatureFlagDataHandler().isFeatureEnabled(featureId)
    }

    /**
     * Static fields are shared by all instances and set by the builders before the intent starts;
     * the last caller's values win.
     */
    companion object {
        @JvmField
        val TAG: String = HKDLProfileWebServices::class.java.simpleName
        private const val entryPointID = "messaging"
        var forceToShowHeaderToolbar = false
        /**
         * Starts as a sign-in entry; createNavigationEntry replaces it with whatever it receives,
         * including null.
         */
        var myLightBoxNavigationEntry: LightBoxNavigationEntry? = LightBoxNavigationEntry.builderForSignIn.build()
        @JvmField
        var entryPt: String? = null
        @JvmField
        var CUSTOM_URL = ""
        var headerToolbarTitle: String = ""
        var HTML_DATA: String = ""
        var resultListener: HybridLoginResultListener? = null

        /**
         * Stores the light box entry and entry point, then wraps this activity's intent from
         * getIntent, which also resets the toolbar flag.
         */
        @JvmStatic
        fun createNavigationEntry(
                context: Context?, pageEntry: String?, lightBoxNavigationEntry: LightBoxNavigationEntry?): g_2<*> {
            myLightBoxNavigationEntry = lightBoxNavigationEntry
            val entry: g_2<*> = f_2.b_2(getIntent(context)).build()
            entryPt = pageEntry
            return entry
        }

        /**
         * Same as the overload above, and also stores the listener that onHybridLoginResult and
         * the close paths report to.
         */
        @JvmStatic
        fun createNavigationEntry(
                context: Context?, pageEntry: String?, lightBoxNavigationEntry: LightBoxNavigationEntry?, listener: HybridLoginResultListener?): g_2<*> {
            myLightBoxNavigationEntry = lightBoxNavigationEntry
            val entry: g_2<*> = f_2.b_2(getIntent(context)).build()
            entryPt = pageEntry
            resultListener = listener
            return entry
        }

        @JvmStatic
        fun isLoggedIn(context: Context): Boolean {
            val value = HKDLProfileUtils.isLoggedIn(context)
            return value
        }

        @JvmStatic
        fun getIntent(context: Context?): Intent {
            // Each plain intent resets forceToShowHeaderToolbar, so a value set for a custom URL
            // does not carry over.
            forceToShowHeaderToolbar = false
            return Intent(context, HKDLProfileWebServices::class.java)
        }

        @JvmStatic
        fun getIntentForCustomURL(activity: Activity?, customURL: String, showToolbar: Boolean, headerTitle: String): Intent {
            // Stores the URL, toolbar flag and title statically; the title appears only when the
            // entry point is CUSTOM_ENTRY or the HTML entry.
            CUSTOM_URL = customURL
            forceToShowHeaderToolbar = showToolbar
            headerToolbarTitle = headerTitle
            return Intent(activity, HKDLProfileWebServices::class.java)
        }

        @JvmStatic
        fun getIntentForLoadHTMLWeb(
                activity: Activity?,
                htmlData: String,
                showToolbar: Boolean,
                headerTitle: String
        ): Intent {
            // Stored for onResume, which loads it only when the entry point is
            // HKDL_LOAD_HTML_WEB_ENTRY.
            HTML_DATA = htmlData
            forceToShowHeaderToolbar = showToolbar
            headerToolbarTitle = headerTitle

            return Intent(activity, HKDLProfileWebServices::class.java)
        }
    }

}
