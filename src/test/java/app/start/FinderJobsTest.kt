package app.start

import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.res.ViewIds
import androidx.lifecycle.ViewModelProvider
import app.facility.map2.GenericMapFragment
import app.facility.ui.FacilityViewHolder
import app.facility5.MapViewModel
import app.ui.list.MapItemAdapter.MapItemViewHolder
import finder.map.FinderMapListItem
import com.baidu.mapapi.map.TextureMapView
import com.evtetec.wdpro.facilityui.activities.BrivaNiaActivity
import com.evtetec.wdpro.facilityui.activities.BrivaNiaScheduleActivity
import com.evtetec.wdpro.facilityui.activities.EarlyAdmissionsOptionsActivity
import com.evtetec.wdpro.facilityui.activities.FinderDetailsActivity
import com.evtetec.wdpro.facilityui.activities.HybridPageActivity
import com.evtetec.wdpro.facilityui.activities.MenuListDiningActivity
import com.evtetec.wdpro.facilityui.activities.RenlaTixAvailabilityActivity
import com.evtetec.wdpro.facilityui.activities.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import search.SearchFragment
import java.time.Duration

/**
 * The finder's jobs in the started app, reached as a guest reaches them (a link handed to the running app, a tab, a
 * tapped row), over the stand-ins' content (stubs/data/syncgateway/finder, stubs/data/parkapi).
 */
@RunWith(StartRunner::class)
class FinderJobsTest {

    private val mystic = "mystic-manor;entityType=Attraction;destination=hkdl"

