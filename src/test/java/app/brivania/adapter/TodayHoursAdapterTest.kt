/*
 * Feeds TodayHoursAdapter a schedule built from counts of fireworks and refurbishments, then
 * checks the sequence of row view types. The Rows subclass exposes `items`, so a row's content can
 * be inspected. adapter() attaches a text localizer over the replicated finder data. The constants
 * are the view types the adapter reports for each kind of row.
 */
package app.brivania.adapter

import androidx.test.core.app.ApplicationProvider
import app.dashboard.HomeGraph
import app.dashboard.res.StringResources
import app.facility.FinderData
import app.facility.ScheduleService
import app.glue.GlueTextLocalizer
import app.jaldavo.FacilityHoursItem
import app.jaldavo.ScheduleItem
import app.jaldavo.TitleSubtitleItem
import app.tracking.CrashHelper
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.facility.model.Facility
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import syncgateway.ReplicatedDatabase

/** The Today tab's rows: date header, event sections or an empty message, closures, closing divider. */
@RunWith(RobolectricTestRunner::class)
class TodayHoursAdapterTest {
    @get:Rule
    val db = ReplicatedDatabase("finder", FinderData.channels)

    /**
     * These must equal the adapter's getItemViewType values; closures use a separate value from
     * the others.
     */
    private val header = 16001
    private val event = 16002
    private val message = 16004
    private val divider = 16005
    private val closure = 15504

    private class Rows : TodayHoursAdapter(emptyMap(), ApplicationProvider.getApplicationContext(), DateUtils()) {
        fun row(position: Int): Any = items[position]
    }

    private fun adapter(): Rows {
        val adapter = Rows()
        adapter.glueTextUtil = GlueTextLocalizer(HomeGraph(db).live, CrashHelper())
        return adapter
    }

    private fun rows(adapter: TodayHoursAdapter) = (0 until adapter.itemCount).map { adapter.getItemViewType(it) }

    /**
     * Every list is set, the unused ones as empty, so only the fireworks and refurbishment counts
     * vary; every item shares one facility.
     */
    private fun schedule(fireworks: Int, refurbs: Int): ScheduleService.SchedulesEvent = ScheduleService.SchedulesEvent().apply {
        val facility = Facility.Builder().id("f").name("F").type(Facility.FacilityDataType.ATTRACTIONS).build()
        setFireworks(List(fireworks) { ScheduleItem.Builder(facility, null, null).build() })
        setParades(emptyList())
        setShows(emptyList())
        setRefurbs(List(refurbs) { FacilityHoursItem(facility) })
        setPrivateEvents(emptyList())
    }

    @Test
    fun eventsAndClosuresFollowTheDateHeaderInOrder() {
        val adapter = adapter()
        adapter.setCalendarEvents(schedule(fireworks = 2, refurbs = 1), false)
        // The date header comes first, then a section header with the two events, then a header
        // and one closure, then the closing divider.
        assertEquals(listOf(header, header, event, event, header, closure, divider), rows(adapter))
    }

    @Test
    fun noEventsShowTheEmptyMessageForTheFilterAndKeepClosures() {
        val filtered = adapter()
        filtered.setCalendarEvents(schedule(fireworks = 0, refurbs = 1), true)
        // With the filter on and no events, the filter's empty text appears and the closure
        // section still follows.
        assertEquals(listOf(header, message, header, closure, divider), rows(filtered))
        assertEquals(StringResources.cb_finder_list_filter_results_empty_tile, (filtered.row(1) as TitleSubtitleItem).title)

        val unfiltered = adapter()
        unfiltered.setCalendarEvents(schedule(fireworks = 0, refurbs = 0), false)
        // Unfiltered, with nothing at all, only the header, the no-more-events message and the
        // divider remain.
        assertEquals(listOf(header, message, divider), rows(unfiltered))
        assertEquals(StringResources.cb_today_no_more_events, (unfiltered.row(1) as TitleSubtitleItem).title)
    }

    @Test
    fun clearingThenAnErrorLeavesOnlyTheErrorMessage() {
        val adapter = adapter()
        adapter.setCalendarEvents(schedule(fireworks = 1, refurbs = 0), false)
        // Clearing drops every row, including the header and divider, so the error message ends up
        // as the single row.
        adapter.clearItems()
        adapter.addErrorMessage()
        assertEquals(listOf(message), rows(adapter))
    }
}
