package com.evtetec.wdpro.park.activities

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import app.about.PrivacyAndLegalFragment
import app.config.injection.OneTrustConsentManager
import app.config3.MobileFeature
import app.dashboard.HomeGraph
import app.di5.ViewModelModule
import app.glue.PrefsAccessor
import app.onetrust.OneTrustFeatureToggleStore
import app.permissions3.PermissionToggle
import app.settings.SettingsStoreImpl
import app.tracking.CrashHelper
import app.viewmodel2.ViewModelFactory2
import com.couchbase.lite.MutableDocument
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.park.R
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.valdelio.ScreenType
import com.squareup.otto.StickyEventBus
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import park.about.data.DefaultAboutRepository
import syncgateway.ReplicatedDatabase
import javax.inject.Provider

/** The application as the privacy and legal screen uses it: the graph injects the screen and its page. */
class PrivacyTestApplication : Application(), HasAndroidInjector {
    lateinit var graph: HomeGraph

    override fun androidInjector(): AndroidInjector<Any> = AndroidInjector {
        when (it) {
            is PrivacyAndLegalFoundationActivity -> {
                it.analyticsHelper = graph.analytics
                it.authenticationManager = graph.auth
                it.crashHelper = CrashHelper()
                it.bus = StickyEventBus()
                it.time = DateUtils()
                it.genericMapPrivacyPermissionHandler = graph.outside(PermissionToggle::class.java)
                // As AppModule binds it; OneTrust is not started here, so no consent is available.
                it.oneTrustManager = OneTrustConsentManager(this, graph.parkConfig, graph.live,
                    OneTrustFeatureToggleStore(this, PrefsAccessor()), SettingsStoreImpl(this, PrefsAccessor()), graph.analytics)
            }
            is PrivacyAndLegalFragment -> {
                graph.injectBase(it)
                it.viewModelFactory = ViewModelFactory2(mapOf<Class<out ViewModel>, Provider<ViewModel>>(
                    app.about.PrivacyAndLegalViewModel::class.java to Provider {
                        ViewModelModule().provideAboutViewModel(DefaultAboutRepository(graph.manager, CrashHelper(), Dispatchers.IO))
                    }))
            }
        }
    }
}

/**
 * Privacy, legal and map consent: the privacy link's screen (PrivacyAndLegalFoundationActivity) lists the
 * privacy-and-legal items of the content store's help document, and its map-settings item opens the map
 * consent screen (MapPermissionActivity).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PrivacyTestApplication::class)
class PrivacyAndLegalFoundationActivityTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.DASHBOARD, MobileFeature.EXPERIENCE))

    @Test
    fun theItemsOfTheHelpDocumentAreListedAndMapSettingsOpensTheMapConsent() {
        val app = RuntimeEnvironment.getApplication() as PrivacyTestApplication
        app.graph = HomeGraph(db)
        db.manager.getDatabase().defaultCollection.save(MutableDocument("hkdl.experience.8_12.en_US.help", mapOf(
            "channels" to listOf("hkdl.experience.8_12.en_US"), "header" to mapOf("text" to "About this app"),
            "privacyAndLegal" to mapOf("title" to mapOf("text" to "Privacy & Legal"), "items" to listOf(
                mapOf("id" to "privacy_policy", "title" to mapOf("text" to "Privacy Policy"), "url" to "https://example.com/privacy"),
                mapOf("id" to "maps_settings", "title" to mapOf("text" to "Map Settings")))))))

        // Opened as a stack screen: as a foundation screen it also shows the bottom bar, which this test does not set up.
        val intent = PrivacyAndLegalFoundationActivity.createIntent(app).putExtra(IntentNavigationEntry.EXTRA_ACTIVITY_TYPE, ScreenType.STACK)
        val screen = Robolectric.buildActivity(PrivacyAndLegalFoundationActivity::class.java, intent).setup().get()
        val rows = screen.findViewById<ViewGroup>(R.id.privacyAndLegalElements)
        val end = System.currentTimeMillis() + 20_000
        while (rows.childCount < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(listOf("Privacy Policy", "Map Settings"), (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() })
        rows.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MapPermissionActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
