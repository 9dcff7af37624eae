/*
 * Puts an inflated video player view behind the MAVideoView contract. play configures the player
 * from the asset's URL and loop mode, attaches the shared listener and starts playback, and stop
 * pauses and releases it. The listener passes player errors, starts and ends to each registered
 * observer as MAPlaybackEvents. Detaching clears the observers and unhooks the listener, so play
 * must run again before events flow.
 */
package com.evtetec.wdpro.ma.support.assets.view.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.video.player.VideoConfig
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.assets.databinding.MaSimpleVideoViewBinding
import com.evtetec.wdpro.ma.support.assets.view.support.VideoMediaStreamListenerAdapter
import com.evtetec.wdpro.support.widget.video.VideoLoopMode

class MASimpleVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr, defStyleRes
), MAVideoView {

    /**
     * Kept in registration order; add does not check membership, so an observer added twice
     * receives each event twice.
     */
    private val observers: MutableList<MAVideoView.MAVideoPlaybackEventsObserver> =
        mutableListOf()

    private val videoMediaStreamListener =
        object : VideoMediaStreamListenerAdapter() {

            // The player callback carries no cause, so observers always get a fresh
            // MAUnableToPlayVideo.
            override fun onPlaybackError() {
                observers.forEach { observer ->
                    observer.onPlaybackEvent(MAVideoView.MAPlaybackEvents.Error(MAVideoView.MAUnableToPlayVideo()))
                }
            }

            override fun onVideoStateEnded() {
                observers.forEach { observer ->
                    observer.onPlaybackEvent(MAVideoView.MAPlaybackEvents.Ended)
                }
            }

            override fun onVideoStateStarted() {
                observers.forEach { observer ->
                    observer.onPlaybackEvent(MAVideoView.MAPlaybackEvents.Started)
                }
            }
        }

    private val binding: MaSimpleVideoViewBinding =
        MaSimpleVideoViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * ONCE maps to the player's ONE mode and LOOP to LOOP; this when is an expression with no
     * else, so a new loop mode must be mapped here.
     */
    private fun mapVideoDisneyViewRepeatMode(loopMode: MAAssetType.MAVideoLoopMode) = when (loopMode) {
        MAAssetType.MAVideoLoopMode.ONCE -> VideoLoopMode.ONE
        MAAssetType.MAVideoLoopMode.LOOP -> VideoLoopMode.LOOP
    }

    override fun addObserver(observer: MAVideoView.MAVideoPlaybackEventsObserver) {
        observers.add(observer)
    }

    /**
     * Observers are dropped and the listener unhooked, so the player holds no reference back to
     * this view after it leaves the window.
     */
    override fun onDetachedFromWindow() {
        observers.clear()
        binding.disneyVideoView.apply {
            this.videoMediaStreamListener = null
        }
        super.onDetachedFromWindow()
    }

    override fun play(videoAsset: MAAssetType.MAVideoAsset) {

        binding.disneyVideoView.apply {
            setConfig(
                VideoConfig.Builder(videoAsset.url)
                    .setRepeatMode(
                        mapVideoDisneyViewRepeatMode(videoAsset.loopMode),
                    ).build()
            )
            // Set again on every play because onDetachedFromWindow sets it to null.
            this.videoMediaStreamListener = this@MASimpleVideoView.videoMediaStreamListener
            play()
        }
    }

    override fun removeObserver(observer: MAVideoView.MAVideoPlaybackEventsObserver) {
        observers.remove(observer)
    }

    /**
     * Leaves the listener and observers in place; only detaching removes them.
     */
    override fun stop() {
        binding.disneyVideoView.apply {
            pause()
            release()
        }
    }
}
