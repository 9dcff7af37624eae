/*
 * Shows action sheet items in a RecyclerView through one delegate adapter registered under view
 * type 0. setActionItems copies each DynamicActionItem into a DynamicActionSheetItemUiModel and
 * replaces the whole list. Binding then adds an accessibility description that gives the row's
 * place in the list.
 */
package com.evtetec.wdpro.park.actionsheet.adapter

import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.BaseRecyclerViewAdapter
import com.evtetec.wdpro.park.R
import com.evtetec.wdpro.park.actionsheet.model.DynamicActionSheetItemUiModel
import com.evtetec.wdpro.park.model.DynamicActionItem
import com.evtetec.wdpro.support.util.AccessibilityUtil

class ActionSheetAdapter : BaseRecyclerViewAdapter() {

    init {
        delegateAdapters = SparseArrayCompat()
        delegateAdapters.put(0, ActionSheetItemDelegateAdapter())
    }

    fun setActionItems(actionItems: List<DynamicActionItem>) {
        items.clear()
        items.addAll(actionItems.map { actionItem ->
            DynamicActionSheetItemUiModel(
                actionItem.title,
                actionItem.subTitle,
                actionItem.accessibilityText,
                actionItem.stringIcon,
                actionItem.lottieIcon,
                actionItem.lottieURL,
                actionItem.navigationEntry,
                actionItem.analyticsText
            )
        })
        // The whole list is replaced, so a full refresh is signalled rather than per-item changes.
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.apply {
            // Runs after the delegate has bound the row; the position is one-based, so the third
            // of five rows passes 3 and 5. The cast relies on setActionItems adding only ui
            // models.
            AccessibilityUtil.setCompositeViewContentDescription(
                this,
                (items[position] as DynamicActionSheetItemUiModel).accessibilityText,
                holder.itemView.context.getString(
                    R.string.finder_list_adapter_position_in_list,
                    position + 1,
                    items.size
                ),
                holder.itemView.context.getString(R.string.accessibility_button_suffix)
            )
        }
    }
}
