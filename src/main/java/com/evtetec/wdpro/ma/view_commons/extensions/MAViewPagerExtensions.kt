package com.evtetec.wdpro.ma.view_commons.extensions

import android.view.MotionEvent
import android.view.View

import androidx.viewpager2.widget.ViewPager2

interface MAViewPagerExtensions {

    /**
     * Makes this ViewPager2 simulate a real drag when the user drags over the given [view] element.
     */
    fun ViewPager2.receiveFakeDragsFrom(view: View) {
        // Returning true claims the gesture, so this listener keeps receiving MOVE and UP events.
        view.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Stops parents intercepting the touch stream during the fake drag.
                    this.requestDisallowInterceptTouchEvent(true)
                    this.beginFakeDrag()
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    if (event.historySize > 0) {
                        // Drags by the distance covered within this batched event; moves with no
                        // history are skipped.
                        this.fakeDragBy(event.x - event.getHistoricalX(0))
                    }
                    true
                }
                MotionEvent.ACTION_UP -> {
                    this.endFakeDrag()
                    this.requestDisallowInterceptTouchEvent(false)
                    this.performClick()
                    true
                }
                else -> false
            }
        }
    }
}
