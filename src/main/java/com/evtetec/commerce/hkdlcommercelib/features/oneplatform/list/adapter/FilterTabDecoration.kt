/*
 * Draws a sticky copy of the adapter's first filter-tab section over the top of a RecyclerView
 * once the list has scrolled to or past that section, and turns taps on that copy into tab
 * callbacks. Each onDrawOver pass inflates a fresh tab row and fills it through
 * OnePlatformListAdapter.invalidateFilterTabSection. It then sizes the row to the list width,
 * draws it at the top and records each tab's rectangle in itemBounds. handleTouchEvent reads those
 * rectangles, so taps are matched only after a draw pass has recorded them.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.adapter

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.core.graphics.withSave
import androidx.core.graphics.withTranslation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.model.OnePlatformSectionItem

internal class FilterTabDecoration(
    private val onClickTab: (Int) -> Unit,
    private val adapter: OnePlatformListAdapter
) : RecyclerView.ItemDecoration() {
    /**
     * Returns the visible position itself once it has reached the tab section, e.g. position 5
     * with the section at 3 gives 5, while position 2 gives null and suppresses the header.
     */
    private fun getPositionToDisplayHeader(itemPosition: Int, tabSectionIndex: Int) =
        if (itemPosition >= tabSectionIndex) itemPosition else null

    /**
     * Rebuilds itemBounds from the children of the row's content container, pairing each child's
     * rectangle with its child index, which is the value later passed to onClickTab.
     */
    private fun updateItemBounds(horizontalScrollView: HorizontalScrollView) {
        itemBounds.clear()
        val scrollContent =
            horizontalScrollView.findViewById<LinearLayout>(R.id.tab_scroll_content_view)
        for (i in 0 until scrollContent.childCount) {
            val childView = scrollContent.getChildAt(i)
            val bounds = Rect(
                childView.left + horizontalScrollView.scrollX,
                childView.top,
                childView.right + horizontalScrollView.scrollX,
                childView.bottom
            )
            itemBounds.add(Pair(bounds, i))
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.top = 0
    }

    /**
     * Tab rectangles in the drawn header's coordinates, written by updateItemBounds while drawing
     * and read by handleTouchEvent.
     */
    private val itemBounds: MutableList<Pair<Rect, Int>> = mutableListOf()

    /**
     * Consumes only ACTION_DOWN events inside a recorded rectangle, reporting the first match in
     * child order; other actions and misses return false for the caller to handle.
     */
    fun handleTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val x = event.x.toInt()
            val y = event.y.toInt()
            for ((bounds, tabIndex) in itemBounds) {
                if (bounds.contains(x, y)) {
                    onClickTab(tabIndex)
                    return true
                }
            }
        }
        return false
    }

    @SuppressLint("UseKtx")
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return

        val topChildPosition = layoutManager.findFirstVisibleItemPosition()
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }
        // Only the first filter-tab section in adapter.data is used; with none, nothing is drawn.
        val tabItemSection = adapter.data.filterIsInstance<OnePlatformSectionItem.ItemFilterTabSection>().firstOrNull()
            ?: return
        val tabSectionIndex = adapter.data.indexOf(tabItemSection)

        val tabs = tabItemSection.list ?: return
        val tabPosition = getPositionToDisplayHeader(topChildPosition, tabSectionIndex) ?: return

        // A new row is inflated on every draw pass, so the header shows the current tabs list.
        val tabView = LayoutInflater.from(parent.context).inflate(
            R.layout.commerce_one_platform_list_tab_section, parent, false
        ) as HorizontalScrollView
        val tabContainerView = tabView.findViewById<LinearLayout>(R.id.tab_scroll_content_view)

        OnePlatformListAdapter.invalidateFilterTabSection({ index, _ -> onClickTab(index) }, tabs, tabView, tabContainerView)

        // Width is fixed to the RecyclerView's width and height left unspecified, so the row takes
        // its content height; laying it out at the origin puts it at the top of the canvas.
        tabView.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        tabView.layout(0, 0, tabView.measuredWidth, tabView.measuredHeight)
        // Bounds are recorded only after layout, when child positions are known.
        updateItemBounds(tabView)

        canvas.withSave {
            tabView.draw(this)
            restore()
        }

        val child = parent.getChildAt(0) ?: return
        val firstChildPosition = parent.getChildAdapterPosition(child) + 1
        getPositionToDisplayHeader(firstChildPosition, tabSectionIndex).also {
            if (it == null || it == tabPosition) {
                return
            }
        }
        val type = adapter.getItemViewType(firstChildPosition)

        if (type == tabSectionIndex) {
            val beneathHeaderView = parent.getChildAt(1) ?: return
            // With a 150-pixel child top and a 100-pixel header, offsetY is 50, below 100, so a
            // copy is drawn 50 pixels down.
            val offsetY = (beneathHeaderView.top - tabView.measuredHeight)

            // Draw the header again, shifted by the next item's position
            if (offsetY < tabView.measuredHeight) {
                canvas.withTranslation(y = offsetY.toFloat()) {
                    tabView.draw(this)
                    restore()
                }
            }
        }
    }
}
