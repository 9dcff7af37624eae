/*
 * Turns a campaign id into the state of a hub campaign screen. A campaign document is streamed for
 * the id and merged with segmentation ids and an authorization answer into PageContent. From that,
 * the background, tab colors, header, error screen, tabs and module cards are derived as LiveData.
 * Modules are kept only when the app version, segmentation id and login requirement allow, then
 * mapped to cards and tabs by HubCardMapper; auxiliary data that arrives later is handed to the
 * mapper and the same modules are emitted again, so the cards are rebuilt. Most work runs on the
 * injected IO dispatcher and returns to viewModelScope's context before setValue. The loaded
 * campaign and the module lists in filteredTabs feed the navigation and analytics methods, so a
 * campaign must have arrived (hasCampaign) before those methods read it.
 */
package com.evtetec.wdpro.park.hubcampaign

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.analytics.SegmentGroupResolver
import app.glue.AppVersionChecker
import app.tracking.CrashHelper
import branerel.ArcDocumentProviderFlow
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.facility.flex.CampaignDTO
import com.evtetec.wdpro.facility.flex.ColorsDTO
import com.evtetec.wdpro.facility.flex.ModuleDTO
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.AnimatedImageCardItem
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.TabColors
import com.evtetec.wdpro.support.dashboard.TabView
import com.evtetec.wdpro.support.flex.BackgroundColors
import com.evtetec.wdpro.support.flex.ErrorScreen
import app.media.toBackgroundColors
import app.media.toErrorScreen
import hub.cards.HubCardMapper
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Named
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.livedata.SingleLiveEvent
import app.media.toDynamicAnalytics
import app.media.toImageDefinition
import app.analytics.SegmentGroupResolver.SegmentGroup.BRAZE_HUB

