/*
 * Exercises appliesTo on a contextual status strategy built from the application context. Its
 * inputs are one facility, a wait-time index with a single entry for that facility and a schedule
 * index with at most one entry around the current time. Each assertion changes one input: the
 * wait-time status text, the schedule type or its absence, or a missing wait-time index.
 */
package app.facet.status

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.facility.data2.ScheduleIndex
import app.facility.data2.WaitTimeIndex
import app.facility.list.FacilityItem
import app.ui.list2.ObservableArrayList
import com.evtetec.wdpro.dash.couchbase.provideMapper
import com.evtetec.wdpro.facility.model.Schedule
import com.evtetec.wdpro.facility.model.WaitTimeInfo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/**
 * The renewal status of the finder: a facility flagged for renewal by the wait-time feed while the
 * park schedule still has it open.
 */
@RunWith(RobolectricTestRunner::class)
class ContextualFacetStatusStrategyTest {

    private val strategy = ContextualFacetStatusStrategy(ApplicationProvider.getApplicationContext<Context>(), null)

    /**
     * A dynamic proxy implements FacilityItem: the two id getters answer f1 and every other method
     * returns null.
     */
    private val item = Proxy.newProxyInstance(FacilityItem::class.java.classLoader, arrayOf(FacilityItem::class.java)) { _, m, _ ->
        when (m.name) {
            "getId", "getDisplayId" -> "f1"
            else -> null
        }
    } as FacilityItem

    private fun waitTimes(status: String): WaitTimeIndex {
        val list = ObservableArrayList<WaitTimeInfo>()
        // The entry is converted from a plain map through the app's object mapper, so it carries
        // only an id and a status.
        list.add(provideMapper().convertValue(mapOf("id" to "f1", "status" to status), WaitTimeInfo::class.java))
        list.setSuccess(true)
        return WaitTimeIndex(list)
    }

    private fun schedule(type: Schedule.ScheduleType?): ScheduleIndex {
        val now = System.currentTimeMillis()
        // The entry runs from one minute before to one minute after now, so it is current while
        // the test runs; a null type leaves the index empty.
        return ScheduleIndex(listOfNotNull(type?.let {
            Schedule.Builder().facilityId("f1").type(it).startDate(now - 60_000).endDate(now + 60_000).build()
        }))
    }

    @Test
    fun renewalAppliesOnlyWhileTheScheduleKeepsTheFacilityOpen() {
        assertTrue(strategy.appliesTo(item, waitTimes("Renewal"), schedule(Schedule.ScheduleType.OPERATING)))
        // With no schedule entry at all, renewal still applies; only a schedule of another type,
        // such as refurbishment, turns it off.
        assertTrue(strategy.appliesTo(item, waitTimes("Renewal"), schedule(null)))
        assertFalse(strategy.appliesTo(item, waitTimes("Renewal"), schedule(Schedule.ScheduleType.REFURBISHMENT)))
        assertFalse(strategy.appliesTo(item, waitTimes("Operating"), schedule(Schedule.ScheduleType.OPERATING)))
        // A null wait-time index means there is no renewal flag, so the strategy does not apply.
        assertFalse(strategy.appliesTo(item, null, schedule(Schedule.ScheduleType.OPERATING)))
    }
}
