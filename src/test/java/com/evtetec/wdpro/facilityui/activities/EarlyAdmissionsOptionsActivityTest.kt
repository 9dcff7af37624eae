package com.evtetec.wdpro.facilityui.activities

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.about.ParkEarlyAdmissionFragment
import app.dashboard.HomeGraph
import app.facility.FinderData
import app.glue.GlueTextLocalizer
import app.tracking.CrashHelper
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.wdpro.commons.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import syncgateway.ReplicatedDatabase

/**
 * Early admission as the park-hours link brivania/magichours opens it (FacilityUiModule's deep-link table): the stack
 * screen shows the page that the app's map configuration names for it (MapConfiguration: ParkEarlyAdmissionFragment).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApplication::class)
class EarlyAdmissionsOptionsActivityTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", FinderData.channels + app.config3.MobileFeature.GLUETEXT)

    @Test
    fun theMagicHoursLinkShowsTheEarlyAdmissionPage() {
        val app = ApplicationProvider.getApplicationContext<SignInTestApplication>()
        val finder = FinderData(db)
        val home = finder.home
        val glue = finder.glueOf(mapOf("finderBrivaNia" to mapOf("earlyAdmissionOptions" to "Early admission"),
            "accessibility" to mapOf("earlyAdmissionTitle" to "Early admission options")))
        app.inject = {
            when (it) {
                is EarlyAdmissionsOptionsActivity -> {
                    it.analyticsHelper = home.analytics
                    it.glueTextUtil = glue
                    it.facilityConfig = home.mapConfiguration
                }
                is BaseFragment -> home.injectBase(it)
            }
        }
        val screen = facilityUiLinks().open("hkdl://brivania/magichours", EarlyAdmissionsOptionsActivity::class.java)

        val page = screen.supportFragmentManager.fragments.single() as ParkEarlyAdmissionFragment
        assertEquals("Early admission options", screen.title.toString())
        assertEquals("Early park admission", (page.requireView() as android.view.ViewGroup).getChildAt(0).let { it as TextView }.text.toString())
    }
}