    /** Runs the main looper for [seconds] of its clock (the screens' delayed work). */
    private fun runFor(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Today, the park's day (Hong Kong time), as the glue text's date format writes it, in lower case. */
    private fun parkToday() = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Hong_Kong")).let { "${it.dayOfWeek.name.lowercase()}, ${it.dayOfMonth} ${it.month.name.lowercase()}" }

    /** The park-hours screen's Today tab list. */
    private fun BrivaNiaActivity.todayList() = allFragments().single { it is brivania.BrivaNiaTodayFragment }.requireView().findViewById<RecyclerView>(ViewIds.today_list)

    /** A tap on the list's row of [name], where the list lays it out (the list takes taps through its touch listener). */
    private fun RecyclerView.tapRow(name: String) {
        val row = getChildAt(rows().indexOf(name))
        val now = android.os.SystemClock.uptimeMillis()
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aFacilityLinkOpensItsDetailAndAnUnknownIdLeavesTheDashboard() {
        val finder = startedOnTheDashboard()
        // FinderModule's detail route: an id that the content store lacks (its ids are whole: name;entityType=...;destination=...)
        // opens nothing, and the link falls to the tab host
        assertNull(openLink("hkdl://finder/detail?facilityId=mystic-manor"))
        assertTrue(finder.shownTexts().toString(), "Sign in to plan your day" in finder.shownTexts())
        val detail = openLink("hkdl://finder/detail?facilityId=$mystic")!!
        assertTrue(detail.toString(), detail is FinderDetailsActivity)
        idleUntil { "Mystic Manor" in detail.shownTexts() && "Thrill level" in detail.shownTexts() }
        assertTrue(detail.shownTexts().toString(), "Mystic Manor" in detail.shownTexts())
        // the facet row of the facility's thrill group (FacetCategory.THRILL_LEVEL's group name, thrill_factor)
        val texts = detail.shownTexts()
        assertEquals(texts.toString(), "Dark", texts.getOrNull(texts.indexOf("Thrill level") + 1))
    }

    @Test
    fun aFinderRowOpensTheFacilitysDetail() {
        turnTheMapOn()
        val finder = startedOnTheDashboard()
        val tab = finder.tapTab(1) { it is GenericMapFragment } as GenericMapFragment
        val list = tab.requireView().findViewById<RecyclerView>(ViewIds.mapListView)
        idleUntil { "Jungle River Cruise" in list.rows() }
        list.tapRow("Jungle River Cruise")
        val detail = opened<FinderDetailsActivity>()
        idleUntil { "Jungle River Cruise" in detail.shownTexts() }
        assertTrue(detail.shownTexts().toString(), "Jungle River Cruise" in detail.shownTexts())
    }

    @Test
    fun aTappedPinsCardOpensTheFacilitysDetail() {
        turnTheMapOn()
        val finder = startedOnTheDashboard()
        val tab = finder.tapTab(1) { it is GenericMapFragment } as GenericMapFragment
        val model = ViewModelProvider(finder, tab.viewModelFactory).get(MapViewModel::class.java)
        idleUntil { model.pins()?.size == 3 }
        val map = tab.requireView().shownViews().filterIsInstance<TextureMapView>().single()
        // a tap on a cluster of pins zooms in to them first
        for (tap in 0 until 3) {
            if ("Mystic Manor" in map.texts()) break
            map.tapPin(model, "mystic-manor")
            idleUntil { "Mystic Manor" in map.texts() }
        }
        (0 until map.childCount).map { map.getChildAt(it) }.single { "Mystic Manor" in it.texts() }.performClick()
        val detail = opened<FinderDetailsActivity>()
        idleUntil { "Mystic Manor" in detail.shownTexts() }
        assertTrue(detail.shownTexts().toString(), "Mystic Manor" in detail.shownTexts())
    }

    @Test
    fun backClosesAnOpenPinsCardAndStaysOnTheMap() {
        turnTheMapOn()
        val finder = startedOnTheDashboard()
        val tab = finder.tapTab(1) { it is GenericMapFragment } as GenericMapFragment
        val model = ViewModelProvider(finder, tab.viewModelFactory).get(MapViewModel::class.java)
        idleUntil { model.pins()?.size == 3 }
        val map = tab.requireView().shownViews().filterIsInstance<TextureMapView>().single()
        for (tap in 0 until 3) {
            if ("Mystic Manor" in map.texts()) break
            map.tapPin(model, "mystic-manor")
            idleUntil { "Mystic Manor" in map.texts() }
        }
        pressBack()
        assertFalse(map.texts().toString(), "Mystic Manor" in map.texts())
        assertFalse(finder.isFinishing)
    }

    @Test
    fun theFinderHeadersFilterButtonOpensTheCategorysFilters() {
        turnTheMapOn()
        val finder = startedOnTheDashboard()
        val tab = finder.tapTab(1) { it is GenericMapFragment } as GenericMapFragment
        // the default category's filter document (category-filters channel): its featured filter is a button of the header
        val buttons = tab.childFragmentManager.findFragmentByTag("header")!!.requireView().findViewById<RecyclerView>(ViewIds.rv_category_filters)
        idleUntil { "Thrills" in buttons.rows().map { it.trim() } }
        buttons.getChildAt(buttons.rows().map { it.trim() }.indexOf("Thrills")).shownViews().first { it.hasOnClickListeners() }.performClick()
        idleUntil { "Dark" in finder.shownTexts() }
        assertTrue(finder.shownTexts().toString(), finder.shownTexts().containsAll(listOf("Dark", "Water")))
        // an option checked and applied: the list and the pins keep the facilities with that facet
        finder.tapText("Dark")
        val sheet = finder.allFragments().single { it is app.beldelin.BeldeLinBottomSheet }.requireView()
        sheet.findViewById<android.view.View>(app.di2.ViewIds.filter_apply).performClick()
        val list = tab.requireView().findViewById<RecyclerView>(ViewIds.mapListView)
        idleUntil { runFor(1); list.rows() == listOf("Mystic Manor") }
        assertEquals(listOf("Mystic Manor"), list.rows())
    }

    @Test
    fun theFastPassLinkListsTheAttractionsWithFastPassesNow() {
        startedOnTheDashboard()
        val screen = openLink("hkdl://renlatix/facilities_list")
        assertTrue(screen.toString(), screen is RenlaTixAvailabilityActivity)
        // the content store's attractions with the fast-pass facet, of which the facility status offers fast passes now
        val list = screen!!.findViewById<RecyclerView>(ViewIds.finderListView)
        fun titles(): List<String> {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            return (0 until list.childCount).map { (list.getChildViewHolder(list.getChildAt(it)) as FacilityViewHolder).title.text.toString() }
        }
        // the wait times reach the list through a 500 ms debounce: the main looper's clock runs on
        idleUntil { runFor(1); titles() == listOf("Mystic Manor") }
        assertEquals(listOf("Mystic Manor"), titles())
    }

    @Test
    fun aFailedFastPassSearchShowsTheFastPassError() {
        startedOnTheDashboard()
        val screen = openLink("hkdl://renlatix/facilities_list") as RenlaTixAvailabilityActivity
        idleUntil { runFor(1); "Mystic Manor" in screen.shownTexts() }
        // the content store's search doesn't fail here, so once its answer is shown the test takes the screen's view
        // model off the bus (a later wait-times load searches again, and its answer would replace the error) and hands
        // it the failed search
        val failed = app.facility.FacilityDataService.FacilitySearchEvent().apply { setResult(false) }
        val model = ViewModelProvider(screen)[app.facility5.RenlaTixViewModel::class.java]
        model.pause()
        model.onRenlaTixFacilityQuery(failed)
        idleUntil { "Fast pass times could not be loaded" in screen.shownTexts() }
        assertTrue(screen.shownTexts().toString(), screen.shownTexts().containsAll(listOf("Fast pass times could not be loaded", "Please try again later.")))
    }

    @Test
    fun theFinderListShowsEachAttractionsWaitTime() {
        turnTheMapOn()
        val finder = startedOnTheDashboard()
        val tab = finder.tapTab(1) { it is GenericMapFragment } as GenericMapFragment
        val list = tab.requireView().findViewById<RecyclerView>(ViewIds.mapListView)
        // each attraction's wait time from the content store's facility status (hkdl.facilitystatus), none for the restaurant;
        // the rows come first, their wait times after the wait times' debounce
        fun waits() = (0 until list.childCount).associate { i ->
            ((list.getChildViewHolder(list.getChildAt(i)) as MapItemViewHolder).listItem as FinderMapListItem).let { it.name to it.waitTime?.toString() } }
        idleUntil { runFor(1); list.rows().size == 3 && null !in waits().values }
        val waits = waits()
        assertEquals(mapOf("Mystic Manor" to "20", "Jungle River Cruise" to "10", "Explorers Club Restaurant" to ""), waits)
        // a screen reader hears each row's place in the list, counted from 1
        val first = list.getChildAt(0).contentDescription.toString()
        assertTrue(first, "1 of 3" in first)
    }

    @Test
    fun theSearchLinkAndATypedTermShowTheFacilitiesFoundAndANoMatchShowsNoResults() {
        val finder = startedOnTheDashboard()
        // the link goes to the running tab host, which opens its search tab with the term
        assertNull(openLink("hkdl://search?term=Mystic"))
        idleUntil { finder.allFragments().any { it is SearchFragment } }
        val search = finder.allFragments().first { it is SearchFragment }.requireView()
        val results = search.findViewById<RecyclerView>(ViewIds.mapListView)
        // each row's name (its first text with letters: its icon glyph and badges aside)
        fun found(): List<String> {
            results.rows()
            return (0 until results.childCount).mapNotNull { i -> results.getChildAt(i).texts().firstOrNull { t -> t.any(Char::isLetter) }?.trim() }
        }
        idleUntil { found() == listOf("Mystic Manor") }
        assertEquals(listOf("Mystic Manor"), found())

        val field = search.findViewById<EditText>(ViewIds.txt_searchbox)
        field.setText("river")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil { found() == listOf("Jungle River Cruise") }
        assertEquals(listOf("Jungle River Cruise"), found())

        field.setText("volcano")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil { search.findViewById<android.view.View>(ViewIds.noResultsView).isShown }
        assertTrue(search.findViewById<android.view.View>(ViewIds.noResultsView).isShown)

        // a linked term with a percent sign that starts no escape ("100%") is left out: the field keeps its text
        assertNull(openLink("hkdl://search?term=100%25"))
        assertEquals("volcano", field.text.toString())
    }

    @Test
    fun theParkHoursLinkShowsTodayInTheCalendarAndTheBlockoutAndScheduleLinksTheirPages() {
        startedOnTheDashboard()
        val hours = openLink("hkdl://brivania") as BrivaNiaActivity
        runFor(3)
        // the link's page (park hours) of the map configuration's three, today (the park's day, Hong Kong time) in the glue text's format
        assertEquals(1, hours.findViewById<androidx.viewpager.widget.ViewPager>(ViewIds.viewPager).currentItem)
        val list = hours.allFragments().single { it is brivania.BrivaNiaFragment }.requireView().findViewById<RecyclerView>(ViewIds.park_hours_recycler)
        val today = parkToday()
        // the list's first row: the calendar under today's date; once the calendar has selected today, today's park row
        // with the park's usual hours (the stand-in's calendar, stubs/data/syncgateway/finder/park-calendar.json)
        idleUntil { runFor(1); list.rows().size > 1 }
        assertTrue(list.rows().toString(), list.rows().first().lowercase().startsWith(today))
        assertTrue(list.texts().toString(), list.texts().containsAll(listOf("Theme Park", "10:00 AM to 8:00 PM")))

        val blockout = openLink("hkdl://passesblockout") as BrivaNiaActivity
        // the passes come with the blockout information (a future), after the pager's delay
        idleUntil { runFor(1); blockout.shownTexts().containsAll(listOf("Silver Pass", "Gold Pass")) }
        assertEquals(2, blockout.findViewById<androidx.viewpager.widget.ViewPager>(ViewIds.viewPager).currentItem)
        assertTrue(blockout.shownTexts().toString(), blockout.shownTexts().containsAll(listOf("Silver Pass", "Gold Pass")))

        val schedule = openLink("hkdl://brivania/scheduleInformation?schedule=early-park-entry")
        assertTrue(schedule.toString(), schedule is BrivaNiaScheduleActivity)
        // the schedule document comes from the content store's live query
        idleUntil { "Early Park Entry" in schedule!!.shownTexts().map { it.trim() } }
        assertTrue(schedule!!.shownTexts().toString(), schedule.shownTexts().map { it.trim() }.containsAll(listOf("Early Park Entry",
            "Guests with an eligible ticket enter the park before it opens.")))
    }

    @Test
    fun theShowtimesLinkShowsTodaysListOnTheTodayTab() {
        startedOnTheDashboard()
        val hours = openLink("hkdl://brivania/showtimes") as BrivaNiaActivity
        runFor(3)
        // the Today page (the first of the map configuration's three), its list as the page lays it out: today's date (the park's
        // day, Hong Kong time), then no show, parade or closure today in the stand-in's data
        assertEquals(0, hours.findViewById<androidx.viewpager.widget.ViewPager>(ViewIds.viewPager).currentItem)
        val list = hours.todayList()
        val today = parkToday()
        idleUntil { runFor(1); list.shownTexts().size > 1 }
        val shown = list.shownTexts()
        assertEquals(listOf(today, "There are no more events today."), listOf(shown.first().lowercase()) + shown.drop(1))
        // the whole list laid out, down to its closing row (the disclaimer)
        assertEquals(3, list.rows().size)
    }

    @Test
    fun aFailedTodayResultShowsTheErrorRowOnTheTodayTab() {
        // today's schedules unreadable (a today-channel document whose facilities aren't a map): the read fails, and the
        // view model passes on no failed read (the loader stays up), so the test hands the tab the failed result
        fun todayDocument(facilities: String) = standIns.gateway.put("finder", "hkdl.today.1_0", "hkdl.today.1_0.unreadable",
            """{"channels":["hkdl.today.1_0"],"id":"unreadable","facilities":$facilities}""")
        todayDocument("5")
        try {
            startedOnTheDashboard()
            val hours = openLink("hkdl://brivania/showtimes") as BrivaNiaActivity
            runFor(3)
            val list = hours.todayList()
            assertEquals(0, list.adapter!!.itemCount)
            val failed = app.facility.ScheduleService.SchedulesEvent().apply { setResult(false) }
            (ViewModelProvider(hours)[app.facility5.FacilityFinderViewModel::class.java].todayCalendarEvent as androidx.lifecycle.MutableLiveData).value = failed
            idleUntil { list.shownTexts().isNotEmpty() }
            assertEquals(setOf("Today's events could not be loaded", "Please try again later."), list.shownTexts().toSet())
        } finally {
            todayDocument("{}")
        }
    }

    @Test
    fun aDayPickedInTheParkHoursCalendarShowsItsHours() {
        // the content store's calendar, a document a day ("dd-MM"): the stand-in serves the park's usual day
        // (stubs/data/syncgateway/finder/park-calendar.json) from today on; a document put for a day replaces that day's,
        // here one that closes an attraction all day for refurbishment (epoch millis, as Schedule reads them, in the park's time zone)
        val park = java.time.ZoneId.of("Asia/Hong_Kong")
        val day = java.time.LocalDate.now(park).plusDays(3)
        val closed = day.plusDays(1)
        fun at(time: String) = closed.atTime(java.time.LocalTime.parse(time)).atZone(park).toInstant().toEpochMilli()
        val id = "%02d-%02d".format(closed.dayOfMonth, closed.monthValue)
        standIns.gateway.put("finder", "hkdl.calendar.1_0", "hkdl.calendar.1_0.$id", """{"channels":["hkdl.calendar.1_0"],"id":"$id","brivaNia":[],
            "refurbishments":[{"facilityId":"$mystic","type":"Refurbishment","startDate":${at("00:00")},"endDate":${at("23:59")}}],"privateEvents":[]}""")
        // and a day whose park opens at 10:00 with early entry from 9:00
        val early = day.minusDays(1)
        fun on(time: String) = early.atTime(java.time.LocalTime.parse(time)).atZone(park).toInstant().toEpochMilli()
        val earlyId = "%02d-%02d".format(early.dayOfMonth, early.monthValue)
        val themePark = "desHongKongDisneyland;entityType=theme-park;destination=hkdl"
        standIns.gateway.put("finder", "hkdl.calendar.1_0", "hkdl.calendar.1_0.$earlyId", """{"channels":["hkdl.calendar.1_0"],"id":"$earlyId","brivaNia":[
            {"facilityId":"$themePark","type":"Operating","startDate":${on("10:00")},"endDate":${on("20:00")}},
            {"facilityId":"$themePark","type":"Early Entry","startDate":${on("09:00")},"endDate":${on("10:00")}}],"refurbishments":[],"privateEvents":[]}""")
        startedOnTheDashboard()
        val hours = openLink("hkdl://brivania") as BrivaNiaActivity
        runFor(3)
        val list = hours.allFragments().single { it is brivania.BrivaNiaFragment }.requireView().findViewById<RecyclerView>(ViewIds.park_hours_recycler)
        list.rows()
        // a tap on the month calendar's cell of [date] (past days take no tap); the rows below the calendar once they show [text]
        fun pick(date: java.time.LocalDate, text: String): List<String> {
            list.shownViews().filter { it is com.evtetec.wdpro.support.calendar.internal.MonthCellView && it.hasOnClickListeners() }
                .first { it.texts() == listOf("${date.dayOfMonth}") }.performClick()
            idleUntil { runFor(1); list.measure(0, 0); list.layout(0, 0, 1080, 10000); text in list.texts() }
            return list.texts()
        }
        // the attraction closed that day for refurbishment, at its place
        val refurbished = pick(closed, "Mystic Manor")
        assertTrue(refurbished.toString(), refurbished.containsAll(listOf("Mystic Manor", "Mystic Point")))
        // the park's row with the data file's hours, and no refurbishment that day
        val open = pick(day, "10:00 AM to 8:00 PM")
        assertTrue(open.toString(), "Theme Park" in open && "Mystic Manor" !in open)
        // the park's row shows the early entry hours, and its description (what a screen reader says) has them too
        assertTrue(pick(early, "9:00 AM to 10:00 AM").toString(), "Early entry" in list.texts())
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Theme Park" in it.texts() }
        assertTrue(row.contentDescription.toString(), "Early entry" in row.contentDescription && "9:00 AM to 10:00 AM" in row.contentDescription)
    }

    @Test
    fun theParkHoursPageFromTheFastPassFlowKeepsItsTopPaddingWhenItsViewIsMadeAgain() {
        startedOnTheDashboard()
        val hours = openLink("hkdl://brivania") as BrivaNiaActivity
        // the fast-pass flow's argument, which the page hands the screen's view model when it is made (after the pager's delay)
        ViewModelProvider(hours)[app.facility5.FacilityFinderViewModel::class.java].restoreState(android.os.Bundle().apply { putBoolean("listDisabled", true) })
        runFor(3)
        val page = hours.allFragments().single { it is brivania.BrivaNiaFragment }
        val padded = page.requireView().paddingTop
        assertTrue(padded.toString(), padded > 0)
        // the page's view made again, as on return from the back stack: the action bar and arrow still stand over it
        hours.supportFragmentManager.beginTransaction().detach(page).commitNow()
        hours.supportFragmentManager.beginTransaction().attach(page).commitNow()
        assertEquals(padded, page.requireView().paddingTop)
    }

    @Test
    fun theEarlyAdmissionLinkShowsItsPage() {
        startedOnTheDashboard()
        val early = openLink("hkdl://brivania/magichours")
        assertTrue(early.toString(), early is EarlyAdmissionsOptionsActivity)
        assertEquals("Early admission options", early!!.title.toString())
        assertTrue(early.shownTexts().toString(), "Early park admission" in early.shownTexts())
    }

    @Test
    fun theMenuLinkShowsTheRestaurantsMenus() {
        startedOnTheDashboard()
        // a menu link without a restaurant opens nothing, and the running app still takes the next link
        assertNull(openLink("hkdl://finder/viewmenu"))
        val menu = openLink("hkdl://finder/viewmenu?facilityId=explorers-club;entityType=restaurant;destination=hkdl")
        assertTrue(menu.toString(), menu is MenuListDiningActivity)
        // one tab a menu of the menu service's (stubs/data/parkapi/menus)
        idleUntil { "Lunch" in menu!!.shownTexts() }
        assertTrue(menu!!.shownTexts().toString(), "Menus" in menu.shownTexts()) // the bar's title (dining_menu_title)
        val tabs = menu!!.findViewById<com.google.android.material.tabs.TabLayout>(ViewIds.tabLayout)
        assertEquals(listOf("Lunch", "Dinner"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // the shown tab's page: its menu's groups and their items
        fun page() = menu.screenViews().filterIsInstance<RecyclerView>().flatMap { it.rows() }
        idleUntil { runFor(1); "Chicken curry with rice" in page().joinToString() }
        assertTrue(page().toString() + viewTree(menu.window.decorView), page().joinToString().let { "Mains" in it && "Chicken curry with rice" in it })
        // a restaurant of one menu: that menu's page takes the loading page's place, a price under a dollar with its 0
        standIns.menus.addMenus("""{"facilityId":"snack-cart","facilityName":"Snack Cart","menus":[{"id":"snacks","menuType":"Snacks",
            "menuGroups":[{"names":{"MobileShort":"Sweets"},"menuItems":[{"id":"pop","names":{"MobileShort":"Ice pop"},"prices":{"PerServing":{"withoutTax":0.5}}}]}]}]}""")
        val single = openLink("hkdl://finder/viewmenu?facilityId=snack-cart;entityType=restaurant;destination=hkdl")!!
        fun singlePage() = single.screenViews().filterIsInstance<RecyclerView>().flatMap { it.rows() }.joinToString()
        idleUntil { runFor(1); "Ice pop" in singlePage() }
        assertTrue(single.shownTexts().toString(), "Ice pop" in singlePage() && "$0" in single.shownTexts())
    }

    @Test
    fun theHybridPageLinkOpensAPageOfTheAllowedAddressesOnly() {
        startedOnTheDashboard()
        // the content store's validation pattern (experience-config's hybridUrl) allows the park's web host only
        assertNull(openLink("hkdl://hybridpage?url=https%3A%2F%2Felsewhere.example.org%2F&title=Elsewhere"))
        val page = openLink("hkdl://hybridpage?url=http%3A%2F%2F127.0.0.1%3A4990%2Fpark%2Fhours.html&title=Park%20guide")
        assertTrue(page.toString(), page is HybridPageActivity)
        assertTrue(page!!.shownTexts().toString(), "Park guide" in page.shownTexts())
        assertEquals(listOf("http://127.0.0.1:4990/park/hours.html"), page.screenViews().filterIsInstance<WebView>().map { shadowOf(it).lastLoadedUrl })
    }
}
