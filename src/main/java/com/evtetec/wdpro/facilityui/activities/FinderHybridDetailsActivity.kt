/*
 * Shows one facility's detail page inside a hybrid web view. onCreate reads a FinderItem from the
 * intent and builds a coordinator whose single entry point starts at the item's hybrid detail URL,
 * with an access-control plugin limited to the app's domain and deeplink patterns. The
 * coordinator's hybrid fragment is placed in the container, and loading begins only once that
 * fragment's view exists. Web-view lifecycle callbacks switch between the loader, the web content
 * and the error view, and URLs the plugin hands back are opened through the app navigator.
 * Reachability monitoring runs from onResume to onPause, and a page view is tracked on each
 * onCreate.
 */
package com.evtetec.wdpro.facilityui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider
import com.evtetec.wdpro.facilityui.R
import app.map4.AppLinkPatterns
import com.evtetec.wdpro.facilityui.model.FinderItem
import com.evtetec.wdpro.facilityui.model.FinderLandItem
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.support.widget.Loader
import com.google.common.base.Predicates
import com.google.common.collect.Iterables
import com.google.common.collect.Lists
import com.welvilin.ee.ra.rahybrid.coordinator.HybridCoordinator
import com.welvilin.ee.ra.rahybrid.hybridFactory.HybridFactory
import com.welvilin.ee.ra.rahybrid.model.EntryPointsConfig
import com.welvilin.ee.ra.rahybrid.model.HybridWebConfig
import com.welvilin.ee.ra.rahybrid.model.PluginConfig
import com.welvilin.ee.ra.rahybrid.plugin.accesscontrol.AccessControlPlugin
import com.welvilin.ee.ra.rahybrid.plugin.cookie.CookiePlugin
import com.welvilin.ee.ra.rahybrid.plugin.webviewlifecycle.WebViewLifecyclePluginListener
import com.welvilin.ee.ra.rahybrid.ui.hybrid.HybridFragment
import java.net.HttpCookie

/**
 * Acts as the listener for both the web-view lifecycle plugin and the access-control plugin, so
 * the coordinator's callbacks land in the overrides below.
 */
