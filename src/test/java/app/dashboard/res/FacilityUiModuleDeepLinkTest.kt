/*
 * Checks FacilityUiModule's deep-link registry by parsing link strings and inspecting the intents
 * it returns for them.
 */
package app.dashboard.res

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.facility.BrivaNiaConfig
import com.evtetec.wdpro.facilityui.activities.BrivaNiaActivity
import com.evtetec.wdpro.facilityui.activities.BrivaNiaScheduleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The park-hours deep links as FacilityUiModule registers them in the graph's set of navigation
 * providers: each link opens its screen and tab, the schedule link carries the schedule it names.
 */
@RunWith(RobolectricTestRunner::class)
class FacilityUiModuleDeepLinkTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The lambda is not expected to run for these links; error throws if the registry ever calls
     * it.
     */
    private val registry = FacilityUiModule().provideDeepLinkRegistry(context) { error("not read by these links") }

    /**
     * A link the registry does not match gives null, and a matched entry's target is cast to an
     * Intent.
     */
    private fun intentFor(link: String): Intent? =
        registry.getNavigationEntry(Uri.parse(link))?.target as Intent?

    @Test
    fun parkHoursLinksOpenTheirTab() {
        val showtimes = intentFor("hkdl://brivania/showtimes")!!
        assertEquals(BrivaNiaActivity::class.java.name, showtimes.component!!.className)
        assertEquals(BrivaNiaConfig.BrivaNiaTab.TODAY_TAB, showtimes.getSerializableExtra("landPage"))
        assertEquals(BrivaNiaConfig.BrivaNiaTab.PARK_HOURS_TAB, intentFor("hkdl://brivania")!!.getSerializableExtra("landPage"))
        assertEquals(BrivaNiaConfig.BrivaNiaTab.BLOCKOUT_TAB, intentFor("hkdl://passesblockout")!!.getSerializableExtra("landPage"))
        // An unrecognised path under the same host resolves to no entry at all.
        assertNull(intentFor("hkdl://brivania/unknown"))
    }

    @Test
    fun scheduleLinkOpensTheScheduleItNames() {
        // The percent-encoded space in the query is decoded, so the extra holds the plain schedule
        // name.
        val intent = intentFor("hkdl://brivania/scheduleInformation?schedule=Parade%20Times")!!
        assertEquals(BrivaNiaScheduleActivity::class.java.name, intent.component!!.className)
        assertEquals("Parade Times", intent.getStringExtra("schedule_type"))
    }
}
