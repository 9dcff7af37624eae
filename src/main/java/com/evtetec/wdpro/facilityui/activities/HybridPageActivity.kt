/*
 * Shows one web page inside a hybrid web container, taking the URL, title and title-hiding flag
 * from the intent that createIntent builds. onCreate builds a HybridCoordinator with a cookie,
 * analytics and access-control setup, plus any plugins and configs a subclass adds. It then places
 * the coordinator's fragment in the container and starts the "access" entry point, either once
 * that fragment's view exists or at once when no WebView is available. The plugin callbacks here
 * switch between loader, web content and error view, forward analytics events, open deep links and
 * close the screen on request. Network monitoring runs from onResume until onPause.
 */
package com.evtetec.wdpro.facilityui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evtetec.wdpro.valdelio.ScreenType
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.evtetec.wdpro.support.activities.ScreenTypeActivity
import com.evtetec.wdpro.support.widget.Loader
import com.evtetec.wdpro.support.widget.TaltaTo
import com.welvilin.ee.ra.rahybrid.coordinator.HybridCoordinator
import com.welvilin.ee.ra.rahybrid.hybridFactory.HybridFactory
import com.welvilin.ee.ra.rahybrid.model.EntryPointsConfig
import com.welvilin.ee.ra.rahybrid.model.HybridWebConfig
import com.welvilin.ee.ra.rahybrid.model.PluginConfig
import com.welvilin.ee.ra.rahybrid.plugin.Plugin
import com.welvilin.ee.ra.rahybrid.plugin.accesscontrol.AccessControlPlugin
import com.welvilin.ee.ra.rahybrid.plugin.analytics.WebAnalyticsPlugin
import com.welvilin.ee.ra.rahybrid.plugin.analytics.WebAnalyticsPluginListener
import com.welvilin.ee.ra.rahybrid.plugin.cookie.CookiePlugin
import com.welvilin.ee.ra.rahybrid.plugin.pageEvents.PageEventsPlugin
import com.welvilin.ee.ra.rahybrid.plugin.webviewlifecycle.WebViewLifecyclePluginListener
import com.welvilin.ee.ra.rahybrid.ui.hybrid.HybridFragment
import app.dashboard.res.ComponentFactory
import app.dashboard.res.LayoutIds
import app.dashboard.res.StringResources
import app.dashboard.res.ViewIds
import app.media.WebViewLifecycleWrapper
import app.map4.AppLinkPatterns
import app.glue.WebViewChecker
import java.net.HttpCookie

