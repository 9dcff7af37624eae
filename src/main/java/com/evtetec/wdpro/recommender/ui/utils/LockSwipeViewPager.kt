/*
 * A ViewPager that never intercepts or handles touches, so users cannot swipe between pages and
 * the current page changes only from code.
 */
package com.evtetec.wdpro.recommender.ui.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class LockSwipeViewPager : ViewPager {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves every touch to the child views.
        return false
    }

    // Swiping is locked, so touch events are never handled
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
