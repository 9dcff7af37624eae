/*
 * Shows facility categories in a RecyclerView with one highlighted row. Items are copied in once
 * at construction, and every row is created and bound by the single delegate registered under
 * FacilityTypeUIModel.VIEW_TYPE. Binding also sets the selected state and an accessibility
 * description, while setCurrentSelection rebinds only the old and new rows.
 */
package com.evtetec.wdpro.facilityui.fragments.finder

import android.view.ViewGroup

import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.BaseRecyclerViewAdapter
import com.evtetec.wdpro.facilityui.R
import com.evtetec.wdpro.support.util.AccessibilityUtil

class FacilityTypeAdapter(facilityTypes: List<FacilityTypeUIModel>) : BaseRecyclerViewAdapter() {

    /**
     * Index of the highlighted row; it starts at 0, so the first category shows as selected before
     * any call to setCurrentSelection.
     */
    private var selectedItemPos = 0

    init {
        delegateAdapters = SparseArrayCompat()
        items.addAll(facilityTypes)
        delegateAdapters.put(FacilityTypeUIModel.VIEW_TYPE, FacilityTypeDelegateAdapter())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val adapter = delegateAdapters.get(viewType)
        // A view type with no registered delegate throws here.
        return adapter!!.onCreateViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        val adapter = delegateAdapters.get(itemViewType)
        adapter?.onBindViewHolder(holder, items[position])

        holder.itemView.isSelected = position == selectedItemPos

        val context = holder.itemView.context

        // Every item must be a FacilityTypeUIModel for this cast; e.g. position 2 of 5 items
        // yields "3" + accessibility_of_suffix + "5" in the description.
        AccessibilityUtil.setCompositeViewContentDescription(holder.itemView, (items[position] as FacilityTypeUIModel).category.name, context.getString(R.string.accessibility_category_text), (position + 1).toString() + context.getString(R.string.accessibility_of_suffix) + items.size, context.getString(R.string.accessibility_button_suffix))
    }

    fun setCurrentSelection(pos: Int) {
        if (selectedItemPos != pos) {
            val previousPos = selectedItemPos
            selectedItemPos = pos
            // Rebinding both rows makes onBindViewHolder recompute isSelected for each; passing
            // the current position does nothing.
            notifyItemChanged(previousPos)
            notifyItemChanged(selectedItemPos)
        }
    }
}
