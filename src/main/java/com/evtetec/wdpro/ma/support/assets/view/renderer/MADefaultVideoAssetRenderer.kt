package com.evtetec.wdpro.ma.support.assets.view.renderer

import android.view.View
import com.evtetec.wdpro.ma.support.assets.MAAssetType.MAVideoAsset
import com.evtetec.wdpro.ma.support.assets.view.video.MASimpleVideoView
import com.evtetec.wdpro.ma.support.assets.view.video.MAVideoView
import com.evtetec.wdpro.ma.support.core.graphics.MACrossFadeAnimator
import javax.inject.Inject
import app.tracking.CrashHelper

/**
 * Class that allows to render a video asset to a video view.
 * This implementation also adds a cross fade animation between the MASimpleVideoView
 * that is played when there's no errors and a placeholder view, that can be used to show any
 * temporal content.
 *
 * Once the user is done with rendering the asset, the user should call the clear state method,
 * that allows to set the MASimpleVideoView to a stopped state
 */
class MADefaultVideoAssetRenderer @Inject constructor(
    private val crashHelper: CrashHelper,
    private val crossFadeAnimator: MACrossFadeAnimator
) : MAVideoAssetRenderer {

    private var videoView: MASimpleVideoView? = null
    private var placeholderView: View? = null

    /**
     * One observer instance is reused so that removeObserver in clearState detaches exactly what
     * drawAsset added.
     */
    private val playbackEventsObserver = object : MAVideoView.MAVideoPlaybackEventsObserver {
        override fun onPlaybackEvent(event: MAVideoView.MAPlaybackEvents) {
            val videoView = videoView
            val placeholderView = placeholderView

            // Events that arrive after clearState nulls videoView are ignored.
            if (videoView != null && placeholderView != null) {
                when (event) {
                    MAVideoView.MAPlaybackEvents.Started -> {
                        // Start fades the video view in over the placeholder, and an error
                        // reverses that and records the exception.
                        crossFadeAnimator.crossFade(videoView, placeholderView)
                    }
                    MAVideoView.MAPlaybackEvents.Ended -> {
                        // Nothing to do when playback ends
                    }
                    is MAVideoView.MAPlaybackEvents.Error -> {
                        crossFadeAnimator.crossFade(placeholderView, videoView)
                        crashHelper.recordHandledException(event.exception)
                    }
                }
            }
        }
    }

    /**
     * Stops playback and detaches the observer, while the placeholder reference stays until the
     * next draw.
     */
    override fun clearState() {
        videoView?.stop()
        videoView?.removeObserver(playbackEventsObserver)
        videoView = null
    }

    override fun drawAsset(
        videoAsset: MAVideoAsset,
        videoView: MASimpleVideoView,
        placeholderView: View
    ) {
        // Fields are set before the observer is added and playback starts, so the first event
        // already sees both views.
        this.placeholderView = placeholderView
        this.videoView = videoView
        videoView.addObserver(playbackEventsObserver)
        videoView.play(videoAsset)
    }
}
