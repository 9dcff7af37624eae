/*
 * Turns raw touches on the video into taps and swipe-to-close steps. Every event first goes to a
 * GestureDetector, which reports double taps, and the event action then decides the rest. A press
 * starts the swipe, and a drag more than 20 pixels below the press point feeds the swipe helper.
 * Lifting the finger either ends the swipe or, after a press shorter than 200 ms without a drag,
 * reports a single tap.
 */
package app.video.player

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class VideoTouchListener(
    private val context: Context,
    private val touchDelegate: VideoTouchDelegate,
    private val swipeToCloseHelper: SwipeToCloseHelper
) :
    GestureDetector.SimpleOnGestureListener(),
    View.OnTouchListener {

    private var swipeThreshold = 20f
    private var actionDownAt = 0L
    private var actionUpAt = 0L
    private var isTapInProgress = false
    private var didMove = false

    private var downAtY: Float? = null

    private var gestureDetector = GestureDetector(context, this)

    override fun onDoubleTap(e: MotionEvent): Boolean {
        touchDelegate.onDoubleTap()

        return true
    }

    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                actionDownAt = System.currentTimeMillis()
                isTapInProgress = true
                downAtY = event.rawY
                swipeToCloseHelper.beginSwipe(event)
                return true
            }
            MotionEvent.ACTION_UP -> {
                actionUpAt = System.currentTimeMillis()
                val tapDuration = (actionUpAt - actionDownAt)
                isTapInProgress = false

                if (didMove) {
                    didMove = false
                    swipeToCloseHelper.onSwipeEnd(event)
                } else if (tapDuration < 200) {
                    touchDelegate.onSingleTap()
                }

                return true
            }
            MotionEvent.ACTION_MOVE -> {
                downAtY?.let { nonNullDownAtY ->
                    val yDiff = event.rawY - nonNullDownAtY
                    // Only downward travel counts. For a press at 500, a move to 515 is ignored
                    // and a move to 530 starts the swipe, which the helper measures from 500.
                    if (yDiff > swipeThreshold) {
                        didMove = true
                        swipeToCloseHelper.onSwipeMove(event)
                    }
                }
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                isTapInProgress = false
                if (didMove) {
                    didMove = false
                    // A cancelled gesture ends any drag through the same path as a release, but it
                    // never reports a tap.
                    swipeToCloseHelper.onSwipeEnd(event)
                }
                return true
            }
            else -> return false
        }
    }

    companion object
}
