/*
 * Robolectric tests of HybridPageActivity under a test application that hands out a
 * FacilityUiComponent proxy and injects every BaseActivity with a recording analytics proxy.
 * openPage builds the activity from createIntent plus a STACK screen type, sets an AppCompat theme
 * before create, runs create, start and postCreate, and then idles the main looper. The first test
 * reads the web view of the fragment and the one recorded state. The second calls onError and
 * onStart directly and reads the error views.
 */
package com.evtetec.wdpro.facilityui.activities

import android.app.Application
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.dashboard.res.ComponentFactory
import app.dashboard.res.FacilityUiComponent
import app.dashboard.res.ViewIds
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.commons.CommonsEnvironment
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.evtetec.wdpro.commons.monitor.ReachabilityResolver
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.valdelio.ScreenType
import com.google.common.base.Optional
import com.squareup.otto.Bus
import com.welvilin.ee.ra.rahybrid.ui.hybrid.HybridFragment
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

/** The application as the hybrid page uses it: the facility UI component's network monitor, and the graph's injection of the screen's analytics. */
class HybridPageTestApplication : Application(), ComponentFactory, HasAndroidInjector {
    /**
     * Each trackState call appends one pair of its first argument and its third argument cast to a
     * map; the tests expect exactly one pair per opened page.
     */
    val states = mutableListOf<Pair<String, Map<*, *>>>()

    /**
     * The handler answers by method name only. getDefaultContext yields a map holding app.id,
     * which is why the expected context also carries page.url and page.title. trackState records
     * and returns null, as a void method needs, and every other method returns null.
     */
    private val analytics = Proxy.newProxyInstance(AnalyticsHelper::class.java.classLoader, arrayOf(AnalyticsHelper::class.java)) { _, method, args ->
        when (method.name) {
            "getDefaultContext" -> hashMapOf("app.id" to "test")
            "trackState" -> states.add(args[0] as String to args[2] as Map<*, *>).let { null }
            else -> null
        }
    } as AnalyticsHelper

    /**
     * Only getMonitor gets a real object, a NetworkMonitor over a new Bus and a resolver with an
     * absent optional; every other component method returns null.
     */
    private val component = Proxy.newProxyInstance(FacilityUiComponent::class.java.classLoader, arrayOf(FacilityUiComponent::class.java)) { _, method, _ ->
        if (method.name == "getMonitor") NetworkMonitor(this, Bus(), ReachabilityResolver(Optional.absent(), CommonsEnvironment { "http://127.0.0.1:9/" })) else null
    } as FacilityUiComponent

    /**
     * The same proxy instance is returned on every call.
     */
    override fun getFacilityUiComponent(): FacilityUiComponent = component

    /**
     * Every object handed to the injector is cast to BaseActivity, so injecting any other type
     * throws ClassCastException.
     */
    override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { (it as BaseActivity).analyticsHelper = analytics }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = HybridPageTestApplication::class)
class HybridPageActivityTest {

    /**
     * The same address goes into the intent and into both tests' expected values.
     */
    private val url = "https://www.park.example/hours"

    private fun openPage(): HybridPageActivity {
        // The title "Park hours" given here is expected back as page.title in the tracked context.
        val intent = HybridPageActivity.createIntent(RuntimeEnvironment.getApplication(), url, "Park hours", false)
            .putExtra(IntentNavigationEntry.EXTRA_ACTIVITY_TYPE, ScreenType.STACK)
        val controller = Robolectric.buildActivity(HybridPageActivity::class.java, intent)
        // The theme is set on the not yet created activity, because it has to be in place before
        // create inflates the views.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        // Idling the main looper runs the posted work, such as the fragment's load and the
        // tracking, before the test asserts.
        return controller.create().start().postCreate(null).get().also { ShadowLooper.idleMainLooper() }
    }

    @Test
    fun thePageLoadsItsUrlInTheHybridFragmentAndIsTracked() {
        val page = openPage()

        // The cast fails with ClassCastException if fragment_container holds anything other than a
        // HybridFragment.
        val fragment = page.supportFragmentManager.findFragmentById(ViewIds.fragment_container) as HybridFragment
        assertEquals(url, shadowOf(fragment.webView).lastLoadedUrl)
        // single() fails if the page tracked no state or more than one.
        val (state, context) = (page.application as HybridPageTestApplication).states.single()
        assertEquals("content/hybridpage", state)
        assertEquals(mapOf("app.id" to "test", "page.url" to url, "page.title" to "Park hours"), context)
    }

    @Test
    fun onlyAForbiddenAccessErrorSaysAccessDeniedAndANewPageHidesTheError() {
        val page = openPage()
        val webView = WebView(page)
        val errorView = page.findViewById<View>(ViewIds.view_hybrid_error)
        val title = page.findViewById<TextView>(ViewIds.hybrid_error_title)
        // The title text before any error is kept, so the generic error title can be compared
        // without naming its resource.
        val generic = title.text.toString()

        // Error code -2 with status 0 shows the error view in place of the fragment container and
        // keeps the generic title.
        page.onError(webView, -2, 0, "host lookup", url)
        assertEquals(View.VISIBLE, errorView.visibility)
        assertEquals(View.GONE, page.findViewById<View>(ViewIds.fragment_container).visibility)
        assertEquals(generic, title.text.toString())

        // Code 4002 with HTTP status 403 is the case that switches the title to the access-denied
        // text and empties the body.
        page.onError(webView, 4002, 403, "forbidden", url)
        assertEquals(page.getString(app.dashboard.res.StringResources.hybrid_web_access_denied_error), title.text.toString())
        assertEquals("", page.findViewById<TextView>(ViewIds.hybrid_error_body).text.toString())

        // A page start after an error hides the error view and shows the loader.
        page.onStart(webView, url)
        assertEquals(View.GONE, errorView.visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(ViewIds.webview_loader).visibility)
    }
}
