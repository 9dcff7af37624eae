/*
 * A NestedScrollView that takes part in vertical nested scrolling between a scrolling child and
 * its own nested-scrolling parent. A vertical scroll from the child is first offered to the
 * parent. Whatever distance the child leaves unconsumed then scrolls this view. Any remainder goes
 * back up to the parent, so the three scroll as one chain. Construction injects dependencies from
 * the application-wide component.
 */
package com.evtetec.wdpro.recommender.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.NestedScrollingParent2
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.PagerSnapHelper
import app.cards.CardAdapter2
import app.config2.RecommenderThemer
import app.binding.EmptyViewBinding
import app.detailmap.RecommenderComponentProvider

class AlternateItineraryItemsCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr), NestedScrollingParent2 {

    // UI
    lateinit var itineraryItemsOptionsAdapter: CardAdapter2
    lateinit var binding: EmptyViewBinding
    lateinit var indicator: CarouselPageIndicator

    // Theming / Styling
    lateinit var recommenderThemer: RecommenderThemer

    // State
    private var parentHelper: NestedScrollingParentHelper
    private var pagerSnapHelper: PagerSnapHelper = PagerSnapHelper()
    private var itineraryItemsOptionsListPosition = -1

    /**
     * The application context must implement RecommenderComponentProvider, or this cast throws
     * when the view is created.
     */
    init {
        (context.applicationContext as RecommenderComponentProvider).getRecommenderComponent().inject(this)
        parentHelper = NestedScrollingParentHelper(this)
    }

    /** Scrolling start block */
    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type)
        // Starting its own vertical nested scroll lets the dispatch calls below reach this view's
        // parent.
        startNestedScroll(SCROLL_AXIS_VERTICAL)
    }

    /** Scrolling stop block */
    override fun onStopNestedScroll(target: View, type: Int) {
        parentHelper.onStopNestedScroll(target, type)
        // Ends the upward nested scroll opened in onNestedScrollAccepted, keeping the two calls
        // paired.
        stopNestedScroll()
    }

    /** Check what kind of scrolling we do */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Only scrolls that include the vertical axis are accepted. A purely horizontal scroll
        // returns false and stays with the child.
        return axes and SCROLL_AXIS_VERTICAL != 0
    }

    /** Scrolling block */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Offer the scrolling to the parent
        dispatchNestedPreScroll(dx, dy, consumed, null)
    }

    /** Scrolling block */
    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int,
        dxUnconsumed: Int, dyUnconsumed: Int, type: Int
    ) {
        // Records the offset before scrolling so the distance actually moved can be measured
        // afterwards.
        val scrollY = scrollY
        // Scroll this view by the distance the child left unconsumed
        scrollBy(0, dyUnconsumed)

        val consumedScrollY = this.scrollY - scrollY
        // For example, with dyUnconsumed 30 and only 10 px left before this view's edge, 10 is
        // consumed here and 20 is passed to the parent.
        val unconsumedScrollY = dyUnconsumed - consumedScrollY

        // Offer the scrolling to the parent
        dispatchNestedScroll(0, consumedScrollY, 0, unconsumedScrollY, null)
    }

}
