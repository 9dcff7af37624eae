/*
 * Reports the start and the outcome of a swipe-to-close gesture.
 */
package com.evtetec.wdpro.support.widget.video

interface SwipeCallback {

    fun onSwipeStarted()

    fun onSwipeCompleted()

    fun onSwipeCancelled()
}
