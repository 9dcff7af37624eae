// Left out of the build: the members of another version's HubCampaignViewModel (piece A of the first commit: a HubCampaignRepository,
// ModuleGrouter, a campaign flex mapper and IGetSegmentationHelper that the tree does not hold).
// The built HubCampaignViewModel.kt is piece .4's view model with .3's members.
package com.evtetec.wdpro.park.hubcampaign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.evtetec.wdpro.facility.flex.CampaignDTO
import com.evtetec.wdpro.facility.flex.ModuleDTO
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.TabView
import com.evtetec.wdpro.support.dashboard.Text
import com.evtetec.wdpro.support.flex.BackgroundColors
import com.evtetec.wdpro.support.flex.ErrorScreen
import dagger.Lazy
import flexmappers.toBackgroundColors
import flexmappers.toErrorScreen
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import segmentation.IGetSegmentationHelper
import segmentation.IGetSegmentationHelper.SegmentationType.BRAZE_HUB

/**
 * Builds the hub campaign screen's data from the repository's page content. Authorization decides
 * whether an error screen or tab views come out, and the mapping work runs on the injected
 * dispatcher.
 */
class HubCampaignViewModel @Inject constructor(
    private val getSegmentationHelper: IGetSegmentationHelper,
    private val flexMapper: WDWCampaignFlexMapper,
    private val repository: Lazy<HubCampaignRepository>,
    private val coroutineDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * The view model holds this grouping helper for its lifetime; groupModules hands it the
     * campaign's flex module groups.
     */
    private val moduleGrouter: ModuleGrouter = ModuleGrouter()
    /**
     * Receives each page content the repository publishes and keeps only authorized results that
     * carry segmentation ids, as a pair of those ids and the campaign.
     */
    private val contentObserver = CampaignResultObserver(MutableLiveData())

    // Data sources
    val campaign: LiveData<CampaignDTO?> by lazy {
        // The first read registers the observer with observeForever, so it stays registered
        // whatever the lifecycle. campaign then maps each stored pair to its second element.
        contentObserver.apply { repository.get().contents.observeForever(this) }
            .thisApply.map { it.second }
    }
    /**
     * Emits only when content exists, isAuthorized is false rather than null, and the campaign
     * maps to an error screen. In every other case it emits nothing.
     */
    val unauthorizedUserContent: LiveData<ErrorScreen> = liveData {
        pipeContents()?.let { content ->
            withContext(coroutineDispatcher) {
                content.takeIf { it.isAuthorized == false }?.campaign?.errorScreen?.toErrorScreen()
            }?.let { emit(it) }
        }
    }
    /**
     * Unlike the error screen, this always emits once, and the value is null when there is no
     * content or no background.
     */
    val background: LiveData<BackgroundColors?> = liveData {
        pipeContents().let { content ->
            val backgroundUI = withContext(coroutineDispatcher) {
                content?.campaign?.background?.toBackgroundColors()
            }
            emit(backgroundUI)
        }
    }
    /**
     * Asks the segmentation helper for the BRAZE_HUB segments on the injected dispatcher and emits
     * the list once.
     */
    val brazeSegmentationIds: LiveData<List<String>> = liveData {
        val brazeSegmentationIds = withContext(coroutineDispatcher) {
            getSegmentationHelper.getSegments(BRAZE_HUB)
        }
        emit(brazeSegmentationIds)
    }

    // Presentation mutations
    fun getTabViewItems(): LiveData<List<TabView>> = liveData {
        // Tabs are built only when isAuthorized is true. A null or false value leaves this
        // LiveData without a value.
        pipeContents()?.let { content ->
            content.takeIf { it.isAuthorized == true }?.let {
                transformFilteredModulesToTabViews(content.groupModules())
            }
        }?.let { emit(it) }
    }

    /*
     * Name user is tied to
     */
    fun getName(): String = repository.get().name

    /*****************************************
     * Source mutations
     */
    private suspend fun transformFilteredModulesToTabViews(
        filteredModules: Map<CampaignDTO, List<ModuleDTO>?>
    ): List<TabView> = coroutineScope {
        // Each campaign tab gets its own async, and all of them are awaited together, so the tabs
        // keep the map's iteration order.
        filteredModules.map { entry ->
            val color = entry.key.accentColor
            async {
                // Each module maps to a card at its 1-based position, so the third module gets
                // position 3. Modules whose mapping returns null are dropped by filterNotNull.
                val cardViewItems = entry.value?.mapIndexed { index, moduleDTO ->
                    viewModelScope.async {
                        flexMapper.mapToCardItem(index + 1, moduleDTO, color)?.let {
                            CardViewItem.newInstance(applyGroutSpacing(it, index, entry.value!!))
                        }
                    }
                }?.awaitAll()?.filterNotNull() ?: emptyList()
                // A tab without a title gets an empty label.
                TabView(Text(entry.key.title?.text ?: ""), cardViewItems = cardViewItems)
            }
        }.awaitAll()
    }

    /**
     * Gives an empty map when the campaign, its flex or its module groups are missing.
     */
    private suspend fun PageContent.groupModules() =
        withContext(coroutineDispatcher) {
            campaign?.flex?.moduleDTOGroups?.let {
                moduleGrouter.getGroupsOf(it)
            }
        } ?: emptyMap()

    /*****************************************
     * Source readers
     */
    private suspend fun pipeContents() = repository.get().getContent()

    /*****************************************
     * Observers
     */

    private class CampaignResultObserver(
        val thisApply: MutableLiveData<Pair<List<String>, CampaignDTO?>>
    ) : (PageContent) -> Unit {

        // A result that is not authorized, or that has no segmentation ids, leaves the previous
        // value in place.
        override fun invoke(result: PageContent) {
            if (result.isAuthorized == true) {
                result.brazeSegmentationIds?.let {
                    thisApply.value = Pair(it, result.campaign)
                }
            }
        }
    }
}
