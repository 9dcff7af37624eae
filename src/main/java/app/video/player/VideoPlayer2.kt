package app.video.player

/**
 * Player contract. Playback state is reported to the listener given to
 * setVideoMediaStreamListener.
 */
interface VideoPlayer2 {

    fun isPlayerReady(): Boolean
    fun isPlaying(): Boolean
    fun isPlaybackActive(): Boolean

    fun play()
    fun pause()
    fun seekTo(time: Long)
    fun setMuted(muted: Boolean)
    fun setControlsVisible(show: Boolean)
    /**
     * Takes a VideoConfig, which can be built only through VideoConfig.Builder.
     */
    fun setConfig(config: VideoConfig)
    fun release()

    fun setVideoMediaStreamListener(listener: VideoStateListener?)

    fun setFallbackBackgroundColor(backgroundColor: Int)
    fun setBackgroundColor(backgroundColor: Int)

    fun getVideoDuration(): Long
    fun getCurrentVideoPosition(): Long
    fun isMuted(): Boolean
    /**
     * True while the current item is a live stream, which has no end to skip towards.
     */
    fun isLive(): Boolean

    fun startProgressUpdates(updateProgressAction: Runnable, preferredUpdateDelay: Long)
    fun reset()
}
