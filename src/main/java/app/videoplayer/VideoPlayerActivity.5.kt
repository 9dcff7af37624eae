package app.videoplayer

import android.os.Handler
import android.view.View
import androidx.core.animation.Animator
import androidx.core.animation.AnimatorSet
import androidx.core.animation.ObjectAnimator
import app.di2.StringIds
import app.media.AccessibilityHelper
import app.media.LoadCallback
import app.video.player.SwipeCallback
import app.video.player.VideoPlayer2
import app.video.player.VideoStateListener
import com.evtetec.wdpro.commons.CommonsBaseActivity
import com.evtetec.wdpro.commons.deeplink.toDeepLinkUri
import ui.binding.VideoPlayerBinding

/**
 * Full-screen viewer for one media item, shown as video or image according to displayConfig. It
 * handles tap-to-seek, closed captions, CTAs and their fade-out, and accessibility descriptions.
 */
open class VideoPlayerActivity : CommonsBaseActivity(), VideoStateListener, LoadCallback, SwipeCallback {

    companion object {
        private const val MEDIA = "Media"
    }

    private lateinit var binding: VideoPlayerBinding
    private lateinit var mediaTitle: String
    /**
     * Starts as VIDEO. showMediaForDisplayConfig routes on this value, and any value other than
     * VIDEO or IMAGE shows the unavailable error.
     */
    private var displayConfig: MediaType2 = MediaType2.VIDEO

    private var analyticsScreenVariant = ""
    private var analyticsDiscoverySource = ""
    private var hideAction: Runnable? = null
    private lateinit var handler: Handler
    private var hasVideoMaxProgress: Boolean = false
    /**
     * These hide runnables are nullable. While they are null, the ?.let calls in the seek methods
     * schedule nothing, so the icons stay up.
     */
    private var runnableHideLeft: Runnable? = null
    private var runnableHideRight: Runnable? = null
    private lateinit var videoMediaStreamPlayable: VideoPlayer2
    /**
     * Posted on videoPlayerView elsewhere. seekBackward drops any pending run of it before
     * resetting the player.
     */
    private val seekProcessedAction: Runnable

    enum class MediaType2 {
        VIDEO, IMAGE, UNKNOWN
    }

    private fun getRotationCueText(): String {
        return glueTextUtil.getText(
            getString(
                if (isLandscape()) {
                    StringIds.cb_videoPlayer_rotation_cue_in_landscape
                } else {
                    StringIds.cb_videoPlayer_rotation_cue_in_portrait
                }
            )
        )
    }

    private fun seekForward() {
        if (canSkipForward()) {

            val analyticsParams = buildAnalyticsParams()
            analyticsParams["discovery.source"] = analyticsDiscoverySource
            analyticsParams["screen.variant"] = analyticsScreenVariant
            analyticsParams["page.detailname"] = mediaTitle
            analyticsTracker.trackVideoAction(
                "VideoForward",
                analyticsParams
            )

            applyPlayerStyling()
            binding.rightForwardBackground.visibility = View.VISIBLE
            // With accessibility on, both direction icons stay visible and no hide runnable is
            // posted, so the controls never auto-hide under a screen reader.
            if (!isAccessibilityEnabled()) {
                binding.iconVideoForward.visibility = View.VISIBLE
                binding.iconLeftBackward.visibility = View.INVISIBLE
            } else {
                binding.iconLeftBackward.visibility = View.VISIBLE
            }
            binding.iconRightForward.visibility = View.VISIBLE
            binding.leftBackwardBackground.visibility = View.GONE
            binding.iconVideoBackward.visibility = View.GONE

            // Seek, only once the player has been set up
            if (::videoMediaStreamPlayable.isInitialized) {
                var currentPositionMillis = videoMediaStreamPlayable.getCurrentVideoPosition()
                // Jumps 10 s ahead, for example 42000 ms to 52000 ms.
                currentPositionMillis += 10000
                videoMediaStreamPlayable.seekTo(currentPositionMillis)
            }

            if (!isAccessibilityEnabled()) {
                // Remove, then post again, so repeated taps restart one 3.5 s timer instead of
                // stacking several. A second tap at 2 s moves the hide to 5.5 s.
                runnableHideRight?.let { handler.removeCallbacks(it) }
                runnableHideRight?.let { handler.postDelayed(it, 3500) }
                scheduleHideAction(binding.iconRightForward)
            }
        }
    }

