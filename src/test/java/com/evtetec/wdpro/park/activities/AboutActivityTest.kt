package com.evtetec.wdpro.park.activities

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import app.R
import app.about.AboutFragment
import app.about.AboutViewModel
import app.config3.MobileFeature
import app.dashboard.HomeGraph
import app.di2.ViewIds
import app.di4.DatabaseViewModelFactory
import app.tracking.CrashHelper
import app.viewmodel2.ViewModelFactory2
import com.couchbase.lite.MutableDocument
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.support.widget.TaltaTo
import com.squareup.otto.StickyEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import syncgateway.ReplicatedDatabase
import javax.inject.Provider

/**
 * About and help as the finder/help link opens it (FinderModule: AboutActivity.createIntent, a foundation
 * screen with the bottom bar): the page (AboutFragment over the content store's help document) gives the
 * screen its title, and ten taps on the logo open the debug settings (SettingsActivity) in a build that is
 * not a release.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApplication::class)
class AboutActivityTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.DASHBOARD, MobileFeature.EXPERIENCE))

    @Test
    fun theHelpDocumentTitlesTheScreenAndTenLogoTapsOpenTheDebugSettings() {
        val app = ApplicationProvider.getApplicationContext<SignInTestApplication>()
        val home = HomeGraph(db)
        db.manager.getDatabase().defaultCollection.save(MutableDocument("hkdl.experience.8_12.en_US.help", mapOf(
            "channels" to listOf("hkdl.experience.8_12.en_US"), "header" to mapOf("text" to "About this app"),
            "appName" to "Park App", "copyright" to "(c) Park")))
        app.inject = {
            when (it) {
                is AboutActivity -> {
                    it.analyticsHelper = home.analytics
                    it.authenticationManager = home.auth
                    it.crashHelper = CrashHelper()
                    it.bus = StickyEventBus()
                    it.time = DateUtils()
                    it.parkAppConfiguration = home.parkConfig
                }
                is AboutFragment -> it.apply {
                    home.injectBase(this)
                    viewModelFactory = ViewModelFactory2(mapOf<Class<out ViewModel>, Provider<ViewModel>>(AboutViewModel::class.java to
                        Provider { DatabaseViewModelFactory.provideViewModelProvider(home.finder, home.manager) }))
                    parkAppConfiguration = home.parkConfig
                    experienceRepository = home.experience
                    appVersionUtils = home.checker
                }
            }
        }
        app.bottomBarWithoutTabs()

        val screen = Robolectric.buildActivity(AboutActivity::class.java, AboutActivity.createIntent(app)).setup().get()
        val header = screen.findViewById<TaltaTo>(ViewIds.snowball_header)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (header.headerTitle?.toString() == "About this app") break
            Thread.sleep(50)
        }
        assertEquals("About this app", header.headerTitle.toString())

        val logo = screen.findViewById<View>(R.id.about_logo)
        repeat(9) { logo.performClick() }
        assertNull(shadowOf(screen).nextStartedActivity)
        logo.performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
