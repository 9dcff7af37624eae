/*
 * Turns raw touch events on a view into a click, a press-and-hold start and release, or a downward
 * swipe handed to SwipeToCloseHelper. A press held for 200 ms starts the hold through a delayed
 * runnable. At the up event, the press duration chooses between a click and a hold release.
 * didMove and downAtY carry the gesture state from down to up.
 */
package com.evtetec.wdpro.support.widget.video

import android.view.MotionEvent
import android.view.View

internal class PlayerTouchListener(
        private val touchDelegate: PlayerTouchDelegate,
        private val swipeToCloseHelper: SwipeToCloseHelper
) : View.OnTouchListener {

    private var actionDownAt = 0L
    private var actionUpAt = 0L

    private var isTapInProgress = false

    /**
     * A move counts as a swipe only once the finger is more than 20 px below the down point;
     * upward moves never count.
     */
    private var swipeThreshold = 20f
    private var downAtY: Float? = null
    private var didMove = false

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (event?.action) {

            MotionEvent.ACTION_DOWN -> {
                actionDownAt = System.currentTimeMillis()
                isTapInProgress = true
                // Runs 200 ms later and starts the hold only if no up or cancel has cleared
                // isTapInProgress first.
                view?.postDelayed({
                    if (isTapInProgress) {
                        touchDelegate.onTapAndHold(true)
                    }
                }, 200)
                downAtY = event.rawY
                swipeToCloseHelper.onActionDown(event)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                downAtY?.let {
                    if (event.rawY - it > swipeThreshold) {
                        didMove = true
                        swipeToCloseHelper.onActionMove(event)
                    }
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                actionUpAt = System.currentTimeMillis()
                val clickTime = actionUpAt - actionDownAt
                isTapInProgress = false
                // After a swipe, no click is sent, but a hold started by the delayed runnable is
                // released. didMove is reset for the next gesture.
                if (didMove) {
                    didMove = false
                    swipeToCloseHelper.onActionUp(event)
                    if (clickTime >= 200) {
                        touchDelegate.onTapAndHold(false)
                    }
                } else {
                    // Example: down at 1000 ms and up at 1150 ms gives 150 ms, which is a click;
                    // up at 1300 ms gives 300 ms and releases the hold.
                    if (clickTime < 200) {
                        touchDelegate.onClick()
                    }
                    if (clickTime >= 200) {
                        touchDelegate.onTapAndHold(false)
                    }
                }
                return true
            }
            // Cancel falls through to return false, and releases the hold only if 200 ms have
            // passed.
            MotionEvent.ACTION_CANCEL -> {
                isTapInProgress = false
                didMove = false
                if (System.currentTimeMillis() - actionDownAt >= 200) {
                    touchDelegate.onTapAndHold(false)
                }
            }
        }
        return false
    }
}