    private fun seekBackward() {

        val analyticsParams = buildAnalyticsParams()
        applyPlayerStyling()
        binding.leftBackwardBackground.visibility = View.VISIBLE
        binding.iconLeftBackward.visibility = View.VISIBLE
        if (!isAccessibilityEnabled()) {
            binding.iconVideoBackward.visibility = View.VISIBLE
            binding.iconRightForward.visibility = View.INVISIBLE
        } else {
            binding.iconRightForward.visibility = View.VISIBLE
        }
        binding.rightForwardBackground.visibility = View.GONE
        binding.iconVideoForward.visibility = View.GONE

        val player = videoMediaStreamPlayable
        // Cancels the pending seekProcessedAction before reset() and the new seek, so it cannot
        // run between them.
        binding.videoPlayerView.removeCallbacks(seekProcessedAction)
        player.reset()

        // Seek
        var currentPositionMillis = player.getCurrentVideoPosition()
        // Jumps 10 s back, for example 25000 ms to 15000 ms.
        currentPositionMillis -= 10000
        player.seekTo(currentPositionMillis)

        analyticsParams["discovery.source"] = analyticsDiscoverySource
        analyticsParams["screen.variant"] = analyticsScreenVariant
        analyticsParams["page.detailname"] = mediaTitle
        analyticsTracker.trackVideoAction("VideoBackward", analyticsParams)

        if (!isAccessibilityEnabled()) {
            runnableHideLeft?.let { handler.removeCallbacks(it) }
            runnableHideLeft?.let { handler.postDelayed(it, 3500) }
        }
    }

    private fun isFlexSpaceShown(): Boolean {
        // Before layout, or while collapsed, the height is 0, so this returns false.
        return binding.flexSpace.height > 0
    }

    private fun hideErrorAndLoading() {
        binding.errorAndLoadingBackground.visibility = View.INVISIBLE
        binding.videoErrorMessage.visibility = View.INVISIBLE
        binding.videoRetry.visibility = View.INVISIBLE
        binding.loadingProgress.clearAnimation()
        binding.loadingProgress.visibility = View.INVISIBLE

        // The tap wrapper comes back only once the error and loading overlays are hidden.
        showTapWrapper()
    }

    private fun hideClosedCaptionLandscape() {
        binding.closedCaptionLandscapeButton.alpha = 0f
        binding.closedCaptionLandscapeButton.visibility = View.GONE
    }

    private fun updateClosedCaption(show: Boolean) {
        if (::videoMediaStreamPlayable.isInitialized) {
            videoMediaStreamPlayable.setControlsVisible(show)
        }
        binding.closedCaptionButton.text = if (show) {
            getString(StringIds.icon_video_media_player_cc_on_button)
        } else {
            getString(StringIds.icon_video_media_player_cc_off_button)
        }

        binding.closedCaptionLandscapeButton.text = if (show) {
            getString(StringIds.icon_video_media_player_cc_on_button)
        } else {
            getString(StringIds.icon_video_media_player_cc_off_button)
        }

        // Describes the action a tap would take, which is the opposite of the current state.
        AccessibilityHelper.setCombinedDescription(
            binding.closedCaptionButton, getString(
                if (show) {
                    StringIds.video_turn_close_caption_button_off
                } else {
                    StringIds.video_turn_close_caption_button_on
                }
            )
        )

        // Stores the current caption state as a Boolean on the button itself.
        binding.closedCaptionButton.tag = show
    }

    private fun hideClosedCaptionButton() {
        binding.closedCaptionButton.alpha = 0f
        binding.closedCaptionButton.visibility = View.GONE
    }

    private fun bindCtaClick(
        view: View,
        action:String,
        ctaText: String,
        ctaDeepLinkUrl: String,
    ) {
        AccessibilityHelper.setCombinedDescription(view, ctaText)
        view.setOnClickListener {
            val analyticsParams = buildAnalyticsParams()
            analyticsParams.put("screen.variant", ctaText)
            analyticsParams.put("page.detailname", mediaTitle)
            analyticsParams.put("imageorder", getCtaState())
            // event183 is sent only after the video has reached max progress.
            if(hasVideoMaxProgress){
                analyticsParams.put("&&events", "event183")
            }
            analyticsTracker.trackVideoAction(action, analyticsParams)
            navigator
                .to(applicationContext.toDeepLinkUri(ctaDeepLinkUrl))
                .navigate()
            // The activity finishes only if no screen tagged REQUEST_SIGNIN was found after
            // navigating. Otherwise it stays open behind that screen.
            if (navigator.findByTag(REQUEST_SIGNIN.toString()) == null) {
                finish()
            }
        }
    }

