/*
 * Shows category tabs in a horizontal RecyclerView, with animated showing, hiding and selection.
 * Items reach CategoryTabAdapter through setItems, or through setTabs, which first maps
 * Preferences to TabMenuModel. selectTab scrolls to a tab and calls updateTabSelection, which
 * moves states and refreshes each changed tab either in place or through the adapter.
 * animateTabsIn and animateTabsOut pair tab animations with a crossfading background, and the view
 * becomes gone only when the last visible tab's exit animation ends. setTabGridWidth spreads
 * leftover horizontal space as item margins, and it waits for a layout pass when the width is not
 * yet known.
 */
package com.evtetec.wdpro.recommender.ui.tab

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.itinerary.Preference
import resources.R
import app.tabmenu.TabMenuModel
import app.tabmenu.TabState
import app.ui.utils.ViewUtils
import events.TabMenuGridCategoryAdapterActions
import events.TabsMenuHost

class TabMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle), TabsMenuHost {

    /**
     * The adapter receives this view as its TabsMenuHost, and callers and refreshTabItem read its
     * items list.
     */
    val tabsMenuViewAdapter = CategoryTabAdapter(this)
    private var tabsMenuListener: TabMenuGridCategoryAdapterActions? = null

    /**
     * This is a horizontal, non-reversed manager; forEachVisibleHolder and setTabGridWidth query
     * it for visible positions and views.
     */
    private val linearLayoutManager: LinearLayoutManager =
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    /**
     * Layer 0 is transparent and layer 1 is the tab background, so startTransition fades the
     * background in and reverseTransition fades it back out. Cross-fade also fades the first layer
     * instead of leaving it drawn underneath.
     */
    private val crossfadeBackground: TransitionDrawable =
        TransitionDrawable(arrayOf(ColorDrawable(Color.TRANSPARENT), ContextCompat.getDrawable(context, R.drawable.tab_menu_background)))
            .apply { isCrossFadeEnabled = true }