class FinderHybridDetailsActivity : BaseActivity(), WebViewLifecyclePluginListener,
    AccessControlPlugin.AccessControlPluginListener {

    /**
     * All lateinit fields are assigned in onCreate. The three views are bound after
     * createCoordinator, so the visibility helpers must not run before that point.
     */
    private lateinit var containerHybridWeb: View
    private lateinit var coordinator: HybridCoordinator
    private lateinit var errorView: View
    private lateinit var facilityParam: FinderItem
    private lateinit var loader: Loader
    private lateinit var reachabilityMonitor: ReachabilityMonitor

    /**
     * Builds the analytics map by writing into analyticsHelper.defaultContext. For example, an id
     * of "123;x=y" is reported as onesourceid "123".
     */
    private fun buildAnalyticsParams(): Map<String, String> {
        val defaultState = analyticsHelper.defaultContext
        defaultState["page.detailname"] = facilityParam.name
        defaultState["entity.type"] = facilityParam.type.name
        // The id may carry ';'-separated suffixes; only the first segment is reported.
        defaultState["onesourceid"] = facilityParam.id.split(";".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()[0]
        defaultState["view.type"] = "Detail"
        // First non-null ancestor among theme park, resort and entertainment venue.
        var location: String? = Iterables.find(
            Lists.newArrayList(
                facilityParam.ancestorThemePark,
                facilityParam.ancestorResort,
                facilityParam.ancestorEntertainmentVenue
            ),
            Predicates.notNull(),
            null
        )
        // The land suffix is added only when a park, resort or venue ancestor was found. For
        // example, park "P" with land "L" gives "P:L".
        if (location != null && facilityParam is FinderLandItem) {
            val ancestorLand = (facilityParam as FinderLandItem).ancestorLand
            if (!TextUtils.isEmpty(ancestorLand)) {
                location = "$location:$ancestorLand"
            }
        }
        // If no ancestor was found, location is still null here, and toString() stores the text
        // "null".
        defaultState["location"] = location.toString()
        return defaultState
    }

    /**
     * A null URL from the plugin is ignored instead of being parsed.
     */
    private fun openDeepLink(deepLink: String?) {
        if (deepLink != null) {
            navigator.toUri(Uri.parse(deepLink)).navigate()
        }
    }

    /**
     * Used on onReady: hides the loader and leaves the web container shown.
     */
    private fun showHybridContent() {
        setLoadingVisible(false)
    }

    /**
     * Used for both onError and onTimeout: hides the loader and the web content together and shows
     * only the error view.
     */
    private fun showErrorView() {
        loader.visibility = View.GONE
        errorView.visibility = View.VISIBLE
        containerHybridWeb.visibility = View.GONE
    }

    /**
     * Needs facilityParam already set, because getHybridWebConfig reads its hybridDetailUrl. Every
     * page load carries the advancedFinder=true cookie, and this activity is registered as the
     * listener for both plugins.
     */
    private fun createCoordinator() {
        val cookies = listOf(HttpCookie("advancedFinder", "true"))
        val pluginClasses = listOf(CookiePlugin::class.java)
        coordinator = HybridFactory.makeCoordinator(this, getHybridWebConfig(), pluginClasses, cookies)
        coordinator.webViewLifecyclePlugin.setWebViewLifecyclePluginListener(this)
        val accessControlPlugin = coordinator.accessControlPlugin
        accessControlPlugin.setActivity(this)
        accessControlPlugin.setAccessControlPluginListener(this)
    }

    private fun trackPageView() {
        analyticsHelper.trackState(
            "content/finder/detail",
            FinderHybridDetailsActivity::class.java.simpleName,
            buildAnalyticsParams()
        )
    }

    /**
     * Whatever the flag, this hides the error view and shows the web container, so calling it also
     * clears an earlier error state.
     */
    private fun setLoadingVisible(isVisible: Boolean) {
        loader.visibility = if (isVisible) View.VISIBLE else View.GONE
        errorView.visibility = View.GONE
        containerHybridWeb.visibility = View.VISIBLE
    }

    /**
     * The entry point's id is ENTRY_ID, the same id coordinator.load uses. The plugin config maps
     * "access" to the allowed domain patterns and "intent" to the deeplink patterns.
     */
    private fun getHybridWebConfig(): HybridWebConfig {
        val config = HybridWebConfig()
        val entryPointsConfig = EntryPointsConfig()
        entryPointsConfig.setId(ENTRY_ID)
        entryPointsConfig.setStartUrl(facilityParam.hybridDetailUrl)
        val pluginConfig = PluginConfig()
        pluginConfig.setId("AccessControlPlugin")
        val accessWhitelist = AppLinkPatterns.getAppDomainPatterns(this)
        val intentWhitelist = AppLinkPatterns.getDeeplinkPatterns(this)
        pluginConfig.setConfig(mapOf("access" to accessWhitelist, "intent" to intentWhitelist))
        config.setId("access-control")
        config.setEntryPoints(listOf(entryPointsConfig))
        config.setPlugins(listOf(pluginConfig))
        return config
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_finder_hybrid
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application object must implement FacilityUIComponentProvider, otherwise this cast
        // throws.
        reachabilityMonitor = (applicationContext as FacilityUIComponentProvider)
            .facilityUiComponent.reachabilityMonitor
        // If the extra is missing, casting null to the non-null FinderItem throws, so the activity
        // must be started through createIntent.
        facilityParam = intent.getSerializableExtra(FACILITY_PARAM) as FinderItem
        createCoordinator()
        loader = findViewById(R.id.webview_loader)
        errorView = findViewById(R.id.view_hybrid_error)
        containerHybridWeb = findViewById(R.id.fragment_container)
        navigator.toFragment(coordinator.hybridFragment)
            .withContainerId(R.id.fragment_container)
            .noPush()
            .navigate()
        // Passing false as the recursive flag limits these callbacks to fragments in this
        // activity's own manager. Loading is triggered each time a HybridFragment view is created.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                super.onFragmentViewCreated(fm, f, v, savedInstanceState)
                // Start loading the entry point once the hybrid fragment has its view.
                if (f is HybridFragment) {
                    coordinator.load(ENTRY_ID, emptyMap())
                }
            }
        }, false)
        // The screen starts with the loader shown over the web container until onReady, onError or
        // onTimeout arrives.
        setLoadingVisible(true)
        trackPageView()
    }

    override fun onError(webView: WebView, errorPage: Int, errorCode: Int, errorType: String, entryPointId: String) {
        showErrorView()
    }

    /**
     * URLs the access-control plugin asks to open outside the web view are routed as deep links.
     */
    override fun onIntentRequireOpeningForURL(accessControlPlugin: AccessControlPlugin?, url: String?) {
        openDeepLink(url)
    }

    /**
     * The monitor is stopped before super.onPause and restarted in onResume, so it only runs while
     * the activity is in the foreground.
     */
    override fun onPause() {
        reachabilityMonitor.stop()
        super.onPause()
    }

    override fun onReady(webView: WebView, url: String, entryPointId: String) {
        showHybridContent()
    }

    override fun onResume() {
        super.onResume()
        // The check runs right after start, so reachability is evaluated again on every resume.
        reachabilityMonitor.start()
        reachabilityMonitor.checkReachability()
    }

    override fun onTimeout(webView: WebView, progress: Int, url: String, entryPointId: String) {
        showErrorView()
    }

    /**
     * These remaining lifecycle and whitelist-failure callbacks are left empty. Cancel, progress
     * and failed whitelist checks do not change the loader or error view.
     */
    override fun onCancel(webView: WebView, progress: Int, entryPointId: String) {
    }

    override fun onFailAccessWhitelistForURL(accessControlPlugin: AccessControlPlugin?, url: String?) {
    }

    override fun onFailIntentWhitelistForURL(accessControlPlugin: AccessControlPlugin?, url: String?) {
    }

    override fun onFinish(webView: WebView, url: String) {
    }

    override fun onLoading(webView: WebView, progress: Int, entryPointId: String) {
    }

    override fun onStart(webView: WebView, url: String) {
    }

    companion object {
        /**
         * Links the entry point declared in getHybridWebConfig to the load call made when the
         * fragment view is created.
         */
        private const val ENTRY_ID = "access"
        const val FACILITY_PARAM = "facility"

        /**
         * Stores the facility under FACILITY_PARAM, and onCreate reads it back with
         * getSerializableExtra under the same key.
         */
        @JvmStatic
        fun createIntent(context: Context, facility: FinderItem): Intent {
            val intent = Intent(context, FinderHybridDetailsActivity::class.java)
            intent.putExtra(FACILITY_PARAM, facility)
            return intent
        }
    }
}
