/*
 * Plugs one row type into a delegate-based RecyclerView adapter. The delegate inflates a layout
 * that holds an expanded plans list view, and it passes each item's config to that view's
 * setupView. The item type reports VIEW_TYPE, which lets the adapter route it to this delegate.
 * Its DiffUtil checks treat any two such items as the same row, and they differ in content only
 * when their configs are unequal.
 */
package com.evtetec.wdpro.ma.support.review_selection.adapter.delegates.expanded_plans

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.core.extensions.inflate
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.ma.support.review_selection.R

class MAReviewSelectionPlansListDelegateAdapter(

) : ViewHolderDelegate<MAReviewSelectionPlansListDelegateAdapter.MAReviewSelectionPlansListViewHolder, MAReviewSelectionPlansListDelegateAdapter.MAReviewSelectionPlansViewType> {

    companion object {

        /**
         * Shared by this delegate and by every MAReviewSelectionPlansViewType through getViewType.
         */
        val VIEW_TYPE = R.id.ma_review_selection_plans_list_view_type
    }

    override fun onCreateViewHolder(parent: ViewGroup): MAReviewSelectionPlansListViewHolder {

        return MAReviewSelectionPlansListViewHolder(
            parent.inflate(R.layout.ma_review_selection_expanded_plans_list_custom_view)
        )
    }

    override fun onBindViewHolder(holder: MAReviewSelectionPlansListViewHolder, item: MAReviewSelectionPlansViewType) {

        holder.plansListCustomView.setupView(item.plansConfig)
    }

    class MAReviewSelectionPlansListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val plansListCustomView: MAReviewSelectionExpandedPlansListView = itemView.findViewById(R.id.cl_ma_review_expanded_plans_list)
    }

    data class MAReviewSelectionPlansViewType(
        val plansConfig: MAReviewSelectionExpandedPlansListView.Config
    ) : MADiffUtilAdapterItem {

        override fun getViewType(): Int = VIEW_TYPE

        /**
         * Any other item of this class matches whatever its config, so a changed config is handled
         * as a content update of the same row rather than a removal and insertion.
         */
        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean = other is MAReviewSelectionPlansViewType

        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean = other is MAReviewSelectionPlansViewType && other.plansConfig == plansConfig
    }
}