    /**
     * This listener is attached only to the exit animation of the last visible tab, so the whole
     * view turns gone once the final staggered animation ends.
     */
    private val animationListenerToHideTabs: Animation.AnimationListener = object : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            ViewUtils.makeGone(this@TabMenuView)
        }

        override fun onAnimationRepeat(animation: Animation?) {

        }
    }

    init {
        setHasFixedSize(true)
        layoutManager = linearLayoutManager
        layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.tab_menu_animation_enter)
        adapter = tabsMenuViewAdapter
        background = crossfadeBackground
        // This listener starts the enter layout animation once the view has a real size.
        viewTreeObserver.addOnGlobalLayoutListener(AfterMeasuredLayoutListener(this))
        // The view starts invisible rather than gone, so it still takes part in layout and can be
        // measured before animateTabsIn shows it.
        ViewUtils.makeInvisible(this)

        setOnClickListener { onTabMenuClick(it) }
    }

    /**
     * It is a one-shot listener. Once the view has a non-zero size, it unregisters and schedules
     * the layout animation. While the size is zero, it keeps waiting only if the view is visible;
     * otherwise it unregisters without animating. The cast requires the observed view to be a
     * TabMenuView.
     */
    private class AfterMeasuredLayoutListener internal constructor(private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                (view as TabMenuView).scheduleLayoutAnimation()
            } else if (!ViewUtils.isVisible(view)) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }

    // Intentionally empty: registering a listener makes the view clickable.
    private fun onTabMenuClick(view: View) {
    }

    /**
     * A blank display name becomes an empty string, the second TabMenuModel field is always empty,
     * and the index is ignored.
     */
    private fun toTabItems(allPreferences: List<Preference>) : List<TabMenuModel> {
        return allPreferences.mapIndexed { _, it -> TabMenuModel(
                it.displayName.takeIf { name -> name.isNotBlank() }.orEmpty(),
                ""
        ) }
    }

    /**
     * This walks adapter positions from the first to the last visible item and skips any position
     * that has no bound holder.
     */
    private fun forEachVisibleHolder(layoutManager: LinearLayoutManager, operation: (position: Int, holder: RecyclerView.ViewHolder) -> Unit) {
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        for (position in firstVisiblePosition..lastVisiblePosition) {
            findViewHolderForAdapterPosition(position)?.let {
                operation(position, it)
            }
        }
    }

    /**
     * A bound holder is updated in place so the state change can animate; a position without a
     * holder is rebound through notifyItemChanged. The position must be within items.
     */
    private fun refreshTabItem(position: Int) {
        val categoryTabList = tabsMenuViewAdapter.items
        val holder = findViewHolderForAdapterPosition(position) as? CategoryTabAdapter.TabViewHolder

        if (holder != null) {
            holder.updateState(position, categoryTabList[position])
        } else {
            tabsMenuViewAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Fades in the selection line of every visible tab holder; animateTabsIn calls it.
     */
    private fun clearVisibleTabItems() {
        forEachVisibleHolder(linearLayoutManager) { _, viewHolder ->
            (viewHolder as? CategoryTabAdapter.TabViewHolder)?.fadeInSelectionLine()
        }
    }

    /**
     * Fades out the selection line of every visible tab; animateTabsOut runs it before the exit
     * animations.
     */
    private fun resetVisibleTabItems() {
        forEachVisibleHolder(linearLayoutManager) { _, viewHolder ->
            (viewHolder as? CategoryTabAdapter.TabViewHolder)?.fadeOutSelectionLine()
        }
    }

    fun selectTab(currentCategoryTabPosition: Int) {
        // Out-of-range positions are ignored, and when the adapter is null or empty, every
        // position is out of range.
        if (currentCategoryTabPosition >= 0 && currentCategoryTabPosition < (adapter?.itemCount ?: 0)) {
            smoothScrollToPosition(currentCategoryTabPosition)
            updateTabSelection(currentCategoryTabPosition)
        }
    }

    fun animateTabsOut() {
        resetVisibleTabItems()

        val lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()
        forEachVisibleHolder(linearLayoutManager) { position, viewHolder ->
            val animation = AnimationUtils.loadAnimation(context, R.anim.tab_menu_item_exit_animation).apply {
                // The stagger uses the adapter position, not the visible index: position 0 starts
                // at once, and position 5 starts after 150 ms. fillAfter keeps each tab in its
                // exited state.
                startOffset = (position.toLong() * 30)
                fillAfter = true
            }

            viewHolder.itemView.startAnimation(animation)

            if (position == lastVisiblePosition) {
                animation.setAnimationListener(animationListenerToHideTabs)
            }
        }

        // Fades the background back to transparent over 500 ms.
        crossfadeBackground.reverseTransition(500)
    }

    fun animateTabsIn() {
        // There is nothing to show without items; a null adapter does not return early.
        if (adapter != null && adapter!!.itemCount == 0) {
            return
        }

        ViewUtils.makeVisible(this)
        // Replays the enter layout animation and then restores selection lines.
        this.scheduleLayoutAnimation()
        clearVisibleTabItems()
        crossfadeBackground.startTransition(300)
    }

    /**
     * Example: if index 1 is SELECTED and index 3 is chosen, index 1 becomes JUST_DESELECTED and
     * index 3 becomes JUST_SELECTED, and each is refreshed. A chosen tab that is already SELECTED
     * is not deselected but is still set to JUST_SELECTED. An out-of-range position only
     * deselects.
     */
    fun updateTabSelection(currentCategoryPosition: Int) {
        val categoryTabList = tabsMenuViewAdapter.items
        categoryTabList.forEachIndexed { index, it ->
            if (it.state == TabState.SELECTED && index != currentCategoryPosition) {
                it.state = TabState.JUST_DESELECTED
                refreshTabItem(index)
            }
        }
        if (currentCategoryPosition >= 0 && currentCategoryPosition < categoryTabList.size) {
            categoryTabList[currentCategoryPosition].state = TabState.JUST_SELECTED
            refreshTabItem(currentCategoryPosition)
        }
    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        // When there are items but the view measured zero height, this forces a full rebind on
        // every draw.
        if (tabsMenuViewAdapter.itemCount > 0 && measuredHeight == 0) {
            tabsMenuViewAdapter.notifyDataSetChanged()
        }
    }

    fun setItems(tabs: List<TabMenuModel>) {
        tabsMenuViewAdapter.apply {
            setItems(tabs)
            notifyDataSetChanged()
        }
    }

    /**
     * A non-positive width registers a one-shot layout listener that calls this method again with
     * the view's own width after the next layout.
     */
    fun setTabGridWidth(tabGridWidth: Int) {
        if (tabGridWidth <= 0) {
            viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    val measuredWidth = width
                    setTabGridWidth(measuredWidth)
                    viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        }

        // Example: view width 1080, grid 1000, 4 items, and the last visible item ends at 800.
        // Then padding is 40, remaining space 200, the share per item 50 and the average size 200.
        // A 180-wide item gets (50+20)/2 = 35 on each side, and the first item's left margin gets
        // an extra 40.
        if (tabGridWidth > 0) {
            val lastCompletelyVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()
            val lastItemView = linearLayoutManager.findViewByPosition(lastCompletelyVisiblePosition)
            if (lastItemView != null) {
                // This is the right edge of the last visible item in this view's coordinates; when
                // there is no space left, nothing changes.
                val lastPosition = (lastItemView.x + lastItemView.width).toInt()
                val paddingBetweenItem = (width - tabGridWidth) / 2
                val remainingSpace = tabGridWidth - lastPosition
                if (remainingSpace > 0) {
                    // Both values divide by the total item count, not just the visible items.
                    val marginBetweenItems = remainingSpace / tabsMenuViewAdapter.itemCount
                    val averageItemSize = lastPosition / tabsMenuViewAdapter.itemCount
                    forEachVisibleHolder(linearLayoutManager) { position, viewHolder ->

                        var leftItemMargin = (marginBetweenItems + (averageItemSize - viewHolder.itemView.width)) / 2
                        var rightItemMargin = (marginBetweenItems + (averageItemSize - viewHolder.itemView.width)) / 2
                        val layoutParams = viewHolder.itemView.layoutParams as ViewGroup.MarginLayoutParams

                        if (paddingBetweenItem > 0) {
                            if (position == 0) leftItemMargin += paddingBetweenItem
                            // The last item is found by comparing its adapter position with
                            // childCount - 1, the number of attached children.
                            if (position == childCount - 1) rightItemMargin += paddingBetweenItem
                        }

                        // Margins are also stored on the model, so they persist beyond these
                        // layout params.
                        tabsMenuViewAdapter.getItem(position).apply {
                            leftMargin = leftItemMargin
                            rightMargin = rightItemMargin
                        }

                        // Once the item is laid out, its measured width is recorded, but only if
                        // the model has none yet.
                        viewHolder.itemView.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                            override fun onGlobalLayout() {
                                tabsMenuViewAdapter.getItem(position).apply {
                                    if (width <= 0) width = viewHolder.itemView.width
                                }
                                viewHolder.itemView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                            }
                        })

                        layoutParams.apply {
                            leftMargin = leftItemMargin
                            rightMargin = rightItemMargin
                        }
                        viewHolder.itemView.layoutParams = layoutParams
                    }

                    // A new layout pass applies the updated margins.
                    requestLayout()
                }
            }
        }
    }

    fun setTabs(tabs: List<Preference>) {
        tabsMenuViewAdapter.apply {
            setItems(toTabItems(tabs))
            // The Preferences are converted to tab models and then fully rebound.
            notifyDataSetChanged()
        }
    }

    fun setTabsMenuListener(tabsMenuListener: TabMenuGridCategoryAdapterActions) {
        this.tabsMenuListener = tabsMenuListener
    }

    companion object

}
