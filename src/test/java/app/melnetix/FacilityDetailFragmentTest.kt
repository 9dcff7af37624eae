/*
 * Runs the finder's facility detail screen end to end under Robolectric. Each test first saves
 * facility, CTA, schedule or configuration documents to the replicated database. openDetail then
 * builds the screen's dependencies by hand, installs them through the test application's inject
 * hooks, opens the detail link and waits until the list shows a given text. Assertions read the
 * laid-out list's texts, and tap walks from a shown text up to its clickable view and returns the
 * intent the screen started. The hooks must be set before the link opens, because the screen's
 * parts read them as they are created.
 */
package app.melnetix

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.config3.MobileFeature
import app.dashboard.res.ComponentFactory
import app.dashboard.res.FacilityUiComponent
import app.dashboard.res.FacilityUiModule
import app.dashboard.res.ValueSourceFactory
import app.dashboard.res.ViewIds
import app.dashboard.res.AppVersionRepositoryFactory
import app.dashboard.store.CouchbaseFacilityRepository
import app.dashboard.store.ExperienceCTAsRepository
import app.dashboard.store.ForecastedWaitTimeRepository
import app.di.AppModule
import app.di.AppModule_ProvideFacilityTypesFactory
import app.di.DynamicCtaFactory
import app.di.FacetCatalogFactory
import app.di.ProfileServiceFactory
import app.di.adapter.AdapterModule
import app.di.adapter.AttractionFinderItemsProvider
import app.di.adapter.FacilityDetailScreenConfigs
import app.di.adapter.MelneTixRenlaTixItems
import app.di4.FinderModule
import app.facet.status.FacilityLocationRule
import app.facet.status.FacilityStatusRule
import app.facilities.ui.FacilityUiCallback
import app.facility.FacilityTypeResolver
import app.facility.FinderData
import app.facility.list.FacilityType
import app.facility.list.SectionRegistry
import app.facility.list.FilterFacet
import app.finder.detail.CategoryAdapter
import app.finder.detail.CtaSectionAdapter
import app.finder.detail.DurationAdapter
import app.finder.detail.FacetAdapter
import app.finder.detail.HeightFacetAdapter
import app.finder.detail.HoursAdapter
import app.finder.detail.ImageAdapter2
import app.finder.detail.MelneTixAdapter as TitleAdapter
import app.finder.detail.TipBoardAdapter
import app.injection2.StubDasApi
import app.glue.GlueTextLocalizer
import app.map4.FdsFacilityAvailabilityChecker
import app.map4.ScheduleFilter
import app.map4.ScheduleViewBinder
import app.map4.TimeFormatUtils
import app.sync.Channel
import analytics2.FinderAnalyticsTracker
import app.tracking.CrashHelper
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.facilityui.activities.FinderDetailsActivity
import com.evtetec.wdpro.facilityui.activities.glueOf
import com.evtetec.wdpro.facilityui.activities.idleUntil
import com.evtetec.wdpro.facilityui.activities.open
import com.evtetec.wdpro.facilityui.activities.proxiedOn
import com.evtetec.wdpro.facilityui.activities.texts
import com.google.common.base.Optional
import com.squareup.otto.StickyEventBus
import dagger.Lazy
import finder.cta2.FacilityCtaProvider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import park.cta.DynamicCtaProvider
import syncgateway.ReplicatedDatabase
import java.lang.reflect.Proxy
import java.util.Calendar
import java.util.Locale

/** The application as the detail screen's list reads it: the facility UI component injects its adapter (MelneTixAdapter). */
class FacilityDetailTestApplication : SignInTestApplication(), ComponentFactory {
    /**
     * Starts as a no-op; openDetail replaces it, and getFacilityUiComponent calls it when the list
     * adapter asks to be injected.
     */
    var detailList: (MelneTixAdapter) -> Unit = {}

    /**
     * Builds a new dynamic proxy on each call. Only an inject call whose single argument is a
     * MelneTixAdapter is passed on to detailList; every other method call is ignored.
     */
    override fun getFacilityUiComponent() = Proxy.newProxyInstance(FacilityUiComponent::class.java.classLoader,
        arrayOf(FacilityUiComponent::class.java)) { _, method, args ->
        if (method.name == "inject" && args?.singleOrNull() is MelneTixAdapter) detailList(args[0] as MelneTixAdapter)
        // Every proxied method returns null, so this proxy only serves methods whose result is not
        // used, such as inject.
        null
    } as FacilityUiComponent
}

