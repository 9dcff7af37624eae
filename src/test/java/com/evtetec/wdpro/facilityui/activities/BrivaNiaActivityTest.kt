/*
 * Opens the park-hours screen through the deep-link table over a replicated test database and
 * checks that choosing a pass with a web page on the blockout calendar starts a web-view screen
 * showing that page. ParkHoursTestApplication answers the facility UI component through a dynamic
 * proxy, and openParkHours builds by hand the presenter, repositories, view-model factory, row
 * delegates and member injection the screens ask for. One DateUtils and one glue localizer are
 * passed to every part, so all the screens read the same clock and texts. The app.inject and
 * app.header lambdas are assigned before the activity is built, because only objects created after
 * that assignment can be given their dependencies.
 */
package com.evtetec.wdpro.facilityui.activities

import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.brivania.BrivaNiaAdapter as ParkHoursRowAdapter
import app.brivania.BrivaNiaDisclaimerAdapter
import app.brivania.CalendarDelegateAdapter
import app.brivania.HeaderAdapter
import app.brivania.ParkClosedAdapter
import app.brivania.ResIdMessageAdapter
import app.brivania.StringMessageAdapter
import app.brivania.TodayEventDelegateAdapter
import app.brivania.TodayHeaderDelegateAdapter
import app.brivania.adapter.BrivaNiaAdapter
import app.brivania.adapter.TodayHoursAdapter
import app.config3.MobileFeature
import app.dashboard.res.StringResources
import app.dashboard.res.ViewIds
import app.dashboard.store.BlockoutRepository
import app.dashboard.store.CouchbaseFacilityRepository
import app.dashboard.store.CouchbaseWaitTimeRepository
import app.dashboard.store.ScheduleRepository
import app.facility.BlockoutsInteractor
import app.facility.BlockoutsService
import app.facility.BrivaNiaPresenter
import app.facility.FinderData
import app.facility.ScheduleService
import app.facility2.ThemeParkType
import app.facility5.FacilityFinderViewModel
import app.jaldavo.EarlyAdmissionsFactory
import app.sync.Channel
import app.viewmodel2.ViewModelFactory2
import brivania.BlockoutCalendarFragment
import brivania.BlockoutCalendarFragment_MembersInjector
import brivania.BrivaNiaFragment
import brivania.BrivaNiaFragment_MembersInjector
import brivania.BrivaNiaTodayFragment
import brivania.BrivaNiaTodayFragmentInjector
import app.dashboard.res.ComponentFactory
import app.dashboard.res.FacilityUiComponent
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.wdpro.facilityui.views.BrivaNiaHeader
import com.evtetec.wdpro.facilityui.views.BrivaNiaHeader_MembersInjector
import java.lang.reflect.Proxy
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.squareup.otto.StickyEventBus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import syncgateway.ReplicatedDatabase
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import javax.inject.Provider

/** The application as the park-hours calendar row also reads it: the facility UI component injects its header. */
class ParkHoursTestApplication : SignInTestApplication(), ComponentFactory {
    /**
     * The proxy calls this for injectBrivaNiaHeader; the default does nothing, so a header created
     * before a test replaces it gets no dependencies.
     */
    var header: (BrivaNiaHeader) -> Unit = {}
    /**
     * getEnvironment returns this instance, and openParkHours hands the same one to every
     * repository, adapter and screen.
     */
    val time = DateUtils()

    /**
     * Only getEnvironment and injectBrivaNiaHeader are answered; every other method of
     * FacilityUiComponent returns null, and a method with a primitive return type would make the
     * proxy throw.
     */
    override fun getFacilityUiComponent() = Proxy.newProxyInstance(FacilityUiComponent::class.java.classLoader,
        arrayOf(FacilityUiComponent::class.java)) { _, method, args ->
        when (method.name) {
            "getEnvironment" -> time
            "injectBrivaNiaHeader" -> header(args[0] as BrivaNiaHeader)
            else -> null
        }
    } as FacilityUiComponent
}

