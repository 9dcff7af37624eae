package com.evtetec.wdpro.park.activities

import android.app.Application
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import app.about.HealthAdvisoryFragment
import app.analytics.HealthCheckManager
import app.config3.MobileFeature
import app.dashboard.HomeGraph
import app.dashboard.store.HealthCheckRepository
import app.sync.Channel
import app.tracking.CrashHelper
import com.couchbase.lite.MutableDocument
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.HttpTransport
import com.evtetec.wdpro.park.R
import com.google.common.base.Optional
import com.squareup.otto.StickyEventBus
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import facility.PreferencesClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.HealthCheckApiClient
import syncgateway.ReplicatedDatabase

/** The application as the health check screen uses it: the graph injects the screen and its advisory page. */
class HealthTestApplication : Application(), HasAndroidInjector {
    lateinit var graph: HomeGraph

    override fun androidInjector(): AndroidInjector<Any> = AndroidInjector {
        when (it) {
            is HealthCheckActivity -> {
                it.analyticsHelper = graph.analytics
                it.authenticationManager = graph.auth
                it.crashHelper = CrashHelper()
                it.bus = StickyEventBus()
                it.time = DateUtils()
            }
            is HealthAdvisoryFragment -> {
                graph.injectBase(it)
                // FinderModule's HealthSource over the dashboard channel, and the health check state as the graph makes it.
                it.healthRepository = HealthCheckRepository(graph.manager, graph.manager.getChannel(Channel.ChannelName.DASHBOARD))
                it.healthCheckStateHelper = HealthCheckManager(this, graph.location, graph.mapConfiguration, graph.dashboard, graph.auth,
                    Optional.absent(), HealthCheckApiClient(graph.outside(app.display.HasCode::class.java),
                        PreferencesClient(graph.outside(com.evtetec.wdpro.facility.model.FacilityEnvironment::class.java),
                            HttpApiClient.DefaultClient(HttpTransport()), graph.auth), DateUtils()))
            }
        }
    }
}

/**
 * Health check pages: the health advisory link's screen (HealthCheckActivity.createIntent(ADVISORY)) shows the advisory of the
 * content store's health-check document, its body as a web page and its confirm and decline buttons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HealthTestApplication::class)
class HealthCheckActivityTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.DASHBOARD, MobileFeature.EXPERIENCE))

    @Test
    fun theAdvisoryOfTheHealthCheckDocumentIsShownWithItsButtons() {
        val app = RuntimeEnvironment.getApplication() as HealthTestApplication
        app.graph = HomeGraph(db)
        fun link(id: String, title: String, href: String) = mapOf("id" to id, "title" to title, "href" to href)
        db.manager.getDatabase().defaultCollection.save(MutableDocument("hkdl.dashboard.1_0.en_US.health-check", mapOf(
            "channels" to listOf("hkdl.dashboard.1_0.en_US"),
            "modules" to listOf(mapOf("id" to "healthAdvisory", "sections" to mapOf("headerTitle" to "Before you visit",
                "body" to "<p>Stay home if unwell</p>"), "configurations" to mapOf("positiveActionId" to "yes", "negativeActionId" to "no"),
                "deepLinks" to listOf(link("confirmed_cta", "I confirm", "hkdl://health/thankyou?confirmed=true"),
                    link("not_confirmed_cta", "I can't", "hkdl://health/thankyou?confirmed=false")))))))

        val screen = Robolectric.buildActivity(HealthCheckActivity::class.java,
            HealthCheckActivity.createIntent(app, HealthCheckActivity.HealthScreen.ADVISORY)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val positive = screen.findViewById<Button>(R.id.positive_button)
        val negative = screen.findViewById<Button>(R.id.negative_button)
        assertEquals(listOf("I confirm", "I can't"), listOf(positive.text.toString(), negative.text.toString()))
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE),
            listOf(positive.visibility, negative.visibility, screen.findViewById<View>(R.id.acknowledge_button).visibility))
        assertTrue(shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data.endsWith("<p>Stay home if unwell</p></body></html>"))
    }
}
