/*
 * Lists facility categories and highlights one of them. The items are fixed at construction. Each
 * row is created and filled by FacilityTypeDelegate, looked up by view type. After that, this
 * adapter sets the row's selected state and a spoken description. setSelectedItemPos redraws only
 * the old and new rows.
 */
package app.viewmodel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.res.StringResources
import app.media.AccessibilityHelper
import com.evtetec.wdpro.commons.adapter.AccessibilityRecyclerAdapter
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import androidx.collection.SparseArrayCompat

class FacilityTypeAdapter(facilityTypes: List<GenericFacilityTypeUIModel>) : AccessibilityRecyclerAdapter() {

    init {
        delegateAdapters = SparseArrayCompat()
        items.addAll(facilityTypes)
        // The delegate is registered under the view type that GenericFacilityTypeUIModel reports.
        delegateAdapters.put(GenericFacilityTypeUIModel.VIEW_TYPE, FacilityTypeDelegate())
    }

    /**
     * Starts at 0, so the first row shows as selected until a caller changes it.
     */
    private var selectedItemPos = 0

    public fun setSelectedItemPos(pos: Int) {
        // A repeated position is ignored; moving from 2 to 5 redraws only rows 2 and 5.
        if (selectedItemPos != pos) {
            val previousPos = selectedItemPos
            selectedItemPos = pos
            notifyItemChanged(previousPos)
            notifyItemChanged(pos)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val genericAdapter: ViewHolderDelegate<RecyclerView.ViewHolder, AdapterItem>? = delegateAdapters.get(getItemViewType(position)) as ViewHolderDelegate<RecyclerView.ViewHolder, AdapterItem>?
        genericAdapter?.onBindViewHolder(holder, items[position])
        holder.itemView.isSelected = position == selectedItemPos
        // Reads the category name, a category label, the 1-based position with the total (the
        // third of five gives "3", the suffix, then "5") and a button suffix.
        AccessibilityHelper.setCombinedDescription(holder.itemView, (items[position] as GenericFacilityTypeUIModel).category.name, holder.itemView.context.getString(StringResources.accessibility_category_text), ((position + 1).toString() + holder.itemView.context.getString(StringResources.accessibility_of_suffix) + items.size), holder.itemView.context.getString(StringResources.accessibility_button_suffix))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val genericAdapter: ViewHolderDelegate<RecyclerView.ViewHolder, AdapterItem> = delegateAdapters.get(viewType) as ViewHolderDelegate<RecyclerView.ViewHolder, AdapterItem>
        return genericAdapter.onCreateViewHolder(parent)
    }
}
