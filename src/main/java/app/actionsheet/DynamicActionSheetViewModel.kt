/*
 * Backs an action sheet. It exposes the mapped action items and reports the picked item with its
 * position as a one-shot event. It also emits a close event and sends an analytics action tagged
 * with the GlobalNavPlus link category for each selection and each tracked close.
 */
package app.actionsheet

import actionsheet.DynamicActionItemMapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.livedata.SingleLiveEvent
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.park.model.DynamicActionItem
import com.google.common.collect.Maps
import javax.inject.Inject

class DynamicActionSheetViewModel @Inject constructor(
    private val analyticsHelper: AnalyticsHelper,
    private val dynamicActionSheetItemsProvider: DynamicActionItemMapper
) : ViewModel() {

    private val selectedActionItemEvent = SingleLiveEvent<Pair<Int, DynamicActionItem>> ()

    val selectedActionItem: LiveData<Pair<Int, DynamicActionItem>>
        get() = selectedActionItemEvent

    private val actionSheetClosedEvent = SingleLiveEvent<Unit> ()

    val actionSheetClosed: LiveData<Unit>
        get() = actionSheetClosedEvent

    /**
     * Set true when an item is picked and false again by close; nothing in this class reads it.
     */
    var isExecuteDelayedClose: Boolean = false

    /**
     * Fetched once when the view model is built; selectItem indexes into its current value by
     * position.
     */
    val actionItems = dynamicActionSheetItemsProvider.getActionItems()

    private fun trackAction(analyticsText: String) {
        analyticsHelper.trackAction(analyticsText, Maps.immutableEntry("link.category", "GlobalNavPlus"))
    }

    /**
     * shouldTrack defaults to false, so only callers that pass true log a Close action.
     */
    fun close(shouldTrack: Boolean = false) {
        isExecuteDelayedClose = false
        if (shouldTrack) {
            trackAction("Close")
        }

        actionSheetClosedEvent.call()
    }

    fun selectItem(position: Int) {
        // Only the first selection counts until the sheet is closed
        if (selectedActionItemEvent.getValue() == null) {
            val items = actionItems.getValue()
            if (items != null) {
                isExecuteDelayedClose = true
                val selectedItem = items[position]
                selectedActionItemEvent.setValue(Pair(position, selectedItem))
                trackAction(selectedItem.analyticsText)
            }
        }
    }
}
