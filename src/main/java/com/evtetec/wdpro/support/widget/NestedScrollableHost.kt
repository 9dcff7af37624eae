/*
 * Wraps one scrollable child inside a ViewPager2 and, for each touch it sees before that child,
 * decides whether ancestors may intercept the gesture. On a down event it blocks ancestor
 * interception. Once movement passes the touch slop, a gesture across the pager's axis releases
 * the ancestors, while one along the axis keeps them blocked only if the child can still scroll
 * that way. onInterceptTouchEvent never changes the interception result itself.
 */
package com.evtetec.wdpro.support.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Handles conflicting scrolling interactions between ViewPager2 and nested elements that scroll in the same direction.
 */
class NestedScrollableHost(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Two-argument form used when the view is inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val viewConfig = ViewConfiguration.get(context)
    private var initialX = 0f
    private var initialY = 0f

    /**
     * Tests the first child against the direction opposite the finger's movement: a positive dx of
     * 30 asks canScrollHorizontally(-1). No child gives false, and any orientation other than the
     * two pager orientations throws.
     */
    private fun canScrollInOrientation(orientation: Int, delta: Float): Boolean = when (orientation) {
        ViewPager2.ORIENTATION_HORIZONTAL -> getChild()?.canScrollHorizontally(-sign(delta).toInt()) ?: false
        ViewPager2.ORIENTATION_VERTICAL -> getChild()?.canScrollVertically(-sign(delta).toInt()) ?: false
        else -> throw IllegalArgumentException()
    }

    private fun handleTouchIntercept(e: MotionEvent) {
        val parentViewPager2 = getParentViewPager2() ?: return
        val orientation = parentViewPager2.orientation

        // Disable touch handling if child cannot scroll in either direction.
        if (!canScrollInOrientation(orientation, -1f) && !canScrollInOrientation(orientation, 1f)) {
            return
        }

        when (e.action) {
            MotionEvent.ACTION_DOWN -> recordInitialTouch(e)
            MotionEvent.ACTION_MOVE -> handleTouchMove(e, orientation)
        }
    }

    private fun recordInitialTouch(e: MotionEvent) {
        initialX = e.x
        initialY = e.y
        parent.requestDisallowInterceptTouchEvent(true)
    }

    private fun handleTouchMove(e: MotionEvent, orientation: Int) {
        val dx = e.x - initialX
        val dy = e.y - initialY
        val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
        // Scaling by paging slop over touch slop makes the threshold easier to cross: with a touch
        // slop of 8 and a paging slop of 16, a raw move of 5 becomes 10 and exceeds 8.
        val scaledDx = dx.absoluteValue * viewConfig.scaledPagingTouchSlop / viewConfig.scaledTouchSlop
        val scaledDy = dy.absoluteValue * viewConfig.scaledPagingTouchSlop / viewConfig.scaledTouchSlop

        if (scaledDx > viewConfig.scaledTouchSlop || scaledDy > viewConfig.scaledTouchSlop) {
            // True when the gesture runs across the pager's axis, for example mostly vertical in a
            // horizontal pager, so ancestors are allowed to take it.
            if (isVpHorizontal == (scaledDy > scaledDx)) {
                parent.requestDisallowInterceptTouchEvent(false)
            } else {
                if (canScrollInOrientation(orientation, if (isVpHorizontal) dx else dy)) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
    }

    private fun getChild(): View? {
        return if (childCount > 0) getChildAt(0) else null
    }

    private fun getParentViewPager2(): ViewPager2? {
        // Walks up the hierarchy until it finds a ViewPager2 or a parent that is not a View, and
        // returns null in the latter case.
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleTouchIntercept(e)
        return super.onInterceptTouchEvent(e)
    }

    companion object
}
