/*
 * Builds the dashboard's park-hours card source by hand over a HomeGraph database, then checks the
 * card it writes. Today's calendar document is saved with one Operating schedule for the park. The
 * hours travel from ScheduleRepository into BrivaNiaPresenter, which the factory wraps as the
 * park-hours service. BrivaNiaCardSource writes a TodaysInfoCardItem to the writer on refresh. The
 * test waits for that card, stops the refresh, and checks the item's title and its two links.
 */
package app.dashboard2

import analytics.DashboardAnalytics
import android.content.Context
import android.location.LocationManager
import app.config3.MobileFeature
import app.dashboard.HomeGraph
import app.facility2.ThemeParkType
import app.dashboard.store.CouchbaseFacilityRepository
import app.dashboard.store.CouchbaseWaitTimeRepository
import app.dashboard.store.ScheduleRepository
import app.dashboard.res.BrivaNiaServiceFactory
import app.dashboard.res.FacilityUiModule
import app.di.AppModule
import app.di.ItemListFactory
import app.facility.BrivaNiaPresenter
import app.glue.GlueTextLocalizer
import app.sync.Channel
import app.tracking.CrashHelper
import com.couchbase.lite.MutableDocument
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.commons.deeplink.BrivaNiaDeepLink
import com.evtetec.wdpro.commons.monitor.DeviceLocationMonitor
import com.evtetec.wdpro.commons.monitor.LocationMonitor
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardsWriter
import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.TodaysInfoCardItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import syncgateway.ReplicatedDatabase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The dashboard's park-hours card as DashboardModule makes it: BrivaNiaCardSource over the park-hours
 * service of FacilityUiModule (BrivaNiaPresenter behind its proxy) on today's calendar document,
 * for the dashboard's park of the map configuration, with the showtimes and all-hours links. (The
 * hours' text comes through glue-text keys that this content store does not hold.)
 */
@RunWith(RobolectricTestRunner::class)
class BrivaNiaCardSourceTest {

    /**
     * Lists the channels the repositories below read from: today and calendar for schedules,
     * facilities and category filters for facilities, and facility status for wait times.
     */
    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.DASHBOARD, MobileFeature.EXPERIENCE, MobileFeature.TODAY,
        MobileFeature.CALENDAR, MobileFeature.FACILITIES, MobileFeature.CATEGORY_FILTERS, MobileFeature.FACILITY_STATUS))

    @Test
    fun todaysHoursOfTheParkAreWrittenWithTheShowtimesAndAllHoursLinks() {
        // HomeGraph supplies the context, manager, map configuration, proxies and live
        // configuration used by the pieces below.
        val home = HomeGraph(db)
        val manager = home.manager
        val time = DateUtils()
        val park = "desHongKongDisneyland;entityType=theme-park;destination=hkdl"
        // The document id, its id field and the entry's date all come from this one Date. Because
        // of that, the saved day is the day the source asks for.
        val today = Date()
        val day = SimpleDateFormat("yyyy-MM-dd").format(today)
        // Calendar documents are named by day and month, for example "hkdl.calendar.1_0.05-03" for
        // the fifth of March. The times here carry seconds.
        manager.getDatabase().defaultCollection.save(MutableDocument("hkdl.calendar.1_0." + SimpleDateFormat("dd-MM").format(today), mapOf(
            "id" to SimpleDateFormat("dd-MM").format(today), "channels" to listOf("hkdl.calendar.1_0"),
            "brivaNia" to listOf(mapOf("facilityId" to park, "type" to "Operating", "date" to day,
                "startTime" to "10:30:00", "endTime" to "21:00:00")))))

        // Channels are looked up on the manager by Channel name, not by feature.
        val facilities = CouchbaseFacilityRepository(manager, manager.getChannel(Channel.ChannelName.FACILITIES),
            manager.getChannel(Channel.ChannelName.CATEGORY_FILTERS))
        // The presenter joins facilities, schedules, wait times, navigation entries, the map
        // configuration and glue-text localization to produce the park's hours.
        val presenter = BrivaNiaPresenter(home.context, facilities, ScheduleRepository(manager, time,
            manager.getChannel(Channel.ChannelName.TODAY), manager.getChannel(Channel.ChannelName.CALENDAR)),
            CouchbaseWaitTimeRepository(manager, manager.getChannel(Channel.ChannelName.FACILITY_STATUS)), time,
            ItemListFactory.provideNavEntries(AppModule(home.context as android.app.Application, java.util.Locale.US)), home.mapConfiguration, GlueTextLocalizer(home.live, CrashHelper()))
        // The location monitor is built over the system LocationManager, which is taken from the
        // context.
        val device = DeviceLocationMonitor(home.context, home.outside(LocationMonitor.LocationMonitorListener::class.java),
            home.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // The showtimes link and the all-hours link are passed in this order; the assertions show
        // they become the primary and the secondary button.
        val source = BrivaNiaCardSource(BrivaNiaServiceFactory.provideBrivaNiaService(FacilityUiModule(), home.proxies, presenter),
            home.context, time, BrivaNiaDeepLink.SHOWTIMES.link, BrivaNiaDeepLink.BRIVANIA.link, facilities, device, home.mapConfiguration,
            DashboardAnalytics(home.live, home.context))

        // A blocking queue lets the test wait for the card even if it is written off the test
        // thread.
        val written = LinkedBlockingQueue<Any>()
        source.onRefreshRequested(object : CardsWriter {
            override fun upsert(item: CardItem?) { item?.let { written.offer(it) } }
            override fun delete(id: String?) { id?.let { written.offer(it) } }
            override fun delete(id: CardItem.Module?) { id?.let { written.offer(it) } }
        }, Constraints.Builder().build())
        // If nothing arrives within ten seconds, poll returns null and the cast fails. A deleted
        // id or module written first would fail the cast too.
        val card = written.poll(10, TimeUnit.SECONDS) as TodaysInfoCardItem
        // Stops the refresh once the card has been read.
        source.onStopRefresh()

        // There is one item, for the single park with hours today.
        val item = card.items.single()
        // The title is the Disneyland park's string resource, not the facility id stored in the
        // schedule.
        assertEquals(home.context.getString(ThemeParkType.DISNEYLAND_PARK.nameResourceId), item.primaryTitle?.text)
        assertEquals(Action.DeepLink(BrivaNiaDeepLink.SHOWTIMES.link), item.primaryCta?.action)
        assertEquals(Action.DeepLink(BrivaNiaDeepLink.BRIVANIA.link), item.secondaryCta?.action)
    }
}
