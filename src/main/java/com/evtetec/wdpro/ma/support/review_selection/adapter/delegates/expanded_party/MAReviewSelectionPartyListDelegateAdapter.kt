/*
 * Builds the row that shows a party's selected guests in a delegate-based list. The delegate
 * inflates the expanded party layout, and each bind passes the row model to the custom view along
 * with the adapter's renderer factory and icon flag. The row model carries the header text, the
 * guests, whether the row is expanded and a callback for container state changes. For diffing,
 * rows are matched by their guest lists and their contents are compared with data-class equality.
 */
package com.evtetec.wdpro.ma.support.review_selection.adapter.delegates.expanded_party

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.assets.view.factory.MAAssetTypeRendererFactory
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.core.extensions.inflate
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.ma.support.review_selection.MAReviewSelectionGuestModel
import com.evtetec.wdpro.ma.support.review_selection.R

class MAReviewSelectionPartyListDelegateAdapter(
    private val rendererFactory: MAAssetTypeRendererFactory,
    private val usesAdmissionTypeIcons: Boolean
) : ViewHolderDelegate<MAReviewSelectionPartyListDelegateAdapter.MAReviewSelectionPartyListViewHolder, MAReviewSelectionPartyListDelegateAdapter.MAReviewSelectionPartyListViewType> {

    override fun onCreateViewHolder(parent: ViewGroup): MAReviewSelectionPartyListViewHolder =
        MAReviewSelectionPartyListViewHolder(
            parent.inflate(R.layout.ma_review_selection_expanded_party_list_custom_view)
        )

    override fun onBindViewHolder(
        holder: MAReviewSelectionPartyListViewHolder,
        item: MAReviewSelectionPartyListViewType
    ) {
        holder.bind(item)
    }

    inner class MAReviewSelectionPartyListViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * The layout is looked up once per holder, so each bind only pushes new data into the same
         * custom view instead of searching the hierarchy again.
         */
        private val selectedPartyListCustomView: MAReviewSelectionExpandedPartyListView =
            itemView.findViewById(R.id.cl_ma_review_expanded_party_list)

        fun bind(item: MAReviewSelectionPartyListViewType) {
            // The row's state is handed over whole on every bind, so the custom view must refresh
            // each value, including collapsing itself when isExpanded is false, because a recycled
            // holder still shows the previous row.
            selectedPartyListCustomView.setupView(
                rendererFactory,
                usesAdmissionTypeIcons,
                item.headerText,
                item.selectedGuests,
                item.isExpanded,
                item.onPartyContainerState
            )
        }
    }

    data class MAReviewSelectionPartyListViewType(
        val headerText: TextWithAccessibility,
        val selectedGuests: List<MAReviewSelectionGuestModel>,
        val isExpanded: Boolean,
        val onPartyContainerState: (Boolean) -> Unit
    ) : MADiffUtilAdapterItem {
        override fun getViewType(): Int = VIEW_TYPE

        /**
         * Only the guest lists decide identity, so a row whose header or expansion flag changes is
         * treated as the same item with changed contents rather than as a removal and an
         * insertion.
         */
        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean {
            return (other is MAReviewSelectionPartyListViewType) &&
                selectedGuests == other.selectedGuests
        }
        /**
         * Data-class equality also compares the onPartyContainerState function object, so a new
         * lambda instance makes the contents differ even when every other field is equal.
         */
        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean = this == other
    }

    companion object {
        /**
         * A resource id is used as the view type number, which keeps it distinct from other
         * delegates that also take their types from ids.
         */
        val VIEW_TYPE = R.id.ma_review_selection_party_list_view_type
    }
}
