/*
 * Gives every VideoStateListener callback an empty body, so a subclass such as an anonymous object
 * overrides only the player states it needs.
 */
package com.evtetec.wdpro.ma.support.assets.view.support

import app.video.player.VideoStateListener

internal open class VideoMediaStreamListenerAdapter : VideoStateListener {
    override fun onVideoStateIdle() {}
    override fun onVideoStateBuffering() {}
    override fun onVideoStateReady() {}
    override fun onVideoStateEnded() {}
    override fun onVideoStateStarted() {}
    override fun onPlaybackError() {}
    override fun onSeekProcessed() {}
    override fun onLoadingChanged(isLoading: Boolean) {}
}
