/*
 * A view model for a facility search screen that turns the typed text into search-as-you-type
 * rows, a suggestion list or a full remote search. Typed text goes from searchTextChanged into
 * searchText, then through the gated mediator searchTextUpdate into a switchMap. That switchMap
 * cancels the previous query future, starts facilityManager.searchAsYouType, and maps the items
 * into SAYTCell rows with deep links. A full search sets the searching flag and calls
 * remoteFacilitySearch, and its results arrive through the bus in onFacilityFound, which only runs
 * between resume and pause. The shared fields lastQuery, lastSearchType, enableSAYTUpdates and
 * searching tie these paths together and feed the analytics calls.
 */
package com.evtetec.wdpro.facilityui.search

import android.content.Context
import android.media.AudioRecordingConfiguration
import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData

import com.evtetec.wdpro.valdelio.DeepLinkNavigationEntry
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.commons.livedata.LiveDataFuture
import com.evtetec.wdpro.commons.livedata.SingleLiveEvent
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor
import com.evtetec.wdpro.commons.utils.AppVersionUtils
import com.evtetec.wdpro.facility.model.CategoryListItem
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facility.model.SAYTItem
import com.evtetec.wdpro.facility.model.SearchItemType
import com.evtetec.wdpro.facility.repository.SearchSuggestionsRepository
import com.evtetec.wdpro.facilityui.R
import com.evtetec.wdpro.facilityui.event.SchedulesEvent
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager
import com.evtetec.wdpro.facilityui.model.FacilityFilter
import com.evtetec.wdpro.facilityui.model.FacilityType
import com.evtetec.wdpro.facilityui.model.FinderItem
import com.evtetec.wdpro.facilityui.search.models.SAYTCell
import com.evtetec.wdpro.facilityui.search.models.SuggestedSearchCellModel
import com.evtetec.wdpro.facilityui.search.models.SuggestionCellModel
import com.evtetec.wdpro.facilityui.util.FacilityUtil
import com.evtetec.wdpro.facilityui.util.containsAsianCharacters
import com.evtetec.wdpro.facilityui.viewmodels.FinderListViewModel
import com.google.common.util.concurrent.Futures
import com.squareup.otto.StickyEventBus
import com.squareup.otto.Subscribe

import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher runs the suggestion repository load, and facilityTypes is searched by database
 * type to pick an icon for each search-as-you-type row.
 */
