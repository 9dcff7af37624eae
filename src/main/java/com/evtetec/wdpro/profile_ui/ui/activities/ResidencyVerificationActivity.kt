/*
 * Hosts a hybrid web page for residency verification and turns its outcome into an activity
 * result. onCreate injects dependencies, requires a non-blank web base URL and builds a
 * coordinator whose fragment fills the web view container, and onResume then asks the profile
 * manager for user access info while the fetch flag is set. The resulting access event does one of
 * three things: it sends the user through secondary sign-in when high-trust time is short, reports
 * a not-logged-in error, or sets an encoded access-token cookie and loads the entry point with the
 * swid as a query parameter. Page close and error commands, as well as web view load errors, all
 * end in handleResidencyVerificationResponse, which sets the result and finishes.
 */
package com.evtetec.wdpro.profile_ui.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.WebView
import app.glue.WebViewChecker
import app.media.WebViewLifecycleWrapper
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.commons.CommonsEnvironment
import com.evtetec.wdpro.profile_ui.ProfileConfiguration
import com.evtetec.wdpro.profile_ui.ProfileNavEntriesBuilderProviderImpl
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxCallbacks
import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.evtetec.wdpro.profile_ui.utils.ResidencyVerificationResponse
import com.evtetec.wdpro.profile_ui.utils.ResidencyVerificationStatus
import com.evtetec.wdpro.support.activities.BaseStackActivity
import com.squareup.otto.Subscribe
import com.welvilin.ee.ra.rahybrid.coordinator.HybridCoordinator
import com.welvilin.ee.ra.rahybrid.hybridFactory.HybridFactory
import com.welvilin.ee.ra.rahybrid.model.EntryPointsConfig
import com.welvilin.ee.ra.rahybrid.model.HybridWebConfig
import com.welvilin.ee.ra.rahybrid.plugin.pageEvents.PageEventsPlugin
import com.welvilin.ee.ra.rahybrid.plugin.webviewlifecycle.WebViewLifecyclePluginListener
import java.io.UnsupportedEncodingException
import java.net.HttpCookie
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject

