package app.videoplayer

import android.view.View
import ui.binding.VideoPlayerBinding
import com.evtetec.wdpro.commons.CommonsBaseActivity
import app.media.LoadCallback
import app.video.player.SwipeCallback
import app.video.player.VideoPlayer2
import app.video.player.VideoStateListener
import app.di2.StringIds

open class VideoPlayerActivity :
    CommonsBaseActivity(),
    VideoStateListener,
    LoadCallback,
    SwipeCallback {

    private lateinit var binding: VideoPlayerBinding
    private lateinit var videoMediaStreamPlayable: VideoPlayer2

    private lateinit var mediaTitle: String

    /**
     * Whole seconds, filled when playback starts; stays 0 before that.
     */
    private var videoDurationInSecs: Long = 0
    private var videoHasEnded = false
    private var displayConfig: MediaType2 = MediaType2.VIDEO

    /*****************************************************************************************************************
     * VideoStateListener methods
     ***************************************************************************************************************/

    override fun onVideoStateEnded() {
        updatePlayStatusDescription(isPlaying = false)
        val videoDetails = buildAnalyticsParams()
        videoDetails["page.detailname"] = mediaTitle

        // Track the end of the video only once until playback starts again
        if (!videoHasEnded) {
            getAnalyticsTracker().trackVideoAction("VideoEnd", videoDetails)
            // Later end callbacks skip tracking until onVideoStateStarted clears this flag.
            videoHasEnded = true
        }
        binding.videoPlayPause.text = getString(StringIds.icon_video_media_player_play_button)
        pauseVideo()
        updatePlayPauseState(binding.videoPlayPause, isPlaying = false)
    }

    @Override
    override fun onVideoStateIdle() {
    }

    @Override
    override fun onVideoStateReady() {
        hideErrorAndLoading()
    }

    @Override
    override fun onVideoStateStarted() {
        // A new start re-arms the one-time end tracking. The seekbar max takes the raw duration,
        // while the cached value is truncated to whole seconds, so 90500 gives 90.
        videoHasEnded = false
        // Cache the total duration of the video
        videoDurationInSecs = (videoMediaStreamPlayable.videoDuration / 1000L)

        // Update total stream duration
        binding.videoSeekbar.max = videoMediaStreamPlayable.videoDuration.toInt()

        updatePlayStatusDescription(isPlaying = true)

        binding.videoPlayPause.text = getString(StringIds.icon_video_media_player_pause_button)

        // Show only the CC button for the current orientation, or hide both
        when {
            isVideoPlaying() -> {
                updateClosedCaption(isPlayingVideo())
                if (!isLandscape()) {
                    binding.closedCaptionButton.visibility = View.VISIBLE
                    binding.closedCaptionLandscapeButton.visibility = View.GONE
                } else {
                    binding.closedCaptionLandscapeButton.visibility = View.VISIBLE
                    binding.closedCaptionButton.visibility = View.GONE
                }
            }
            else -> {
                binding.closedCaptionButton.alpha = 0F
                binding.closedCaptionLandscapeButton.alpha = 0F
                binding.closedCaptionButton.visibility = View.GONE
                binding.closedCaptionLandscapeButton.visibility = View.GONE
            }
        }

        fadeOutCtas(binding.videoCtasWrapper, binding.ctasWrapper, binding.closeVideoButton, binding.ctasLandscapeWrapper)
        updatePlayPauseState(binding.videoPlayPause, isPlaying = true)
        // The controls are shown now, so hiding them is queued for later.
        scheduleControlsHide()
    }

    @Override
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Do not enter immersive mode if the flex portrait space is shown.
        if (hasFocus) {
            // Focus regain re-applies the mode, because immersive state can be lost while
            // unfocused.
            if (isFlexSpaceShown()) applyRotationCueTimeout() else enterImmersiveMode()
        }
    }

    override fun onSwipeDismissed() {
        if (!isLandscape()) {
            // Swipe-to-dismiss closes the player only in portrait; landscape swipes are ignored.
            finishVideo(true)
        }
    }

    override fun onSwipeStarted() {
        // Only video has playback to pause, and only in portrait, where a swipe can dismiss.
        if (displayConfig == MediaType2.VIDEO && !isLandscape()) {
            videoMediaStreamPlayable.pause()
        }
    }

    companion object {}

    enum class MediaType2 {
        VIDEO, IMAGE, UNKNOWN
    }
}