class HubCampaignViewModel @Inject constructor(
    private val appVersionUtils: AppVersionChecker,
    private val analyticsHelper: AnalyticsHelper,
    private val segmentationHelper: SegmentGroupResolver,
    private val authenticationManager: AuthenticationManager,
    private val hubCampaignAuxiliaryDataProvider: HubCampaignDataSource,
    @Named("ioDispatcher") private val coroutineDispatcher: CoroutineDispatcher,
    private val flexMapper: HubCardMapper,
    private val arcFlow: ArcDocumentProviderFlow,
    private val crashHelper: CrashHelper,
    private val context: Context
) : ViewModel() {

    /**
     * Set from each non-null document the query emits. goToTabBy and the tracking methods read it
     * and throw if it is still unset, so hasCampaign tells callers whether it has been set.
     */
    private lateinit var campaign: CampaignDTO
    /**
     * Last s.list1 text sent by trackHubState; a new state event goes out only when a tab's list
     * text differs from it. clearImpressionState resets it.
     */
    private var impressionContentList: String? = null
    private var isErrorScreenAnalyticsSent = false
    /**
     * Handed out through getTabViews and replaced by setTabViews and buildTabViews; no LiveData
     * observes it.
     */
    private var tabViews: MutableList<TabView>? = null
    /**
     * Gathers "position:analyticsListValue" entries from buildCardsImpressionOrder until
     * trackImpressionAnalyticsAction sends and clears them. Both touch it under a lock on this
     * instance because they run on the IO dispatcher.
     */
    private var trackModulesImpressionOrder: String? = null
    private val awaitChannel = Channel<Unit>()

    /**
     * One module list per tab position, read with getOrNull(tabPosition). It starts as a single
     * null entry, so before filtering every position yields nothing; tabs and modules both replace
     * it with a one-element list, so only position 0 finds modules.
     */
    private var filteredTabs: AtomicReference<List<List<ModuleDTO>?>> = AtomicReference(listOf(null))

    private val campaignId = MutableLiveData<String>()

    private val scrollToTopTrigger = MutableLiveData<ScrollTabAction>()

    private val tabPosition = MutableLiveData<Int>()
    private val navigateWithDeepLink = SingleLiveEvent<String>()

    /**
     * Each new id restarts the document stream: switchMap drops the previous id's liveData, and
     * every campaign collected from the flow is emitted, with collection on the IO dispatcher.
     */
    private val hubCampaignLiveQuery = campaignId.switchMap {
        liveData(coroutineDispatcher) {
            arcFlow.getDocumentMap(CampaignDTO::class, "hub", it).collect { campaign -> emit(campaign) }
        }
    }

    private val auxiliaryHubCampaignData = hubCampaignAuxiliaryDataProvider.hubCampaignAuxiliaryData

    /**
     * Authorization updates only copy into an existing value. The segmentation ids, read once per
     * campaign id and so before its campaign arrives, are kept (SetListStateUpdater) and carried
     * into each new campaign's content; the authorization returns to null until it emits again.
     */
    private val pageContent: MediatorLiveData<PageContent> = MediatorLiveData<PageContent>().apply {
        addSource(hubCampaignLiveQuery) { campaignDTO ->
            if (campaignDTO != null) {
                // Kept as a field so the public navigation and tracking methods can read the
                // latest campaign outside the LiveData chain.
                campaign = campaignDTO
                setValue(PageContent(campaign = campaignDTO, brazeSegmentationIds = value?.brazeSegmentationIds))
            }
        }

        // getAuthorization and getBrazeSegmentationIds each build a new switchMap, so they are
        // called once, here. hubCampaignLiveQuery and campaignId are declared above this property
        // because properties initialize in declaration order, and a later one would still be null
        // here.
        addSource(getAuthorization()) { hasAuthorization ->
            if (hasAuthorization != null) {
                value?.let {
                    setValue(it.copy(isAuthorized = hasAuthorization))
                }
            }
        }

        addSource(getBrazeSegmentationIds()) { segmentationIds ->
            if (segmentationIds != null) {
                SetListStateUpdater(this).invoke(segmentationIds)
            }
        }
    }

    /**
     * Runs again on every PageContent change, including authorization and segmentation updates. It
     * emits nothing when the campaign or its background is missing, so the last colors stay.
     */
    private val background: LiveData<BackgroundColors> = pageContent.switchMap {
        liveData {
            it.campaign?.background?.toBackgroundColors()?.let { backgroundColors -> emit(backgroundColors) }
        }
    }

    /**
     * Each PageContent launches its own coroutine; loadTabColors sets nothing while the campaign
     * is still null.
     */
    private val tabColors = MediatorLiveData<TabColors?>().apply {
        addSource(pageContent) {
            viewModelScope.launch(coroutineDispatcher) {
                loadTabColors(it, this@apply)
            }
        }
    }

    private val unauthorizedUserContent: LiveData<ErrorScreen> = pageContent.switchMap { (campaignDTO, _, hasAuthorization, _) ->
        liveData {
            // Only a guest found not authorized gets it: a null authorization (the check has not
            // answered yet) shows nothing.
            if (hasAuthorization == false) {
                campaignDTO?.errorScreen?.toErrorScreen()?.let { errorScreenModel -> emit(errorScreenModel) }
            }
        }
    }

    /**
     * Emits only once both a campaign and segmentation ids are known. Authorization is not part of
     * the condition. Every later PageContent change that keeps both, such as an authorization
     * update, emits the pair again and reruns the header and module work.
     */
    private val authorizedUserContent = MediatorLiveData<Pair<List<String>, CampaignDTO>>().apply {
        addSource(pageContent) { (campaignDTO, brazeSegmentationIds, _, _) ->
            if (campaignDTO != null && brazeSegmentationIds != null) {
                setValue(Pair(brazeSegmentationIds, campaignDTO))
            }
        }
    }

    /**
     * The header image is resolved on the IO dispatcher and set back in viewModelScope's context,
     * because setValue must run on the main thread.
     */
    val header: MediatorLiveData<AnimatedImageCardItem> = MediatorLiveData<AnimatedImageCardItem>().apply {
        addSource(authorizedUserContent) {
            val campaign = it.second
            viewModelScope.launch(coroutineDispatcher) {
                val headerDTO = campaign.header
                val cardItem = AnimatedImageCardItem(
                    moduleId = CardItem.Module.HUB,
                    imageDefinition = headerDTO?.image.toImageDefinition(context)
                )
                withContext(viewModelScope.coroutineContext) {
                    setValue(cardItem)
                }
            }
        }
    }

    /**
     * The modules will be filtered by app version and brazeSegmentationIds, also we informs to DynamicUI flex mapper the related auxiliaryHubCampaignData.
     */
    private val filteredDataModules = MediatorLiveData<Triple<String, List<ModuleDTO>?, Map<CampaignDTO, List<ModuleDTO>>?>>().apply {
        // Filtering and handleModules run on the IO dispatcher. The result is a Triple of the
        // background shadow color ("" when absent), the kept modules, and a one-entry map from the
        // campaign to those modules, which tabs turns into tab views.
        addSource(authorizedUserContent) { (brazeSegmentationIds, campaign) ->
            viewModelScope.launch(coroutineDispatcher) {
                val filteredModules = filterModulesBySegmentation(brazeSegmentationIds, campaign.modules)
                // The shown modules' facilities and preferences start their wait times/statuses and
                // stored values, which come back through auxiliaryHubCampaignData.
                hubCampaignAuxiliaryDataProvider.handleModules(filteredModules)
                withContext(viewModelScope.coroutineContext) {
                    setValue(Triple(campaign.background?.shadowColor.orEmpty(), filteredModules, mutableMapOf(campaign to filteredModules)))
                }
            }
        }
        // The mapper gets the auxiliary data first, and then the current Triple is set again as a
        // new object, so tabs and modules rebuild their cards with it. Before any modules exist
        // the value is null and nothing is emitted again.
        addSource(auxiliaryHubCampaignData) {
            flexMapper.auxiliaryHubCampaignData = it
            value?.let {
                setValue(Triple(it.first, it.second, it.third))
            }
        }
    }

    /**
     * Launched in viewModelScope's own context, so setValue needs no context switch; the async tab
     * builds inside use that context too.
     */
    private val tabs = MediatorLiveData<List<TabView>>().apply {
        addSource(filteredDataModules) { (color, _, campaigns) ->
            viewModelScope.launch {
                val tabViewList = transformFilteredModulesToTabViews(color, campaigns)
                // Only a non-null map replaces filteredTabs, with one list per map entry.
                campaigns?.let { filteredTabs.set(it.values.toList()) }
                setValue(tabViewList)
            }
        }
    }

    /**
     * Cards are built on the IO dispatcher and set in viewModelScope's context. This also writes
     * filteredTabs with the same module list that tabs stores, and whichever runs last wins.
     */
    private val modules = MediatorLiveData<List<CardViewItem<*>?>>().apply {
        addSource(filteredDataModules) { (color, modules) ->
            viewModelScope.launch(coroutineDispatcher) {
                val cardItems = transformFilteredModulesCardItem(color, modules)
                filteredTabs.set(listOf(modules))
                withContext(viewModelScope.coroutineContext) {
                    setValue(cardItems)
                }
            }
        }
    }

    fun getBackground(): LiveData<BackgroundColors> {
        return background
    }

    /**
     * Fetches the BRAZE_HUB segments once per campaign id; with no context passed, liveData runs
     * this on the main dispatcher.
     */
    private fun getBrazeSegmentationIds(): LiveData<List<String>> {
        return campaignId.switchMap {
            liveData {
                emit(segmentationHelper.getSegments(BRAZE_HUB))
            }
        }
    }

    /**
     * Asks the data source once per emitted campaign, repeated emissions of the same document
     * included; switchMap ignores an answer that arrives after a newer campaign.
     */
    private fun getAuthorization(): LiveData<Boolean> {
        return hubCampaignLiveQuery.switchMap { campaignDTO ->
            liveData {
                emit(hubCampaignAuxiliaryDataProvider.isAuthorized(campaignDTO))
            }
        }
    }

    private fun applyGroutSpacing(cardItem: CardItem, index: Int, modules: List<ModuleDTO>): CardItem {
        // The first card never gets a top grout; each later card takes the previous module's
        // bottomGrout, and each bottom grout is the module's own, with null counting as true.
        // Example: [A false, B null] gives A top false and bottom false, B top false and bottom
        // true.
        cardItem.setTopGrout(if (index > 0) modules.getOrNull(index - 1)?.bottomGrout ?: true else false)
        cardItem.setBottomGrout(modules.getOrNull(index)?.bottomGrout ?: true)
        return cardItem
    }

    private fun filterModulesBySegmentation(
        brazeSegmentationIds: List<String>,
        modules: List<ModuleDTO?>?
    ): List<ModuleDTO> {
        // A null list gives an empty result; null entries are dropped before the eligibility
        // check, and order is kept because it sets the card positions later.
        return modules?.asSequence()?.filterNotNull()?.filter { hasModuleEligibility(it, brazeSegmentationIds) }?.toList().orEmpty()
    }

    private fun hasModuleEligibility(moduleDTO: ModuleDTO, brazeSegmentationIds: List<String>): Boolean {
        // All three checks must pass: the app version lies in the module's min/max range; a module
        // with a segmentation id needs that id among the user's ids, while no id admits everyone;
        // isLoggedIn == true needs an authenticated user. Example: segmentationId "s1" with ids
        // ["s2"] is dropped.
        return appVersionUtils.isAppVersionInRange(moduleDTO.minAppVersion, moduleDTO.maxAppVersion) &&
            (moduleDTO.segmentationId?.let { brazeSegmentationIds.contains(it) } ?: true) &&
            (moduleDTO.isLoggedIn != true || authenticationManager.isUserAuthenticated)
    }

    // Builds the "position:analyticsListValue" list of the modules of the given tab.
    private suspend fun getHubListContent(tabPosition: Int): String? {
        // Returns null for a missing or empty tab. Positions start at 1, a module without
        // analyticsListValue gets the Undefined triple, and an item already in the text is not
        // added again. Example: values "a:b:c" and null give
        // "1:a:b:c,2:Undefined:Undefined:Undefined".
        return withContext(coroutineDispatcher) {
            var listContent: String? = null
            filteredTabs.get().getOrNull(tabPosition)?.takeIf { it.isNotEmpty() }?.forEachIndexed { index: Int, module: ModuleDTO ->
                val item = "${index + 1}:${module.analyticsListValue ?: "Undefined:Undefined:Undefined"}"
                listContent = listContent?.let { if (it.contains(item)) it else "$it,$item" } ?: item
            }
            listContent
        }
    }

    /**
     * Each module in the visible range adds "index+1:value" unless its value already appears.
     * Indexes past the list are skipped, and first greater than last adds nothing. Example: range
     * 0..1 with X and Y gives "1:X,2:Y"; a later range 1..2 with Z third adds only "3:Z".
     */
    fun buildCardsImpressionOrder(tabPosition: Int, firstVisiblePosition: Int, lastVisiblePosition: Int) {
        viewModelScope.launch(coroutineDispatcher) {
            filteredTabs.get().getOrNull(tabPosition)?.takeIf { it.isNotEmpty() }?.let { tabModules ->
                for (index in firstVisiblePosition..lastVisiblePosition) {
                    tabModules.getOrNull(index)?.let { module ->
                        val analyticsListValue = module.analyticsListValue ?: "Undefined:Undefined:Undefined"
                        // Shares its lock with trackImpressionAnalyticsAction, so an append cannot
                        // interleave with the send-and-clear there.
                        synchronized(this@HubCampaignViewModel) {
                            trackModulesImpressionOrder = trackModulesImpressionOrder?.let {
                                if (!it.contains(analyticsListValue) || it == "Undefined:Undefined:Undefined") {
                                    "$it,${index + 1}:$analyticsListValue"
                                } else {
                                    it
                                }
                            } ?: "${index + 1}:$analyticsListValue"
                        }
                    }
                }
            }
        }
    }

    /**
     * position wins over tabID; with neither, the index is -1 and nothing happens. The index must
     * fall inside tabOrder with nulls removed, so a null tabOrder (range 0 until -1) rejects every
     * index. Example: ["a", null, "b"] with tabID "b" gives index 1, which is posted. Reads
     * campaign, so one must have arrived.
     */
    fun goToTabBy(tabID: String? = null, position: Int? = null) {
        viewModelScope.launch(coroutineDispatcher) {
            val tabOrder = campaign.tabOrder?.filterNotNull()
            val index = position ?: (tabOrder?.indexOfFirst { it == tabID } ?: -1)
            if (index in 0 until (tabOrder?.size ?: -1)) {
                withContext(viewModelScope.coroutineContext) {
                    tabPosition.postValue(index)
                }
            }
        }
    }

    /**
     * Deep links go to navigateWithDeepLink, method calls run at once on the caller's thread, and
     * other actions only get analytics. The "action" entry names the event and the rest is the
     * data: {"action":"tap","id":"7"} gives trackAction("tap", {"id":"7"}). A null or empty map
     * sends nothing.
     */
    fun performAction(action: Action, analytics: Map<String, String?>?) {
        when (action) {
            is Action.DeepLink -> {
                handleDeepLink(action)
            }
            is Action.MethodCall -> {
                action.method.invoke()
            }
            else -> {}
        }
        viewModelScope.launch(coroutineDispatcher) {
            if (analytics != null && analytics.isNotEmpty()) {
                val event = analytics["action"]
                analytics.minus("action").let {
                    analyticsHelper.trackAction(event, it)
                }
            }
        }
    }

    /**
     * Each module becomes a card in its own async in viewModelScope's context, numbered index+1,
     * and awaitAll keeps the input order. A module the mapper cannot build stays as a null entry,
     * so later positions do not shift. Null input gives an empty list.
     */
    private suspend fun transformFilteredModulesCardItem(color: String, filteredData: List<ModuleDTO>?): List<CardViewItem<*>?> =
        filteredData?.mapIndexed { index, it ->
            viewModelScope.async {
                flexMapper.buildCard(index + 1, it, color)?.run {
                    // Grout is worked out against the full filtered list, so a neighbour whose
                    // card came out null still decides this card's top grout.
                    CardViewItem.newInstance<CardViewItem<*>>(applyGroutSpacing(this, index, filteredData))
                }
            }
        }?.awaitAll().orEmpty()

    /**
     * Builds one tab per map entry, concurrently, and returns them in the map's iteration order;
     * null gives no tabs.
     */
    private suspend fun transformFilteredModulesToTabViews(
        color: String,
        filteredData: Map<CampaignDTO, List<ModuleDTO>>?
    ): List<TabView> =
        filteredData?.map { entry ->
            viewModelScope.async {
                flexMapper.buildTab(entry.key, entry.value, color)
            }
        }?.awaitAll().orEmpty()

    /**
     * True once a campaign document has arrived; the navigation and tracking methods read campaign
     * and need this first.
     */
    val hasCampaign: Boolean
        get() = this::campaign.isInitialized

    private fun handleDeepLink(deepLinkAction: Action.DeepLink) {
        viewModelScope.launch(coroutineDispatcher) {
            // postValue hands the URL over from the IO dispatcher without switching to the main
            // thread.
            navigateWithDeepLink.postValue(deepLinkAction.url)
        }
    }

    /**
     * Lets trackHubState and trackErrorScreenState send again; the gathered card impression order
     * is left as it is.
     */
    fun clearImpressionState() {
        impressionContentList = null
        isErrorScreenAnalyticsSent = false
    }

    fun getScrollToTopTrigger() = scrollToTopTrigger

    /**
     * Uses setValue, so it must be called on the main thread; each new id restarts the document
     * stream and the segmentation lookup through their switchMaps.
     */
    fun setCampaignId(campaignId: String) {
        this.campaignId.value = campaignId
    }

    fun getTabViews(): List<TabView?>? {
        return tabViews
    }

    fun setTabViews(tabViews: MutableList<TabView>?) {
        this.tabViews = tabViews
    }

    fun getTabColors(): LiveData<TabColors?> {
        return tabColors
    }

    fun getTabPosition(): LiveData<Int> {
        return tabPosition
    }

    fun getTabs(): MediatorLiveData<List<TabView>> {
        return tabs
    }

    fun getModules(): MediatorLiveData<List<CardViewItem<*>?>> {
        return modules
    }

    fun getNavigateWithDeepLink(): SingleLiveEvent<String> {
        return navigateWithDeepLink
    }

    fun getUnauthorizedUserContent(): LiveData<ErrorScreen> {
        return unauthorizedUserContent
    }

    /**
     * Sends the error screen state once until clearImpressionState, with a blank state passed as
     * null. When the campaign has no error-screen analytics the flag stays false, so a later call
     * tries again.
     */
    fun trackErrorScreenState() {
        viewModelScope.launch(coroutineDispatcher) {
            if (!isErrorScreenAnalyticsSent) {
                val analytics = campaign.errorScreen?.analytics?.toDynamicAnalytics()
                analytics?.run {
                    analyticsHelper.trackState(state
                        .takeIf { it.isNotBlank() },
                        this@HubCampaignViewModel.javaClass.simpleName,
                        data ?: emptyMap<String, String>())
                    isErrorScreenAnalyticsSent = true
                }
            }
        }
    }

    fun trackHubState(tabPosition: Int) {
        // The state is the campaign's state plus "/" and the tab title in lower case without
        // whitespace: "hub" and "Park Hours" give "hub/parkhours", and a blank or missing title
        // adds nothing. tabPosition must lie within tabOrder when tabOrder is present, or get
        // throws inside the coroutine.
        viewModelScope.launch(coroutineDispatcher) {
            val analyticsDTO = campaign.analytics ?: return@launch
            val analytics = analyticsDTO.toDynamicAnalytics() ?: return@launch
            val tabTitle = campaign.tabOrder?.get(tabPosition).let {
                campaign.tabs?.let { tabs ->
                    tabs[it]?.title?.text?.lowercase()?.replace("\\s+".toRegex(), "")
                }
            }.takeIf { it.isNullOrBlank().not() }
                ?.let { "/$it" }
                .orEmpty()

            val hubState = "${analytics.state}$tabTitle"

            val tabContentImpression = getHubListContent(tabPosition)

            // Example: showing a tab again whose list text is unchanged sends nothing, while
            // switching to a tab with another list sends its state.
            if (impressionContentList != tabContentImpression) {
                impressionContentList = tabContentImpression

                // The campaign's data map is copied before s.list1 is added, so the source map is
                // left unchanged.
                val analyticsData = analytics.data.toMutableMap()
                analyticsData["s.list1"] = impressionContentList.toString()
                analyticsHelper.trackState(hubState, this@HubCampaignViewModel.javaClass.simpleName, analyticsData)
            }
        }
    }

    override fun onCleared() {
        arcFlow.cancel()
        super.onCleared()
    }

    /**
     * Sends the gathered impression order as s.list1 with the campaign's impression action, then
     * clears it so the next batch starts empty. When the action is blank or the data map is empty,
     * nothing is sent and the order is kept; with no order gathered, nothing is sent either.
     */
    fun trackImpressionAnalyticsAction() {
        viewModelScope.launch(coroutineDispatcher) {
            campaign.analytics?.let {
                val analytics = it.toDynamicAnalytics() ?: return@launch
                val action = analytics.impressionAction
                    .takeIf { str -> str.isNotBlank() } ?: return@launch
                val data = analytics.data
                    .takeIf { map -> map.isNotEmpty() } ?: return@launch
                val analyticsData = data.toMutableMap()
                synchronized(this@HubCampaignViewModel) {
                    trackModulesImpressionOrder?.let { impressionOrder ->
                        analyticsData["s.list1"] = impressionOrder
                        analyticsHelper.trackAction(action, analyticsData)
                        trackModulesImpressionOrder = null
                    }
                }
            }
        }
    }

    /**
     * Finds the tab under the key at tabPosition in tabOrder with nulls removed and sends its
     * analytics action, leaving the "action" key out of the data. A missing or empty tabOrder
     * gives the key "", a position past the end throws inside the coroutine, and a blank action
     * sends nothing.
     */
    fun trackTabClickAnalytics(tabPosition: Int) {
        viewModelScope.launch(coroutineDispatcher) {
            val tab = campaign.tabs?.takeIf { it.isNotEmpty() }?.let {
                val tabs = it
                val tabDto = campaign.tabOrder?.filterNotNull()?.takeIf { order -> order.isNotEmpty() }?.get(tabPosition)
                tabs.get(tabDto.orEmpty())
            }
            tab?.analytics?.toDynamicAnalytics()?.run {
                action.takeIf { it.isNotBlank() }?.let { tabAction ->
                    val filteredData = data.filterKeys { it != "action" }
                    analyticsHelper.trackAction(tabAction, filteredData)
                }
            }
        }
    }

    fun triggerScrollToTop(tabPosition: Int, isSmoothScroll: Boolean) {
        // The id joins the position and the current time in milliseconds, so repeated scrolls on
        // one tab still give different values; setValue means main thread only.
        scrollToTopTrigger.value = ScrollTabAction("%d-%d".format(tabPosition, System.currentTimeMillis()), isSmoothScroll)
    }

    companion object {}

    /**
     * unauthorizedUserContent and authorizedUserContent destructure this by position, so the order
     * of the four properties must stay as it is. A null field means not yet known.
     */
    data class PageContent(
        val campaign: CampaignDTO? = null,
        val brazeSegmentationIds: List<String>? = null,
        val isAuthorized: Boolean? = null,
        val auxiliaryCampaignData: AuxiliaryHubCampaignData? = null,
    )

    /**
     * Copies the flag into the current content, or starts a content that holds only the flag when
     * there is none yet, and sets it with setValue, so it must run on the main thread.
     */
    private class SetFlagStateUpdater(private val liveData: MutableLiveData<PageContent>) :
        Function1<Boolean?, Unit> {
        override fun invoke(isAuthorized: Boolean?) {
            val content = liveData.value
            val value: PageContent = if (content != null) {
                content.copy(isAuthorized = isAuthorized)
            } else {
                PageContent(null, null, isAuthorized, null)
            }

            liveData.value = value
        }
    }

    /**
     * Works like SetFlagStateUpdater for segmentation ids; creating a content when none exists
     * keeps ids that arrive before the first campaign.
     */
    private class SetListStateUpdater(private val liveData: MutableLiveData<PageContent>) :
        Function1<List<String>?, Unit> {
        override fun invoke(segmentationIds: List<String>?) {
            val content = liveData.value
            val value: PageContent = if (content != null) {
                content.copy(brazeSegmentationIds = segmentationIds)
            } else {
                PageContent(null, segmentationIds, null, null)
            }

            liveData.value = value
        }
    }

    // Adapts a function to an Observer; two wrappers are equal when they wrap the same function.
    private class FunctionObserverWrapper(private val function: Function1<Any?, Unit>) :
        Observer<Any?>, FunctionAdapter {
        /**
         * Matches any observer that is also a FunctionAdapter with an equal delegate, and hashCode
         * uses the same delegate, so equals and hashCode agree.
         */
        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
            }
            return false
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    }

    /**
     * Returns without setting anything while the campaign is unknown; each of the six colors is
     * null when its tabActive or tabInactive block is missing.
     */
    private suspend fun loadTabColors(
        pageContent: PageContent,
        liveData: MutableLiveData<TabColors?>
    ) {
        val campaign: CampaignDTO = pageContent.campaign ?: return
        val tabActive: ColorsDTO? = campaign.tabActive
        val tabInactive: ColorsDTO? = campaign.tabInactive
        val colors: TabColors = TabColors(
            tabActive?.backgroundColor,
            tabInactive?.backgroundColor,
            tabActive?.dividerColor,
            tabInactive?.dividerColor,
            tabActive?.textColor,
            tabInactive?.textColor
        )
        // The colors are set inside the context from viewModelScope, not the caller's context.
        val scopeContext: CoroutineContext = viewModelScope.coroutineContext

        withContext(scopeContext) {
            liveData.setValue(colors)
        }
    }

    /**
     * Builds the tabs on the IO dispatcher and then sets them in the caller's context, which must
     * be the main thread for setValue; ending the hubLoadTime timer runs afterwards in the given
     * scope.
     */
    private suspend fun loadTabs(
        scope: CoroutineScope,
        liveData: MutableLiveData<List<TabView?>?>,
        triple: Triple<String, List<ModuleDTO>?, Map<CampaignDTO, List<ModuleDTO>>?>
    ) {
        val tabViews: List<TabView> = withContext(coroutineDispatcher) {
            buildTabViews(triple)
        }
        liveData.setValue(tabViews)
        scope.launch(coroutineDispatcher) {
            analyticsHelper.trackTimedActionEnd("hubLoadTime")
        }
    }

    /**
     * Also stores the result through setTabViews, so getTabViews returns the tabs built last here.
     */
    private suspend fun buildTabViews(
        triple: Triple<String, List<ModuleDTO>?, Map<CampaignDTO, List<ModuleDTO>>?>
    ): List<TabView> {
        val tabViews: List<TabView> =
            transformFilteredModulesToTabViews(triple.first, triple.third)
        this.setTabViews(tabViews.toMutableList())
        return tabViews
    }
}
