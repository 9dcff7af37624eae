/*
 * Holds the state of an action sheet whose item list is taken from DynamicActionSheetItemsProvider
 * when the view model is built. The view observes three LiveData streams. A tap goes through
 * selectActionItem, which emits the position and item and tracks analytics. closeActionSheet
 * clears the delayed-close flag, optionally tracks a close action, and fires the closed event.
 */
package com.evtetec.wdpro.park.actionsheet.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.livedata.SingleLiveEvent
import com.evtetec.wdpro.park.actionsheet.DynamicActionSheetItemsProvider
import com.evtetec.wdpro.park.model.DynamicActionItem
import com.google.common.collect.Maps
import javax.inject.Inject

class ActionSheetViewModel @Inject constructor(
    private val analyticsHelper: AnalyticsHelper,
    private val dynamicActionSheetItemsProvider: DynamicActionSheetItemsProvider
) : ViewModel() {

    /**
     * Becomes true on a selection and false in closeActionSheet; it is a public var, so callers
     * can also set it directly.
     */
    var executeDelayedClose: Boolean = false

    private val actionItems: LiveData<List<DynamicActionItem>> = dynamicActionSheetItemsProvider.getActionSheetItems()
    private val selectedActionItem: SingleLiveEvent<Pair<Int, DynamicActionItem>> = SingleLiveEvent()
    private val actionSheetClosed: SingleLiveEvent<Unit> = SingleLiveEvent()

    fun actionItems(): LiveData<List<DynamicActionItem>> = actionItems

    fun selectedActionItem(): LiveData<Pair<Int, DynamicActionItem>> = selectedActionItem

    fun actionSheetClosed(): LiveData<Unit> = actionSheetClosed

    fun selectActionItem(position: Int) {
        // Nothing here resets selectedActionItem, so only the first selection emits and tracks,
        // and later taps are ignored; before the list loads, taps do nothing.
        if (selectedActionItem.value == null) {
            actionItems.value?.let {
                executeDelayedClose = true
                // position must index the current list, or this throws IndexOutOfBoundsException.
                val item = it[position]
                selectedActionItem.value = position to item
                trackActionSheetAnalytics(item.analyticsText)
            }
        }
    }

    fun closeActionSheet(trackAction: Boolean = false) {
        executeDelayedClose = false
        if (trackAction) {
            trackActionSheetAnalytics(ACTION_SHEET_CLOSE_LINK_NAME)
        }
        actionSheetClosed.call()
    }

    private fun trackActionSheetAnalytics(linkName: String) {
        // Every event carries the single entry link.category to GlobalNavPlus.
        val map = Maps.immutableEntry(TRACK_ACTION_SHEET_LINK_CATEGORY_KEY, TRACK_ACTION_SHEET_LINK_CATEGORY_VALUE)
        analyticsHelper.trackAction(linkName, map)
    }

    companion object {
        private const val TRACK_ACTION_SHEET_LINK_CATEGORY_KEY = "link.category"
        private const val TRACK_ACTION_SHEET_LINK_CATEGORY_VALUE = "GlobalNavPlus"
        private const val ACTION_SHEET_CLOSE_LINK_NAME = "Close"
    }
}
