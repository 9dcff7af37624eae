/*
 * Turns touches on another view into ViewPager2 fake drags, so swiping that view pages the pager.
 * The gesture's last x is kept in a local captured per call, and DOWN starts the fake drag that
 * MOVE extends.
 */
package com.evtetec.wdpro.ma.view_commons.extensions

import android.view.MotionEvent
import android.view.View

import androidx.viewpager2.widget.ViewPager2

interface MAViewPagerExtensions {

    /**
     * Makes this ViewPager2 simulate a real drag when the user drags over the given [view] element.
     */
    fun ViewPager2.receiveFakeDragsFrom(view: View) {
        var lastX = 0f
        view.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Keeps the pager's parents from intercepting the gesture; UP and CANCEL
                    // release this.
                    this.requestDisallowInterceptTouchEvent(true)
                    lastX = event.x
                    this.beginFakeDrag()
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    // Drags by the distance covered since the previous event.
                    this.fakeDragBy(event.x - lastX)
                    lastX = event.x
                    true
                }
                MotionEvent.ACTION_UP -> {
                    this.endFakeDrag()
                    this.requestDisallowInterceptTouchEvent(false)
                    // The click is performed on the pager, not on the touched view.
                    this.performClick()
                    true
                }
                MotionEvent.ACTION_CANCEL -> {
                    this.endFakeDrag()
                    this.requestDisallowInterceptTouchEvent(false)
                    true
                }
                else -> false
            }
        }
    }
}
