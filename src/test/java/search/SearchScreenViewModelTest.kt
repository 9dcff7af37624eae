/*
 * Exercises SearchScreenViewModel over a FacilityDataService built as a dynamic proxy.
 * Search-as-you-type calls are recorded in asked and answered from saytAnswers, or throw while
 * serviceDown is set. Full searches and selection tracking are only recorded, and a test later
 * posts a full search's answer on the bus with answer. The model is built lazily, keeps its
 * LiveData observed forever so their values are produced, and registers on the bus. Both
 * dispatchers are Unconfined, so work runs inline and idle() only flushes the main looper.
 */
package search

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import app.dashboard.res.StringResources
import app.facility.FacilityDataService
import app.facility.data.SearchSuggestionSource
import app.facility.list.FacilityItem
import app.facility.map2.FacilityConfig
import app.glue.AppVersionChecker
import app.map4.WaitTimeLiveData
import app.tracking.CrashHelper
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper
import com.evtetec.wdpro.analytics.AnalyticsEnvironment
import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.commons.AppIdentifier
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.evtetec.wdpro.facility.dto.SearchSuggestionData
import com.evtetec.wdpro.facility.model.SAYTItem
import com.evtetec.wdpro.facility.model.SAYTItemResultsData
import com.evtetec.wdpro.facility.model.SearchSuggestion
import com.evtetec.wdpro.httpclient.Decoder
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.squareup.otto.StickyEventBus
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import search.cells.SaytCell
import search.cells.SuggestedSearchCell

/**
 * The search tab's rules in its view model, over a finder service that answers what a test gives it
 * (search as you type) and records the full searches, whose answers a test posts on the bus as
 * the service's proxy does.
 */
