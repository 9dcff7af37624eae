/*
 * Brings a newly selected design into view. It finds the category row that holds the selection in
 * the outer list and scrolls that list to the row when the row is not fully shown. It then centres
 * the design inside the row's horizontal list with a timed smooth scroller. A missing row, adapter
 * or layout manager stops the work at that point without error.
 */
package com.evtetec.wdpro.mmdp.changetheme.custom.selection

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.DelegationAdapter
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.changetheme.adapter.HorizontalThemeCategoryAdapter
import com.evtetec.wdpro.mmdp.changetheme.adapter.ThemeCategoryListDelegate
import javax.inject.Inject

/**
 * Its role is to make sure a newly selected design is properly scrolled over
 */
class DesignSelectionBehavior @Inject constructor() {
    companion object {
        private const val SCROLL_DURATION = 300
    }

    /**
     * Make the selected theme in the list visible
     */
    fun onDesignSelected(newSelection: ThemeCategoryListDelegate.SelectionData,
                         categoryRecyclerView: RecyclerView?,
                         categoryLayoutManager: RecyclerView.LayoutManager?,
                         categoryAdapter: DelegationAdapter<AdapterItem>?) {
        // look up the view in the category
        val categoryView = categoryLayoutManager?.findViewWithBaseAdapter(categoryAdapter, newSelection.categoryModel)

        // findViewByPosition only finds rows that are currently laid out, so a category scrolled
        // off-screen gets no scrolling at all.
        categoryView?.apply {
            val categoryPosition = categoryAdapter?.getViewTypePosition(newSelection.categoryModel)
            val categoryContainerView = this

            val designList = categoryContainerView.getDesignRecyclerView()
            val adapter = categoryContainerView.getDesignAdapter()

            // Only a HorizontalThemeCategoryAdapter is accepted; if the horizontal list has any
            // other adapter, the design is not scrolled.
            adapter?.apply {
                val layoutManager = designList.layoutManager

                layoutManager?.apply {
                    val designPosition = getItemPosition(newSelection.selectedTheme)

                    // animate the vertical time slot scroll if it is not yet visible
                    if (categoryLayoutManager?.isViewPartiallyVisible(categoryContainerView, true, false) == false
                        && categoryPosition != null
                        && categoryRecyclerView != null) {

                        // isViewPartiallyVisible is called with completelyVisible set to true, so
                        // the outer list scrolls whenever any part of the row is cut off.
                        categoryRecyclerView.smoothScrollToPosition(categoryPosition)
                    }

                    val context = designList.context
                    val smoothScroller = CenterSmoothScroller(context, SCROLL_DURATION)
                    smoothScroller.targetPosition = designPosition

                    // This scroll runs on the horizontal list, so it can proceed alongside the
                    // outer list's scroll started above.
                    startSmoothScroll(smoothScroller)
                }
            }
        }
    }

    private fun View.getDesignAdapter(): HorizontalThemeCategoryAdapter? {
        return getDesignRecyclerView().adapter as? HorizontalThemeCategoryAdapter
    }

    /**
     * Precondition: each category row contains a horizontalDesignList view. Because of the
     * non-null return type, a missing view throws instead of returning null.
     */
    private fun View.getDesignRecyclerView(): RecyclerView {
        return findViewById(R.id.horizontalDesignList)
    }
}
