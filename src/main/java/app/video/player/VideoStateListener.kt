/*
 * Receives playback state changes. The last two callbacks have empty defaults, so implementers may
 * skip them.
 */
package app.video.player

interface VideoStateListener {
    fun onVideoStateIdle()
    fun onVideoStateReady()
    fun onVideoStateBuffering()
    fun onVideoStateEnded()
    fun onVideoStateStarted()
    fun onPlaybackError()
    fun onLoadingChanged(isLoading: Boolean)
    fun onTimelineChanged(durationInMs: Long) {}
    fun onSeekProcessed() {}
}