class ResidencyVerificationActivity : BaseStackActivity(), WebViewLifecyclePluginListener,
        PageEventsPlugin.PageEventsPluginListener {

    @Inject
    lateinit var commonsEnviromnent: CommonsEnvironment

    @Inject
    lateinit var profileConfiguration: ProfileConfiguration

    @Inject
    lateinit var profileManager: ProfileManager

    /**
     * Created in setupWebViewLifeCycle during onCreate, and every cookie and load call goes
     * through it, so the access event must not arrive before onCreate has run.
     */
    private lateinit var coordinator: HybridCoordinator

    /**
     * Set once in onCreate from the environment and used as the prefix of the entry point's start
     * URL.
     */
    lateinit var webBaseUrl: String

    /**
     * Filled only by the access event, and onBackPressed checks whether it is initialized before
     * using it.
     */
    lateinit var swid: String

    /**
     * Starts true so the first onResume fetches access info, and is set back to true before
     * secondary sign-in so that a later resume fetches again.
     */
    var fetchUserAccessInfo = true


    /**
     * Declares a single entry point whose start URL is the base URL plus the residency path
     * resource, with no plugins, and load later selects that entry point by ENTRY_ID.
     */
    private fun getHybridWebConfig(): HybridWebConfig =
            HybridWebConfig().apply {
                id = "access-control"

                entryPoints = listOf(EntryPointsConfig().apply {
                    id = ENTRY_ID
                    startUrl = webBaseUrl + getString(R.string.residency_verification_url)
                })

                plugins = emptyList()
            }

    /**
     * Builds an ERROR response with an empty swid, a household count of zero and no end date, so
     * that error paths take the same finishing route as page results.
     */
    private fun handleResidencyVerificationError(errorCode: String) {
        handleResidencyVerificationResponse(ResidencyVerificationResponse("", ResidencyVerificationStatus.ERROR, 0, null, errorCode))
    }


    /**
     * Base64-encodes the token bytes with NO_WRAP so that a long token stays a single-line cookie
     * value.
     */
    private fun setAccessTokenCookie(accessToken: String) {
        val encodedAccessToken = Base64.encodeToString(accessToken.toByteArray(), Base64.NO_WRAP)
        coordinator.cookiePlugin.setCookies(listOf(HttpCookie(ACCESS_TOKEN_COOKIE, encodedAccessToken)))
    }

    /**
     * The coordinator must exist before its page events listener is attached and before its
     * fragment is placed in the container, and the lifecycle listener wraps this activity.
     */
    private fun setupWebViewLifeCycle() {
        coordinator=HybridFactory.makeCoordinator(this,getHybridWebConfig(),emptyList(),emptyList())
        coordinator.pageEventsPlugin.setPageEventsPluginListener(this)
        supportFragmentManager.beginTransaction().replace(R.id.web_view_container,coordinator.hybridFragment).commit()
        coordinator.webViewLifecyclePlugin.setWebViewLifecyclePluginListener(WebViewLifecycleWrapper(this,"",this))
    }

    /**
     * Close and error commands carry the same JSON payload, so both are parsed by the handler
     * companion's parser.
     */
    override fun didReceiveClose(commandParameters: String) {
        handleResidencyVerificationResponse(ResidencyVerificationHandler.jsonDataToResidencyVerificationResponse(commandParameters))
    }

    override fun didReceiveError(commandParameters: String) {
        handleResidencyVerificationResponse(ResidencyVerificationHandler.jsonDataToResidencyVerificationResponse(commandParameters))
    }

    /**
     * Refreshes affiliations on the UI thread only when the response succeeds, yet always returns
     * RESULT_OK with the response as an extra, so callers tell failures apart by the response
     * status rather than by the result code.
     */
    fun handleResidencyVerificationResponse(response: ResidencyVerificationResponse) {
        if (response.success()) {
            runOnUiThread { profileManager.getUpdatedAffiliations(response.swid) }
        }

        val data = Intent()
        data.putExtra(RESIDENCY_VERIFICATION_RESPONSE, response)
        setResult(Activity.RESULT_OK, data)
        // Finishes any activity that this one started under the same request code, and then this
        // activity finishes itself.
        finishActivity(RESIDENCY_VERIFICATION_REQUEST_CODE)
        finish()
    }

    /**
     * After an access event has set swid, leaving by back press still refreshes affiliations.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        if (this::swid.isInitialized) {
            profileManager.getUpdatedAffiliations(swid)
        }
    }

    override fun onCancel(webView: WebView, cancelType: Int, url: String) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_residency_verification)
        (application as ProfileUIComponentProvider).getProfileUiComponent().inject(this)
        title = getString(R.string.residency_verification_title)

        // Injection above must run first because the environment comes from it, and a null or
        // blank base URL throws here before any start URL is built.
        webBaseUrl = commonsEnviromnent.webBaseUrl?.takeUnless { it.isBlank() }
                ?: throw IllegalStateException("webBaseUrl can not be null, empty, or contain only whitespaces")

        // A missing user swid is reported as USER_NOT_LOGGED_IN_ERROR through the normal result
        // path.
        if (authenticationManager.getUserSwid().isNullOrBlank()) {
            handleResidencyVerificationError("USER_NOT_LOGGED_IN_ERROR")
        }
        setupWebViewLifeCycle()
    }

    override fun onDisabled() {
        hideDismissNavigation()
    }

    /**
     * Maps the status code to an error code: 403 and 500 become ACCESS_TOKEN_EXPIRED_ERROR; 404,
     * 502 and 504 become PAGE_LOAD_ERROR; any other code, such as 503, becomes UNKNOWN_ERROR.
     */
    override fun onError(webView: WebView, errorType: Int, errorCode: Int, description: String, url: String) {
        handleResidencyVerificationError(
                when(errorCode) {
                    ResidencyVerificationHandler.HTTP_STATUS_CODE_NOT_FOUND -> "PAGE_LOAD_ERROR"
                    ResidencyVerificationHandler.HTTP_STATUS_CODE_INTERNAL_SERVER_ERROR -> "ACCESS_TOKEN_EXPIRED_ERROR"
                    ResidencyVerificationHandler.HTTP_STATUS_CODE_FORBIDDEN -> "ACCESS_TOKEN_EXPIRED_ERROR"
                    ResidencyVerificationHandler.HTTP_STATUS_CODE_BAD_GATEWAY -> "PAGE_LOAD_ERROR"
                    ResidencyVerificationHandler.HTTP_STATUS_CODE_GATEWAY_TIMEOUT -> "PAGE_LOAD_ERROR"
                    else -> "UNKNOWN_ERROR"
                }
        )
    }

    @Subscribe
    @Throws(UnsupportedEncodingException::class)
    fun onFetchUserAccessEvent(accessTokenEvent: ProfileManager.FetchUserAccessEvent) {
        swid = accessTokenEvent.swid
        val accessToken = accessTokenEvent.accessToken
        // A missing token status counts as zero, so when a web view is available it forces
        // secondary sign-in, as a value of 300 also does because it is below the 600 needed.
        val highTrustExpires = accessTokenEvent.accessTokenStatus?.highTrustExpiresIn ?: 0
        if (WebViewChecker.isWebViewAvailable() && highTrustExpires < HIGH_TRUST_TIME_NEEDED) {
            fetchUserAccessInfo = true
            navigator.navigateTo(profileConfiguration.profileNavEntriesBuilderProvider
                    .getNavigationEntryForSecondarySignIn(this)
                    .withCallbacks(object : LightBoxCallbacks {
                        // Cancelling sign-in ends this screen with RESULT_CANCELED and an empty
                        // intent rather than with an error response.
                        override fun onCancel(): Boolean {
                            setResult(Activity.RESULT_CANCELED, Intent())
                            finishActivity(RESIDENCY_VERIFICATION_REQUEST_CODE)
                            finish()
                            return false
                        }
                    })
                    .build())
        } else if (swid.isNullOrBlank() || accessToken.isNullOrBlank() || !this::swid.isInitialized) {
            handleResidencyVerificationError("USER_NOT_LOGGED_IN_ERROR")
        } else {
            // The swid is URL-encoded as UTF-8 before it becomes the query parameter of the entry
            // point load.
            val queryParameters = hashMapOf(SWID to URLEncoder.encode(swid, StandardCharsets.UTF_8.toString()))
            if (WebViewChecker.isWebViewAvailable()) {
                // Clear stale cookies before setting the fresh access token cookie
                CookieManager.getInstance().removeAllCookies {
                    // The cookie is set and the page loaded only inside the removal callback, so
                    // the clearing cannot wipe out the new cookie.
                    setAccessTokenCookie(accessToken)
                    coordinator.load(ENTRY_ID, queryParameters)
                }
            } else {
                // Without an available web view, the cookie is set and the load is called
                // directly, with no clearing step.
                setAccessTokenCookie(accessToken)
                coordinator.load(ENTRY_ID, queryParameters)
            }
        }
    }

    override fun onFinish(webView: WebView, url: String) {
    }

    override fun onLoading(webView: WebView, progressValue: Int, url: String) {
    }

    @Subscribe
    internal fun onLoginEvent(loginEvent: ProfileManager.LoginDataEvent) {
        // A failed login ends the screen as cancelled, while a successful login leaves this screen
        // untouched.
        if (!loginEvent.isSuccess) {
            setResult(Activity.RESULT_CANCELED, Intent())
            finishActivity(RESIDENCY_VERIFICATION_REQUEST_CODE)
            finish()
        }
    }

    override fun onReady(webView: WebView, jsonResponse: String, url: String) {
    }

    override fun onResume() {
        super.onResume()
        // The flag keeps access info from being refetched on every resume, so a fetch happens only
        // when the flag has been set.
        if(fetchUserAccessInfo) {
            fetchUserAccessInfo = false
            profileManager.fetchUserAccessInfo()
        }
    }

    override fun onStart(webView: WebView, url: String) {
    }

    override fun onTimeout(webView: WebView, timeoutType: Int, description: String, url: String) {
    }

    companion object {
        const val RESIDENCY_VERIFICATION_REQUEST_CODE = 1822
        const val RESIDENCY_VERIFICATION_RESPONSE = "ResidencyVerificationResponse"
        /**
         * Threshold that highTrustExpiresIn is compared against, and any value below it requires
         * secondary sign-in.
         */
        const val HIGH_TRUST_TIME_NEEDED = 600
        const val WEB_VIEW_LOAD_PLUGIN = "WebViewLoadPlugin"
        /**
         * Must match the entry point id in getHybridWebConfig, because load picks the start URL by
         * this id.
         */
        const val ENTRY_ID = "access"
        const val ACCESS_TOKEN_COOKIE = "access_token_flres"
        const val SWID = "swid"

        /**
         * Builds an intent entry with a login check, the shared animations and the request code
         * under which the caller receives this screen's result.
         */
        fun createNavigationEntry(context: Context): NavigationEntry<*> =
                IntentNavigationEntry.Builder(createIntent(context))
                        .withLoginCheck().withAnimations(ProfileNavEntriesBuilderProviderImpl.ANIMATIONS)
                        .withRequestCode(RESIDENCY_VERIFICATION_REQUEST_CODE).build()

        fun createIntent(context: Context) = Intent(context, ResidencyVerificationActivity::class.java)
    }
}
