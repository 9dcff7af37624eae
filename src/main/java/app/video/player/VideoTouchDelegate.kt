/*
 * Receives single and double taps recognized on the video surface.
 */
package app.video.player

interface VideoTouchDelegate {
    fun onSingleTap()
    fun onDoubleTap()
}