@RunWith(RobolectricTestRunner::class)
class SearchScreenViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val bus = StickyEventBus()
    /**
     * Every query sent to searchAsYouType, including ones that then fail.
     */
    private val asked = mutableListOf<String>()
    private val searches = mutableListOf<String>()
    /**
     * The whole argument list of each trackSearch call.
     */
    private val selections = mutableListOf<List<Any?>>()
    /**
     * While true, searchAsYouType throws an IOException after recording the query.
     */
    private var serviceDown = false

    /**
     * Parses one SAYTItem from JSON with the Gson decoder.
     */
    private fun sayt(json: String) = Decoder.GsonDecoder().decode(json.byteInputStream(), SAYTItem::class.java) as SAYTItem

    /**
     * Only "jun" has answers; any other query gets an empty list through orEmpty.
     */
    private val saytAnswers = mapOf("jun" to listOf(
        sayt("""{"id":"1","emphasizedTitle":"<b>Jun</b>gle Cruise","iconId":"e302"}"""),
        sayt("""{"id":"2","emphasizedTitle":"<b>Jun</b>gle Tours","type":"DLC","deepLink":{"url":"hkdl://finder/list?tours"}}""")))

    private val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FacilityDataService::class.java)) { _, method, args ->
        when (method.name) {
            "searchAsYouType" -> {
                // Recorded before the failure check, so asked also lists the query that threw.
                asked.add(args[0] as String)
                if (serviceDown) throw IOException("unreachable")
                // Result list with the id "sayt-1".
                SAYTItemResultsData(saytAnswers[args[0]].orEmpty(), "sayt-1")
            }
            "searchFacilities" -> searches.add(args[0] as String).let { null }
            "trackSearch" -> selections.add(args.toList()).let { null }
            "getCachedCategories" -> WaitTimeLiveData(MutableLiveData(), DateUtils())
            else -> null
        }
    } as FacilityDataService

    /**
     * Three suggestions under the title "Popular searches": "Castle" with keyword castle and
     * version 8.0.0, "Wait times" with only a link, and "Parade" with version 99.0.0. Against app
     * version 8.12.0, Parade is left out.
     */
    private val suggestionSource = SearchSuggestionSource {
        SearchSuggestionData(listOf(
            SearchSuggestion("castle", "Castle", "8.0.0", null),
            SearchSuggestion(null, "Wait times", null, "hkdl://finder/waittimes"),
            SearchSuggestion("parade", "Parade", "99.0.0", null)
        ), "Popular searches")
    }

    /**
     * App version 8.12.0, which the version checks compare suggestions against.
     */
    private val appConfig = AppConfig.Builder().setAppId("app").setAppVersionName("8.12.0").setDestinationCode("hkdl")
        .setBuildInfo("build 1").setRelease(false).setAppVersionCode(812).setAppNameResource(0x7f010001)
        .setBuildConfig(Any()).setAppIdentifier(AppIdentifier.HKDL).build()

    /**
     * Analytics over a fixed environment: app id "app", empty swid, state prefix "hkdl".
     */
    private val analytics = AdobeAnalyticsHelper(object : AnalyticsEnvironment {
        override fun getUniqueAppId() = "app"
        override fun getSwid() = ""
        override fun getStatePrefix() = "hkdl"
    }, CrashHelper())

    /**
     * Lazy, so the offline test can build its own model after the network is turned off without
     * this one being created.
     */
    private val viewModel by lazy {
        SearchScreenViewModel(context, bus, FacilityConfig { null }, service, suggestionSource,
            SearchAnalyticsTracker(analytics), NetworkMonitor(context, bus, null), emptyList(),
            AppVersionChecker(appConfig), Dispatchers.Unconfined, Dispatchers.Unconfined).also {
            // Observed forever so these LiveData stay active and their values are computed while
            // nothing else observes them.
            listOf(it.suggestions, it.saytResults, it.facilitiesFound, it.displayOffline, it.navigate)
                .forEach { data -> (data as LiveData<*>).observeForever { } }
            // Registers on the bus so search answers posted by answer reach the model.
            it.registerForEvents()
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Posts a FacilitySearchEvent with id "search-1" for query. A null items list posts
     * setResult(false), a failed search.
     */
    private fun answer(query: String, items: List<FacilityItem>?) {
        bus.post(FacilityDataService.FacilitySearchEvent("search-1").apply {
            setQuery(query)
            if (items != null) setResult(items) else setResult(false)
        })
        idle()
    }

    /**
     * FacilityItem proxy whose name is also its id and toString. equals is identity and hashCode
     * is the name's, so two items with one name are still different.
     */
    private fun item(name: String): FacilityItem = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FacilityItem::class.java)) { proxy, method, args ->
        when (method.name) {
            "getName", "getId", "toString" -> name
            "equals" -> proxy === args[0]
            "hashCode" -> name.hashCode()
            else -> null
        }
    } as FacilityItem

    /**
     * Texts of the cells, each cast to BaseSearchCell.
     */
    private fun List<Any?>?.texts() = orEmpty().map { (it as search.cells.BaseSearchCell).text }

    /**
     * The target as a string; a null entry gives "null".
     */
    private fun NavigationEntry<*>?.link() = this?.target.toString()

    @Test
    fun searchAsYouTypeStartsAtThreeCharactersOrOneChineseOneAndEndsWithTheTypedTextAsASearchButton() {
        // Two characters are too few, so searchAsYouType is not asked.
        viewModel.onSearchTextChanged("ju")
        idle()
        assertEquals(emptyList<String>(), asked)
        // Below three characters the suggested searches show, under the typed text; "Parade" needs a later app version.
        assertEquals(listOf("ju", "Popular searches", "Castle", "Wait times"), viewModel.suggestions.value.texts())

        // Three Latin characters start search as you type.
        viewModel.onSearchTextChanged("jun")
        idle()
        val cells = viewModel.saytResults.value.orEmpty().map { it as SaytCell }
        // The answers in order, then the typed text as the last cell.
        assertEquals(listOf("<b>Jun</b>gle Cruise", "<b>Jun</b>gle Tours", "jun"), cells.map { it.text })
        // The first answer has no deep link, so its link is built from its id, 1.
        assertEquals("hkdl://finder/detail?facilityId=1", cells[0].navigationEntry.link())
        assertEquals("e302", cells[0].stringIcon)
        assertEquals("hkdl://finder/list?tours", cells[1].navigationEntry.link())
        // Only the trailing typed-text cell is a search button.
        assertEquals(listOf(false, false, true), cells.map { it.isSearchButton })

        serviceDown = true
        // One Chinese character is enough to ask; the call throws because the service is down.
        viewModel.onSearchTextChanged("城")
        idle()
        // The failing query was still sent.
        assertEquals(listOf("jun", "城"), asked)
        // The failure clears the results and brings back the suggestions, led by the typed text.
        assertEquals(emptyList<Any>(), viewModel.saytResults.value)
        assertEquals("城", viewModel.suggestions.value.texts().first())

        // As when the service fails, no match offers the suggested searches again.
        serviceDown = false
        // "volcano" has no answers in saytAnswers.
        viewModel.onSearchTextChanged("volcano")
        idle()
        assertEquals(emptyList<Any>(), viewModel.saytResults.value)
        assertEquals(listOf("volcano", "Popular searches", "Castle", "Wait times"), viewModel.suggestions.value.texts())
    }

    @Test
    fun aSearchRunsOneAtATimeShowsItsAnswerAndDropsTheAnswerOfACancelledOne() {
        // The second submit comes while the first search is still running, so only "castle" is
        // sent.
        viewModel.onSearchQuerySubmitted("castle")
        viewModel.onSearchQuerySubmitted("tower")
        assertEquals(listOf("castle"), searches)
        assertEquals(true, viewModel.showLoadingIcon.value)

        val castle = item("Sleeping Beauty Castle")
        // The answer's query matches the running search, so its items are shown.
        answer("castle", listOf(castle))
        assertEquals(listOf(castle), viewModel.facilitiesFound.value)
        assertEquals(true, viewModel.showSearchResults.value)
        assertEquals(false, viewModel.showLoadingIcon.value)

        // Position 1; selections record the search id, the query, a page name and the position.
        viewModel.onItemSelected(castle, 1)
        assertEquals(listOf(listOf("search-1", "castle", "content/finder/search/results", 1)), selections)
        assertEquals(castle, viewModel.facilitySelected.value?.first)

        // This search is cancelled before its answer arrives.
        viewModel.onSearchQuerySubmitted("tower")
        viewModel.cancelSearch()
        assertEquals(false, viewModel.showLoadingIcon.value)
        // The late answer for the cancelled search is dropped, so the castle results stay.
        answer("tower", listOf(item("Tower")))
        assertEquals(listOf(castle), viewModel.facilitiesFound.value)
        assertEquals(false, viewModel.showSearchResults.value)
    }

    @Test
    fun aChosenSuggestionSearchesForItsKeywordOrOpensItsLinkAndOfflineNothingIsAsked() {
        // The suggestion that has only a link.
        val waitTimes = viewModel.suggestions.value.orEmpty().filterIsInstance<SuggestedSearchCell>().first { it.text == "Wait times" }
        viewModel.onSuggestedSearchSelected(waitTimes, 2)
        // A link-only suggestion navigates instead of searching.
        assertEquals("hkdl://finder/waittimes", viewModel.navigate.value.link())

        // A keyword suggestion runs a full search for its keyword without asking search as you
        // type.
        viewModel.onSuggestedSearchSelected(SuggestedSearchCell("Castle", null, false, "castle"), 1)
        idle()
        assertEquals(listOf("castle"), searches)
        assertEquals("castle", viewModel.searchText.value)
        assertEquals(true, viewModel.showCancelButton.value)
        assertEquals(emptyList<String>(), asked)

        // Edited away from the search (too short to search as you type again), cancel brings it back.
        answer("castle", null)
        // Two characters move the text away from the search but are too short to ask search as you
        // type.
        viewModel.onSearchTextChanged("ca")
        // Cancel restores the last search's text and results.
        viewModel.cancelSearch()
        assertEquals("castle", viewModel.searchText.value)
        assertEquals(true, viewModel.showSearchResults.value)

        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // No active network, so a model created now starts offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // A second model built after the network change.
        val offline = SearchScreenViewModel(context, bus, FacilityConfig { null }, service, suggestionSource,
            SearchAnalyticsTracker(analytics), NetworkMonitor(context, bus, null), emptyList(),
            AppVersionChecker(appConfig), Dispatchers.Unconfined, Dispatchers.Unconfined)
        // Offline, the submit is not sent: searches still holds only "castle".
        offline.onSearchQuerySubmitted("tower")
        assertEquals(listOf("castle"), searches)
        assertEquals(true, offline.showSearchResults.value)
        // The offline error title is the "internet required" string.
        assertEquals(context.getString(StringResources.finder_list_internet_required), offline.displayOffline.value?.errorTitle)
    }
}
