package search

import android.content.Context
import android.media.AudioRecordingConfiguration
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.dashboard.res.StringResources
import app.facility.FacilityDataService
import app.facility.data.SearchSuggestionSource
import app.facility.data2.ScheduleIndex
import app.facility.list.FacilityItem
import app.facility.list.FacilityType
import app.facility.map2.FacilityConfig
import app.facility5.ListError
import app.facility5.SearchResultsViewModel
import app.glue.AppVersionChecker
import app.livedata.SingleLiveEvent
import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.evtetec.wdpro.facility.dto.SearchSuggestionData
import com.evtetec.wdpro.facility.model.SAYTItem
import com.evtetec.wdpro.facility.model.SearchItemType
import com.evtetec.wdpro.facilityui.util.containsAsianCharacters
import com.evtetec.wdpro.valdelio.DeepLinkNavigationEntry
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import search.cells.BaseSearchCell
import search.cells.SaytCell
import search.cells.SuggestedSearchCell

/**
 * The search tab's state, shared through the activity with the results list (FinderListFragment).
 * Typed text asks the search service for suggestions as it is typed (search as you type, from
 * three characters or any Chinese, Japanese or Korean character), a submitted query or a chosen
 * suggestion runs a full search whose FacilitySearchEvent comes back on the bus, and with no text
 * the suggested searches of the content store are offered.
 */
