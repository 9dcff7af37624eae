package com.evtetec.wdpro.facilityui.activities

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.about.ParkEarlyAdmissionFragment
import app.dashboard.HomeGraph
import app.dashboard.res.FacilityUiModule
import app.facility.FinderData
import app.glue.GlueTextLocalizer
import app.tracking.CrashHelper
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.wdpro.commons.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
    val db = ReplicatedDatabase("finder", FinderData.channels)

    @Test
    fun theMagicHoursLinkShowsTheEarlyAdmissionPage() {
        val app = ApplicationProvider.getApplicationContext<SignInTestApplication>()
        val home = HomeGraph(db)
        app.inject = {
            when (it) {
                is EarlyAdmissionsOptionsActivity -> {
                    it.analyticsHelper = home.analytics
                    it.glueTextUtil = GlueTextLocalizer(home.live, CrashHelper())
                    it.facilityConfig = home.mapConfiguration
                }
                is BaseFragment -> home.injectBase(it)
            }
        }
        val intent = FacilityUiModule().provideDeepLinkRegistry(app) { error("not read by this link") }
            .getNavigationEntry(Uri.parse("hkdl://brivania/magichours"))!!.target as Intent
        val controller = Robolectric.buildActivity(EarlyAdmissionsOptionsActivity::class.java, intent)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val screen = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val page = screen.supportFragmentManager.fragments.single() as ParkEarlyAdmissionFragment
        assertEquals("Early park admission", (page.requireView() as android.view.ViewGroup).getChildAt(0).let { it as TextView }.text.toString())
    }
}
