/*
 * Tests three status strategies against schedules and wait times built around the current time.
 * Loaded wraps a list as a Result that always succeeds. schedules makes one schedule for "ride" in
 * a given window, and waits maps a status string to a WaitTimeInfo of "ride" through
 * provideMapper. Each strategy is asked isApplicable with an item, an optional wait-times event
 * and a schedules event.
 */
package com.evtetec.wdpro.facilityui.business

import android.app.Application
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.test.core.app.ApplicationProvider
import com.evtetec.wdpro.commons.Time
import com.evtetec.wdpro.dash.ChangeListener
import com.evtetec.wdpro.dash.Result
import com.evtetec.wdpro.dash.couchbase.provideMapper
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facility.model.Schedule
import com.evtetec.wdpro.facility.model.WaitTimeInfo
import com.evtetec.wdpro.facilityui.event.SchedulesEvent
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent
import com.evtetec.wdpro.facilityui.model.DLRFacilityType
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Which status a finder row gets: refurbishment by the schedule of the item or, for a point of
 * interest, of its parent; renewal only while the facility would otherwise operate; down from
 * the wait-time feed, shown as the orange "temporarily closed" label.
 */
@RunWith(RobolectricTestRunner::class)
class StatusStrategiesTest {

    /**
     * Listener calls are ignored, because the strategies only read the list once.
     */
    private class Loaded<E>(items: List<E>) : ArrayList<E>(items), Result<E> {
        override fun isSuccess() = true
        override fun addChangeListener(changeListener: ChangeListener<Result<E>>?) {}
        override fun removeChangeListener(changeListener: ChangeListener<Result<E>>?) {}
        override fun removeChangeListeners() {}
    }

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * now is read once per test instance. Windows of one hour on each side of it leave a margin
     * for the strategy's own clock.
     */
    private val now = System.currentTimeMillis()
    /**
     * One hour in milliseconds.
     */
    private val hour = 3_600_000L

    private val ride = FacilityFinderItem(Facility.Builder().id("ride").name("Ride")
        .type(Facility.FacilityDataType.ATTRACTIONS).build(), DLRFacilityType.ATTRACTIONS)
    /**
     * This point of interest has no schedule of its own; its ancestorFacility is "ride", so any
     * match for it must come from the schedule of its parent.
     */
    private val ridePhotoSpot = FacilityFinderItem(Facility.Builder().id("spot").name("Spot")
        .type(Facility.FacilityDataType.POINT_OF_INTEREST).ancestorFacility("ride").build(), DLRFacilityType.ATTRACTIONS)

    /**
     * Every schedule built here belongs to "ride".
     */
    private fun schedules(type: Schedule.ScheduleType, from: Long, to: Long) = SchedulesEvent(listOf(
        Schedule.Builder().facilityId("ride").type(type).startDate(from).endDate(to).build()))

    /**
     * The wait-times event wraps a single entry for "ride" with the given status string.
     */
    private fun waits(status: String) = WaitTimesEvent(Loaded(listOf(provideMapper().convertValue(
        mapOf("id" to "ride", "status" to status), WaitTimeInfo::class.java))), Time())

    @Test
    fun refurbishmentFollowsTheCurrentScheduleOfTheItemOrItsParent() {
        val strategy = RefurbishmentStrategy(context)
        val underRefurbishment = schedules(Schedule.ScheduleType.REFURBISHMENT, now - hour, now + hour)
        // The current refurbishment window applies to the ride itself and, through the parent, to
        // the photo spot.
        assertTrue(strategy.isApplicable(ride, null, underRefurbishment))
        assertTrue(strategy.isApplicable(ridePhotoSpot, null, underRefurbishment))
        // A window that ended an hour ago no longer applies.
        assertFalse(strategy.isApplicable(ride, null, schedules(Schedule.ScheduleType.REFURBISHMENT, now - 2 * hour, now - hour)))
    }

    @Test
    fun renewalAppliesOnlyWhileTheFacilityWouldOperate() {
        val strategy = RenewStatusStrategy(context)
        // Renewal applies with no schedule at all and within an operating window, but not within a
        // closed window.
        assertTrue(strategy.isApplicable(ride, waits("Renewal"), SchedulesEvent(emptyList())))
        assertTrue(strategy.isApplicable(ride, waits("Renewal"), schedules(Schedule.ScheduleType.OPERATING, now - hour, now + hour)))
        assertFalse(strategy.isApplicable(ride, waits("Renewal"), schedules(Schedule.ScheduleType.CLOSED, now - hour, now + hour)))
        // Without the Renewal status, no schedule makes renewal apply.
        assertFalse(strategy.isApplicable(ride, waits("Operating"), SchedulesEvent(emptyList())))
    }

    @Test
    fun aDownFacilityShowsTemporarilyClosedInOrange() {
        val strategy = DownStatusStrategy(context)
        // Without a wait-times event, down never applies.
        assertFalse(strategy.isApplicable(ride, null, SchedulesEvent(emptyList())))
        assertTrue(strategy.isApplicable(ride, waits("Down"), SchedulesEvent(emptyList())))
        // getListStatus returns a Spanned whose text is the temporarily-closed string, with one
        // foreground span; single() fails if there are zero spans or several.
        val status = strategy.getListStatus(ride, null, waits("Down"), null) as Spanned
        assertEquals(context.getString(com.evtetec.wdpro.facilityui.R.string.finder_detail_temporarily_closed), status.toString())
        assertEquals(context.getColor(com.evtetec.wdpro.facilityui.R.color.text_orange),
            status.getSpans(0, status.length, ForegroundColorSpan::class.java).single().foregroundColor)
    }
}