class SearchScreenViewModel @Inject constructor(
    val context: Context,
    private val bus: StickyEventBus,
    private val config: FacilityConfig,
    val facilityManager: FacilityUIManager,
    val searchSuggestionsRepository: SearchSuggestionsRepository,
    private val searchScreenAnalytics: SearchScreenAnalytics,
    private val reachabilityMonitor: ReachabilityMonitor,
    private val facilityTypes: @JvmSuppressWildcards List<FacilityType>,
    private val appVersionUtils: AppVersionUtils,
    private val dispatcher: CoroutineDispatcher
) : FinderListViewModel() {

    private val showSearchIcon = MutableLiveData<Boolean>()
    private val showXIcon = MutableLiveData<Boolean>()
    private val showLoadingIcon = MutableLiveData<Boolean>()
    private val showSearchResults = MutableLiveData<Boolean>()
    private val searchText = MutableLiveData<String>()
    /**
     * Flipped rather than set, so two hide requests in a row still produce two different values
     * for observers.
     */
    private val hideKeyboardToggle = MutableLiveData<Boolean>()
    private val facilitiesFound = MutableLiveData<List<FinderItem>>()
    private val showCancelButton = MutableLiveData<Boolean>()
    private val scrollToTop = MutableLiveData<Void>()
    private val showOffline = SingleLiveEvent<Void>()
    private val navigate = SingleLiveEvent<NavigationEntry<*>>()
    /**
     * Starts as an empty holder and is replaced in init by the mapped search-as-you-type stream.
     */
    private var saytResults: LiveData<ArrayList<RecyclerViewType>> = MutableLiveData<ArrayList<RecyclerViewType>>()

    /**
     * A gated copy of searchText, and the only input that starts search-as-you-type queries.
     */
    private val searchTextUpdate = MediatorLiveData<String>()
    /**
     * Each call() makes the switchMap below start a fresh suggestions load.
     */
    private val requestSuggestions = SingleLiveEvent<Void>()
    private val facilitySelected = SingleLiveEvent<Pair<FinderItem, FacilityFilter>>()
    private var category = MutableLiveData<CategoryListItem>()

    private val suggestions: LiveData<List<RecyclerViewType>>

    /**
     * Keeps resume and pause from registering with or unregistering from the bus twice.
     */
    private var isRegistered = false
    /**
     * While false, text changes are not forwarded to searchTextUpdate, so the shown results are
     * not replaced by search-as-you-type rows.
     */
    private var enableSAYTUpdates = true

    /**
     * Held so the next text change can cancel a query that is still running.
     */
    private var currentSearchFuture: Future<List<SAYTItem>>?= null

    private var lastQuery: String? = null
    /**
     * One of the three dimension constants; resume reads it to choose which list to report.
     */
    private var lastSearchType = DEFAULT_DIMENSION_VALUE
    private var suggestedSearchExecuting = false
    /**
     * Set by executeSearch and cleared by onFacilityFound or cancelClicked, so only one remote
     * search is handled at a time.
     */
    private val searching = AtomicBoolean(false)

    /**
     * True while a microphone recording has been reported, so that one recording is reported once.
     */
    private var recordingText = false

    init {

        // Asks for suggestions at construction, so the list can fill before any text is typed.
        lookupSuggestions()

        // These start as false because clearTextClicked, searchBarClicked and
        // searchSuggestionClicked read them with !! and would throw on null.
        hideKeyboardToggle.value = false
        showCancelButton.value = false
        showSearchResults.value = false

        // Order matters: text with enough characters turns updates back on, but the
        // suggested-search check runs afterwards and wins. So the keywords written by a suggestion
        // click are dropped once, even when they are long enough, and the flag is reset.
        searchTextUpdate.addSource(searchText) {
            if (hasMinSAYTCharacters(searchText.value)) {
                enableSAYTUpdates = true
            }
            if (suggestedSearchExecuting) {
                enableSAYTUpdates = false
                suggestedSearchExecuting = false
            }
            if (enableSAYTUpdates) {
                searchTextUpdate.value = it
            }
        }

        // A short or empty text gets an immediate empty future, so the map below takes its
        // fallback branch and reloads suggestions.
        val remoteSearchList =  Transformations.switchMap(searchTextUpdate) {
            currentSearchFuture?.cancel(true)
            currentSearchFuture = if (hasMinSAYTCharacters(it)){
                facilityManager.searchAsYouType(it)
            }else{
                Futures.immediateFuture(ArrayList<SAYTItem>())
            }
             LiveDataFuture<List<SAYTItem>>(currentSearchFuture)
        }

        // The repository is called inside a liveData block on the injected dispatcher, and
        // switchMap drops the result of a load that a newer request replaced.
        val suggestions = Transformations.switchMap(requestSuggestions) {
            liveData(context = dispatcher) {
                emit(searchSuggestionsRepository.getSuggestionsData())
            }
        }

        // Builds the list as the typed text as a search cell (only when non-empty), then a header
        // cell with the suggestion title, then the suggestion rows.
        this.suggestions =  Transformations.map(suggestions){ suggestionData ->
               val list = ArrayList<RecyclerViewType>()

            val text = searchText.value
            if(!text.isNullOrEmpty()){ //always show context cell at the top of the list
                list.add(SAYTCell(R.string.icon_search, text, null, null, true))
            }

            suggestionData?.let {

                list.add(SuggestedSearchCellModel(it.title, null, true, null))
                // Keeps only the suggestions for which lowerThanAppVersion(minappVersion, true)
                // returns true.
                val items = it.suggestions
                    .filter { suggestion ->
                        appVersionUtils.lowerThanAppVersion(suggestion.minappVersion, true)
                    }.map { suggestion ->
                        val deeplink = if (suggestion.deeplink != null) DeepLinkNavigationEntry.Builder(suggestion.deeplink).build() else null
                        SuggestedSearchCellModel(suggestion.title, deeplink, false, suggestion.keyword)
                    }

                list.addAll(items)
            }
            list
        }

        // Rebuilds the rows for each query result, reading the current text rather than the text
        // the query was started with.
        this.saytResults = Transformations.map(remoteSearchList) { event ->
            val list = ArrayList<RecyclerViewType>()
            val context = searchText.value
            // Every result updates lastQuery, so cancelClicked can restore this text later.
            lastQuery = searchText.value
            val isSAYTSearch = context?.let {
                hasMinSAYTCharacters(it)
            } ?: false

            // Rows are built only when the text still qualifies and the future produced a payload;
            // otherwise the fallback below runs.
            if (isSAYTSearch) {

                event.payload?.let {
                    it.forEach {

                        val ft = it.facilityType?.let { getFacilityType(it) }

                        val deeplink = if (it.type == SearchItemType.DEEPLINK_CONTAINER) {
                            DeepLinkNavigationEntry.Builder(it.deepLinkUrl).build()
                        } else {
                            DeepLinkNavigationEntry
                                .Builder()
                                .scheme(this@SearchScreenViewModel.context.resources.getString(R.string.deeplink_schema))
                                .authority(FINDER_AUTHORITY)
                                .appendPath(FACILITY_DETAIL_PATH)
                                .appendQueryParameter(FACILITY_ID_PARAM, it.id)
                                .build()
                        }

                        // ft is null when no configured facility type matches, which leaves the
                        // row without a finder icon.
                        list.add(SAYTCell(ft?.finderIcon, it.emphasizedTitle, deeplink, it.iconId))
                    }

                    // A trailing cell that searches for the typed text, which is why the analytics
                    // counts subtract one.
                    list.add(SAYTCell(R.string.icon_search, context, null, null, true))
                    lastSearchType = SUGGESTED_DIMENSION_VALUE
                    return@map list
                }
            }
            // send an empty list if empty search string or an error occurred!
            if (context != null) {
                val saytList = ArrayList<SAYTCell>()

                //only add the context cell for the default flow.
                if(!context.isNullOrEmpty()){
                    saytList.add(SAYTCell(R.string.icon_search, context, null, null, true))
                }

                // For short text or a failed query, the suggestion list is reloaded instead.
                lookupSuggestions()

                lastSearchType = DEFAULT_DIMENSION_VALUE
            }

            // The list stays empty here, so only suggestions show for this text.
            return@map list //Could be empty at this point
        }
    }

    /**
     * For example, null gives false, "ab" gives false unless containsAsianCharacters is true, and
     * "abc" gives true.
     */
    private fun hasMinSAYTCharacters(searchText: String?): Boolean {
        return when {
            searchText == null ->  false
            searchText.length >= SAYT_MIN_CHARACTERS -> true
            searchText.containsAsianCharacters() -> true
            else ->  false
        }
    }

    override fun getCurrentCategorySync(): CategoryListItem? = category.value

    override fun currentCategory(): MutableLiveData<CategoryListItem> = category

    /**
     * Returns the first configured type whose databaseType matches, or null when none matches.
     */
    private fun getFacilityType(type: Facility.FacilityDataType): FacilityType? {
        return facilityTypes.firstOrNull { it.databaseType == type }
    }

    /**
     * Runs only when the last network event reports a connection. The count sent excludes the
     * trailing search cell and is clamped at zero: 4 rows send 3, and no rows send 0.
     */
    internal fun searchClicked(query: String) {
        if (reachabilityMonitor.lastNetworkChangedEvent?.hasConnection() == true) {
            executeSearch(query)
            searchScreenAnalytics.searchClicked(query, (saytResults.value?.size?.minus(1) ?: 0).coerceAtLeast(0))
        } else {
            // When offline, the offline event fires and the results area is shown instead of the
            // suggestions.
            showOffline.call()
            showSearchResults.value = true
        }
    }

    @Subscribe
    fun onFacilityFound(event: FacilityUIManager.FacilityQueryEvent) {
        // getAndSet(false) handles a result only if this model started the search and it has not
        // been handled or cancelled, and it makes a second delivery a no-op.
        if (searching.getAndSet(false)) {
            lastQuery = event.query
            lastSearchType = RECENT_DIMENSION_VALUE
            facilitiesFound.value = event.payload
            showSearchResults.value = true
            // Clears any category, so the list shows the search results.
            category.value = null
            event.payload?.run {
                // Wait times and schedules are requested only for a non-null payload.
                requestWaitTimes(this)
                requestSchedulesForAllFoundFacilityTypes(this)
            }
            showLoadingIcon.value = false
            showSearchIcon.value = true
            hideKeyboard(false)
            searchScreenAnalytics.onFacilityFound(lastQuery ?: "", facilitiesFound.value?.size ?: 0)
        }
    }

    fun keyboardBackPressed() {
        searchScreenAnalytics.trackKeyboardBack()
    }

    /**
     * Writes only when the text really differs, so echoing the same text back does not start
     * another query or hide the results.
     */
    internal fun searchTextChanged(text: CharSequence) {
        showXIcon.value = text.isNotEmpty()
        if (searchText.value != text.toString()) {
            searchText.value = text.toString()
            // we need to hide the search results whenever the text changes, except for when
            // our search text change was triggered from saytResults not updating
            if (enableSAYTUpdates) {
                showSearchResults.value = false
            }
        }
    }

    internal fun clearTextClicked() {
        // When results are showing, turning updates off stops the cleared text from replacing them
        // with suggestions.
        if (showSearchResults.value!!) {
            enableSAYTUpdates = false
        }
        searchText.value = null
        if (lastSearchType != RECENT_DIMENSION_VALUE) { // to handle a search button clicked event after cancelling a search and before clearing text:
            // when we cancel a search, we set lastSearchType back to Default, so this check fails and Recent is preserved
            lastSearchType = DEFAULT_DIMENSION_VALUE
        }
        // Set to empty instead of null, so a later cancelClicked with new non-empty text takes its
        // restore branch and sets the text to empty.
        lastQuery = ""
    }

    internal fun cancelClicked() {
        // If the text was edited after a query, cancel restores the last query and its results;
        // otherwise it resets the screen to its start state.
        if (lastQuery != null && !searchText.value.isNullOrEmpty() && searchText.value != lastQuery) {

            searchText.value = lastQuery
            // Trigger emit on facilitiesFound because this Mutable live data is used as a trigger.
            facilitiesFound.value = facilitiesFound.value
            showSearchResults.value = true
            // Clearing the flag makes onFacilityFound ignore a search that is still running.
            searching.set(false)
            hideKeyboard(false)
        } else {
            searchText.value = null
            showCancelButton.value = false
            showSearchResults.value = false
            lastQuery = null
            lastSearchType = DEFAULT_DIMENSION_VALUE
            // Re-enables search-as-you-type, which a cleared search may have turned off.
            enableSAYTUpdates = true
            searching.set(false)
            hideKeyboard(false)
        }
    }

    override fun facilitySelected(): SingleLiveEvent<Pair<FinderItem, FacilityFilter>> {
        return facilitySelected
    }

    override fun onFacilitySelected(item: FinderItem, index: Int) {
        // Reports the tapped position and the result count, then emits the item with a default
        // filter.
        searchScreenAnalytics.onFacilitySelected(lastQuery
                ?: "", index, facilitiesFound.value?.size
                ?: 0)
        facilitySelected.value = Pair(item, FacilityFilter.Builder().build())
    }

    override fun scrollToTop(): MutableLiveData<Void> {
        return scrollToTop
    }

    override fun showOffline(): SingleLiveEvent<Void> {
        return showOffline
    }

    /**
     * Registers for bus events once. For analytics it reports facility names after a recent
     * search, search-as-you-type texts without the search cell after a suggested search, or
     * suggestion texts without the header otherwise.
     */
    fun resume() {
        if (!isRegistered) {
            bus.register(this)
            // derive tracking payload
            val dimensionList = try {
                when (lastSearchType) {
                    RECENT_DIMENSION_VALUE -> {
                        facilitiesFound.value?.map { it.name }
                    }
                    SUGGESTED_DIMENSION_VALUE -> {
                        saytResults.value?.filterIsInstance<SAYTCell>()
                            ?.filter { !it.isSearchButton }?.mapNotNull { it.text }
                    }
                    else -> {
                        // The load runs on the dispatcher, so the value read just after it is
                        // whatever was loaded before.
                        lookupSuggestions()
                        suggestions.value
                                ?.filterIsInstance<SuggestedSearchCellModel>()
                                ?.filter { !it.isHeader }
                                ?.mapNotNull { it.text }
                    }
                }
            } catch (classCastException:ClassCastException){
                // A ClassCastException reports a count of 0 and an empty list instead of failing
                // resume.
                null
            }

            // track
            searchScreenAnalytics.onResume(lastSearchType, lastQuery ?: "", dimensionList?.size ?: 0, dimensionList
                    ?: emptyList())
            isRegistered = true
        }
    }

    fun pause() {
        // Unregistering stops onFacilityFound and onSchedulesUpdate from being called until the
        // next resume.
        if (isRegistered) {
            bus.unregister(this)
            isRegistered = false
        }
    }

    fun hideKeyboard(calledFromTouchEvent: Boolean) {
        if (calledFromTouchEvent) {
            // A touch leaves the keyboard open while search-as-you-type rows are listed; explicit
            // calls always flip the toggle.
            if (saytResults.value?.isNotEmpty() ?: false) {
                return
            }
        }
        hideKeyboardToggle.value = hideKeyboardToggle.value?.not()
    }

    fun searchBarClicked() {
        // Shows the cancel button only if it is hidden, so a repeated click does not emit the same
        // value again.
        if (!showCancelButton.value!!) {
            showCancelButton.value = true
        }
    }

    override fun showListLoader(): LiveData<Boolean>? = null

    override fun isListFullExpanded(): Boolean? = null

    /**
     * Click listener for items within the SAYT results, suggested search list,
     * or recent search list. These items are represented by the SuggestionCellModel class,
     * which contains enough information to either navigate to a screen or perform a search.
     */
    fun searchSuggestionClicked(suggestedSearch: SuggestionCellModel, position: Int) {
        if (reachabilityMonitor.lastNetworkChangedEvent?.hasConnection() == true) {
            // Clicks are ignored while a remote search is running or when the cell has no text.
            if (!searching.get() && suggestedSearch.text != null) {
                // track before having determined whether navigationEntry or keywords was not null
                if (suggestedSearch is SAYTCell) {
                    if (searchText.value != null && saytResults.value != null) {
                        if (suggestedSearch.isSearchButton) {
                            // The size minus one leaves out the trailing search cell.
                            searchScreenAnalytics.searchButtonItemClicked(searchText.value!!, saytResults.value!!.size - 1)
                        } else {
                            searchScreenAnalytics.searchAsYouTypeClicked(searchText.value!!, saytResults.value!!.size - 1,
                                    suggestedSearch.getTextFromHtml(context).toString(), position)
                        }
                    }
                } else {
                    // track suggestions and recents
                    searchScreenAnalytics.suggestedSearchClicked(suggestedSearch.text)
                }
                // navigate if it's a suggested search with a navigation path
                if (suggestedSearch.navigationEntry != null) {
                    navigate.value = suggestedSearch.navigationEntry
                } else if (suggestedSearch.keywords != null) {
                    // This must be set before searchText is written, so the mediator drops this
                    // text instead of starting a search-as-you-type query.
                    suggestedSearchExecuting = true
                    searchText.value = suggestedSearch.keywords
                    if (!showCancelButton.value!!) {
                        showCancelButton.value = true
                    }
                    executeSearch(suggestedSearch.keywords)
                }
                // hide the keyboard to reveal whatever results we have
                hideKeyboard(false)
            }
        } else {
            showOffline.call()
            showSearchResults.value = true
        }
    }

    fun searchScreenVariantClicked(screenVariantValue: Int) {
        searchScreenAnalytics.addSearchScreenVariant(screenVariantValue)
    }

    /**
     * Reports the microphone when the first configuration in a non-empty list has a supported
     * device type. A later empty list clears recordingText, so the next recording is reported
     * again.
     */
    internal fun recordingOccured(configs: List<AudioRecordingConfiguration>?) {
        if(configs != null){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){

                if(configs.isNotEmpty() && !recordingText){
                    configs.first().audioDevice?.apply {
                        if(searchScreenAnalytics.isSupportedType(this.type)){
                            recordingText = true
                            searchScreenAnalytics.trackMicrophoneUsed()
                        }
                    }
                }else if(recordingText && configs.isEmpty()){
                    recordingText = false
                }
            }
        }
    }

    private fun executeSearch(value: String?) {
        // getAndSet(true) turns overlapping calls into no-ops until the result arrives or cancel
        // clears the flag.
        if (!searching.getAndSet(true)) {
            showLoadingIcon.value = true
            showSearchIcon.value = false
            hideKeyboard(false)
            facilityManager.remoteFacilitySearch(value)
        }
    }

    private fun requestWaitTimes(finderItems: List<FinderItem>) {
        // Forwards each WaitTimesEvent from lookupWaitTimes into the inherited waitTimes holder.
        waitTimes.addSource(facilityManager.lookupWaitTimes()) { waitTimesEvent: WaitTimesEvent? -> waitTimes.setValue(waitTimesEvent) }
    }

    private fun requestSchedulesForAllFoundFacilityTypes(finderItems: List<FinderItem>) {
        // Reduces the found items to their distinct facility data types and expands each one into
        // names with FacilityUtil.mapFacilityType. It joins all names into one array for a single
        // lookupSchedules call, and a type that maps to null adds no names.
        finderItems
                .mapNotNull { it.facilityType }
                .map { it.type }
                .toSet()
                .fold(emptyArray<Facility.FacilityDataType>(), { namesArray, facilityDataType ->
                    val names = FacilityUtil.mapFacilityType(facilityDataType)
                    namesArray + (names ?: emptyArray())
                }).let {
                    facilityManager.lookupSchedules(*it)
                }
    }

    private fun lookupSuggestions() {
        requestSuggestions.call()
    }

    @Subscribe
    fun onSchedulesUpdate(event: SchedulesEvent) {
        schedules.value = (event)
    }

    /**
     * These accessors return the holders themselves, so the screen can observe them and also write
     * to them.
     */
    internal fun showLoadingIcon(): MutableLiveData<Boolean> = showLoadingIcon

    internal fun showXIcon(): MutableLiveData<Boolean> = showXIcon

    internal fun showSearchIcon(): MutableLiveData<Boolean> = showSearchIcon

    internal fun searchText(): MutableLiveData<String> = searchText

    internal fun hideKeyboardToggle(): MutableLiveData<Boolean> = hideKeyboardToggle

    internal fun showCancelButton(): MutableLiveData<Boolean> = showCancelButton

    internal fun suggestions(): LiveData<List<RecyclerViewType>> = suggestions

    internal fun showSearchResults(): MutableLiveData<Boolean> = showSearchResults

    internal fun navigate(): SingleLiveEvent<NavigationEntry<*>> = navigate

    internal fun saytResults(): LiveData<ArrayList<RecyclerViewType>> = saytResults

    /**
     * The found facilities feed the shared finder list, and cancelClicked re-emits them to redraw
     * it.
     */
    override fun getFacilitiesForList(): MutableLiveData<List<FinderItem>> {
        return facilitiesFound
    }

    companion object {
        /**
         * The three dimension values are the lastSearchType labels sent to analytics;
         * SAYT_MIN_CHARACTERS is the shortest text that starts a query, and the last three
         * constants build the facility detail deep link.
         */
        private const val DEFAULT_DIMENSION_VALUE = "Default"
        private const val RECENT_DIMENSION_VALUE = "Recent"
        private const val SUGGESTED_DIMENSION_VALUE = "Suggested"
        private const val SAYT_MIN_CHARACTERS = 3
        private const val FINDER_AUTHORITY = "finder"
        private const val FACILITY_DETAIL_PATH = "detail"
        private const val FACILITY_ID_PARAM = "facilityId"
    }
}
