/*
 * Reports when a swipe-to-close gesture starts and how it ends.
 */
package app.video.player

interface SwipeCallback {
    fun onSwipeStarted()
    fun onSwipeDismissed()
    fun onSwipeCancelled()
}