    /**
     * Raises translationZ to 1 while the view fades so it draws above its siblings. At the end it
     * hides the view and resets z to 0. A cancel leaves the view visible. INVISIBLE keeps the
     * progress CTAs' layout space.
     */
    private class ProgressCtasHideListener(val view: View) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.INVISIBLE
            view.translationZ = 0f
        }

        override fun onAnimationCancel(animation: Animator) {
            view.visibility = View.VISIBLE
        }

        override fun onAnimationStart(animation: Animator) {
            view.translationZ = 1f
        }
    }

    /**
     * Same as ProgressCtasHideListener, but ends with GONE, so the close CTA gives up its layout
     * space.
     */
    private class CloseCtaHideListener(val view: View) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
            view.translationZ = 0f
        }

        override fun onAnimationCancel(animation: Animator) {
            view.visibility = View.VISIBLE
        }

        override fun onAnimationStart(animation: Animator) {
            view.translationZ = 1f
        }
    }

    /**
     * Ends with GONE and does not touch translationZ at the end.
     */
    private class LandscapeCtasHideListener(val view: View) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {
            view.visibility = View.VISIBLE
        }

        override fun onAnimationStart(animation: Animator) {
            view.translationZ = 1f
        }
    }

    private class VideoCtasHideListener(val view: View) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {
            view.visibility = View.VISIBLE
        }

        override fun onAnimationStart(animation: Animator) {
            view.translationZ = 1f
        }
    }

    private fun fadeOutCtas(
        videoProgressCtasView: View,
        videoViewCtas: View,
        closeVideoCta: View,
        videoViewLandscapeCtas: View,
    ) {
        // When accessibility is enabled the CTAs never fade, so they stay visible for the screen
        // reader.
        if (!isAccessibilityEnabled()) {
            val animationList = ArrayList<ObjectAnimator>()
            val ctaView: ObjectAnimator = ObjectAnimator.ofFloat(videoProgressCtasView, "alpha", 1f, 0f)
            ctaView.apply {
                q(
                    experienceInfo.getConfiguration()?.getVideoSection()?.getTheaterMode()?.getActivationTimeInMs() ?: 0L
                )
                c(
                    ProgressCtasHideListener(videoProgressCtasView)
                )
            }

            val closeVideo = ObjectAnimator.ofFloat(closeVideoCta, "alpha", 1f, 0f)
            closeVideo.apply {
                q(
                    experienceInfo.getConfiguration()?.getVideoSection()?.getTheaterMode()?.getActivationTimeInMs() ?: 0L
                )
                c(
                    CloseCtaHideListener(closeVideoCta)
                )
            }

            val landscapeCtas = ObjectAnimator.ofFloat(videoViewLandscapeCtas, "alpha", 1f, 0f)
            landscapeCtas.apply {
                q(
                    experienceInfo.getConfiguration()?.getVideoSection()?.getTheaterMode()?.getActivationTimeInMs() ?: 0L
                )
                c(
                    LandscapeCtasHideListener(videoViewLandscapeCtas)
                )
            }

            val videoCtas = ObjectAnimator.ofFloat(videoViewCtas, "alpha", 1f, 0f)
            videoCtas.apply {
                q(
                    experienceInfo.getConfiguration()?.getVideoSection()?.getTheaterMode()?.getActivationTimeInMs() ?: 0L
                )
                c(
                    VideoCtasHideListener(videoViewCtas)
                )
            }

            // All four CTA groups are added to one set, so they fade out together.
            animationList.add(ctaView)
            animationList.add(closeVideo)
            animationList.add(landscapeCtas)
            animationList.add(videoCtas)

            val animatorSet = AnimatorSet()
            animatorSet.N(*animationList.toTypedArray())
            animatorSet.r(b4.b_2())
            animatorSet.q(experienceInfo.getConfiguration()?.getVideoSection()?.getTheaterMode()?.getActivationTimeInMs() ?: 0L)
            animatorSet.t()

        }
    }

    private fun scheduleHideAction(view: View) {
        if (!isAccessibilityEnabled()) {
            // Removing before posting keeps at most one pending hideAction per view. Each call
            // restarts the 3500 ms delay.
            view.removeCallbacks(hideAction)
            view.postDelayed(hideAction, 3500)
        }
    }

    private fun updatePlayStatusDescription(
        isPlaying: Boolean
    ) {
        val videoActionStatus = if (isPlaying) {
            getString(StringIds.video_full_screen_view_pause_status)
        } else {
            getString(StringIds.video_full_screen_view_play_status)
        }

        var descriptionView: View = binding.videoPlayerView
        // These default to the video description. IMAGE moves the description to imageView and
        // drops the play/pause status.
        var mediaType = getString(StringIds.video_full_screen_view_media_video)
        var mediaActionStatus = getString(StringIds.video_full_screen_view_action, videoActionStatus)

        if (displayConfig == MediaType2.IMAGE) {
            descriptionView = binding.imageView
            mediaType = getString(StringIds.video_full_screen_view_media_image)
            mediaActionStatus = ""
        }

        AccessibilityHelper.setCombinedDescription(
            descriptionView,
            getString(
                StringIds.video_full_screen_view,
                mediaType,
                mediaTitle,
                mediaActionStatus
            )
        )
    }

    private fun showMediaForDisplayConfig() {
        // Both media views are set to GONE first, so only the one that startVideo or loadImage
        // brings up is shown.
        hideErrorAndLoading()
        binding.videoPlayerView.visibility = View.GONE
        binding.imageView.visibility = View.GONE
        when(displayConfig){
            MediaType2.VIDEO -> startVideo()
            MediaType2.IMAGE -> loadImage()
            else -> showError(getString(StringIds.video_full_screen_error_unavailable, MEDIA),
                false)
        }
    }

}
