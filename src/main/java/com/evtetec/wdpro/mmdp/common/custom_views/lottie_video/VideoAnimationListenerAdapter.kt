/*
 * Gives empty bodies for the listed VideoStateListener callbacks, so subclasses override only the
 * events they need, as MmdpLottieVideoView does for start and error. onTimelineChanged defers to
 * the interface default.
 */
package com.evtetec.wdpro.mmdp.common.custom_views.lottie_video

import app.video.player.VideoStateListener

abstract class VideoAnimationListenerAdapter : VideoStateListener {
    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onSeekProcessed() {}

    override fun onTimelineChanged(duration: Long) {
        super.onTimelineChanged(duration)
    }

    override fun onVideoStateBuffering() {}

    override fun onVideoStateEnded() {}

    override fun onVideoStateIdle() {}

    override fun onVideoStateReady() {}

    override fun onVideoStateStarted() {}

    override fun onPlaybackError() {}
}
