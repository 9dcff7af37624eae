// Left out of the build: the members of another version's HubCampaignViewModel (piece .2 of the first commit: a HubCampaignUseCase,
// ScreenViewedRegisterHelper, HubCampaignBindingContract and IAppVersionUtils that the tree does not hold).
// The built HubCampaignViewModel.kt is piece .4's view model with .3's members.
package com.evtetec.wdpro.park.hubcampaign

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.m0_2
import androidx.lifecycle.viewModelScope
import com.evtetec.wdpro.facility.flex.CampaignDTO
import com.evtetec.wdpro.facility.flex.ModuleDTO
import com.evtetec.wdpro.support.dashboard.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.tracking.AnalyticsHelper
import versioning.IAppVersionUtils

/**
 * Drives the hub campaign screen. It follows the use case's campaigns, filters the chosen
 * campaign's modules and tabs by segmentation and app version, and publishes the result through
 * flex and filteredTabs. Actions from the screen become tab changes, analytics or deep links.
 */
class HubCampaignViewModel(
        private val hubCampaignUseCase: HubCampaignUseCase,
        private val appVersionUtils: IAppVersionUtils,
        private val hubCampaignAuxiliaryDataProvider: HubCampaignAuxiliaryDataProvider,
        private val analyticsHelper: AnalyticsHelper,
        private val screenViewedRegisterHelper: ScreenViewedRegisterHelper) : ViewModel(), HubCampaignBindingContract.ViewModel {

    /**
     * Set to the URL of a selected deep-link action.
     */
    override val navigateWithDeepLink = SingleLiveEvent<String?>()

    /**
     * Holds a triple: the background shadow color, the modules shown above the tabs, and the tabs
     * with their modules.
     */
    override val flex = m0_2<Triple<String?, List<ModuleDTO>, Map<CampaignDTO, List<ModuleDTO>>>>()

    override val tabPosition = MutableLiveData<Int>()

    override val filteredTabs = ObservableField<List<List<ModuleDTO>>>()

    /**
     * While this is false, a new campaign list is not loaded and is tracked as an app reload
     * instead.
     */
    private var shouldReloadData: Boolean = true

    /**
     * The last campaign found under campaignName. loadFilteredDataModules reads its modules and
     * version range, so it must be set before that runs.
     */
    private lateinit var campaign: CampaignDTO

    private var campaignName: String? = null

    // Emitted right before new campaign content is published
    private val modulesLoadedEvent = MutableSharedFlow<Unit>()

    /**
     * Each action is handled in its own coroutine in the view model scope.
     */
    override fun onActionSelected(action: Action) {
        viewModelScope.launch {
            when (action) {
                is Action.Tab -> goToTabBy(action.index)
                is Action.Analytics -> handleAction(action.event)
                is Action.DeepLink -> handleActionDeeplink(action)
            }
        }
    }

    private suspend fun goToTabBy(tabIndex: Int) {
        tabPosition.value = tabIndex
    }

    private suspend fun handleAction(analytics: Map<String, String>?) {
        // Tracks only when the map has a non-blank "action" entry. That entry becomes the action
        // name and the rest is sent as data, so {action=tap, card=2} tracks "tap" with {card=2}.
        analytics?.takeIf { !it["action"].isNullOrBlank() }?.let {
            analyticsHelper.trackAction(it["action"], it.toMutableMap().also { it.remove("action") })
        }
    }

    private suspend fun handleActionDeeplink(action: Action.DeepLink) {
        navigateWithDeepLink.value = action.url
    }

    /**
     * collectLatest cancels an unfinished load when the use case publishes a newer campaign list.
     */
    override fun observeCampaign(campaignName: String) {
        this.campaignName = campaignName
        viewModelScope.launch {
            hubCampaignUseCase.observeCampaigns().collectLatest { campaigns ->
                if (shouldReloadData) {
                    // When no campaign has that name, campaign keeps its previous value and
                    // loadFilteredDataModules returns at once, because selectedCampaign is null.
                    val selectedCampaign = campaigns.find { it.name == campaignName }
                    selectedCampaign?.let { campaign = it }
                    val segmentation = hubCampaignUseCase.getCampaignSegmentation()
                    loadFilteredDataModules(selectedCampaign, segmentation, flex)
                    // The screen view is sent after each reload, including one that published
                    // nothing.
                    campaignName?.let { screenViewedRegisterHelper.sendScreenViewEvent(it) }
                } else {
                    analyticsHelper.trackAppReload()
                }

            }
        }
    }

    override fun refresh() {
        viewModelScope.launch {
            campaignName?.let { screenViewedRegisterHelper.sendScreenViewEvent(it) }
        }
    }

    override suspend fun loadSpecialHeader(): String {
        return hubCampaignUseCase.getSpecialHeaderTitle()
    }

    /**
     * Runs the module filtering and the tab filtering concurrently and waits for both before
     * deciding what to publish.
     */
    private suspend fun CoroutineScope.loadFilteredDataModules(flex: CampaignDTO?, segmentation: List<String>,
                                                               livedata: m0_2<Triple<String?, List<ModuleDTO>, Map<CampaignDTO, List<ModuleDTO>>>>) {
        flex ?: return
        var filteredCampaignModules: MutableList<ModuleDTO> = mutableListOf()
        var filteredCampaignTabs: Map<CampaignDTO, List<ModuleDTO>> = emptyMap()
        var filteredCampaignTabsModules: List<List<ModuleDTO>> = emptyList()
        val jobModules = async {
            // The campaign's own modules count only when the app version lies within the
            // campaign's min and max versions. Outside that range, an empty list is filtered
            // instead.
            filteredCampaignModules = filterModulesBySegmentation(segmentation, campaign.takeIf {
                appVersionUtils.isAppVersionInRange(it.minAppVersion, it.maxAppVersion)
            }?.modules.orEmpty()).toMutableList()
            filteredTabs.set(listOf(filteredCampaignModules))
            hubCampaignAuxiliaryDataProvider.loadAuxiliaryData(filteredCampaignModules)
        }
        val jobTabs = async {
            @Suppress("UNCHECKED_CAST")
            filteredCampaignTabs = (flex.tabOrder.takeIf {
                appVersionUtils.isAppVersionInRange(campaign.minAppVersion, campaign.maxAppVersion)
            }.orEmpty())
                    .distinct()
                    .associate { flex.tabs?.get(it) to filterModulesBySegmentation(segmentation, flex.tabs?.get(it)?.modules) }
                    .filterKeys {
                        it != null && appVersionUtils.isAppVersionInRange(it.minAppVersion, it.maxAppVersion)
                    } as Map<CampaignDTO, List<ModuleDTO>>
            filteredCampaignTabsModules = filteredCampaignTabs.values.map {
                hubCampaignAuxiliaryDataProvider.loadAuxiliaryData(it)
                it
            }.also { filteredTabs.set(it) }
        }
        listOf(jobModules, jobTabs).awaitAll()

        // Nothing is published when both lists are empty.
        if (filteredCampaignModules.isNotEmpty() || filteredCampaignTabsModules.isNotEmpty()) {

            val color = flex.background?.shadowColor

            // With no tabs, the campaign itself becomes the single tab. With one tab, that tab is
            // shown alone with no modules above it. With two or more, the campaign's modules sit
            // above the tabs.
            val emit: Triple<String?, List<ModuleDTO>, Map<CampaignDTO, List<ModuleDTO>>> = if (filteredCampaignTabsModules.isEmpty()) // no tabs in the campaign
                Triple(color, ArrayList(), mapOf(campaign to ArrayList(filteredCampaignModules)))
            else if (filteredCampaignTabs.size == 1) // only one tab
                Triple(color, ArrayList(), filteredCampaignTabs)
            else
                Triple(color, filteredCampaignModules, filteredCampaignTabs)

            // modulesLoadedEvent is emitted before flex is set. With this flow's default settings,
            // emit suspends until the current subscribers have received it.
            withContext(viewModelScope.coroutineContext) {
                modulesLoadedEvent.emit(Unit)
                livedata.value = emit
            }
        }
    }

    /**
     * observeCampaign reads this flag each time a new campaign list arrives.
     */
    override fun setReloadingFlag(reload: Boolean) {
        shouldReloadData = reload
    }
}
