package app.videoplayer

import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import app.di2.ColorIds
import app.di2.StringIds
import app.media.AccessibilityHelper
import app.media.AnimationUtils2
import app.media.LoadCallback
import app.media.ViewUtils
import app.media.toIconText
import app.video.player.SwipeCallback
import app.video.player.VideoConfig
import app.video.player.VideoPlayer2
import app.video.player.VideoStateListener
import com.evtetec.wdpro.commons.CommonsBaseActivity
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import ui.binding.VideoPlayerBinding

// This excerpt holds the middle section of the activity: video start, error and loading
// states, closed caption and rotation cue display, player styling, and seek click handling.
// Members used here but declared elsewhere in the class:
//   private fun buildAnalyticsParams(): MutableMap<String, String>
//   private fun getRotationCueText(): String
//   private fun seekForward()
//   private fun seekBackward()
//   private fun hideClosedCaptionLandscape()
//   private fun hideClosedCaptionButton()
//   private fun scheduleHideAction(view: View)
//   private fun isAccessibilityEnabled(): Boolean
//   private fun isCaptioningEnabled(): Boolean
//   private fun isLandscape(): Boolean
//   private fun updateMuteText(muteView: View, isMuted: Boolean)
//   private fun isValidUrl(url: String): Boolean
//   private fun isVideoPlaying2(): Boolean
//   private fun trackVideoExit(withSwipe: Boolean)
//   fun getExperienceInfo(): ExperienceSource
//   fun getAnalyticsTracker(): VideoPlayerContract
open class VideoPlayerActivity : CommonsBaseActivity(), VideoStateListener, LoadCallback, SwipeCallback {

    enum class MediaType2 {
        VIDEO,
        IMAGE,
        UNKNOWN
    }

    private lateinit var binding: VideoPlayerBinding

    private var videoUrl: String? = null
    private lateinit var mediaTitle: String
    private var analyticsScreenVariant: String = ""
    private var analyticsDiscoverySource: String = ""
    private var fill: Boolean = false

    private lateinit var videoMediaStreamPlayable: VideoPlayer2
    private lateinit var accessibilityUtil: AccessibilityHelper

    private var isVideoOnBackground: Boolean = false

    private fun isVideoFinished(): Boolean {
        return videoMediaStreamPlayable.isPlaybackActive()
    }

    private fun hideTapWrapper() {
        binding.tapWrapper.visibility = View.GONE
    }

    private fun showTapWrapper() {
        binding.tapWrapper.visibility = View.VISIBLE
    }

    private fun showError(text: String, displayRetryButton: Boolean) {
        binding.errorAndLoadingBackground.visibility = View.VISIBLE
        binding.videoErrorMessage.text = text
        binding.videoErrorMessage.visibility = View.VISIBLE
        if (displayRetryButton) {
            binding.videoRetry.visibility = View.VISIBLE
        } else {
            binding.videoRetry.visibility = View.GONE
        }
        // The spinner animation is cleared before hiding it; INVISIBLE keeps its layout space.
        binding.loadingProgress.clearAnimation()
        binding.loadingProgress.visibility = View.INVISIBLE

        // Tap controls are removed while the error is shown, and the message becomes the spoken
        // description of the background.
        hideTapWrapper()
        AccessibilityHelper.setCombinedDescription(binding.errorAndLoadingBackground, text)
    }

