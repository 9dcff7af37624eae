/*
 * Inflates a layout holding two horizontal lists, one of categories and one of filter buttons, and
 * exposes setters to feed each list and to register a selection listener. A category tap travels
 * from the adapter's click lambda to the registered listener. Whenever the category adapter
 * reports a change, the view posts a smooth scroll that centers whichever item the adapter reports
 * as selected, using CenterSmoothScroller.
 */
package com.evtetec.wdpro.facilityui.views.category_selector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.res.LayoutIds
import app.dashboard.res.ViewIds
import app.filter.CategorySelectorAdapter
import app.filter.CategorySelectorItem
import app.filter.FilterAdapter
import app.filter.FilterButtonState

class CategoryAndFiltersSelectorView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    /**
     * Receives the tapped item and its adapter position.
     */
    interface CategorySelectorListener {
        fun onCategorySelected(item: CategorySelectorItem, position: Int)
    }

    private val rvCategories: RecyclerView
    private val categoriesAdapter: CategorySelectorAdapter

    private val rvFilters: RecyclerView
    private val filtersAdapter: FilterAdapter

    /**
     * Null until set; the safe call drops taps made before then.
     */
    private var categorySelectorListener: CategorySelectorListener? = null

    init {
        // Attaching to this FrameLayout puts the inflated children under it, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context)
            .inflate(LayoutIds.view_category_and_filters, this, true)

        rvCategories = findViewById(ViewIds.rv_category_selector)
        rvCategories.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        categoriesAdapter = CategorySelectorAdapter { item, position ->
            categorySelectorListener?.onCategorySelected(item, position)
        }
        rvCategories.adapter = categoriesAdapter
        // Only full changes and range changes trigger a recentering scroll; inserts, removals and
        // moves do not.
        categoriesAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            private fun update() {
                // Posting defers the scroll until the pending layout pass has run, so the changed
                // items have been laid out.
                rvCategories.post {
                    scrollToPosition(rvCategories, categoriesAdapter.indexOfSelected())
                }
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                update()
            }

            override fun onChanged() {
                super.onChanged()
                update()
            }
        })

        rvFilters = findViewById(ViewIds.rv_category_filters)
        rvFilters.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        filtersAdapter = FilterAdapter()
        rvFilters.adapter = filtersAdapter
    }

    private fun scrollToPosition(recyclerView: RecyclerView, position: Int) {
        val smoothScroller = CenterSmoothScroller(recyclerView, recyclerView.context)
        smoothScroller.targetPosition = position

        // If no layout manager is set, no scroll happens.
        recyclerView.layoutManager?.apply {
            startSmoothScroll(smoothScroller)
        }
    }

    fun setCategoryItems(items: List<CategorySelectorItem>) {
        categoriesAdapter.replaceItems(items)
    }

    /**
     * Replaces any listener set earlier.
     */
    fun setCategorySelectorListener(categorySelectorListener: CategorySelectorListener) {
        this.categorySelectorListener = categorySelectorListener
    }

    fun setFilterItems(items: List<FilterButtonState>) {
        filtersAdapter.setItems(items)
    }


}
