package com.evtetec.wdpro.support.widget.video

/**
 * Receives playback events from a VideoMediaStreamPlayable once it is registered through
 * setVideoMediaStreamListener. Durations passed to onTimelineChanged are in milliseconds, like the
 * positions the player reports.
 */
public interface VideoMediaStreamListener {
    /** Called when the player starts buffering media.  */
    open fun onVideoStateBuffering();

    /** Called when the player is ready.  */
    open fun onVideoStateReady();

    /** Called when the player has stopped playing the available media. */
    open fun onVideoStateEnded();

    /** Called when the player idles.  */
    open fun onVideoStateIdle();

    /** Called when the player starts.  */
    open fun onVideoStateStarted();

    /** Called when seek operation is completed.  */
    open fun onSeekProcessed();

    /**
     * Called when the timeline has been refreshed.
     *
     * @param durationInMs The media duration in milliseconds.
     */
    open fun onTimelineChanged(durationInMs: Long);

    /**
     * Called when the player starts or stops loading the source.
     *
     * @param isLoading Whether the source is currently being loaded.
     */
    open fun onLoadingChanged(isLoading: Boolean);

    /** Called when playback encounters an error.  */
    open fun onPlaybackError();
}