    private fun startVideo() {
        videoUrl?.let {
            if (!isValidUrl(it)) {
                getAnalyticsTracker().trackVideoAction("ErrorVideo", buildAnalyticsParams())
                showError(getString(StringIds.video_full_screen_error_unavailable, "Video"), false)
            } else {
                binding.videoPlayerView.visibility = View.VISIBLE
                // If the player is not yet initialized, the view is shown but no config is set;
                // VideoStart is still tracked below.
                if (::videoMediaStreamPlayable.isInitialized) {
                    videoMediaStreamPlayable.apply {
                        setVideoMediaStreamListener(this@VideoPlayerActivity)
                        setConfig(VideoConfig.Builder(it).setResizeMode(if (fill) 4 else 0).build())

                        // Skipped while isVideoOnBackground is set, so the player's current mute
                        // setting and both labels are left untouched.
                        if (!isVideoOnBackground) {
                            // Starts muted unless accessibility is fully enabled or
                            // isUnmutedByDefault is set; with accessibility fully on, muteState is
                            // false and sound plays. Both volume labels are updated so portrait
                            // and landscape stay in step.
                            val muteState = !accessibilityUtil.isFullyEnabled() && !isUnmutedByDefault
                            setMuted(muteState)
                            updateMuteText(binding.videoVolume, muteState)
                            updateMuteText(binding.videoVolumeLandscape, muteState)
                        }

                        binding.videoPlayPause.text = getString(StringIds.icon_video_media_player_pause_button)
                    }
                }
            }

            // Runs whenever videoUrl is non-null, including after the invalid-URL error above;
            // nothing is tracked when videoUrl is null.
            val dataMap = buildAnalyticsParams().apply {
                put("page.detailname", mediaTitle)
                put("discovery.source", analyticsDiscoverySource)
                put("screen.variant", analyticsScreenVariant)
            }
            getAnalyticsTracker().trackVideoAction("VideoStart", dataMap)
        }
    }

    private fun showClosedCaptionButton() {
        binding.closedCaptionButton.alpha = 1.0f
        binding.closedCaptionButton.visibility = View.VISIBLE
    }

    private fun showLandscapeClosedCaption() {
        binding.closedCaptionLandscapeButton.alpha = 1f
        binding.closedCaptionLandscapeButton.visibility = View.VISIBLE
    }

    /**
     * Does nothing unless isVideoPlaying2() is true; once the player is ready, only the button for
     * the current orientation is shown.
     */
    private fun updateClosedCaptionVisibility() {
        if (isVideoPlaying2()) {
            if (isVideoPlaying()) {
                if (isLandscape()) {
                    showLandscapeClosedCaption()
                    hideClosedCaptionButton()
                } else {
                    showClosedCaptionButton()
                    hideClosedCaptionLandscape()
                }
            } else {
                hideClosedCaptionButton()
                hideClosedCaptionLandscape()
            }
        }
    }

    private fun isVideoPlaying(): Boolean {
        // The isInitialized check keeps a lateinit read from throwing before the player is
        // assigned.
        return ::videoMediaStreamPlayable.isInitialized && videoMediaStreamPlayable.isPlayerReady()
    }

    private fun isPlayingVideo(): Boolean {
        return isCaptioningEnabled() && isVideoPlaying()
    }

    private fun scheduleControlsHide() {
        // With accessibility on, the seek buttons stay visible with click handlers instead of
        // being auto-hidden.
        if (isAccessibilityEnabled()) {
            binding.leftBackwardBackground.visibility = View.VISIBLE
            binding.rightForwardBackground.visibility = View.VISIBLE
            binding.iconLeftBackward.visibility = View.VISIBLE
            binding.iconRightForward.visibility = View.VISIBLE

            applyPlayerStyling()
            binding.iconLeftBackward.setOnClickListener { onSeekBackwardClick(this, it) }
            binding.iconRightForward.setOnClickListener { onSeekForwardClick(this, it) }
        } else {
            binding.leftBackwardBackground.visibility = View.INVISIBLE
            binding.rightForwardBackground.visibility = View.INVISIBLE
            binding.iconLeftBackward.visibility = View.INVISIBLE
            binding.iconRightForward.visibility = View.INVISIBLE

            scheduleHideAction(binding.videoPlayerView)
        }
    }

    private fun showRotationCue(rotationCueIcon: String) {
        binding.videoRotationCueContainer.setCardBackgroundColor(ViewUtils.resolveColorString(this, getExperienceInfo().configuration?.videoSection?.rotationCue?.backgroundColor, ColorIds.video_full_screen_default_background_color))
        binding.videoPopUpImage.text = rotationCueIcon.toIconText()
        binding.videoPopUpMessage.text = getRotationCueText()
        binding.videoPopUpMessage.setTextColor(ViewUtils.resolveColorString(this, getExperienceInfo().configuration?.videoSection?.rotationCue?.textColor, ColorIds.video_full_screen_default_text_color))

        // A missing configuration at any level gives a timeout of 0.
        AnimationUtils2.blinkAndHide(binding.videoRotationCueContainer, getExperienceInfo().configuration?.videoSection?.rotationCue?.timeoutInMs ?: 0)
        getAnalyticsTracker().isFullscreen = false
    }

