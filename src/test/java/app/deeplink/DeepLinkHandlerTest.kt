/*
 * Feeds deep links to DeepLinkHandler.dispatch with a view that records each call as one string,
 * so each test compares the exact calls, in order, for one link. The handler knows one park
 * location. The decoded location query is matched against its name to give the facility id, and an
 * unmatched name gives null. An empty call list means the link was dropped.
 */
package app.deeplink

import android.net.Uri
import com.evtetec.wdpro.park.deeplink.DeepLinkParkLocation
import com.evtetec.wdpro.valdelio.NavigationEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The finder's link intake: FinderActivity hands the link of a new intent to DeepLinkHandler,
 * which picks the tab to show from the host, path and query.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkHandlerTest {

    private val park = object : DeepLinkParkLocation {
        override val facilityId = "desHongKongDisneyland;entityType=theme-park;destination=hkdl"
        override val locationName = "Hong Kong Disneyland"
    }

    /**
     * Shared by all dispatches; dispatch clears it first, so each result holds only the calls made
     * for its own link.
     */
    private val calls = mutableListOf<String>()

    private val view = object : DeepLinkView {
        override fun showSearch(searchTerm: String?) {
            calls += "search $searchTerm"
        }

        override fun showResults(parkFacilityId: String?, resultStyleList: Boolean, section: String?,
                                 filterNames: List<String>, filterIds: List<String>) {
            // Lists print in the [a, b] form, so an expected string such as "[a, b] [1, 2]" spells
            // out both filter lists.
            calls += "results $parkFacilityId $resultStyleList $section $filterNames $filterIds"
        }

        override fun showDashboard() {
            calls += "dashboard"
        }

        override fun showMoreScreen() {
            calls += "more"
        }

        // Records no arguments, so these tests can only see that a navigation happened.
        override fun navigate(navigationId: String?, navigationEntry: NavigationEntry<*>?) {
            calls += "navigate"
        }
    }

    /**
     * A new handler for each link, so no state carries over from an earlier dispatch.
     */
    private fun dispatch(link: String): List<String> {
        calls.clear()
        DeepLinkHandler(listOf(park)).dispatch(view, Uri.parse(link))
        return calls.toList()
    }

    @Test
    fun hostsPickTheTab() {
        assertEquals(listOf("dashboard"), dispatch("hkdl://homescreen"))
        assertEquals(listOf("more"), dispatch("hkdl://menu"))
        // The term query parameter becomes the search term; without it, the view receives null,
        // which prints as "null".
        assertEquals(listOf("search castle"), dispatch("hkdl://search?term=castle"))
        assertEquals(listOf("search null"), dispatch("hkdl://search"))
    }

    @Test
    fun finderHomeLinkShowsTheSectionOfTheNamedPark() {
        // The decoded location matches the park's name, and resultStyle=list gives true. The
        // filter-names value a,b,, keeps only a and b, so empty entries are dropped.
        assertEquals(
            listOf("results ${park.facilityId} true dining [a, b] [1, 2]"),
            dispatch("hkdl://finder/home?location=Hong%20Kong%20Disneyland&section=dining&resultStyle=list" +
                "&filter-names=a,b,,&filter-ids=1,2")
        )
        // An unknown location gives no facility id, and any other style is not the list.
        assertEquals(
            listOf("results null false shops [] []"),
            dispatch("hkdl://finder/home?location=Nowhere&section=shops&resultStyle=map")
        )
    }

    @Test
    fun linksWithoutSectionOrWithAnotherFinderPathAreDropped() {
        // Host home without the finder path, and the finder/map path, both produce no call.
        assertEquals(emptyList<String>(), dispatch("hkdl://home?location=Hong%20Kong%20Disneyland"))
        assertEquals(emptyList<String>(), dispatch("hkdl://finder/map?section=dining"))
        // An unknown host is read as a home link.
        assertEquals(listOf("results null false dining [] []"), dispatch("hkdl://elsewhere?section=dining"))
    }
}
