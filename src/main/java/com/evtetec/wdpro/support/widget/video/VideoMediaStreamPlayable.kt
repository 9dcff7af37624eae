package com.evtetec.wdpro.support.widget.video

/**
 * Controls the playback of one video stream. Seek targets, the current position and the duration
 * are all in milliseconds. Set it up with initVideoWithConfig, and check isVideoInitialized before
 * relying on playback. Progress callbacks are scheduled through updateProgress and stopped with
 * cancelPendingProgressUpdates. After release, the player's resources are gone.
 */
public interface VideoMediaStreamPlayable {
    /**
     * Seek to the specified time/milli second
     */
    open fun seek(time: Long);

    /**
     * @return the current playback position in milli second.
     */
    open fun getCurrentVideoPosition(): Long;

    /**
     * @return whether the video is muted/audio is off or not.
     */
    open fun isVideoMuted(): Boolean;

    /**
     * Start to play the video
     */
    open fun play();

    /**
     * Pause the video.
     */
    open fun pause();

    /**
     * Release all the player resources
     */
    open fun release();

    /**
     * @return the video duration in milli second.
     */
    open fun getVideoDuration(): Long;

    /**
     * @return flag indicating whether the player is ready to load/play or not
     */
    open fun isVideoInitialized(): Boolean;

    /**
     * @return flag indicating whether the disney video contains subtitle/caption
     */
    open fun hasSubtitle(): Boolean;

    /**
     * @param show flag for whether to show/display the subtitle or not.
     */
    open fun toggleSubtitleDisplay(show: Boolean);

    /**
     * @param muted flag for whether to mute/make the video silent or not.
     */
    open fun toggleSound(muted: Boolean);

    /**
     * Initialization for video playback.
     */
    open fun initVideoWithConfig(config: DisneyVideoPlayerConfig);

    /**
     * To cancel the pending video playback progress updates.
     */
    open fun cancelPendingProgressUpdates();

    /**
     * To schedule the video playback progress update action.
     */
    open fun updateProgress(updateProgressAction: Runnable, preferredUpdateDelay: Long);

    /**
     * To set an event listener with the video playback related callbacks.
     */
    open fun setVideoMediaStreamListener(listener: VideoMediaStreamListener);
}