    private fun applyRotationCueTimeout() {
        AnimationUtils2.blinkAndHide(binding.videoRotationCueContainer, getExperienceInfo()?.configuration?.videoSection?.rotationCue?.timeoutInMs ?: 0)
    }

    /**
     * Pass false to keep tap controls usable while loading is shown.
     */
    private fun displayLoadingState(isDisableTapControls: Boolean = true) {
        if (isDisableTapControls) hideTapWrapper()
        binding.videoErrorMessage.visibility = View.INVISIBLE
        binding.videoRetry.visibility = View.INVISIBLE
        binding.errorAndLoadingBackground.visibility = View.VISIBLE
        binding.loadingProgress.visibility = View.VISIBLE
        val loadingDescription = getString(StringIds.video_loading_state)
        AccessibilityHelper.setCombinedDescription(binding.errorAndLoadingBackground, loadingDescription)
    }

    private fun enterImmersiveMode() {
        // Sticky immersive mode lets a swipe reveal the bars briefly, then hides them again.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        // Corners are squared only when the background is a GradientDrawable; any other background
        // is left as is.
        val drawable = binding.mediaPlayerWrapper.background as? GradientDrawable
        drawable?.cornerRadius = 0.0f
    }

    private fun extractFileName(mediaName: String?): String {
        // A null name, or a URI with no path segments, gives "unknown"; "a/b/clip.mp4" gives
        // "clip.mp4".
        return mediaName?.let { Uri.parse(it).lastPathSegment } ?: "unknown"
    }

    // Emits this view on every click while the flow is being collected
    private fun View.onClickEvents(): Flow<View> {
        // Each call replaces any existing click listener on the view; awaitClose clears it when
        // collection stops. trySend drops a click if the channel buffer is full.
        return callbackFlow {
            setOnClickListener { trySend(it) }
            awaitClose { setOnClickListener(null) }
        }
    }

    private fun applyPlayerStyling() {
        binding.videoPlayPause.alpha = 1.0f
        binding.videoTime.alpha = 1.0f
        binding.videoTotalTime.alpha = 1.0f
        binding.videoSeekbar.alpha = 1.0f
        binding.videoCtasWrapper.alpha = 1.0f
        // Alpha is reset to 1 so controls faded earlier become visible again. Only the CTA wrapper
        // for the current orientation is shown; the other is not hidden here.
        binding.videoCtasWrapper.visibility = View.VISIBLE
        binding.closeVideoButton.alpha = 1.0f
        binding.closeVideoButton.visibility = View.VISIBLE

        if (isLandscape()) {
            binding.ctasLandscapeWrapper.alpha = 1.0f
            binding.ctasLandscapeWrapper.visibility = View.VISIBLE
        } else {
            binding.ctasWrapper.alpha = 1.0f
            binding.ctasWrapper.visibility = View.VISIBLE
        }

        updateClosedCaptionVisibility()
    }

    private fun finishVideo(withSwipe: Boolean = false) {
        trackVideoExit(withSwipe)
        finish()

        // Called right after finish() so a swipe exit closes without a transition animation.
        if (withSwipe) overridePendingTransition(0, 0)
    }

    companion object {
        /**
         * Held in the companion object, so the value is shared by every instance of this activity
         * in the process.
         */
        private var isUnmutedByDefault: Boolean = false
    }

    private fun onSeekBackwardClick(activity: VideoPlayerActivity, view: View) {
        // The label is set on each click, before the seek runs.
        view.contentDescription = activity.getString(StringIds.video_full_screen_go_backward)
        activity.seekBackward()
    }

    private fun onSeekForwardClick(activity: VideoPlayerActivity, view: View) {
        view.contentDescription = activity.getString(StringIds.video_full_screen_go_forward)
        activity.seekForward()
    }
}
