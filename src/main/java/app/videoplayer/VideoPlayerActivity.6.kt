package app.videoplayer

import android.content.Context
import android.content.res.Configuration
import android.util.Patterns
import android.view.View
import android.view.accessibility.CaptioningManager
import android.widget.SeekBar
import app.di2.StringIds
import app.media.AccessibilityHelper
import app.media.LoadCallback
import app.video.player.SwipeCallback
import app.video.player.SwipeToCloseHelper
import app.video.player.VideoPlayer2
import app.video.player.VideoStateListener
import app.video.player.VideoTouchDelegate
import app.video.player.VideoTouchListener
import com.evtetec.wdpro.commons.CommonsBaseActivity
import ui.binding.VideoPlayerBinding

@Suppress("SameParameterValue")
open class VideoPlayerActivity : CommonsBaseActivity(), VideoStateListener, LoadCallback,
    SwipeCallback {
    private lateinit var binding: VideoPlayerBinding
    private lateinit var videoMediaStreamPlayable: VideoPlayer2
    private lateinit var mediaTitle: String
    private lateinit var accessibilityUtil: AccessibilityHelper
    
    /**
     * Cleared on the first tap of the player view. Until then, each tick refreshes the play status
     * description when accessibility is fully enabled.
     */
    private var accessibilityFirstPlay: Boolean = true
    /**
     * Replaced with the current position on every updateProgress call.
     */
    private var videoLastKnownPosition: Long = -9223372036854775807L
    private var videoDurationInSecs: Long = 0L
    private var hasVideoMaxProgress: Boolean = false
    
    private var isVideoMuted: Boolean = false
    private var isPrimaryCTAShowing: Boolean = false
    private var isSecondaryCTAShowing: Boolean = false
    private var analyticsDiscoverySource: String = ""
    private var analyticsScreenVariant: String = ""
    
    private var swipeToCloseHelper: SwipeToCloseHelper? = null
    private var leftAreaTouchDelegate: VideoTouchDelegate? = null
    private var rightAreaTouchDelegate: VideoTouchDelegate? = null

    /**
     * Held in a single field so the same Runnable instance is re-posted each tick.
     */
    private val updateProgressAction = Runnable { updateProgress() }

    enum class MediaType2 {
        VIDEO,
        IMAGE,
        UNKNOWN
    }
    
    private fun isAccessibilityEnabled(): Boolean =
        accessibilityUtil.isFullyEnabled()
    
    private fun isLandscape() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    
    private fun isCaptioningEnabled(): Boolean {
        // Caption state is read from the system service on every call, not cached.
        val captioningManager = getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager
        return captioningManager.isEnabled
    }

    // Skipping forward needs more than 10 seconds left in the video
    private fun canSkipForward(): Boolean {
        // Returns false before the player is assigned instead of throwing on the lateinit
        // property.
        if (!::videoMediaStreamPlayable.isInitialized) {
            return false
        }
        // Positions are in milliseconds, so this needs over 10 s left. At 50000 of 60000, 60000 <
        // 60000 is false, so skipping is not allowed.
        val hasTimeLeft = videoMediaStreamPlayable.getCurrentVideoPosition() + 10000 <
            videoMediaStreamPlayable.getVideoDuration()
        // Live streams never allow skipping forward.
        return !videoMediaStreamPlayable.isLive() && hasTimeLeft
    }
    
    private fun isVideoPlaying2(): Boolean {
        return videoMediaStreamPlayable.isPlaying()
    }
    
    private fun isValidUrl(url: String): Boolean {
        return Patterns.WEB_URL.matcher(url).matches() || url.startsWith("asset:///")
    }
    
    private fun getCtaState(): String {
        return when {
            // When only the secondary CTA is showing, the result is "none".
            isPrimaryCTAShowing && isSecondaryCTAShowing -> "2"
            isPrimaryCTAShowing -> "1"
            else -> "none"
        }
    }
    
    // ==================== Click Handlers ====================
    // Touch Listeners
    private fun initPlayerListeners() {
        // Swipe-to-close and the side tap areas are only set up when accessibility is not fully
        // enabled.
        if (!isAccessibilityEnabled()) {
            swipeToCloseHelper = SwipeToCloseHelper(
                binding.mediaPlayerWrapper, 
                binding.uiContainer, 
                binding.buttonsWrapper,
                    binding.ctasWrapper, 
                binding.gradientVw,
                this,
                isLandscape()
            )
            
            // A tap area gets its listener only if its delegate is non-null at this point.
            swipeToCloseHelper?.let { helper ->
                leftAreaTouchDelegate?.let { delegate ->
                    binding.leftTap.setOnTouchListener(VideoTouchListener(this, delegate, helper))
                }
                rightAreaTouchDelegate?.let { delegate ->
                    binding.rightTap.setOnTouchListener(VideoTouchListener(this, delegate, helper))
                }
            }
        }
        
        // Set up click listener for video player view
        binding.videoPlayerView.setOnClickListener { view ->
            accessibilityFirstPlay = false
            
            // After the video has finished, the description is updated as if playing.
            if (!isVideoFinished()) {
                updatePlayStatusDescription(isVideoPlaying2())
            } else {
                updatePlayStatusDescription(true)
            }
            
            applyPlayerStyling()
            scheduleHideAction(view)
        }

    }
    
    private fun onVolumeClicked(view: View) {
        // Params are built before the mute state changes.
        val params = buildAnalyticsParams()
        
        if (videoMediaStreamPlayable.isMuted()) {
            isVideoMuted = false
            binding.videoVolumeLandscape.text = getString(StringIds.icon_video_media_player_sound_on_button)
            videoMediaStreamPlayable.setMuted(false)
            getAnalyticsTracker().trackVideoAction("Volume_Off", params)
        } else {
            isVideoMuted = true
            binding.videoVolumeLandscape.text = getString(StringIds.icon_video_media_player_sound_off_button)
            videoMediaStreamPlayable.setMuted(true)
            getAnalyticsTracker().trackVideoAction("Volume_On", params)
        }
        
        updateMuteText(binding.videoVolume, isVideoMuted)
    }
    
    private fun updateMuteText(muteView: View, isMuted: Boolean) {
        val muteState = if (isMuted) {
            getString(StringIds.video_full_screen_volume_on_status)
        } else {
            getString(StringIds.video_full_screen_volume_off_status)
        }
        
        AccessibilityHelper.setCombinedDescription(muteView, muteState)
    }

    private fun onClosedCaptionButtonClicked(view: View) {
        // The button tag must hold a Boolean. A null or other tag makes the cast throw.
        updateClosedCaption(!(binding.closedCaptionButton.tag as Boolean))
        val params = buildAnalyticsParams()
        params["discovery.source"] = analyticsDiscoverySource
        params["screen.variant"] = analyticsScreenVariant
        params["page.detailname"] = mediaTitle
        getAnalyticsTracker().trackVideoAction("ClosedCaptioning", params)
    }

    // ==================== Utility Methods ====================

    private fun updatePlayPauseState(view: View, isPlaying: Boolean) {
        val ariaText = if (isPlaying) {
            getString(StringIds.video_full_screen_view_pause_status)
        } else {
            getString(StringIds.video_full_screen_view_play_status)
        }
        AccessibilityHelper.setCombinedDescription(view, ariaText)
    }

    private fun hideRightControls() {
        with(binding) {
            iconRightForward.visibility = View.GONE
            rightForwardBackground.visibility = View.GONE
            iconVideoForward.visibility = View.GONE
        }
    }

    private fun hideSkipBackIcons() {
        with(binding) {
            iconLeftBackward.visibility = View.GONE
            leftBackwardBackground.visibility = View.GONE
            iconVideoBackward.visibility = View.GONE
        }
    }

    private fun onControlsToggled(view: View) {
        updateClosedCaption()
    }
    
    private fun onBackClicked(view: View) {
        showMediaForDisplayConfig()
    }

    private fun updateCtaVisibility() {
        fadeOutCtas(
            binding.videoCtasWrapper,
            binding.ctasWrapper,
            binding.closeVideoButton,
            binding.ctasLandscapeWrapper
        )
    }

    private fun updateProgress() {
        val currentPosition = videoMediaStreamPlayable.getCurrentVideoPosition()
        videoLastKnownPosition = currentPosition
        // Each tick re-posts updateProgressAction, which calls this method again, so updates
        // repeat every 13 ms once started.
        videoMediaStreamPlayable.startProgressUpdates(
            updateProgressAction,
            DEFAULT_PROGRESS_UPDATE_DELAY_MS
        )
        
        binding.videoTime.text = formatDuration(currentPosition)
        binding.videoTotalTime.text = formatDuration(videoMediaStreamPlayable.getVideoDuration())
        // Progress is in milliseconds, the same unit as the player position.
        binding.videoSeekbar.progress = currentPosition.toInt()
        // Integer division truncates, so 90500 ms becomes 90 s.
        videoDurationInSecs = videoMediaStreamPlayable.getVideoDuration() / 1000 // milliseconds to secs

        if (videoMediaStreamPlayable.getVideoDuration() > 0) {

            // Integer percent. For example, 45000 * 100 / 60000 = 75, which sets the flag; 44999
            // gives 74. The duration check above prevents division by zero. Nothing here clears
            // the flag.
            val progressPercentage = ((currentPosition * 100) / videoMediaStreamPlayable.getVideoDuration())
            if (progressPercentage >= 75) {
                hasVideoMaxProgress = true
            }

            if (isAccessibilityEnabled() && accessibilityFirstPlay) {
                updatePlayStatusDescription(isVideoPlaying2())
            }

            // videoLastKnownPosition was just set to currentPosition, so this is duration minus
            // the current position.
            val remaingTime = videoMediaStreamPlayable.getVideoDuration() - videoLastKnownPosition
            
            describeTrackProgress(binding.videoSeekbar, currentPosition)
            describeVideoTime(binding.videoTime, currentPosition, remaingTime)
            describeVideoTime(binding.videoTotalTime, currentPosition, remaingTime)
            
            if (isAccessibilityEnabled()) {
                // Listeners are re-created each tick and keep that tick's position and remaining
                // time.
                binding.videoSeekbar.setOnClickListener { 
                    describeTrackProgress(binding.videoTime, currentPosition) 
                }
                binding.videoTime.setOnClickListener { 
                    describeVideoTime(binding.videoTime, currentPosition, remaingTime) 
                }
                binding.videoTotalTime.setOnClickListener { 
                    describeVideoTime(binding.videoTotalTime, currentPosition, remaingTime) 
                }
            }
        }
        
        // Replaced every tick. Only user drags seek, so setting progress above does not trigger
        // seekTo and loop back.
        binding.videoSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    binding.videoPlayerView.seekTo(progress)
                }
            }
            
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                cancelHideTimers()
            }
            
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    companion object {
        // UI Constants
        private const val DEFAULT_PROGRESS_UPDATE_DELAY_MS = 13L
    }
}
