/*
 * Contract for a playable video view: callers play or stop an asset and register observers that
 * receive Error with an exception, Started or Ended.
 */
package com.evtetec.wdpro.ma.support.assets.view.video

import com.evtetec.wdpro.ma.support.assets.MAAssetType

interface MAVideoView {

    fun play(videoAsset: MAAssetType.MAVideoAsset)

    fun stop()

    fun addObserver(observer: MAVideoPlaybackEventsObserver)

    fun removeObserver(observer: MAVideoPlaybackEventsObserver)

    sealed class MAPlaybackEvents {
        class Error(val exception: Exception) : MAPlaybackEvents()
        object Started : MAPlaybackEvents()
        object Ended : MAPlaybackEvents()
    }

    class MAUnableToPlayVideo : Exception("There was an error while playing the video")

    interface MAVideoPlaybackEventsObserver {
        fun onPlaybackEvent(event: MAPlaybackEvents)
    }
}
