package com.evtetec.wdpro.park.hubcampaign

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.evtetec.wdpro.facility.flex.CampaignDTO
import com.evtetec.wdpro.facility.flex.ColorsDTO
import com.evtetec.wdpro.facility.flex.ModuleDTO
import com.evtetec.wdpro.support.dashboard.TabColors
import com.evtetec.wdpro.support.dashboard.TabView
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HubCampaignViewModel {
    /**
     * Every field defaults to null so the updaters below can each fill in one part without
     * touching the others.
     */
    data class PageContent(
        val campaign: CampaignDTO? = null,
        val brazeSegmentationIds: List<String>? = null,
        val isAuthorized: Boolean? = null,
        val title: String? = null,
    )

    private class SetFlagStateUpdater(private val liveData: MutableLiveData<PageContent>) :
        Function1<Boolean?, Unit> {
        /**
         * Keeps campaign, segmentation ids and title from the current value and replaces only the
         * flag. With no current value, the new content holds the flag alone.
         */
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

    private class SetListStateUpdater(private val liveData: MutableLiveData<PageContent>) :
        Function1<List<String>?, Unit> {
        /**
         * This is the same merge as SetFlagStateUpdater, except it replaces only the segmentation
         * ids.
         */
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
         * Equality and hash both go through the wrapped function, so they stay consistent with
         * each other.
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

    private suspend fun loadTabColors(
        pageContent: PageContent,
        liveData: MutableLiveData<TabColors?>
    ) {
        // With no campaign, nothing is published and the previous colors stay.
        val campaign: CampaignDTO = pageContent.campaign ?: return
        val tabActive: ColorsDTO? = campaign.tabActive
        val tabInactive: ColorsDTO? = campaign.tabInactive
        // Colors are passed active then inactive for background, divider and text. A missing
        // active or inactive set leaves its three entries null.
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

    private suspend fun loadTabs(
        scope: CoroutineScope,
        liveData: MutableLiveData<List<TabView?>?>,
        triple: Triple<String?, List<ModuleDTO?>?, Map<CampaignDTO?, List<ModuleDTO?>?>?>
    ) {
        // Tabs are built on dispatcher. The result is published after returning to the caller's
        // context.
        val tabViews: List<TabView> = withContext(dispatcher) {
            buildTabViews(triple)
        }
        liveData.setValue(tabViews)
        // The load-time timer ends only after the tabs are published. It runs in its own coroutine
        // so the caller does not wait for it.
        scope.launch(dispatcher) {
            analyticsHelper.trackTimedActionEnd("hubLoadTime")
        }
    }

    private suspend fun buildTabViews(
        triple: Triple<String?, List<ModuleDTO?>?, Map<CampaignDTO?, List<ModuleDTO?>?>?>
    ): List<TabView> {
        val tabViews: List<TabView> =
            transformFilteredModulesToTabViews(triple.first, triple.third)
        // Stores the tabs on the view model before returning them, in addition to the caller
        // publishing them.
        this.setTabViews(tabViews)
        return tabViews
    }
}