/**
 * Park hours as the passesblockout link opens them (FacilityUiModule's deep-link table): BrivaNiaActivity shows the
 * blockout calendar, where a pass with a web page opens that page (BrivaNiaWebViewActivity). (A picked day's hours:
 * FinderJobsTest, in the started app.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ParkHoursTestApplication::class)
class BrivaNiaActivityTest {

    /**
     * A rule-managed database holding the finder's channels plus blockout dates and glue text; the
     * test saves its documents into it.
     */
    @get:Rule
    val db = ReplicatedDatabase("finder", FinderData.channels + MobileFeature.BLOCKOUT_DATES + MobileFeature.GLUETEXT)

    private val app get() = ApplicationProvider.getApplicationContext<ParkHoursTestApplication>()
    /**
     * lazy, because a property initializer runs when the test object is constructed, before the
     * rule has prepared db.
     */
    private val finder by lazy { FinderData(db) }
    /**
     * Saves the finderBrivaNia glue texts on first use, lazily for the same reason, and returns a
     * localizer that reads them.
     */
    private val glue by lazy { finder.glueOf(mapOf("finderBrivaNia" to mapOf("parkHoursAndCalendar" to "Park hours and calendar", "todayTab" to "Today",
        "parkHoursTab" to "Park hours", "annualPassholdersTab" to "Calendar", "todayTabDateFormat" to "EEEE, d MMMM"))) }

    @Test
    fun aPassWithAWebPageOnTheBlockoutCalendarOpensThatPageUnderItsTitle() {
        val url = "https://www.park.example/gold-blockouts"
        // Two passes: silver has an empty blockout list and no web page, and only gold has
        // webViewLink and webViewTitle, so only clicking gold can start a page.
        finder.save(Channel.ChannelName.BLOCKOUT_DATES, "blockout", mapOf("id" to "blockout", "blockoutDates" to mapOf("silver" to emptyList<String>()),
            "disneyAnnualPasses" to listOf(mapOf("id" to "silver", "displayName" to "Silver Pass"),
                mapOf("id" to "gold", "displayName" to "Gold Pass", "webViewLink" to url, "webViewTitle" to "Gold Pass blockout dates"))))

        val screen = openParkHours("hkdl://passesblockout")
        val pager = screen.findViewById<ViewPager>(ViewIds.viewPager)
        // The adapter appears only after the looper has run, and the link must land on page index
        // 2.
        idleUntil { pager.adapter != null }
        assertEquals(2, pager.currentItem)
        // single() fails unless exactly one BlockoutCalendarFragment is attached.
        val passes = screen.supportFragmentManager.fragments.filterIsInstance<BlockoutCalendarFragment>().single().requireView()
            .findViewById<ViewGroup>(ViewIds.filter_container)
        // Waits until both passes are drawn as two children, then clicks the one whose text is
        // "Gold Pass".
        idleUntil { passes.childCount == 2 }
        (0 until 2).map { passes.getChildAt(it) as TextView }.single { it.text.toString() == "Gold Pass" }.performClick()

        // The page the pass's button starts, as the app starts it.
        val page = Robolectric.buildActivity(BrivaNiaWebViewActivity::class.java, shadowOf(screen).nextStartedActivity)
        // The theme is set on the activity before setup creates and inflates it.
        page.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val web = page.setup().get()
        // Runs the work setup posted to the main looper before the toolbar and web view are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The toolbar title is the pass's webViewTitle; its content description is the
        // accessibility string formatted with that title.
        assertEquals("Gold Pass blockout dates", web.toolbar.headerTitle.toString())
        assertEquals(web.getString(StringResources.accessibility_park_hours_web_view_title, "Gold Pass blockout dates"), web.toolbar.contentDescription.toString())
        // The web view must have loaded exactly the pass's webViewLink.
        assertEquals(url, shadowOf(web.findViewById<WebView>(ViewIds.webview)).lastLoadedUrl)
    }

    /** The park-hours screen that [link] opens through FacilityUiModule's deep-link table, over the content store. */
    private fun openParkHours(link: String): BrivaNiaActivity {
        val time = app.time
        // The graph's part: FacilityUiModule's proxies of the presenter and blockouts, FinderModule's of the data manager.
        val home = finder.home
        val manager = db.manager
        val context = home.context
        // A fresh sticky bus; proxiedOn returns the proxy factory, with its invocation cache of up
        // to 100 entries kept five minutes after writing, and the data manager's proxy.
        val (proxies, service) = finder.proxiedOn(StickyEventBus())
        // Today's hours come from the TODAY channel and the calendar from CALENDAR; the presenter
        // and the today fragment share this instance.
        val schedules = ScheduleRepository(manager, time, manager.getChannel(Channel.ChannelName.TODAY), manager.getChannel(Channel.ChannelName.CALENDAR))
        // Facilities and category filters, wait times from FACILITY_STATUS, and every
        // ThemeParkType value, so no park is left out.
        val presenter = BrivaNiaPresenter(context, CouchbaseFacilityRepository(manager, manager.getChannel(Channel.ChannelName.FACILITIES),
            manager.getChannel(Channel.ChannelName.CATEGORY_FILTERS)), schedules,
            CouchbaseWaitTimeRepository(manager, manager.getChannel(Channel.ChannelName.FACILITY_STATUS)), time, ThemeParkType.values().toList(),
            home.mapConfiguration, glue)
        // The presenter is reached only through this proxy, so hours calls pass through the same
        // factory and cache as the data service.
        val hours: ScheduleService = proxies.createProxy(presenter)
        // Blockout dates are read from the BLOCKOUT_DATES channel and proxied the same way as the
        // hours.
        val blockouts: BlockoutsService = proxies.createProxy(BlockoutsInteractor(BlockoutRepository(manager,
            manager.getChannel(Channel.ChannelName.BLOCKOUT_DATES), time), home.live))
        // The factory's only entry; the provider builds a new view model each time it is invoked.
        val factory = ViewModelFactory2(mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            FacilityFinderViewModel::class.java to Provider { FacilityFinderViewModel(time, service, hours, blockouts) }))
        // Park-hours row delegates keyed by integer, as the keys stand; 15506 and 15507 each get
        // their own HeaderAdapter, and ParkHoursRowAdapter is the aliased import, not the adapter
        // class injected below.
        val parkHoursRows = mapOf<Int, ViewHolderDelegate<*, *>>(15504 to ParkClosedAdapter(context, home.analytics), 15506 to HeaderAdapter(context),
            15507 to HeaderAdapter(context), 15502 to ParkHoursRowAdapter(context, EarlyAdmissionsFactory(context), home.analytics, home.mapConfiguration),
            15508 to BrivaNiaDisclaimerAdapter(context), 15501 to CalendarDelegateAdapter(home.analytics, context, time), 15505 to StringMessageAdapter(context))
        // Today row delegates; 15504 also appears here with a ParkClosedAdapter of its own, and
        // 16002 and 16003 both use TodayEventDelegateAdapter.
        val todayRows = mapOf<Int, ViewHolderDelegate<*, *>>(16005 to BrivaNiaDisclaimerAdapter(context), 16003 to TodayEventDelegateAdapter(context, home.analytics),
            16001 to TodayHeaderDelegateAdapter(context), 16004 to ResIdMessageAdapter(context), 15504 to ParkClosedAdapter(context, home.analytics),
            16002 to TodayEventDelegateAdapter(context, home.analytics))
        // Made before the loop so it too gets glue set into its glueTextUtil field by reflection;
        // declaredFields sees only fields declared on the delegate's own class, and a delegate
        // without that field is skipped silently.
        val todayAdapter = TodayHoursAdapter(todayRows, context, time)
        (parkHoursRows.values + todayRows.values + todayAdapter).forEach { delegate ->
            delegate.javaClass.declaredFields.firstOrNull { it.name == "glueTextUtil" }?.apply { isAccessible = true }?.set(delegate, glue)
        }
        // The two ifs run before the when, so an activity or fragment gets the base injection and
        // then its type-specific members.
        app.inject = {
            if (it is BaseActivity) it.analyticsHelper = home.analytics
            if (it is BaseFragment) home.injectBase(it)
            when (it) {
                is BrivaNiaActivity -> {
                    BrivaNiaActivity_MembersInjector.injectFacilityConfig(it, home.mapConfiguration)
                    BrivaNiaActivity_MembersInjector.injectGlueTextUtil(it, glue)
                    BrivaNiaActivity_MembersInjector.injectViewModelFactory(it, factory)
                }
                is BrivaNiaFragment -> {
                    // Each BrivaNiaFragment gets a new BrivaNiaAdapter of the adapter package, but
                    // all of them share the delegate instances in parkHoursRows.
                    BrivaNiaFragment_MembersInjector.injectBrivaNiaAdapter(it, BrivaNiaAdapter(parkHoursRows))
                    BrivaNiaFragment_MembersInjector.injectGlueTextUtil(it, glue)
                    BrivaNiaFragment_MembersInjector.injectFacilityConfig(it, home.mapConfiguration)
                    BrivaNiaFragment_MembersInjector.injectViewModelFactory(it, factory)
                    BrivaNiaFragment_MembersInjector.injectTime(it, time)
                }
                is BrivaNiaTodayFragment -> {
                    // Unlike the park-hours fragment, every BrivaNiaTodayFragment is given the
                    // same todayAdapter instance.
                    BrivaNiaTodayFragmentInjector.injectViewModelFactory(it, factory)
                    BrivaNiaTodayFragmentInjector.injectTodayAdapter(it, todayAdapter)
                    // The proxied data service from proxiedOn, not the unproxied finder.
                    BrivaNiaTodayFragmentInjector.injectFacilityManager(it, service)
                    BrivaNiaTodayFragmentInjector.injectGlueTextUtil(it, glue)
                    BrivaNiaTodayFragmentInjector.injectTime(it, time)
                    BrivaNiaTodayFragmentInjector.injectFacilityConfig(it, home.mapConfiguration)
                    // The same ScheduleRepository the presenter reads.
                    BrivaNiaTodayFragmentInjector.injectSchedulesRepository(it, schedules)
                }
                is BlockoutCalendarFragment -> {
                    BlockoutCalendarFragment_MembersInjector.injectGlueTextUtil(it, glue)
                    BlockoutCalendarFragment_MembersInjector.injectFacilityConfig(it, home.mapConfiguration)
                    BlockoutCalendarFragment_MembersInjector.injectViewModelFactory(it, factory)
                    BlockoutCalendarFragment_MembersInjector.injectLiveConfigurations(it, home.live)
                    BlockoutCalendarFragment_MembersInjector.injectTime(it, time)
                }
            }
        }
        // Run by the component proxy for each BrivaNiaHeader it is asked to inject.
        app.header = {
            BrivaNiaHeader_MembersInjector.injectGlueTextUtil(it, glue)
            BrivaNiaHeader_MembersInjector.injectTime(it, time)
            BrivaNiaHeader_MembersInjector.injectLiveConfigurations(it, home.live)
        }
        // The foundation screen's tab bar, injected after the screens.
        app.bottomBarWithoutTabs()

        // open asserts that the link's intent names BrivaNiaActivity, then builds it under the
        // Material theme and idles the main looper.
        return facilityUiLinks().open(link, BrivaNiaActivity::class.java)
    }
}