/**
 * The facility detail screen as hkdl://finder/detail?facilityId= opens it (FinderModule's deep-link table):
 * FinderDetailsActivity shows FacilityDetailFragment for the content store's facility; the fragment asks the app's proxied
 * FacilityDataManager for its schedule (FacilityUiCallbackDefault, the attraction's sections of AdapterModule) and lists
 * its name, its hours of today and its CTA row (DynamicCtaProvider over the experience's CTA document); a CTA's tap
 * routes to the CTA's link with the facility's id in it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FacilityDetailTestApplication::class)
class FacilityDetailFragmentTest {

    /**
     * The get: target puts the Rule annotation on the getter, which JUnit needs because a Kotlin
     * property's backing field is private. The rule opens the finder channels plus the forecast
     * and glue-text features that openDetail reads.
     */
    @get:Rule
    val db = ReplicatedDatabase("finder", FinderData.channels + MobileFeature.FORECASTED_WAIT_TIME + MobileFeature.GLUETEXT)

    /**
     * Depth-first search for the first TextView whose text equals the string exactly.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        // Searches children in order and returns the first match in any subtree; a view that is
        // neither a TextView nor a ViewGroup gives null.
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /**
     * A RecyclerView with no real window binds rows only after measure and layout. It is measured
     * with 0, which is an UNSPECIFIED spec, then laid out in a 1080 by 5000 frame, so rows far
     * down the list bind as well.
     */
    private fun RecyclerView.layOut() = apply {
        measure(0, 0)
        layout(0, 0, 1080, 5000)
    }

    /**
     * The detail screen of the content store's [facility], opened by its link through FinderModule's link table, over
     * the graph's part that the screen reads (its texts from [glue]); returns the screen and its list once the list shows [shows].
     */
    private fun openDetail(finder: FinderData, facility: String, shows: String, glue: GlueTextLocalizer = finder.glue): Pair<FinderDetailsActivity, RecyclerView> {
        // The graph's part: FinderModule's proxy of the data manager (answers on the screen's bus), AppModule's CTA rows,
        // AdapterModule's sections of an attraction, FacilityUiModule's forecast provider and header callback.
        val app = ApplicationProvider.getApplicationContext<FacilityDetailTestApplication>()
        // home provides the context, analytics helper, map configuration, live data, checker and
        // base fragment injection used below.
        val home = finder.home
        val context = home.context
        val manager = db.manager
        // A single DateUtils instance goes to the fragment, the list adapter, the schedule filter
        // and the hours row.
        val time = DateUtils()
        // This one bus is given to the proxied data manager, the fragment and the facility CTA
        // provider; each needs the same instance to see the others' events.
        val bus = StickyEventBus()
        // proxiedOn returns a pair; only its second element, the proxied facility service, is
        // used.
        val service = finder.proxiedOn(bus).second
        val appModule = AppModule(app, Locale.US)
        // The deep-link table and the list adapter share this resolver. The facility types come
        // from AppModule, and Optional.absent() supplies no extra value.
        val resolver = FacilityTypeResolver(AppModule_ProvideFacilityTypesFactory.provideFacilityTypes(appModule), Optional.absent())
        // Read only through the Lazy given to the link table, so the repository is used only if a
        // link asks for it.
        val facilities = CouchbaseFacilityRepository(manager, manager.getChannel(Channel.ChannelName.FACILITIES),
            manager.getChannel(Channel.ChannelName.CATEGORY_FILTERS))
        // The CTA rows come from DynamicCtaProvider, which reads the experience channel's CTA
        // documents on the IO dispatcher. The first test saves its virtual-queue CTA to that
        // channel.
        val ctas = DynamicCtaFactory.provideDynamicCta(appModule, DynamicCtaProvider(context, home.analytics,
            ExperienceCTAsRepository(manager, manager.getChannel(Channel.ChannelName.EXPERIENCE)), Dispatchers.IO, FacilityCtaProvider(null, bus)))
        val adapters = AdapterModule()
        // Setting the test's glue on the binder makes the hours texts use the same texts as the
        // other rows.
        val schedules = ScheduleViewBinder(FinderAnalyticsTracker(home.analytics, context), home.experience).apply { glueTextUtil = glue }
        // Maps view-type keys to row delegates for the SectionRegistry. Several delegates take the
        // glue argument, which is how a test's glue override reaches the labels.
        val sections = mapOf<Int, ViewHolderDelegate<*, *>>(
            25002 to adapters.provideIconAdapter(ImageAdapter2(context, home.mapConfiguration, glue)),
            25003 to adapters.provideHeaderAdapter(TitleAdapter(FacilityStatusRule(emptyList()), context, home.live, glue, home.analytics)),
            25004 to adapters.provideFacilityCtaAdapter(CtaSectionAdapter(ctas)),
            25037 to adapters.provideSeatingAdapter(TipBoardAdapter(context, home.live, home.analytics, home.mapConfiguration)),
            25010 to adapters.provideWaitTimeAdapter(HoursAdapter(context, time, schedules, glue)),
            25006 to adapters.provideBadgeAdapter(HeightFacetAdapter(context, glue)),
            25007 to adapters.provideAgeAdapter(CategoryAdapter(context, FilterFacet.FacetCategoryType.AGE)),
            25008 to adapters.provideThrillLevelAdapter(FacetAdapter(context, FilterFacet.FacetCategoryType.THRILL_LEVEL)),
            25025 to adapters.provideCardAdapter(DurationAdapter(context, glue)))
        // Both section configurations below get this same header source, built over the proxied
        // service.
        val header = ValueSourceFactory.provideValueSource(FacilityUiModule(), FacilityUiCallback.FacilityUiCallbackDefault(service))
        // Attractions use the MelneTixRenlaTixItems configuration and entertainments the tag
        // configuration; the duration test depends on the entertainment entry.
        val registry = SectionRegistry(sections, mapOf(FacilityType.FacilityCategory.ATTRACTIONS to
            adapters.provideAttractionDetailConfig(MelneTixRenlaTixItems(header, ctas, ProfileServiceFactory.provideCtaCompositeSecondRow(appModule))),
            FacilityType.FacilityCategory.ENTERTAINMENT to adapters.provideTagConfig(AttractionFinderItemsProvider(header, ctas,
                ProfileServiceFactory.provideCtaCompositeSecondRow(appModule)))))
        // Called for each component the application injects. An activity gets analytics and a new
        // CrashHelper, a BaseFragment gets home's base injection, and a FacilityDetailFragment
        // also gets the fields set below. The base injection runs first, then the detail-specific
        // setters.
        app.inject = {
            if (it is BaseActivity) {
                it.analyticsHelper = home.analytics
                it.crashHelper = CrashHelper()
            }
            if (it is BaseFragment) home.injectBase(it)
            if (it is FacilityDetailFragment) {
                it.bus = bus
                FacilityDetailFragmentInjector.setFacilityManager(it, service)
                FacilityDetailFragmentInjector.setFacilityConfig(it, home.mapConfiguration)
                // The forecast provider reads the FORECASTED_WAIT_TIME channel, which is why the
                // rule opens that feature.
                FacilityDetailFragmentInjector.setForecastedWaitTimeDataProvider(it, AppVersionRepositoryFactory.provideRepository(FacilityUiModule(),
                    ForecastedWaitTimeRepository(manager, manager.getChannel(Channel.ChannelName.FORECASTED_WAIT_TIME)), home.checker))
                // The availability checker calls StubDasApi on the IO dispatcher.
                FacilityDetailFragmentInjector.setFdsFacilityAvailabilityChecker(it, FdsFacilityAvailabilityChecker(StubDasApi(), Dispatchers.IO))
                FacilityDetailFragmentInjector.setTime(it, time)
                FacilityDetailFragmentInjector.setGlueTextUtil(it, glue)
                FacilityDetailFragmentInjector.setFacilityDetailScreenConfigsWrapper(it, registry)
            }
        }
        app.detailList = {
            MelneTixAdapterInjector.setMelneTixConfiguration(it, FacilityDetailScreenConfigs(registry))
            MelneTixAdapterInjector.setFacetCategoryConfig(it, FacetCatalogFactory.provideFacetCatalog(appModule, context, glue))
            MelneTixAdapterInjector.setFacilityTypeContainer(it, resolver)
            MelneTixAdapterInjector.setSchedulesFilter(it, ScheduleFilter(time))
            MelneTixAdapterInjector.setTime(it, time)
            MelneTixAdapterInjector.setFacilityStatusRule(it, FacilityStatusRule(emptyList()))
            MelneTixAdapterInjector.setFacilityLocationRule(it, FacilityLocationRule(finder.properties))
        }
        // The foundation screen's tab bar, injected after the screens.
        app.bottomBarWithoutTabs()

        // The first lambda throws if it is ever read, because the detail link never reads it. The
        // repository is wrapped in Lazy, so it is only built if a link needs it.
        val links = FinderModule().provideDeepLinkNavigationProvider(context, { error("not read by this link") }, resolver, Lazy { facilities }, CrashHelper(), home.checker,
            home.live, facilityfinder.DefaultFacilityDetailsNavigationProvider(), null, null, null)
        // The facility id goes into the query unencoded, so the same string that was saved as the
        // document's id is the one looked up.
        val screen = links.open("hkdl://finder/detail?facilityId=$facility", FinderDetailsActivity::class.java)
        // The double bang fails the test here if the activity did not add the fragment under its
        // TAG.
        val fragment = screen.supportFragmentManager.findFragmentByTag(FacilityDetailFragment.TAG)!!
        val list = fragment.requireView().findViewById<RecyclerView>(ViewIds.detailRecyclerView)
        // The schedule arrives over the bus and the CTAs on the IO dispatcher, so this polls,
        // laying the list out again on each check, until a view shows exactly the expected text.
        idleUntil { list.layOut().withText(shows) != null }
        return screen to list
    }

    @Test
    fun theDetailLinkShowsTheFacilitysNameHoursAndCtasAndACtaRoutes() {
        val finder = FinderData(db)
        // The full id, including its entity type and destination parts, is used as the document
        // id, the key suffix and the value expected in the routed link.
        val facility = "mystic-manor;entityType=Attraction;destination=hkdl"
        // The detail CTA list names virtual-queue, and commonContext supplies the facilityId that
        // fills {facilityId} in the CTA's link.
        finder.save(Channel.ChannelName.FACILITIES, "attraction.$facility", mapOf("id" to facility, "name" to "Mystic Manor",
            "type" to "Attraction", "ctas" to mapOf("detail" to listOf(mapOf("id" to "virtual-queue")), "commonContext" to mapOf("facilityId" to facility))))
        // The CTA document maps virtual-queue to its title and its deep-link template.
        finder.save(Channel.ChannelName.EXPERIENCE, "ctas", mapOf("id" to "ctas", "ctas" to mapOf("virtual-queue" to mapOf(
            "componentName" to "virtualQueue", "title" to mapOf("text" to "Join Queue"),
            "deeplinkCta" to mapOf("deepLink" to "hkdl://virtualqueue/join?facilityId={facilityId}")))))
        // Calendar.getInstance keeps today's date, seconds and milliseconds, so only the time of
        // day changes: opening is 00:30 and closing is 23:30 today.
        val open = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 30) }.timeInMillis
        val close = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 30) }.timeInMillis
        // Today's schedule has one Operating entry for the facility, with its start and end set to
        // those two times.
        finder.save(Channel.ChannelName.TODAY, "today", mapOf("id" to "today", "facilities" to mapOf(facility to listOf(
            mapOf("facilityId" to facility, "type" to "Operating", "date" to open, "startDate" to open, "endDate" to close)))))

        // The test waits on the CTA title because that row needs both the facility document and
        // the CTA document.
        val (screen, list) = openDetail(finder, facility, "Join Queue")
        val shown = list.texts()
        assertTrue(shown.toString(), "Mystic Manor" in shown)
        // The expected hours text is formatted with the same TimeFormatUtils call and the same
        // open time, and it only has to appear inside some shown text.
        val hours = TimeFormatUtils.formatTimeMillis(finder.home.context, DateUtils(), open)
        assertTrue(shown.toString(), shown.any { hours in it })
        val routed = tap(screen, list, "Join Queue")
        assertEquals(Intent.ACTION_VIEW, routed.action)
        // The {facilityId} placeholder has been replaced by the full id, semicolons included.
        assertEquals("hkdl://virtualqueue/join?facilityId=$facility", routed.data.toString())
    }

    /**
     * The tip board's virtual-queue button (TipBoardAdapter): a facility with the virtual-queue facet, and the finder
     * configuration's detail strings that name the button's icon, title and link, show it; its tap starts its link with
     * the facility's id in it.
     */
    @Test
    fun theTipBoardsVirtualQueueButtonOfAFacilityWithTheFacetStartsItsLink() {
        val finder = FinderData(db)
        val facility = "hyperspace-mountain;entityType=Attraction;destination=hkdl"
        // The facility has the virtualQueue facet that makes the tip board offer its button.
        finder.save(Channel.ChannelName.FACILITIES, "attraction.$facility", mapOf("id" to facility, "name" to "Hyperspace Mountain",
            "type" to "Attraction", "facets" to listOf(mapOf("facetId" to "virtualQueue", "id" to "virtual-queue", "name" to "Virtual Queue"))))
        // The finder configuration's detail strings give the button's icon code, title and link.
        // This template uses {facility_id}, and the tap still routes with the id filled in.
        finder.save(Channel.ChannelName.EXPERIENCE, "finder-config", mapOf("id" to "finder-config", "config" to emptyMap<String, Any>(),
            "strings" to mapOf("detailStrings" to mapOf("virtualQueueCTAIcon" to "2605", "virtualQueueCTATitle" to "Join the virtual queue",
                "virtualQueueDeepLink" to "hkdl://virtualqueue/join?facilityId={facility_id}"))))

        val (screen, list) = openDetail(finder, facility, "Join the virtual queue")
        // The icon is the configured character code's glyph.
        assertTrue(list.texts().toString(), "\u2605" in list.texts())
        // Unlike the first test, this link comes from the configuration's string rather than from
        // a CTA document.
        val routed = tap(screen, list, "Join the virtual queue")
        assertEquals(Intent.ACTION_VIEW, routed.action)
        assertEquals("hkdl://virtualqueue/join?facilityId=$facility", routed.data.toString())
    }

    /**
     * The facet rows: a facility's height, age and thrill facets (the content store's facet groups) show in their rows, the
     * height split into its two units, the others under their labels' glue texts.
     */
    @Test
    fun theFacilitysHeightAgeAndThrillFacetsShowInTheirRows() {
        val finder = FinderData(db)
        val facility = "big-grizzly-mountain;entityType=Attraction;destination=hkdl"
        // Builds a facet map; id and facetId carry the same value.
        fun facet(group: String, id: String, name: String) = mapOf("group" to group, "facetId" to id, "id" to id, "name" to name)
        // The facets are saved in order, and the rows show each group's names joined by a comma
        // and a space in that order, such as "Kids, Teens".
        finder.save(Channel.ChannelName.FACILITIES, "attraction.$facility", mapOf("id" to facility, "name" to "Big Grizzly Mountain",
            "type" to "Attraction", "facets" to listOf(facet("height", "height-102", "40 in (102 cm)"), facet("age", "kids", "Kids"),
                facet("age", "teens", "Teens"), facet("thrill", "dark", "Dark"), facet("thrill", "big-drops", "Big Drops"))))
        // Overrides only the age and thrill labels; all other texts keep finder's glue.
        val glue = finder.glueOf(mapOf("melneTix" to mapOf("facetCategoryAgeType" to "Ages", "facetCategoryThrillType" to "Thrill level")))

        val list = openDetail(finder, facility, "Dark, Big Drops", glue).second
        val shown = list.texts()
        // The height name "40 in (102 cm)" is shown as two texts, "40 in" and "(102 cm)".
        assertTrue(shown.toString(), shown.containsAll(listOf("40 in", "(102 cm)", "Ages", "Kids, Teens", "Thrill level", "Dark, Big Drops")))
    }

    /** An entertainment's duration of hours and minutes (DurationAdapter) shows as hours with one decimal in the hours text. */
    @Test
    fun anEntertainmentsDurationOfHoursAndMinutesShowsAsDecimalHours() {
        val finder = FinderData(db)
        val facility = "lion-king;entityType=Entertainment;destination=hkdl"
        // The duration is given as hours and minutes, "1:30".
        finder.save(Channel.ChannelName.FACILITIES, "entertainment.$facility", mapOf("id" to facility, "name" to "Festival of the Lion King",
            "type" to "Entertainment", "duration" to "1:30"))
        val glue = finder.glueOf(mapOf("melneTix" to mapOf("duration" to "Duration", "durationHours" to "%d hours")))

        val shown = openDetail(finder, facility, "Duration", glue).second.texts()
        // One hour and thirty minutes is 1 + 30/60 = 1.5 hours, shown with one decimal.
        assertTrue(shown.toString(), "1.5 hours" in shown)
    }

    /** Taps the row that shows [text] and returns the intent that the screen started. */
    private fun tap(screen: FinderDetailsActivity, list: RecyclerView, text: String): Intent {
        // Walks up from the matching text through its parents and clicks the first view with a
        // click listener. The double bang fails the test if the text is not shown.
        generateSequence(list.withText(text)!!) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // Runs the work the click posted to the main looper, so the activity has been started
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric's shadow returns the next intent the activity started and removes it from
        // its queue.
        return shadowOf(screen).nextStartedActivity
    }
}