class SearchScreenViewModel @Inject constructor(
    private val context: Context,
    private val bus: Bus,
    config: FacilityConfig,
    private val facilityManager: FacilityDataService,
    private val searchSuggestionsRepository: SearchSuggestionSource,
    private val searchScreenAnalytics: SearchAnalyticsTracker,
    private val reachabilityMonitor: NetworkMonitor,
    facilityTypes: @JvmSuppressWildcards List<FacilityType>,
    private val appVersionUtils: AppVersionChecker,
    private val dispatcher: CoroutineDispatcher,
    @Named("ioDispatcher") private val ioDispatcher: CoroutineDispatcher
) : SearchResultsViewModel() {

    val showSearchIcon = MutableLiveData<Boolean>()
    val showXIcon = MutableLiveData<Boolean>()
    val showLoadingIcon = MutableLiveData<Boolean>()
    val showSearchResults = MutableLiveData(false)
    val searchText = MutableLiveData<String?>()
    /** Flipped on each request, so that every request hides the keyboard. */
    val hideKeyboardToggle = MutableLiveData(false)
    val showCancelButton = MutableLiveData(false)
    val navigate = SingleLiveEvent<NavigationEntry<*>>()
    override val displayOffline = SingleLiveEvent<ListError?>()

    /** The typed text as a search button, then the suggested searches' header and rows. */
    val suggestions: LiveData<List<RecyclerViewType?>>

    /** One row for each search-as-you-type result, then the typed text as a search button. */
    val saytResults: LiveData<List<RecyclerViewType?>>

    private val searchTextUpdate = MediatorLiveData<String?>()
    private val requestSuggestions = MutableLiveData<Unit>()

    private var isRegistered = false
    private var enableSaytUpdates = true
    private var suggestedSearchExecuting = false
    private var waitTimesRequested = false
    private var recordingText = false
    private val searching = AtomicBoolean(false)

    private var lastQuery: String? = null
    private var lastSearchId: String? = null
    private var lastSearchType = DEFAULT_DIMENSION_VALUE

    init {
        lookupSuggestions()

        // Text that a chosen suggestion writes runs a full search, not a search as you type, and
        // search as you type stays off until the text is long enough again.
        searchTextUpdate.addSource(searchText) { text ->
            if (hasMinSaytCharacters(text)) {
                enableSaytUpdates = true
            }
            if (suggestedSearchExecuting) {
                enableSaytUpdates = false
                suggestedSearchExecuting = false
            }
            if (enableSaytUpdates) {
                searchTextUpdate.value = text
            }
        }

        suggestions = requestSuggestions.switchMap {
            liveData(dispatcher) { emit(searchSuggestionsRepository.searchSuggestion) }
        }.map { data -> suggestionCells(data) }

        // switchMap drops the answer for text that has changed since it was asked for.
        saytResults = searchTextUpdate.switchMap { text ->
            liveData(ioDispatcher) {
                val items = if (text != null && hasMinSaytCharacters(text)) {
                    try {
                        facilityManager.searchAsYouType(text).items
                    } catch (e: IOException) {
                        null
                    }
                } else {
                    emptyList()
                }
                emit(text to items)
            }
        }.map { (text, items) -> saytCells(text, items) }
    }

    private fun hasMinSaytCharacters(text: String?): Boolean =
        text != null && (text.length >= SAYT_MIN_CHARACTERS || text.containsAsianCharacters())

    private fun searchButton(text: String) = SaytCell(StringResources.icon_search, text, null, null, true)

    private fun suggestionCells(data: SearchSuggestionData?): List<RecyclerViewType?> {
        val cells = ArrayList<RecyclerViewType?>()
        val text = searchText.value
        if (!text.isNullOrEmpty()) {
            cells.add(searchButton(text))
        }
        data?.let {
            it.title?.let { title -> cells.add(SuggestedSearchCell(title, null, true, null)) }
            it.suggestions.orEmpty()
                .filter { suggestion ->
                    suggestion.title != null && appVersionUtils.isRequiredBelowAppVersion(suggestion.minappVersion, true)
                }
                .mapTo(cells) { suggestion ->
                    val destination = suggestion.deeplink?.let { link -> DeepLinkNavigationEntry.Builder(link).build() }
                    SuggestedSearchCell(suggestion.title!!, destination, false, suggestion.keyword)
                }
        }
        return cells
    }

    /**
     * Results open their deep link (a deep-link container) or the facility's detail screen; with
     * no results, or when the service fails, the suggested searches are offered again.
     */
    private fun saytCells(text: String?, items: List<SAYTItem>?): List<RecyclerViewType?> {
        lastQuery = text
        if (!items.isNullOrEmpty() && text != null && hasMinSaytCharacters(text)) {
            val cells = ArrayList<RecyclerViewType?>()
            items.mapTo(cells) { item -> SaytCell(null, item.emphasizedTitle, destinationOf(item), item.iconId, id = item.id) }
            cells.add(searchButton(text))
            lastSearchType = SUGGESTED_DIMENSION_VALUE
            return cells
        }
        if (text != null) {
            lookupSuggestions()
            lastSearchType = DEFAULT_DIMENSION_VALUE
        }
        return emptyList()
    }

    private fun destinationOf(item: SAYTItem): NavigationEntry<*> {
        if (item.type == SearchItemType.DEEPLINK_CONTAINER) {
            return DeepLinkNavigationEntry.Builder(item.deepLinkUrl).build()
        }
        val detail = Uri.Builder()
            .scheme(context.getString(StringResources.deeplink_schema))
            .authority(FINDER_AUTHORITY)
            .appendPath(FACILITY_DETAIL_PATH)
            .appendQueryParameter(FACILITY_ID_PARAM, item.id)
            .build()
        return DeepLinkNavigationEntry.Builder(detail).build()
    }

    private fun saytResultCount() = saytResults.value.orEmpty().count { it is SaytCell && !it.isSearchButton }

    private fun isOnline() = reachabilityMonitor.networkEvent?.hasConnection() == true

    private fun showOffline() {
        displayOffline.value = ListError(
            context.getString(StringResources.finder_list_internet_required),
            context.getString(StringResources.finder_list_please_check_connection)
        )
        showSearchResults.value = true
    }

    fun onSearchQuerySubmitted(query: String) {
        if (isOnline()) {
            executeSearch(query)
            searchScreenAnalytics.trackTypedSearchKeyboard(query, saytResultCount())
        } else {
            showOffline()
        }
    }

    /** Only the first answer after a search is taken; a cancelled search's answer is dropped. */
    @Subscribe
    fun onFacilitySearch(event: FacilityDataService.FacilitySearchEvent) {
        if (searching.getAndSet(false)) {
            lastQuery = event.query
            lastSearchId = event.searchId
            lastSearchType = RECENT_DIMENSION_VALUE
            facilitiesFound.value = event.payload
            showSearchResults.value = true
            event.payload?.let { requestWaitTimesAndSchedules(it) }
            showLoadingIcon.value = false
            showSearchIcon.value = true
            toggleKeyboard(false)
            searchScreenAnalytics.trackSearchResults(lastQuery ?: "", event.payload?.size ?: 0)
        }
    }

    @Subscribe
    fun onSchedulesUpdate(scheduleIndex: ScheduleIndex) {
        mutableScheduleData.value = scheduleIndex
    }

    private fun requestWaitTimesAndSchedules(items: List<FacilityItem>) {
        if (!waitTimesRequested) {
            waitTimesRequested = true
            mutableWaitTimes.addSource(facilityManager.cachedCategories) { mutableWaitTimes.value = it }
        }
        val types = items.mapNotNull { it.type }.distinct()
        if (types.isNotEmpty()) {
            facilityManager.loadFacilityTypes(*types.toTypedArray())
        }
    }

    fun onScreenExit() {
        searchScreenAnalytics.trackBackButton()
    }

    fun onSearchTextChanged(text: CharSequence) {
        showXIcon.value = text.isNotEmpty()
        if (searchText.value != text.toString()) {
            searchText.value = text.toString()
            // Text that the view model wrote itself (search as you type held off) keeps the results.
            if (enableSaytUpdates) {
                showSearchResults.value = false
            }
        }
    }

    /** The clear button: the text goes, and the suggestions come back in place of the results. */
    fun collapseSearchResults() {
        searchText.value = null
        showSearchResults.value = false
        if (lastSearchType != RECENT_DIMENSION_VALUE) {
            lastSearchType = DEFAULT_DIMENSION_VALUE
        }
        lastQuery = ""
    }

    /**
     * Edited away from the last query, cancel brings that query and its results back; otherwise
     * the screen goes back to its start. A search under way is dropped either way.
     */
    fun cancelSearch() {
        val text = searchText.value
        if (lastQuery != null && !text.isNullOrEmpty() && text != lastQuery) {
            searchText.value = lastQuery
            facilitiesFound.value = facilitiesFound.value
            showSearchResults.value = true
        } else {
            searchText.value = null
            showCancelButton.value = false
            showSearchResults.value = false
            lastQuery = null
            lastSearchType = DEFAULT_DIMENSION_VALUE
            enableSaytUpdates = true
        }
        if (searching.getAndSet(false)) {
            showLoadingIcon.value = false
            showSearchIcon.value = true
        }
        toggleKeyboard(false)
    }

    override fun onItemSelected(item: FacilityItem, index: Int) {
        searchScreenAnalytics.trackSelectResult(lastQuery ?: "", index, facilitiesFound.value?.size ?: 0)
        lastSearchId?.let { facilityManager.trackSearch(it, lastQuery, SEARCH_RESULTS_PAGE, index) }
        super.onItemSelected(item, index)
    }

    /** Registers once per pause and reports what the screen shows for the last kind of search. */
    fun registerForEvents() {
        if (!isRegistered) {
            bus.register(this)
            val shown = when (lastSearchType) {
                RECENT_DIMENSION_VALUE -> facilitiesFound.value?.mapNotNull { it.name }
                SUGGESTED_DIMENSION_VALUE -> saytResults.value
                    ?.filterIsInstance<SaytCell>()?.filter { !it.isSearchButton }?.mapNotNull { it.text }
                else -> {
                    lookupSuggestions()
                    suggestions.value
                        ?.filterIsInstance<SuggestedSearchCell>()?.filter { !it.isHeader }?.mapNotNull { it.text }
                }
            }.orEmpty()
            searchScreenAnalytics.trackSearch(lastSearchType, lastQuery ?: "", shown.size, shown)
            isRegistered = true
        }
    }

    fun pause() {
        if (isRegistered) {
            bus.unregister(this)
            isRegistered = false
        }
    }

    /** From a touch on the list, the keyboard stays while search-as-you-type results show. */
    fun toggleKeyboard(calledFromTouchEvent: Boolean) {
        if (calledFromTouchEvent && !saytResults.value.isNullOrEmpty()) {
            return
        }
        hideKeyboardToggle.value = hideKeyboardToggle.value != true
    }

    fun showCancelButton() {
        if (showCancelButton.value != true) {
            showCancelButton.value = true
        }
    }

    /**
     * A row with a destination opens it, one with keywords searches for them (the typed-text
     * button for the typed text). Ignored while a search is under way.
     */
    fun onSuggestedSearchSelected(cell: BaseSearchCell, position: Int) {
        if (!isOnline()) {
            showOffline()
            return
        }
        val cellText = cell.text
        if (searching.get() || cellText == null) {
            return
        }
        val typed = searchText.value
        if (cell !is SaytCell) {
            searchScreenAnalytics.trackSuggestedSearch(cellText)
        } else if (typed != null && cell.isSearchButton) {
            searchScreenAnalytics.trackTypedSearchOffered(typed, saytResultCount())
        } else if (typed != null) {
            searchScreenAnalytics.trackRecommendedSearch(typed, saytResultCount(), cell.getSpannedText(context).toString(), position)
        }
        val destination = cell.navigationEntry
        val keywords = cell.keywords
        if (destination != null) {
            navigate.value = destination
        } else if (keywords != null) {
            suggestedSearchExecuting = true
            searchText.value = keywords
            showCancelButton()
            executeSearch(keywords)
        }
        toggleKeyboard(false)
    }

    fun trackScreenVariant(screenVariantValue: Int) {
        searchScreenAnalytics.trackScreenVariant(screenVariantValue)
    }

    /** Voice input is reported once for each recording from a microphone. */
    fun onRecordingConfigsChanged(configs: List<AudioRecordingConfiguration>) {
        if (configs.isNotEmpty() && !recordingText) {
            configs.first().audioDevice?.let { device ->
                if (searchScreenAnalytics.isSearchResultType(device.type)) {
                    recordingText = true
                    searchScreenAnalytics.trackVoiceInput()
                }
            }
        } else if (recordingText && configs.isEmpty()) {
            recordingText = false
        }
    }

    private fun executeSearch(query: String) {
        if (!searching.getAndSet(true)) {
            showLoadingIcon.value = true
            showSearchIcon.value = false
            toggleKeyboard(false)
            facilityManager.searchFacilities(query)
        }
    }

    private fun lookupSuggestions() {
        requestSuggestions.value = Unit
    }

    companion object {
        private const val DEFAULT_DIMENSION_VALUE = "Default"
        private const val RECENT_DIMENSION_VALUE = "Recent"
        private const val SUGGESTED_DIMENSION_VALUE = "Suggested"
        private const val SAYT_MIN_CHARACTERS = 3
        private const val FINDER_AUTHORITY = "finder"
        private const val FACILITY_DETAIL_PATH = "detail"
        private const val FACILITY_ID_PARAM = "facilityId"
        private const val SEARCH_RESULTS_PAGE = "content/finder/search/results"
    }
}
