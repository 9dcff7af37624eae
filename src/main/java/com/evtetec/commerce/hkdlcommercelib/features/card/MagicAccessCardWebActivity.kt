/*
 * Hosts a hybrid web page in a fragment and connects it to native sign-in. onViewCreated builds
 * the coordinator with login cookies and device data, attaches this activity to the login plugin,
 * and watches a maintenance flow while the screen is resumed. onResume loads the "Checkout" entry
 * point once. When the page reports code 205, the user is signed out and sign-in opens; its result
 * refreshes cookies, starts auto login, and either loads returnUrl or closes the screen. A primary
 * card change message starts auto login and finishes with RESULT_OK.
 */
package com.evtetec.commerce.hkdlcommercelib.features.card

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceWebMagicAccessCardBinding
import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.views.bases.HKDLBaseActivity
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.hkdlcore.views.maintenance.MaintenanceActivity
import com.evtetec.hkdlprofile.HKDLProfileConfiguration
import com.evtetec.hkdlprofile.apiHelper.HKDLDAPICallInterface
import com.evtetec.hkdlprofile.login.views.SignInActivity
import com.evtetec.hkdlprofile.rahybrid.HKDLLoginPlugin
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.google.gson.JsonParser
import com.welvilin.ee.ra.rahybrid.CallbackHandler
import com.welvilin.ee.ra.rahybrid.coordinator.HybridCoordinator
import com.welvilin.ee.ra.rahybrid.hybridFactory.HybridFactory
import com.welvilin.ee.ra.rahybrid.plugin.webviewlifecycle.WebViewLifecyclePluginListener
import java.net.HttpCookie
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class MagicAccessCardWebActivity :
    HKDLBaseActivity<CommerceWebMagicAccessCardBinding>(),
