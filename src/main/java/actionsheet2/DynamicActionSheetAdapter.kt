/*
 * Feeds the action sheet's RecyclerView. updateItems converts each DynamicActionItem into a
 * ViewTypeActionItem, replaces the whole list and redraws. A single delegate,
 * ActionSheetItemBinder, renders the rows. After each delegate bind, the adapter gives the row one
 * combined accessibility description.
 */
package actionsheet2

import androidx.recyclerview.widget.RecyclerView
import app.action.ViewTypeActionItem
import app.di4.StringResources
import app.media.AccessibilityHelper
import com.evtetec.wdpro.commons.adapter.AccessibilityRecyclerAdapter
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.park.model.DynamicActionItem
import androidx.collection.SparseArrayCompat

class DynamicActionSheetAdapter: AccessibilityRecyclerAdapter() {
    init {
        // Only one delegate is registered, under key 0.
        delegateAdapters = SparseArrayCompat<ViewHolderDelegate<*, *>>().apply {
            put(0, ActionSheetItemBinder())
        }
    }

    fun updateItems(actionItems: List<DynamicActionItem>) {
        this.items.clear()
        // Each field is copied across by position, so the argument order must match
        // ViewTypeActionItem's constructor.
        this.items.addAll(actionItems.map { viewTypeActionItem ->
            ViewTypeActionItem(
                viewTypeActionItem.title,
                viewTypeActionItem.subTitle,
                viewTypeActionItem.accessibilityText,
                viewTypeActionItem.stringIcon,
                viewTypeActionItem.lottieIcon,
                viewTypeActionItem.lottieURL,
                viewTypeActionItem.navigationEntry,
                viewTypeActionItem.analyticsText)
        })
        // The whole list is replaced, so there is no per-item change to report; every visible row
        // is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The delegate binds content first, and the description is applied on top of it.
        super.onBindViewHolder(holder, position)
        // The cast holds because updateItems adds only ViewTypeActionItem. For position 2 in a
        // list of 5, the position string is formatted with 3 and 5, since the index is shifted to
        // be 1-based.
        AccessibilityHelper.setCombinedDescription(
            holder.itemView,
            (items[position] as ViewTypeActionItem).accessibilityText,
            holder.itemView.context.getString(StringResources.finder_list_adapter_position_in_list, position + 1, items.size),
            holder.itemView.context.getString(StringResources.accessibility_button_suffix)
        )
    }
}