open class HybridPageActivity : ScreenTypeActivity(), WebViewLifecyclePluginListener, AccessControlPlugin.AccessControlPluginListener,
        WebAnalyticsPluginListener, PageEventsPlugin.PageEventsPluginListener {

    /**
     * Open so subclasses can override it. It is read from the intent on first access, which
     * happens in onCreate and again in hybridWebConfig.
     */
    protected open val pageUrl: String? by lazy { intent.getStringExtra(ARG_PAGE_URL) }

    /**
     * Assigned in onCreate only after the URL check passes; trackPageView reads it.
     */
    private lateinit var pageTitle: String
    private var hidePageTitle = false
    private var analyticsStateName: String = "content/hybridpage"
    /**
     * isPageReady turns true after a finished or ready load and is exposed to subclasses through
     * isPageReady(). isPageLoadError is set only by showErrorView.
     */
    private var isPageReady = false
    private var isPageLoadError = false

    protected lateinit var hybridCoordinator: HybridCoordinator
    protected lateinit var loader: Loader
    protected lateinit var errorView: View
    protected lateinit var containerHybridWeb: View
    private lateinit var reachabilityMonitor: NetworkMonitor

    companion object {
        private const val ARG_PAGE_URL = "pageUrl"
        private const val ARG_PAGE_TITLE = "title"
        private const val ARG_HIDE_TITLE = "hideTitle"

        @JvmStatic
        fun createIntent(context: Context,
                         pageUrl: String,
                         pageTitle: String?,
                         hidePageTitle: Boolean?): Intent {
            // Always targets HybridPageActivity itself. A null title becomes an empty string and a
            // null flag becomes false, matching the defaults onCreate reads.
            val intent = Intent(context, HybridPageActivity::class.java)
            intent.putExtra(ARG_PAGE_URL, pageUrl)
            intent.putExtra(ARG_PAGE_TITLE, pageTitle ?: "")
            intent.putExtra(ARG_HIDE_TITLE, hidePageTitle ?: false)

            return intent
        }
    }

    override fun getLayoutResourceId() = LayoutIds.activity_hybrid_page

    protected fun isPageReady() = isPageReady

    /**
     * Hooks for subclasses: extra plugin configs appended after the access-control config, and
     * extra plugin classes appended after the cookie and analytics plugins. Both are called from
     * inside this onCreate, so they must not rely on state a subclass sets up after calling
     * super.onCreate.
     */
    open fun getPluginConfigs(): List<PluginConfig> = emptyList()

    open fun getPluginClasses(): List<Class<out Plugin>> = emptyList()

    /**
     * Called after the lifecycle, analytics and page-events listeners are set, but before the
     * access-control plugin receives its activity and listener.
     */
    open fun onHybridCoordinatorCreated(hybridCoordinator: HybridCoordinator) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application object must implement ComponentFactory, or this cast throws.
        reachabilityMonitor = (applicationContext as ComponentFactory).facilityUiComponent.monitor
        // Without a URL there is nothing to load, so the failure is recorded and the activity
        // closes before any coordinator or view setup.
        if (pageUrl.isNullOrEmpty()) {
            crashHelper.recordHandledException(Exception("Unable to load the hybrid page, the activity couldn't get the page url."))
            finish()
            return
        }

        pageTitle = intent.getStringExtra(ARG_PAGE_TITLE) ?: ""
        hidePageTitle = intent.getBooleanExtra(ARG_HIDE_TITLE, false)

        // Must run before the code below, which uses hybridCoordinator and its fragment.
        setupCoordinator()

        // STACK screens use the stack header and hide the tab bar. For other types the toolbar is
        // changed only if it is a TaltaTo.
        if (type == ScreenType.STACK) {
            if (hidePageTitle) {
                stackComponent.hideHeaderNoAnimation()
            } else {
                stackComponent.setHeaderTitle(pageTitle)
            }
            findViewById<View>(ViewIds.tabContainer).visibility = View.GONE
        } else {
            val headerView = findViewById<View>(ViewIds.toolbar)
            if (headerView is TaltaTo) {
                if (hidePageTitle) {
                    headerView.visibility = View.GONE
                } else {
                    headerView.setHeaderTitle(pageTitle)
                    headerView.setTitleContentDescription(pageTitle)
                }
            }
        }

        loader = findViewById(ViewIds.webview_loader)
        errorView = findViewById(ViewIds.view_hybrid_error)
        containerHybridWeb = findViewById(ViewIds.fragment_container)
        // clearHistory leaves the hybrid fragment as the only entry in the container.
        navigator.to(hybridCoordinator.hybridFragment)
                .withContainer(ViewIds.fragment_container)
                .clearHistory()
                .navigate()

        // The load waits until the HybridFragment's view exists. The false flag limits this to
        // fragments held directly by this activity's manager. The callback fires again each time
        // such a view is recreated, which reloads the entry point.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, fragment: Fragment, v: View, savedInstanceState: Bundle?) {
                super.onFragmentViewCreated(fm, fragment, v, savedInstanceState)
                if (fragment is HybridFragment) {
                    hybridCoordinator.load("access", emptyMap())
                }
            }
        }, false)

        // When no WebView is available, the entry point is loaded right away instead of waiting
        // for the fragment view.
        if (!WebViewChecker.isWebViewAvailable()) {
            hybridCoordinator.load("access", emptyMap())
        }

        trackPageView()
    }

    private fun setupCoordinator() {
        // Every page gets the advancedFinder cookie. The cookie and analytics plugins come first,
        // then any subclass plugin classes.
        val cookieList = listOf(HttpCookie("advancedFinder", "true"))
        val hybridPlugins = mutableListOf<Class<out Plugin>>(CookiePlugin::class.java, WebAnalyticsPlugin::class.java)
        hybridPlugins.addAll(getPluginClasses())

        hybridCoordinator = HybridFactory.makeCoordinator(this, hybridWebConfig, hybridPlugins.toList(), cookieList)
        // The wrapper is given this activity as its webViewLifecyclePluginListener, which ties the
        // onStart, onFinish, onReady, onError and other lifecycle overrides below to the
        // coordinator.
        hybridCoordinator.webViewLifecyclePlugin.setWebViewLifecyclePluginListener(WebViewLifecycleWrapper(this, webViewLifecyclePluginListener = this))
        hybridCoordinator.webAnalyticsPlugin.setWebAnalyticsPluginListener(this)
        hybridCoordinator.pageEventsPlugin.setPageEventsPluginListener(this)

        onHybridCoordinatorCreated(hybridCoordinator)

        hybridCoordinator.accessControlPlugin.run {
            setActivity(this@HybridPageActivity)
            setAccessControlPluginListener(this@HybridPageActivity)
        }
    }

    /**
     * Built anew on each read. Its single entry point has the id "access", the same id passed to
     * hybridCoordinator.load, and it starts at pageUrl.
     */
    private val hybridWebConfig: HybridWebConfig
        get() {
            val hybridWebConfig = HybridWebConfig()

            val openPageEntryPoint = EntryPointsConfig().also {
                it.id = "access"
                it.startUrl = pageUrl
            }

            // Maps "access" to the app domain patterns and "intent" to the deep-link patterns.
            // This config always comes first in the plugin list, followed by subclass configs.
            val accessEntryPointPlugin = arrayOf(PluginConfig().also {
                it.id = "AccessControlPlugin"
                it.setConfig(mapOf(
                        "access" to AppLinkPatterns.getAppDomainPatterns(this@HybridPageActivity),
                        "intent" to AppLinkPatterns.getDeeplinkPatterns(this@HybridPageActivity)))
            })

            hybridWebConfig.id = "access-control"
            hybridWebConfig.entryPoints = listOf(openPageEntryPoint)

            val plugins: MutableList<PluginConfig> = mutableListOf(*accessEntryPointPlugin)

            // add extra plugin configs provided by subclasses
            plugins.addAll(getPluginConfigs())
            hybridWebConfig.plugins = plugins.toList()

            return hybridWebConfig
        }

    override fun onResume() {
        super.onResume()
        // Monitoring is limited to the resumed period, and every resume also calls forceRefresh
        // after starting.
        reachabilityMonitor.startMonitoring()
        reachabilityMonitor.forceRefresh()
    }

    override fun onPause() {
        // Stopped before super.onPause, mirroring onResume, which starts it after super.
        reachabilityMonitor.stopMonitoring()
        super.onPause()
    }

    /**
     * A finished load and a ready message both count as the page being loaded.
     */
    override fun onFinish(webView: WebView, url: String) {
        onPageLoaded()
    }

    override fun onReady(webView: WebView, jsonResponse: String, url: String) {
        onPageLoaded()
    }

    private fun onPageLoaded() {
        isPageReady = true
        updateContentVisibility(false)
    }

    /**
     * Shows the content without the loader but leaves isPageReady unchanged.
     */
    override fun onDisabled() {
        updateContentVisibility(false)
    }

    override fun onError(webView: WebView, errorCode: Int, statusCode: Int, description: String, url: String) {
        // Only error code 4002 together with HTTP 403 replaces the texts with the access-denied
        // title and an empty body. Other errors show whatever texts the error view already holds,
        // including a replaced access-denied text.
        if (errorCode == 4002 && statusCode == 403) {
            errorView.findViewById<TextView>(ViewIds.hybrid_error_title).text = resources.getText(StringResources.hybrid_web_access_denied_error)
            errorView.findViewById<TextView>(ViewIds.hybrid_error_body).text = ""
        }

        showErrorView()
    }

    override fun onTimeout(webView: WebView, timeout: Int, description: String, url: String) {
        showErrorView()
    }

    override fun onCancel(webView: WebView, type: Int, url: String) {
    }

    /**
     * A close message from the page ends the activity.
     */
    override fun didReceiveClose(jsonResponse: String?) {
        finish()
    }

    override fun didReceiveError(jsonResponse: String?) {
    }

    /**
     * A load start clears any shown error and puts the loader over the container; isPageLoadError
     * is not reset.
     */
    override fun onStart(webView: WebView, url: String) {
        updateContentVisibility(true)
    }

    override fun onLoading(webView: WebView, request: Int, url: String) {
    }

    /**
     * Open for subclasses; an override that skips super leaves isPageLoadError false and the views
     * unchanged.
     */
    open fun showErrorView() {
        isPageLoadError = true
        loader.visibility = View.GONE
        errorView.visibility = View.VISIBLE
        containerHybridWeb.visibility = View.GONE
    }

    /**
     * Every call hides the error view and shows the container; only the loader depends on the
     * flag.
     */
    private fun updateContentVisibility(isContentLoading: Boolean) {
        errorView.visibility = View.GONE
        containerHybridWeb.visibility = View.VISIBLE

        loader.visibility = if (isContentLoading) View.VISIBLE else View.GONE
    }

    override fun onFailAccessWhitelistForURL(accessControlPlugin: AccessControlPlugin?, url: String?) {
    }

    override fun onFailIntentWhitelistForURL(accessControlPlugin: AccessControlPlugin?, url: String?) {
    }

    /**
     * Only URLs the access-control plugin marks for intent opening are navigated to. Whitelist
     * failures above are ignored.
     */
    override fun onIntentRequireOpeningForURL(accessControlPlugin: AccessControlPlugin?, url: String?) {
        openDeepLink(url)
    }

    private fun openDeepLink(deepLink: String?) {
        // A null URL is dropped without navigating.
        deepLink?.let {
            navigator.to(Uri.parse(deepLink))
                    .navigate()
        }
    }

    override fun onReceivedTrackActionData(webAnalyticsPlugin: WebAnalyticsPlugin, state: String?, data: MutableMap<String, Any>?) {
        // Events with a null or empty name are dropped. A null data map is sent as an empty map.
        if (!state.isNullOrEmpty()) {
            analyticsHelper.trackAction(state, data.toStringMap())
        }
    }

    override fun onReceivedTrackStateData(webAnalyticsPlugin: WebAnalyticsPlugin, id: String?, data: MutableMap<String, Any>?) {
        if (!id.isNullOrEmpty()) {
            // Uses the runtime class name, so subclasses report under their own name.
            analyticsHelper.trackState(id, javaClass.simpleName, data.toStringMap())
        }
    }

    open fun trackPageView() {
        // Sends the fixed state name with the default context plus page.url and page.title.
        analyticsHelper.trackState(analyticsStateName, javaClass.simpleName, analyticsHelper.defaultContext.apply {
            put("page.url", pageUrl)
            put("page.title", pageTitle)
        })
    }

    /**
     * Each value is converted with toString, and a null map becomes an empty map rather than null.
     */
    private fun Map<String, Any>?.toStringMap(): Map<String, String> {
        return this?.let {
            it.mapValues { entry -> entry.value.toString() }
        } ?: emptyMap()
    }
}