HKDLLoginPlugin.HKDLLoginPluginWebMessageListener, WebViewLifecyclePluginListener {

    /**
     * Guards the one-time load in onResume, which also runs each time the screen returns to the
     * foreground, for example after SignInActivity closes.
     */
    var isCreated = false

    @Inject
    lateinit var commerceResourceManager: HKDLCommerceResourceManager

    @Inject
    lateinit var hkdlProfileConfiguration: HKDLProfileConfiguration
    var coordinator: HybridCoordinator? = null
    /**
     * Written by the getLoginStatus handler and read by the sign-in result to choose between
     * loading this URL and finishing; it keeps the last parsed value.
     */
    private var returnUrl: String? = null
    override fun createViewBinding(layoutInflater: LayoutInflater): CommerceWebMagicAccessCardBinding {
        return CommerceWebMagicAccessCardBinding.inflate(layoutInflater)
    }

    override fun CommerceWebMagicAccessCardBinding.onViewCreated() {
        binding.toolbar.setNavbarType(NavbarType.Back(
            this@MagicAccessCardWebActivity.localize("ma.link_copy.change_ma.text") ?: ""
        ))

        val hybridCfg =
            commerceResourceManager.webCoordinatorUseCase.getMACardHybridWebConfig(applicationContext)
        // Cookies are taken from setCookies at this moment, so they hold the token as it was when
        // the view was created; the sign-in result pushes fresh ones through cookiePlugin.
        coordinator = HybridFactory.makeCoordinator(
            applicationContext,
            hybridCfg,
            listOf(HKDLLoginPlugin::class.java),
            setCookies(),
            HKDLProfileUtils().getDeviceDataForLoginParamHashMap(applicationContext)
        )
        coordinator?.let {
            // HKDLLoginPlugin is the class passed to makeCoordinator just above; it is fetched so
            // the activity and handlers are attached before the fragment is shown and Checkout is
            // loaded.
            val plugin = it.getPlugin("HKDLLoginPlugin") as HKDLLoginPlugin
            plugin.myActivity = this@MagicAccessCardWebActivity
            plugin.webMessageListener = this@MagicAccessCardWebActivity

            plugin.webMessageHandlers["getLoginStatus"] =
                object : CallbackHandler<String>() {
                    override fun onMessage(commandName: String, data: String?) {
                        super.onMessage(commandName, data)
                        // Any parse failure is swallowed. returnUrl is read first, so a message
                        // without it throws before code is checked. For
                        // {"returnUrl":"u","code":205}, the numeric primitive's toString gives
                        // "205", which matches. A string value "205" would give "\"205\"" with
                        // quotes, which does not match.
                        runCatching {
                            if (!data.isNullOrEmpty()) {
                                returnUrl = JsonParser().parse(data).asJsonObject["returnUrl"].asString
                                val code = JsonParser().parse(data).asJsonObject["code"].toString()
                                // Code 205: sign the user out and show sign-in again
                                if ((code == "205" )) {
                                    HKDLProfileUtils.signOut(applicationContext, null)
                                    openSignIn()
                                }
                            }
                        }
                    }
                }

            // Puts the coordinator's web fragment into webContainerCard, replacing anything
            // already there.
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.webContainerCard, it.hybridFragment)
                .commit()
            // Routes web view lifecycle events to the callbacks below, all of which are empty.
            it.webViewLifecyclePlugin.setWebViewLifecyclePluginListener(this@MagicAccessCardWebActivity)
        }

        // Requires the application object to implement HKDLCoreComponentProvider; otherwise the
        // cast throws.
        val maintenanceUseCase = (applicationContext as HKDLCoreComponentProvider).getHKDLCoreComponent().manager().maintenanceUseCase
        lifecycleScope.launch {
            // Collection is cancelled when the screen pauses and restarts on resume, so the
            // maintenance screen only opens while this screen is in front; only true values pass
            // the filter.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                maintenanceUseCase.isCommerceMaintenance
                    .filter { it }
                    .collectLatest {
                        runCatching {
                            Intent(this@MagicAccessCardWebActivity, MaintenanceActivity::class.java).run {
                                // Gives the maintenance screen the same title as this toolbar.
                                putExtra("EXTRA_TITLE", binding.toolbar.title.toString())
                                startActivity(this)
                            }
                        }
                    }
            }
        }
    }

    /**
     * Sets startUrl as well as passing the URL in the bundle, so the entry point config matches
     * the page being loaded into "hybridWebView".
     */
    private fun loadCustomURLForWebViewLifeCycle(url: String) {
        coordinator?.let {
            val bundle: MutableMap<String, String?> = HashMap()
            bundle["webviewURL"] = url
            it.currentEntryPointConfig.startUrl = url
            it.load("hybridWebView", bundle)
        }
    }

    /**
     * The channel and maintenance domain extras go to SignInActivity; its result is handled by
     * signInActivityResult.
     */
    private fun openSignIn() {
        val intent = SignInActivity.createNavigationEntry(applicationContext, null).target
        intent.putExtra(
            "KEY_LOGIN_CHANNEL",
            "ma-card-APP"
        )
        intent.putExtra("KEY_MAINTENANCE_DOMAIN", MaintenanceDomain.COMMERCE)
        signInActivityResult.launch(intent)
    }

    override fun onDisabled() {
    }

    override fun onLoading(webView: WebView, progressValue: Int, url: String) {
    }

    override fun onReady(webView: WebView, jsonResponse: String, url: String) {
    }

    override fun onFinish(webView: WebView, url: String) {
    }

    override fun onStart(webView: WebView, url: String) {
    }

    override fun onError(webView: WebView, errorType: Int, errorCode: Int, description: String, url: String) {
    }

    override fun onCancel(webView: WebView, cancelType: Int, url: String) {
    }

    override fun onTimeout(webView: WebView, timeoutType: Int, description: String, url: String) {
    }

    /**
     * isLoggedIn gives a nullable result. Null leaves the token null and false gives "", so in
     * both cases no "__p" cookie is added. True adds the portal token if it is not empty. The
     * navigation bar cookie is added on every call.
     */
    private fun setCookies(): List<HttpCookie> {
        val cookies = mutableListOf<HttpCookie>()

        val installationToken = HKDLProfileUtils.isLoggedIn(this)?.let {
            if (it) {
                HKDLProfileUtils.getPortalToken(this)
            } else {
                ""
            }

        }
        if (!installationToken.isNullOrEmpty()) {
            val tokenCookie = HttpCookie("__p", installationToken)
            cookies.add(tokenCookie)
        }

        val legacyUseHybridNavigationBarCookie = HttpCookie("use_hybrid_navigation_bar", "0").apply {
            isHttpOnly = true
            secure = true
        }
        cookies.add(legacyUseHybridNavigationBarCookie)

        return cookies
    }

    /**
     * Registered as a property initializer, so registration happens at construction, before the
     * activity is started, as the Activity Result API requires. Result codes other than OK and
     * CANCELED do nothing.
     */
    private val signInActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        when (it.resultCode) {
            Activity.RESULT_OK -> {
                // The new cookies are set before any reload, so the page sees the signed-in token.
                coordinator?.cookiePlugin?.setCookies(setCookies())
                // The auto login callbacks are empty and the code does not wait for them, so the
                // next step runs right away.
                hkdlProfileConfiguration.hkdllProfileServiceProvider.autoLogin(
                    this,
                    object : HKDLDAPICallInterface {
                        override fun onSuccess(token: String?) {
                        }

                        override fun onFailure(error: String?) {

                        }
                    }
                )
                if(!returnUrl.isNullOrEmpty()){
                    returnUrl?.let { it1 -> loadCustomURLForWebViewLifeCycle(it1) }
                }else{
                    this.finish()
                }
            }
            Activity.RESULT_CANCELED -> {
                this.finish()

            }
        }
    }

    /**
     * The first resume loads the "Checkout" entry point with no parameters; later resumes skip it
     * because isCreated is already true.
     */
    override fun onResume() {
        super.onResume()
        if(!isCreated) {
            isCreated = true
            coordinator?.load("Checkout", emptyMap())
        }
    }

    /**
     * Only "HKDLLoginPlugin.onChangePrimaryMACard" is handled. Auto login is started, and the
     * activity finishes without waiting for its callbacks.
     */
    override fun onWebMessage(commandName: String?, data: String?) {
        if(commandName == "HKDLLoginPlugin.onChangePrimaryMACard") {
            hkdlProfileConfiguration.hkdllProfileServiceProvider.autoLogin(
                this,
                object : HKDLDAPICallInterface {
                    override fun onSuccess(token: String?) {
                    }

                    override fun onFailure(error: String?) {

                    }
                }
            )
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
