/*
 * Shows one full-screen video or image from the launching intent, with playback controls,
 * captions, volume, call-to-action buttons and swipe-to-close. onCreate wires the views and calls
 * bindPushContent, which stores the content and sets displayConfig; then onStart (above API M) or
 * onResume (M and below) calls showMediaForDisplayConfig to start the video or load the image.
 * From there, player and loader callbacks drive the screen: the start of playback fades the
 * controls, progress updates refresh the time and the seekbar, and failures reach showError. Most
 * actions send a map from buildAnalyticsParams to the injected delegate.
 */
package app.videoplayer

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.accessibility.CaptioningManager
import android.widget.ImageView
import android.widget.SeekBar
import androidx.core.animation.Animator
import androidx.core.animation.AnimatorSet
import androidx.core.animation.LinearInterpolator
import androidx.core.animation.ObjectAnimator
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.lifecycleScope
import android.view.animation.Animation
import animation.SimpleAnimationListener
import app.di2.ColorIds
import app.di2.StringIds
import app.facility.data.ExperienceSource
import app.glue.GlueTextLocalizer
import app.glue.PrefsStore
import app.media.AccessibilityHelper
import app.media.AnimationUtils2
import app.media.ImageLoader
import app.media.LoadCallback
import app.media.ViewUtils
import app.media.ViewUtils.dpToPixels
import app.media.toIconChar
import app.resources.R
import app.video.player.SwipeCallback
import app.video.player.SwipeToCloseHelper
import app.video.player.VideoConfig
import app.video.player.VideoPlayer2
import app.video.player.VideoStateListener
import app.video.player.VideoTouchDelegate
import app.video.player.VideoTouchListener
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.commons.CommonsBaseActivity
import com.evtetec.wdpro.commons.deeplink.toDeepLinkUri
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.evtetec.wdpro.facility.flex.CtaDTO
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.ImageType
import com.evtetec.wdpro.support.dashboard.Text
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import com.evtetec.hkdlprofile.listeners.PENDING_NAVIGATION as REQUEST_SIGNIN
import ui.binding.VideoPlayerBinding

/**
 * The activity implements the player state, image load and swipe callbacks itself, so the player
 * view, the image loader and the swipe helper all report directly to this instance.
 */
@Suppress("SameParameterValue")
open class VideoPlayerActivity : CommonsBaseActivity(), VideoStateListener,
    LoadCallback, SwipeCallback {

    /**
     * Takes every analytics action and state, and turns the intent into VideoContent. As a
     * lateinit property, reading it before injection throws.
     */
    @Inject
    lateinit var videoPlayerDelegate: VideoPlayerContract

    @Inject
    lateinit var glueTextUtil: GlueTextLocalizer

    /**
     * Source of the remote video configuration: CTA styles, rotation cue, theater-mode fade time,
     * progress bar and background colors. Every read goes through null-safe calls and falls back
     * to defaults or 0 when the configuration is missing.
     */
    @Inject
    lateinit var experienceRepository: ExperienceSource

    /**
     * Read only after a failure, to choose between the media-unavailable message and the
     * no-connection message with a Retry link.
     */
    @Inject
    lateinit var reachabilityMonitor: NetworkMonitor

    // ==================== Binding & State ====================
    internal lateinit var binding: VideoPlayerBinding

    /**
     * Assigned in onCreate by casting the player view, so this and binding.videoPlayerView are one
     * object. Code that may run before that assignment checks isInitialized first.
     */
    internal lateinit var videoMediaStreamPlayable: VideoPlayer2

    /**
     * Set in onCreate to fade out the CTAs. scheduleHideAction posts it on a view 3500 ms ahead,
     * and cancelHideTimers removes it.
     */
    private lateinit var hideAction: Runnable
    /**
     * Created in onCreate to hide the backward and forward seek icons. After each seek without
     * accessibility, the matching one is reposted on handler 3500 ms ahead.
     */
    private var runnableHideLeft: Runnable? = null
    private var runnableHideRight: Runnable? = null
    private lateinit var audioManager: AudioManager

    private var videoUrl: String? = null
    private var imageUrl: String? = null
    private var fill: Boolean = false
    /**
     * null from parsed content, or -1 when the intent lacks the extra. loadImage sends -1 for null
     * as well, so both cases reach the loader as -1.
     */
    private var gifLoopCount: Int? = null
    /**
     * Set to true once updateProgress sees 75 percent or onVideoProgress reports exactly 80. No
     * code here sets it back to false. CTA clicks and exits then add event183 to their analytics.
     */
    private var hasVideoMaxProgress: Boolean = false
    private lateinit var accessibilityUtil: AccessibilityHelper

    /**
     * Mirrors the last mute toggle from a volume button. updateMuteText reads it to pick the
     * description.
     */
    private var isVideoMuted: Boolean = false
    /**
     * onPause sets it to true, and only the play/pause handler sets it back to false. While it is
     * true, onResume pauses instead of playing, startVideo leaves the mute state as it is,
     * resumeVideo does not play, and loading does not call the delegate's release.
     */
    internal var isVideoOnBackground: Boolean = false
    /**
     * Keeps the end and pause analytics apart. onVideoStateEnded sends VideoEnd once and sets this
     * flag, so pauseVideo stays silent until onVideoStateStarted or resumeVideo clears it.
     */
    private var videoHasEnded: Boolean = false
    /**
     * This and the CTA strings below are filled by bindPushContent, with empty strings in place of
     * nulls. Later rebinding and analytics can therefore read them without null checks, but
     * reading any of them before content is bound throws.
     */
    private lateinit var mediaTitle: String
    private lateinit var ctaVideoText: String
    private lateinit var ctaVideoDeepLinkUrl: String
    private lateinit var additionalVideoCtaText: String
    private lateinit var additionalVideoCtaDeepLinkUrl: String
    private lateinit var refTitle: String
    private var rightAreaTouchDelegate: VideoTouchDelegate? = null
    private var leftAreaTouchDelegate: VideoTouchDelegate? = null
    /**
     * Written by bindPrimaryCta and bindSecondaryCta. The orientation code reads them to pick the
     * button to force visible, and getCtaState reads the two portrait flags for analytics.
     */
    private var isPrimaryCTAShowing: Boolean = false
    private var isPrimaryLandscapeCTAShowing: Boolean = false
    private var isSecondaryCTAShowing: Boolean = false
    private var isSecondaryLandscapeCTAShowing: Boolean = false

    /**
     * Whole seconds, refreshed on start and on every progress update. For example, 95,800 ms gives
     * 95.
     */
    private var videoDurationInSecs: Long = 0
    /**
     * Created in onCreate on the main thread. It runs the two seek icon hide runnables.
     */
    private lateinit var handler: Handler
    private var swipeToCloseHelper: SwipeToCloseHelper? = null

    /**
     * true until the player view is clicked for the first time. While it is true and accessibility
     * is fully on, each progress update rewrites the player's play status description.
     */
    private var accessibilityFirstPlay: Boolean = true
    private var enableCapture = false

    /**
     * Updated to the player position on every progress update, and seeked back to by
     * onTimelineChanged. The initial constant means there is no position yet; onNewIntent writes
     * it back so that new content starts without a restored seek.
     */
    private var videoLastKnownPosition: Long = -9223372036854775807L
    enum class MediaType {
        VIDEO, IMAGE, UNKNOWN
    }

    /**
     * Chosen in bindPushContent. showMediaForDisplayConfig branches on it, and the swipe callbacks
     * only touch the player when it is VIDEO.
     */
    private var displayConfig: MediaType = MediaType.VIDEO
    /**
     * Every buildAnalyticsParams call overwrites this from the hubvideosource preference, so any
     * other value lasts only until the next call.
     */
    private var analyticsDiscoverySource: String = ""

    /**
     * Landscape or Portrait, set by applyOrientationLayout and onConfigurationChanged. It stays
     * empty until one of them runs, so earlier events send an empty variant.
     */
    private var analyticsScreenVariant: String = ""

    /**
     * Passed to the player's startProgressUpdates by updateProgress itself.
     */
    private val updateProgressAction = Runnable { updateProgress() }

    /**
     * Runs onSeekProcessed, and onSeekProcessed posts this same runnable again, so once it has
     * started it repeats every 500 ms until seekBackward removes it from the player view.
     */
    private val seekProcessedAction = Runnable { onSeekProcessed() }

    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance of this activity for
         * the life of the process. bindPushContent can only turn it from false to true, never
         * back.
         */
        private var isUnmutedByDefault: Boolean = false
        private const val MEDIA = "Media"

        // UI Constants
        private const val DEFAULT_PROGRESS_UPDATE_DELAY_MS = 13L
        private const val PAUSE_VIDEO_ACTION = "VideoPause"
        private const val CLOSED_CAPTIONING_VIDEO_ACTION = "ClosedCaptioning"

        /**
         * Put under the &&events key when an exit is tracked after the progress threshold.
         * bindCtaClick writes the same literal.
         */
        private const val EVENT_VIDEO_MAX_PROGRESS = "event183"

        /**
         * Toggles mute from the player's own state and swaps the portrait volume icon. Unmuting
         * reports Volume_Off and muting reports Volume_On, the same labels onVolumeClicked sends.
         * The description then follows isVideoMuted.
         */
        private fun onVolumeClick(activity: VideoPlayerActivity, view: View) {
            val videoAnalytics = activity.buildAnalyticsParams()
            val volumeText: String

            if (activity.videoMediaStreamPlayable.isMuted()) {
                activity.isVideoMuted = false
                activity.binding.videoVolume.setText(activity.getString(StringIds.icon_video_media_player_sound_on_button))
                activity.videoMediaStreamPlayable.setMuted(false)
                volumeText = "Volume_Off"
                activity.videoPlayerDelegate.trackVideoAction(volumeText, videoAnalytics)
            } else {
                activity.isVideoMuted = true
                activity.binding.videoVolume.setText(activity.getString(StringIds.icon_video_media_player_sound_off_button))
                activity.videoMediaStreamPlayable.setMuted(true)
                volumeText = "Volume_On"
                activity.videoPlayerDelegate.trackVideoAction(volumeText, videoAnalytics)
            }

            activity.updateMuteText(activity.binding.videoVolume, activity.isVideoMuted)
        }

        private fun onClosedCaptionClick(activity: VideoPlayerActivity, view: View) {
            // The caption state lives in this button's tag as a Boolean. onCreate seeds it with
            // false and updateClosedCaption rewrites it, so the cast needs onCreate to have run.
            val useCDN = activity.binding.closedCaptionButton.tag as Boolean

            activity.updateClosedCaption(!useCDN)

            val videoAnalytics = activity.buildAnalyticsParams()
            videoAnalytics["discovery.source"] = activity.analyticsDiscoverySource
            videoAnalytics["screen.variant"] = activity.analyticsScreenVariant
            videoAnalytics["page.detailname"] = activity.mediaTitle

            activity.videoPlayerDelegate.trackVideoAction(CLOSED_CAPTIONING_VIDEO_ACTION, videoAnalytics)
        }
    }

    /**
     * Reads the media and CTA values from parsed VideoContent, or from raw intent extras when the
     * delegate returns null. It then stores them in the activity fields, picks displayConfig,
     * binds both CTA rows for the current orientation, tracks the screen state and sets the
     * window's capture flag.
     */
    private fun bindPushContent(pushContent: VideoContent?) {
        val title: String?
        val refTitle: String?
        val ctaText: String?
        val ctaDeepLinkUrl: String?
        val additionalCtaText: String?
        val additionalCtaDeepLinkUrl: String?

        if (pushContent != null) {
            videoUrl = pushContent.videoURL
            imageUrl = pushContent.imageURL
            gifLoopCount = pushContent.gifLoopCount
            fill = pushContent.fill ?: false
            // Only a true value changes the shared flag. After it is true, null or false content
            // leaves it true.
            pushContent.volumeUnmuted?.let {
                if (!isUnmutedByDefault) {
                    isUnmutedByDefault = it
                }
            }
            pushContent.campaignCode
            title = pushContent.title
            pushContent.subtitle
            ctaText = pushContent.ctaText
            ctaDeepLinkUrl = pushContent.ctaDeeplink
            // Only the first extra CTA is used. A null or empty list leaves both secondary values
            // null, which hides the secondary buttons.
            val additionalVideoCta =
                pushContent.additionalCtas?.let { it.firstOrNull() }
            additionalCtaText = additionalVideoCta?.ctaText
            additionalCtaDeepLinkUrl = additionalVideoCta?.ctaDeeplink
            refTitle = pushContent.ref
            enableCapture = pushContent.enableCapture
        } else {
            videoUrl = intent.getStringExtra("videoUrlKey")
            imageUrl = intent.getStringExtra("imageUrlKey")
            // A missing extra gives -1 here, while the content path keeps null.
            gifLoopCount = intent.getIntExtra("gifLoopCountKey", -1)
            fill = intent.getBooleanExtra("fillKey", false)
            // The flag is both the guard and the default, so a missing extra leaves it unchanged.
            if (!isUnmutedByDefault) {
                isUnmutedByDefault =
                    intent.getBooleanExtra("volumeUnmutedByDefaultKey", isUnmutedByDefault)
            }
            intent.getStringExtra("campaignCode")
            title = intent.getStringExtra("titleKey")
            intent.getStringExtra("descriptionKey")
            ctaText = intent.getStringExtra("primaryActionTextKey")
            ctaDeepLinkUrl = intent.getStringExtra("primaryActionUrlKey")
            additionalCtaText = intent.getStringExtra("secondaryActionTextKey")
            additionalCtaDeepLinkUrl = intent.getStringExtra("secondaryActionUrlKey")
            enableCapture = intent.getBooleanExtra("enableCaptureKey", false)
            refTitle = null
        }

        // A non-empty videoUrl makes displayConfig VIDEO. An image is used only when there
        // is no video, and with neither the type becomes UNKNOWN.
        if (videoUrl == null || videoUrl!!.isEmpty()) {
            // UNKNOWN later makes showMediaForDisplayConfig show the media-unavailable error
            // instead of any media.
            displayConfig =
                if ((imageUrl == null || imageUrl!!.isEmpty())) MediaType.UNKNOWN else MediaType.IMAGE
        } else {
            displayConfig = MediaType.VIDEO
        }

        mediaTitle = title ?: ""
        // toString on a null String? returns the text null, so the intent path, which has no ref,
        // sends null as view.type.
        this.refTitle = refTitle.toString()
        ctaVideoText = ctaText ?: ""
        ctaVideoDeepLinkUrl = ctaDeepLinkUrl ?: ""
        additionalVideoCtaText = additionalCtaText ?: ""
        additionalVideoCtaDeepLinkUrl = additionalCtaDeepLinkUrl ?: ""

        // Binding must come before the tracking call, because it sets the CTA flags that
        // getCtaState reads for imageorder.
        bindPrimaryCta(ctaVideoDeepLinkUrl, ctaVideoText)
        bindSecondaryCta(additionalVideoCtaText, additionalVideoCtaDeepLinkUrl)
        // assetid is the last path segment of the video URL, or unknown when the URL is null or
        // has no path.
        videoPlayerDelegate.trackVideoState(
            "content/InAppVideo", javaClass.simpleName, mapOf(
                "page.detailname" to mediaTitle,
                "view.type" to this.refTitle,
                "assetid" to extractFileName(videoUrl),
                "imageorder" to getCtaState()
            )
        )

        // Accessibility traversal visits the player view after the close button. onCreate gives
        // the close button the opposite rule.
        ViewCompat.setAccessibilityDelegate(
            binding.videoPlayerView,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    info.setTraversalAfter(binding.closeVideoButton)
                    super.onInitializeAccessibilityNodeInfo(host, info)
                }
            })

        // Prevent screenshot / screen recording
        if (enableCapture) {
            // The flag is cleared as well as set because onNewIntent binds new content on the same
            // window, where earlier content may have set it.
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    /**
     * Shows the primary button for the current orientation when both the text and the deeplink are
     * non-empty, styles it from the remote primaryCTA when one exists, and records which variant
     * is showing. The text and click handler go on both buttons, so the hidden one is already
     * wired when the orientation changes. If either value is missing, both buttons become
     * invisible and both flags false.
     */
    private fun bindPrimaryCta(ctaDeepLinkUrl: String?, ctaText: String?) {
        val primaryCta =
            experienceRepository.configuration?.videoSection?.primaryCTA

        // Uses INVISIBLE, so a missing primary CTA keeps its layout space. The secondary method
        // uses GONE instead.
        if (ctaDeepLinkUrl.isNullOrEmpty() || ctaText.isNullOrEmpty()) {
            if (isLandscape()) {
                binding.videoDetailLandscapePrimaryButton.visibility =
                    View.INVISIBLE
            } else {
                binding.videoDetailPrimaryButton.visibility = View.INVISIBLE
                binding.videoDetailLandscapePrimaryButton.visibility =
                    View.INVISIBLE
            }
            isPrimaryCTAShowing = false
            isPrimaryLandscapeCTAShowing = false
        } else {
            if (isLandscape()) {
                // The run block applies the remote style when present, marks the landscape variant
                // as showing and yields VISIBLE. Without a remote config the button shows with its
                // layout style.
                binding.videoDetailLandscapePrimaryButton.visibility =
                    binding.videoDetailLandscapePrimaryButton?.run {
                        primaryCta?.let { setButtonProperties(it.toCta(ctaText, ctaDeepLinkUrl)) }
                        isPrimaryLandscapeCTAShowing = true
                        View.VISIBLE
                    } ?: View.GONE
            } else {
                // Portrait removes the landscape button first, so only one primary button shows.
                // The landscape branch above leaves the portrait button's visibility as it was.
                binding.videoDetailLandscapePrimaryButton.visibility = View.GONE
                binding.videoDetailPrimaryButton.visibility =
                    binding.videoDetailPrimaryButton?.run {
                        primaryCta?.let { setButtonProperties(it.toCta(ctaText, ctaDeepLinkUrl)) }
                        isPrimaryCTAShowing = true
                        View.VISIBLE
                    } ?: View.GONE
            }

            binding.videoDetailPrimaryButton.text = ctaText
            binding.videoDetailLandscapePrimaryButton.text = ctaText

            // Both orientation buttons report as VideoContentButton1.
            bindCtaClick(
                binding.videoDetailPrimaryButton, "VideoContentButton1", ctaText, ctaDeepLinkUrl
            )

            bindCtaClick(
                binding.videoDetailLandscapePrimaryButton, "VideoContentButton1", ctaText, ctaDeepLinkUrl
            )

        }
    }

    /**
     * Works like bindPrimaryCta for the first extra CTA, but hides with GONE and returns early
     * when the text or the link is missing. The style comes from the remote secondaryCTA through
     * toCta() without arguments. The text assigned after styling is the last write to the button
     * text.
     */
    private fun bindSecondaryCta(additionalCtaText: String?, additionalCtaDeepLinkUrl: String?) {
        val secondaryCta =
            experienceRepository.configuration?.videoSection?.secondaryCTA
        if (additionalCtaText.isNullOrEmpty() || additionalCtaDeepLinkUrl.isNullOrEmpty()) {

            if (isLandscape()) {
                binding.videoDetailLandscapeSecondaryButton.visibility = View.GONE
            } else {
                binding.videoDetailSecondaryButton.visibility = View.GONE
                binding.videoDetailLandscapeSecondaryButton.visibility = View.GONE
            }
            isSecondaryCTAShowing = false
            isSecondaryLandscapeCTAShowing = false
            // Returning here means bindCtaClick, which takes non-null strings, never runs with
            // missing values.
            return
        }

        if (isLandscape()) {
            binding.videoDetailSecondaryButton.visibility = View.GONE
            binding.videoDetailLandscapeSecondaryButton.visibility =
                binding.videoDetailLandscapeSecondaryButton?.run {
                    secondaryCta?.let { setButtonProperties(it.toCta()) }
                    isSecondaryLandscapeCTAShowing = true
                    View.VISIBLE
                } ?: View.GONE
        } else {
            binding.videoDetailLandscapeSecondaryButton.visibility = View.GONE
            binding.videoDetailSecondaryButton.visibility =
                binding.videoDetailSecondaryButton?.run {
                    secondaryCta?.let { setButtonProperties(it.toCta()) }
                    isSecondaryCTAShowing = true
                    View.VISIBLE
                } ?: View.GONE
        }

        binding.videoDetailSecondaryButton.text = additionalCtaText
        binding.videoDetailLandscapeSecondaryButton.text = additionalCtaText

        bindCtaClick(
            binding.videoDetailSecondaryButton,
            "VideoContentButton2",
            additionalCtaText,
            additionalCtaDeepLinkUrl
        )

        bindCtaClick(
            binding.videoDetailLandscapeSecondaryButton,
            "VideoContentButton2",
            additionalCtaText,
            additionalCtaDeepLinkUrl
        )
    }

    /**
     * Builds a fresh mutable map on every call, so callers can add keys for one event without
     * affecting others. As a side effect it resets analyticsDiscoverySource from the
     * hubvideosource preference: Content Hub when the preference is set, Homescreen otherwise.
     */
    private fun buildAnalyticsParams(): MutableMap<String, String> {
        analyticsDiscoverySource =
            if (PrefsStore.getBoolean(this@VideoPlayerActivity,
                    "hubvideosource", false)) "Content Hub" else "Homescreen"
        return mutableMapOf(
            "link.category" to "InAppVideo",
            "page.detailname" to mediaTitle,
            "discovery.source" to analyticsDiscoverySource,
            "screen.variant" to analyticsScreenVariant,
            "assetid" to extractFileName(videoUrl),
        )
    }

    /**
     * Sets an accessibility description from the played and remaining time, each split into
     * minutes within the hour and seconds within the minute. For example, 3,725,000 ms played
     * gives 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, so a full hour is dropped from the
     * text.
     */
    private fun describeVideoTime(videoViewTime: View, currentTime: Long, remainingTime: Long) {
        //time played converted to AccessibilityText
        val minutesPlayed =
            (TimeUnit.MILLISECONDS.toMinutes(currentTime) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(
                    currentTime,
                ),
            )).toInt()

        val secondsPlayed =
            (TimeUnit.MILLISECONDS.toSeconds(currentTime) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    currentTime,
                ),
            )).toInt()

        //time remaining converted to AccessibilityText
        val minutesRemaining =
            (TimeUnit.MILLISECONDS.toMinutes(remainingTime) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(
                    remainingTime,
                ),
            )).toInt()
        val secondsRemaining =
            (TimeUnit.MILLISECONDS.toSeconds(remainingTime) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    remainingTime,
                ),
            )).toInt()
        val contentDescription: String
        val minutesPlayedDescription = this.resources.getQuantityString(
            R.plurals.minutes_number,
            minutesPlayed,
            minutesPlayed,
        )
        val secondsPlayedDescription = this.resources.getQuantityString(
            R.plurals.seconds_number,
            secondsPlayed,
            secondsPlayed,
        )
        val minutesRemainingDescription = this.resources
            .getQuantityString(R.plurals.minutes_number, minutesRemaining, minutesRemaining)
        val secondsRemainingDescription = this.resources
            .getQuantityString(R.plurals.seconds_number, secondsRemaining, secondsRemaining)
        // A remaining time below zero, for example when the position passes the duration, gives
        // negative seconds. This branch then prints zero seconds, but picks the plural form from
        // the negative count.
        contentDescription = if (secondsRemaining < 0) {
            this.resources
                .getString(
                    R.string.video_full_screen_accessibility_track_current_remaining_time,
                    minutesPlayedDescription,
                    secondsPlayedDescription,
                    minutesRemainingDescription,
                    this.resources
                        .getQuantityString(R.plurals.seconds_number, secondsRemaining, 0),
                )
        } else {
            this.resources.getString(
                R.string.video_full_screen_accessibility_track_current_remaining_time,
                minutesPlayedDescription,
                secondsPlayedDescription,
                minutesRemainingDescription,
                secondsRemainingDescription,
            )
        }
        AccessibilityHelper.setCombinedDescription(videoViewTime, contentDescription)
    }

    /**
     * Applies one volume key step. It sets the music stream and the on-screen bar to the new
     * level, sends at most one analytics action, and asks the system to show its volume UI without
     * changing the level again. A muted player always reports Volume_On first. Otherwise, levels
     * from 2 up to the bar maximum give Volume_Change, 0 gives Volume_Off and 1 gives Volume_On. A
     * level of -1 or one above the maximum sends nothing.
     */
    private fun onVolumeChanged(newVolume: Int) {
        val analyticsParams = buildAnalyticsParams()
        analyticsParams.put("discovery.source", analyticsDiscoverySource)
        analyticsParams.put("screen.variant", analyticsScreenVariant)
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0)
        binding.volumeProgressBar.progress = newVolume
        if (this::videoMediaStreamPlayable.isInitialized && videoMediaStreamPlayable.isMuted()) {
            //User was muted when they began to increase the volume
            videoPlayerDelegate.trackVideoAction(
                "Volume_On",
                analyticsParams,
            )
        } else if (((newVolume > 1) && (newVolume <= binding.volumeProgressBar
                .max))
        ) {
            //User had some volume on and is increasing it.
            videoPlayerDelegate.trackVideoAction(
                "Volume_Change",
                analyticsParams,
            )
        } else if (newVolume == 0) {
            videoPlayerDelegate.trackVideoAction(
                "Volume_Off",
                analyticsParams,
            )
        } else if ((newVolume >= 1) && (newVolume < 2)) {
            //User's audio was off and they increased the volume
            videoPlayerDelegate.trackVideoAction(
                "Volume_On",
                analyticsParams,
            )
        }
        audioManager.adjustStreamVolume(
            AudioManager.STREAM_MUSIC,
            AudioManager.ADJUST_SAME,
            AudioManager.FLAG_SHOW_UI,
        )
    }

    /**
     * Does the same minute and second split as describeVideoTime for the played time alone. For
     * example, 65,000 ms is described as 1 minute and 5 seconds.
     */
    private fun describeTrackProgress(view: View, currentTime: Long) {
        val minutesPlayed =
            (TimeUnit.MILLISECONDS.toMinutes(currentTime) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(
                    currentTime,
                ),
            )).toInt()

        val secondsPlayed =
            (TimeUnit.MILLISECONDS.toSeconds(currentTime) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    currentTime,
                ),
            )).toInt()
        val contentDescription: String
        val minutesPlayedDescription = this.resources.getQuantityString(
            R.plurals.minutes_number,
            minutesPlayed,
            minutesPlayed,
        )
        val secondsPlayedDescription = this.resources.getQuantityString(
            R.plurals.seconds_number,
            secondsPlayed,
            secondsPlayed,
        )
        contentDescription = this.resources
                .getString(
                    R.string.video_full_screen_track_progress_bar_current_time,
                    minutesPlayedDescription,
                    secondsPlayedDescription,
                )
        AccessibilityHelper.setCombinedDescription(view, contentDescription)
    }

    /**
     * Lays out the controls for the current orientation on every onStart. It picks the volume and
     * caption buttons, pads the CTA wrapper, rebinds both CTA rows, forces the showing button
     * visible and then tracks the screen state. The secondary button is forced visible only when
     * no primary button is showing.
     */
    private fun applyOrientationLayout() {
        val analyticsParams = buildAnalyticsParams()
        if (isLandscape()) {
            analyticsScreenVariant = "Landscape"
            // The map was built before the variant changed, so the new value has to be put
            // explicitly.
            analyticsParams.put(
                "screen.variant",
                "Landscape",
            )
            binding.videoVolumeLandscape.visibility = View.VISIBLE
            binding.closedCaptionLandscapeButton
                .visibility = if (isVideoPlaying()) View.VISIBLE else View.GONE
            binding.videoVolume.visibility = View.GONE
            binding.closedCaptionButton.visibility = View.GONE

            // Landscape pads the CTA wrapper 40 dp on each side, against 10 dp in portrait. Both
            // orientations add 10 dp at the bottom.
            binding.videoCtasWrapper.setPadding(
                ViewUtils.dpToPixels(40, this).toInt(),
                ViewUtils.dpToPixels(0, this).toInt(),
                ViewUtils.dpToPixels(40, this).toInt(),
                ViewUtils.dpToPixels(10, this).toInt(),
            )
            bindPrimaryCta(ctaVideoDeepLinkUrl, ctaVideoText)
            bindSecondaryCta(additionalVideoCtaText, additionalVideoCtaDeepLinkUrl)
            if (isPrimaryLandscapeCTAShowing) {
                binding.videoDetailLandscapePrimaryButton.visibility = View.VISIBLE
                binding.videoDetailPrimaryButton.visibility = View.GONE
            } else if (isSecondaryLandscapeCTAShowing) {
                binding.videoDetailLandscapeSecondaryButton.visibility = View.VISIBLE
                binding.videoDetailSecondaryButton.visibility = View.GONE
            }
        } else {
            analyticsScreenVariant = "Portrait"
            analyticsParams.put(
                "screen.variant",
                "Portrait",
            )

            binding.videoVolumeLandscape.visibility = View.GONE
            binding.closedCaptionLandscapeButton.visibility = View.GONE
            binding.videoDetailLandscapePrimaryButton.visibility = View.GONE
            binding.videoDetailLandscapeSecondaryButton.visibility = View.GONE
            binding.videoCtasWrapper.setPadding(
                ViewUtils.dpToPixels(10, this).toInt(),
                ViewUtils.dpToPixels(0, this).toInt(),
                ViewUtils.dpToPixels(10, this).toInt(),
                ViewUtils.dpToPixels(10, this).toInt(),
            )
            bindPrimaryCta(ctaVideoDeepLinkUrl, ctaVideoText)
            bindSecondaryCta(additionalVideoCtaText, additionalVideoCtaDeepLinkUrl)
            if (isPrimaryCTAShowing) {
                binding.videoDetailLandscapePrimaryButton.visibility = View.GONE
                binding.videoDetailPrimaryButton.visibility = View.VISIBLE
            } else if (isSecondaryCTAShowing) {
                binding.videoDetailLandscapeSecondaryButton.visibility = View.GONE
                binding.videoDetailSecondaryButton.visibility = View.VISIBLE
            }
        }
        videoPlayerDelegate.trackVideoState(
            "content/InAppVideo",
            this::class.java.name,
            analyticsParams,
        )
    }

    /**
     * Shows the image view and loads imageUrl into it, or shows an error without Retry when the
     * URL fails isValidUrl. A null URL does nothing, so the screen stays blank. fill chooses crop
     * or fit scaling. Both load paths report back through this activity's onSuccess and onError.
     */
    private fun loadImage() {

        // check if the url is valid
        if (imageUrl != null) {
            if (!isValidUrl(imageUrl!!)) {
                val errorForHumans =
                    getString(R.string.video_full_screen_error_unavailable, "Image")
                showError(errorForHumans, false)
            } else {
                applyPlayerStyling()

                // make image root visible
                binding.imageView.visibility = View.VISIBLE
                val scaleType =
                    if (fill) {
                        ImageView.ScaleType.CENTER_CROP
                    } else {
                        ImageView.ScaleType.CENTER_INSIDE
                    }
                binding.imageView.scaleType = scaleType
                imageUrl?.let {
                    // This is a case-insensitive substring test, so a URL such as /gifts/photo.png
                    // also takes the GIF path.
                    if (it.contains("gif", ignoreCase = true)) {
                        val imageView: LottieAnimationView = binding.imageView
                        ImageLoader.loadImage(
                            this,
                            imageView,
                            ImageDefinition(
                                imageRef = it,
                                imageType = ImageType.GIF,
                                // -1 when no loop count is set
                                loops = gifLoopCount ?: -1,
                            ),
                            imageCallback = this,
                        )
                    } else {
                        ImageLoader.loadImageWithCallback(
                            this,
                            it,
                            binding.imageView,
                            imageCallback = this,
                        )
                    }
                }
            }
        }
    }

    /**
     * Formats milliseconds as HH:MM:SS when there is at least one hour, and as M:SS with unpadded
     * minutes otherwise. Examples: 65,000 gives 1:05 and 3,725,000 gives 01:02:05. Partial seconds
     * are truncated, so 999 ms shows as 0:00.
     */
    private fun formatDuration(duration: Long): String {
        val durationInSec = TimeUnit.MILLISECONDS.toSeconds(duration)
        val durationInHours = TimeUnit.MILLISECONDS.toHours(duration)
        val durationInMin = TimeUnit.MILLISECONDS.toMinutes(duration)
        var _durationInSec = durationInSec % 60

        var formattedDuration: String
        if (durationInHours > 0) {
            formattedDuration = String.format(
                "%02d:%02d:%02d",
                durationInHours,
                durationInMin % 60,
                _durationInSec,
            )
        } else {
            formattedDuration = String.format("%d:%02d", durationInMin, _durationInSec)
        }
        return formattedDuration
    }

    /**
     * Returns the player's isPlaybackActive result. When it is true, the play/pause handler seeks
     * to 0 before playing, and a player view click describes the status as playing.
     */
    internal fun isVideoFinished(): Boolean {
        return videoMediaStreamPlayable.isPlaybackActive()
    }

    private fun hideTapWrapper() {
        binding.tapWrapper.visibility = View.GONE
    }

    private fun showTapWrapper() {
        binding.tapWrapper.visibility = View.VISIBLE
    }

    /**
     * Replaces the loading state with the message, shows Retry only when asked to, stops and hides
     * the spinner, and hides the tap areas. The message also becomes the overlay's accessibility
     * description.
     */
    private fun showError(text: String, displayRetryButton: Boolean) {
        binding.errorAndLoadingBackground.visibility = View.VISIBLE
        binding.videoErrorMessage.text = text
        binding.videoErrorMessage.visibility = View.VISIBLE
        if (displayRetryButton) {
            binding.videoRetry.visibility = View.VISIBLE
        } else {
            binding.videoRetry.visibility = View.GONE
        }
        binding.loadingProgress.clearAnimation()
        binding.loadingProgress.visibility = View.INVISIBLE

        hideTapWrapper()
        AccessibilityHelper.setCombinedDescription(binding.errorAndLoadingBackground, text)
    }

    /**
     * Configures the player for videoUrl and tracks VideoStart. A null URL does nothing. An
     * invalid URL tracks ErrorVideo and shows an error without Retry. In the foreground, the
     * player is muted unless accessibility is fully enabled or the shared unmuted-by-default flag
     * is set, and both volume buttons are described to match.
     */
    private fun startVideo() {
        videoUrl?.let {
            if (!isValidUrl(it)) {
                videoPlayerDelegate.trackVideoAction("ErrorVideo", buildAnalyticsParams())
                showError(getString(StringIds.video_full_screen_error_unavailable, "Video"), false)
            } else {
                binding.videoPlayerView.visibility = View.VISIBLE
                if (::videoMediaStreamPlayable.isInitialized) {
                    videoMediaStreamPlayable.apply {
                        setVideoMediaStreamListener(this@VideoPlayerActivity)
                        // fill picks resize mode 4 instead of 0.
                        setConfig(VideoConfig.Builder(it).setResizeMode(if (fill) 4 else 0).build())

                        if (!isVideoOnBackground) {
                            // Example: with accessibility off and the default not set, the player
                            // starts muted. If either one is true, it starts with sound.
                            val muteState = !accessibilityUtil.isFullyEnabled() && !isUnmutedByDefault
                            setMuted(muteState)
                            updateMuteText(binding.videoVolume, muteState)
                            updateMuteText(binding.videoVolumeLandscape, muteState)
                        }

                        binding.videoPlayPause.text = getString(StringIds.icon_video_media_player_pause_button)
                    }
                }
            }

            val dataMap = buildAnalyticsParams().apply {
                put("page.detailname", mediaTitle)
                put("discovery.source", analyticsDiscoverySource)
                put("screen.variant", analyticsScreenVariant)
            }
            videoPlayerDelegate.trackVideoAction("VideoStart", dataMap)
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
     * Runs only while the player reports playing. Then it shows just the caption button for the
     * current orientation if the player is also ready, and hides both buttons otherwise. When the
     * player is not playing, the buttons stay as they are.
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

    /**
     * true once the player field is assigned and the player reports isPlayerReady. Caption
     * visibility and resumeVideo depend on it.
     */
    private fun isVideoPlaying(): Boolean {
        return ::videoMediaStreamPlayable.isInitialized && videoMediaStreamPlayable.isPlayerReady()
    }

    /**
     * true when system captions are on and the player is ready. onVideoStateStarted uses it as the
     * first caption state.
     */
    private fun isPlayingVideo(): Boolean {
        return isCaptioningEnabled() && isVideoPlaying()
    }

    /**
     * With accessibility fully enabled, the seek areas and icons stay visible and become click
     * targets, because the double-tap touch listeners are only installed without accessibility.
     * Otherwise they are hidden and the CTA fade is queued 3500 ms after this call.
     */
    private fun scheduleControlsHide() {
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
        // The card and text colors come from the remote rotation cue config, with the default
        // colors when it is missing. The card then blinks out after the configured timeout, or 0
        // when none is set.
        binding.videoRotationCueContainer.setCardBackgroundColor(ViewUtils.resolveColorString(this, experienceRepository.configuration?.videoSection?.rotationCue?.backgroundColor, ColorIds.video_full_screen_default_background_color))
        binding.videoPopUpImage.text = toIconChar(rotationCueIcon)
        binding.videoPopUpMessage.text = getRotationCueText()
        binding.videoPopUpMessage.setTextColor(ViewUtils.resolveColorString(this, experienceRepository.configuration?.videoSection?.rotationCue?.textColor, ColorIds.video_full_screen_default_text_color))

        AnimationUtils2.blinkAndHide(binding.videoRotationCueContainer, experienceRepository.configuration?.videoSection?.rotationCue?.timeoutInMs ?: 0)
        videoPlayerDelegate.setFullscreen(false)
    }

    /**
     * Blinks and hides the cue card without refreshing its text or colors. It runs when the window
     * regains focus while the flex space has height.
     */
    private fun applyRotationCueTimeout() {
        AnimationUtils2.blinkAndHide(binding.videoRotationCueContainer, experienceRepository.configuration?.videoSection?.rotationCue?.timeoutInMs ?: 0)
    }

    /**
     * Shows the spinner overlay and hides the error text and Retry. It also hides the tap areas
     * unless false is passed.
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

    /**
     * Hides the navigation bar in sticky immersive mode and squares the wrapper's corners. The
     * corner change applies only when the wrapper background is a GradientDrawable.
     */
    private fun enterImmersiveMode() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        val drawable = binding.mediaPlayerWrapper.background as? GradientDrawable
        drawable?.cornerRadius = 0.0f
    }

    private fun extractFileName(mediaName: String?): String {
        return mediaName?.let { Uri.parse(it).lastPathSegment } ?: "unknown"
    }

    // Emits this view on every click while the flow is being collected
    private fun View.onClickEvents(): Flow<View> {
        // The listener is installed when collection starts and removed when the collector is
        // cancelled, so the view keeps no listener after the lifecycle scope ends. trySend drops a
        // click instead of suspending when the channel buffer is full.
        return callbackFlow {
            setOnClickListener { trySend(it) }
            awaitClose { setOnClickListener(null) }
        }
    }

    /**
     * Makes the playback controls, the CTA wrapper and the close button fully opaque and visible
     * again, undoing fadeOutCtas. It reveals only the current orientation's CTA wrapper and leaves
     * the other one as it is, then refreshes the caption buttons.
     */
    private fun applyPlayerStyling() {
        binding.videoPlayPause.alpha = 1.0f
        binding.videoTime.alpha = 1.0f
        binding.videoTotalTime.alpha = 1.0f
        binding.videoSeekbar.alpha = 1.0f
        binding.videoCtasWrapper.alpha = 1.0f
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

    /**
     * Tracks the exit before finishing. A swipe close passes 0 and 0 so that no exit transition
     * plays.
     */
    private fun finishVideo(withSwipe: Boolean = false) {
        trackVideoExit(withSwipe)
        finish()

        if (withSwipe) overridePendingTransition(0, 0)
    }

    private fun onSeekBackwardClick(activity: VideoPlayerActivity, view: View) {
        // Labels the icon with the backward action text, then seeks.
        view.contentDescription = activity.getString(StringIds.video_full_screen_go_backward)
        activity.seekBackward()
    }

    private fun onSeekForwardClick(activity: VideoPlayerActivity, view: View) {
        // Labels the icon with the forward action text, then seeks.
        view.contentDescription = activity.getString(StringIds.video_full_screen_go_forward)
        activity.seekForward()
    }

    /**
     * Picks the landscape or portrait cue key for the current orientation and passes the resolved
     * string through glueTextUtil.getText.
     */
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

    /**
     * Jumps 10 seconds ahead only when canSkipForward allows it. Otherwise nothing happens, not
     * even analytics. It reveals the controls, shows the forward feedback and hides the backward
     * side. Without accessibility it then reposts the forward icon hide and queues the CTA fade on
     * the forward icon, both 3500 ms ahead.
     */
    private fun seekForward() {
        if (canSkipForward()) {

            val analyticsParams = buildAnalyticsParams()
            analyticsParams["discovery.source"] = analyticsDiscoverySource
            analyticsParams["screen.variant"] = analyticsScreenVariant
            analyticsParams["page.detailname"] = mediaTitle
            videoPlayerDelegate.trackVideoAction(
                "VideoForward",
                analyticsParams
            )

            applyPlayerStyling()
            binding.rightForwardBackground.visibility = View.VISIBLE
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
                // Example: at 42,000 ms the seek goes to 52,000 ms, which canSkipForward has
                // already checked is before the end.
                var currentPositionMillis = videoMediaStreamPlayable.getCurrentVideoPosition()
                currentPositionMillis += 10000
                videoMediaStreamPlayable.seekTo(currentPositionMillis)
            }

            if (!isAccessibilityEnabled()) {
                runnableHideRight?.let { handler.removeCallbacks(it) }
                runnableHideRight?.let { handler.postDelayed(it, 3500) }
                scheduleHideAction(binding.iconRightForward)
            }
        }
    }

    /**
     * Jumps 10 seconds back and shows the backward feedback. The target is not clamped, so 4,000
     * ms becomes -6,000 ms, and any lower bound is left to the player. Unlike seekForward, it does
     * not queue the CTA fade; without accessibility it only reposts the backward icon hide.
     */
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
        // Drops a pending seekProcessedAction from the player view and resets the player before
        // the position is read.
        binding.videoPlayerView.removeCallbacks(seekProcessedAction)
        player.reset()

        // Seek
        var currentPositionMillis = player.getCurrentVideoPosition()
        currentPositionMillis -= 10000
        player.seekTo(currentPositionMillis)

        analyticsParams["discovery.source"] = analyticsDiscoverySource
        analyticsParams["screen.variant"] = analyticsScreenVariant
        analyticsParams["page.detailname"] = mediaTitle
        videoPlayerDelegate.trackVideoAction("VideoBackward", analyticsParams)

        if (!isAccessibilityEnabled()) {
            runnableHideLeft?.let { handler.removeCallbacks(it) }
            runnableHideLeft?.let { handler.postDelayed(it, 3500) }
        }
    }

    /**
     * Becomes true once layout gives the flex space a positive height. Before the first layout the
     * height is 0, so it returns false.
     */
    private fun isFlexSpaceShown(): Boolean {
        return binding.flexSpace.height > 0
    }

    /**
     * Does the reverse of showError and displayLoadingState. It clears the overlay, the text and
     * the spinner, and shows the tap areas again.
     */
    private fun hideErrorAndLoading() {
        binding.errorAndLoadingBackground.visibility = View.INVISIBLE
        binding.videoErrorMessage.visibility = View.INVISIBLE
        binding.videoRetry.visibility = View.INVISIBLE
        binding.loadingProgress.clearAnimation()
        binding.loadingProgress.visibility = View.INVISIBLE

        showTapWrapper()
    }

    private fun hideClosedCaptionLandscape() {
        binding.closedCaptionLandscapeButton.alpha = 0f
        binding.closedCaptionLandscapeButton.visibility = View.GONE
    }

    /**
     * Applies a caption state. It passes the state to the player's setControlsVisible, puts the on
     * or off icon on both caption buttons, and describes the portrait button with the opposite
     * action. It then stores the state in the portrait button's tag, which both caption click
     * paths read in order to toggle.
     */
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

        AccessibilityHelper.setCombinedDescription(
            binding.closedCaptionButton, getString(
                if (show) {
                    StringIds.video_turn_close_caption_button_off
                } else {
                    StringIds.video_turn_close_caption_button_on
                }
            )
        )

        binding.closedCaptionButton.tag = show
    }

    private fun hideClosedCaptionButton() {
        binding.closedCaptionButton.alpha = 0f
        binding.closedCaptionButton.visibility = View.GONE
    }

    /**
     * Describes the button with its text. On a tap it tracks the action with the CTA text as
     * screen.variant, the CTA state as imageorder and, after the progress threshold, event183,
     * then navigates to the deeplink. The activity finishes unless the navigator finds an entry
     * tagged with the sign-in request, in which case the player stays open.
     */
    private fun bindCtaClick(
        view: View,
        action:String,
        ctaText: String,
        ctaDeepLinkUrl: String,
    ) {
        AccessibilityHelper.setCombinedDescription(view, ctaText)
        view.setOnClickListener {
            val analyticsParams = buildAnalyticsParams()
            // For this event, the CTA text replaces the orientation variant.
            analyticsParams.put("screen.variant", ctaText)
            analyticsParams.put("page.detailname", mediaTitle)
            analyticsParams.put("imageorder", getCtaState())
            if(hasVideoMaxProgress){
                analyticsParams.put("&&events", "event183")
            }
            videoPlayerDelegate.trackVideoAction(action, analyticsParams)
            navigator
                .to(toDeepLinkUri(applicationContext, ctaDeepLinkUrl))
                .navigate()
            if (navigator.findByTag(REQUEST_SIGNIN.toString()) == null) {
                finish()
            }
        }
    }

    /**
     * Inside the activity this nested class, not the top-level class of the same name, is what
     * fadeOutCtas uses. It raises the view while it fades, then makes it INVISIBLE, which keeps
     * its space, and drops it back. A cancelled fade makes the view visible again, but its alpha
     * stays where the fade stopped.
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
     * Behaves like the progress listener, but uses GONE so that the close button gives up its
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
     * Hides with GONE at the end, but unlike the two listeners above it leaves translationZ at 1.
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

    /**
     * Has the same effect as the landscape listener, applied to the portrait CTA row.
     */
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

    /**
     * Fades the four given views from opaque to clear together, each with a listener that hides it
     * when the fade ends. The duration is the remote theater-mode activation time; a missing
     * config gives 0 ms, so the views disappear at once. With accessibility fully enabled nothing
     * fades and the controls stay visible.
     */
    private fun fadeOutCtas(
        videoProgressCtasView: View,
        videoViewCtas: View,
        closeVideoCta: View,
        videoViewLandscapeCtas: View,
    ) {
        if (!isAccessibilityEnabled()) {
            val animationList = ArrayList<ObjectAnimator>()
            val ctaView: ObjectAnimator = ObjectAnimator.ofFloat(videoProgressCtasView, "alpha", 1f, 0f)
            ctaView.apply {
                setDuration(
                    experienceRepository.configuration?.videoSection?.theaterMode?.activationTimeInMs?.toLong() ?: 0L
                )
                addListener(
                    ProgressCtasHideListener(videoProgressCtasView)
                )
            }

            val closeVideo = ObjectAnimator.ofFloat(closeVideoCta, "alpha", 1f, 0f)
            closeVideo.apply {
                setDuration(
                    experienceRepository.configuration?.videoSection?.theaterMode?.activationTimeInMs?.toLong() ?: 0L
                )
                addListener(
                    CloseCtaHideListener(closeVideoCta)
                )
            }

            val landscapeCtas = ObjectAnimator.ofFloat(videoViewLandscapeCtas, "alpha", 1f, 0f)
            landscapeCtas.apply {
                setDuration(
                    experienceRepository.configuration?.videoSection?.theaterMode?.activationTimeInMs?.toLong() ?: 0L
                )
                addListener(
                    LandscapeCtasHideListener(videoViewLandscapeCtas)
                )
            }

            val videoCtas = ObjectAnimator.ofFloat(videoViewCtas, "alpha", 1f, 0f)
            videoCtas.apply {
                setDuration(
                    experienceRepository.configuration?.videoSection?.theaterMode?.activationTimeInMs?.toLong() ?: 0L
                )
                addListener(
                    VideoCtasHideListener(videoViewCtas)
                )
            }

            animationList.add(ctaView)
            animationList.add(closeVideo)
            animationList.add(landscapeCtas)
            animationList.add(videoCtas)

            val animatorSet = AnimatorSet()
            // setDuration on the set is applied to every child, so the set's value below is the
            // one that counts.
            animatorSet.playTogether(*animationList.toTypedArray())
            animatorSet.setInterpolator(LinearInterpolator())
            animatorSet.setDuration(experienceRepository.configuration?.videoSection?.theaterMode?.activationTimeInMs?.toLong() ?: 0L)
            animatorSet.start()

        }
    }

    /**
     * Restarts the 3500 ms countdown on the given view. Removing the pending post first means
     * repeated taps push the fade back instead of stacking. cancelHideTimers clears it only from
     * the player view and the forward icon, the two views this is called with.
     */
    private fun scheduleHideAction(view: View) {
        if (!isAccessibilityEnabled()) {
            view.removeCallbacks(hideAction)
            view.postDelayed(hideAction, 3500)
        }
    }

    /**
     * Builds the main accessibility label from the media type, the title and an action status. For
     * video, the status uses the pause text while playing and the play text otherwise. An image
     * gets no status, and the label goes on the image view instead.
     */
    private fun updatePlayStatusDescription(
        isPlaying: Boolean
    ) {
        val videoActionStatus = if (isPlaying) {
            getString(StringIds.video_full_screen_view_pause_status)
        } else {
            getString(StringIds.video_full_screen_view_play_status)
        }

        var descriptionView: View = binding.videoPlayerView
        var mediaType = getString(StringIds.video_full_screen_view_media_video)
        var mediaActionStatus = getString(StringIds.video_full_screen_view_action, videoActionStatus)

        if (displayConfig == MediaType.IMAGE) {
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

    /**
     * Clears the error and loading state and hides both media views, then lets the chosen path
     * reveal one: startVideo shows the player view, loadImage shows the image view, and UNKNOWN
     * shows the media-unavailable error. It runs on start or resume depending on the API level, on
     * Retry and on a new intent.
     */
    private fun showMediaForDisplayConfig() {
        hideErrorAndLoading()
        binding.videoPlayerView.visibility = View.GONE
        binding.imageView.visibility = View.GONE
        when(displayConfig){
            MediaType.VIDEO -> startVideo()
            MediaType.IMAGE -> loadImage()
            else -> showError(getString(StringIds.video_full_screen_error_unavailable, MEDIA),
                false)
        }
    }

    private fun isAccessibilityEnabled(): Boolean =
        accessibilityUtil.isFullyEnabled()

    private fun isLandscape() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Reads the system caption setting from CaptioningManager on every call.
     */
    private fun isCaptioningEnabled(): Boolean {
        val captioningManager = getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager
        return captioningManager.isEnabled
    }

    // Skipping forward needs more than 10 seconds left in the video
    private fun canSkipForward(): Boolean {
        if (!::videoMediaStreamPlayable.isInitialized) {
            return false
        }
        // Example: at 50,000 ms of a 60,000 ms video, 60,000 is not below 60,000, so the skip is
        // refused. Live streams are always refused.
        val hasTimeLeft = videoMediaStreamPlayable.getCurrentVideoPosition() + 10000 <
            videoMediaStreamPlayable.getVideoDuration()
        return !videoMediaStreamPlayable.isLive() && hasTimeLeft
    }

    internal fun isVideoPlaying2(): Boolean {
        // Asks the player whether it is playing now. Unlike isVideoPlaying, this ignores
        // readiness.
        return videoMediaStreamPlayable.isPlaying()
    }

    private fun isValidUrl(url: String): Boolean {
        return Patterns.WEB_URL.matcher(url).matches() || url.startsWith("asset:///")
    }

    /**
     * Only the portrait flags count: both showing gives 2, the primary alone gives 1, and a
     * secondary alone or a landscape-only layout gives none.
     */
    private fun getCtaState(): String {
        return when {
            isPrimaryCTAShowing && isSecondaryCTAShowing -> "2"
            isPrimaryCTAShowing -> "1"
            else -> "none"
        }
    }

    // ==================== Click Handlers ====================
    // Touch Listeners
    private fun initPlayerListeners() {
        // Runs once, from the first pre-draw. Without accessibility it builds the swipe helper and
        // attaches touch listeners to the left and right tap areas, which send single and double
        // taps to the delegates made in onCreate. With accessibility, no swipe handling or tap
        // areas are wired. The player view click is always wired: it ends the first-play status
        // updates, refreshes the description and shows the controls.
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
            
            // onCreate assigns both delegates before it adds the pre-draw listener, so they are
            // set by the time this runs.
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
            
            if (!isVideoFinished()) {
                updatePlayStatusDescription(isVideoPlaying2())
            } else {
                updatePlayStatusDescription(true)
            }
            
            applyPlayerStyling()
            scheduleHideAction(view)
        }

    }

    /**
     * Toggles mute from the player state and keeps both volume icons in step. As in the companion
     * version, unmuting reports Volume_Off and muting reports Volume_On. Only the portrait
     * button's description is refreshed.
     */
    private fun onVolumeClicked(view: View) {
        val params = buildAnalyticsParams()
        
        if (videoMediaStreamPlayable.isMuted()) {
            isVideoMuted = false
            binding.videoVolume.text = getString(StringIds.icon_video_media_player_sound_on_button)
            binding.videoVolumeLandscape.text = getString(StringIds.icon_video_media_player_sound_on_button)
            videoMediaStreamPlayable.setMuted(false)
            videoPlayerDelegate.trackVideoAction("Volume_Off", params)
        } else {
            isVideoMuted = true
            binding.videoVolume.text = getString(StringIds.icon_video_media_player_sound_off_button)
            binding.videoVolumeLandscape.text = getString(StringIds.icon_video_media_player_sound_off_button)
            videoMediaStreamPlayable.setMuted(true)
            videoPlayerDelegate.trackVideoAction("Volume_On", params)
        }
        
        updateMuteText(binding.videoVolume, isVideoMuted)
    }

    /**
     * Shows the controls after a tap on a side area and queues their hiding, as a tap on the
     * player view does.
     */
    private fun onAreaTouchShowControls(view: View) {
        applyPlayerStyling()
        scheduleHideAction(view)
    }

    /**
     * Drops every pending hide of the controls and of the seek icons, so they stay until the
     * next scheduled hide.
     */
    internal fun cancelHideTimers() {
        binding.videoPlayerView.removeCallbacks(hideAction)
        binding.iconRightForward.removeCallbacks(hideAction)
        // The handler runnables are removed too, so the seek icons also stay until the next seek
        // reposts them.
        runnableHideLeft?.let { handler.removeCallbacks(it) }
        runnableHideRight?.let { handler.removeCallbacks(it) }
    }

    /**
     * Each inner listener only forwards the click to its private method. The caption and volume
     * listeners are created once for each orientation's button.
     */
    private inner class OnControlsToggledListener : View.OnClickListener {
        override fun onClick(view: View) = onControlsToggled(view)
    }

    private inner class OnBackClickedListener : View.OnClickListener {
        override fun onClick(view: View) = onBackClicked(view)
    }

    private inner class OnClosedCaptionClickedListener : View.OnClickListener {
        override fun onClick(view: View) = onClosedCaptionButtonClicked(view)
    }

    private inner class OnVolumeClickedListener : View.OnClickListener {
        override fun onClick(view: View) = onVolumeClicked(view)
    }

    private fun updateMuteText(muteView: View, isMuted: Boolean) {
        // The muted state uses the volume_on_status text, and the unmuted state uses
        // volume_off_status.
        val muteState = if (isMuted) {
            getString(StringIds.video_full_screen_volume_on_status)
        } else {
            getString(StringIds.video_full_screen_volume_off_status)
        }
        
        AccessibilityHelper.setCombinedDescription(muteView, muteState)
    }

    private fun onClosedCaptionButtonClicked(view: View) {
        // Both caption buttons land here and toggle from the portrait button's tag, which
        // updateClosedCaption keeps as the only record of the caption state.
        updateClosedCaption(!(binding.closedCaptionButton.tag as Boolean))
        val params = buildAnalyticsParams()
        params["discovery.source"] = analyticsDiscoverySource
        params["screen.variant"] = analyticsScreenVariant
        params["page.detailname"] = mediaTitle
        videoPlayerDelegate.trackVideoAction("ClosedCaptioning", params)
    }

    // ==================== Utility Methods ====================

    internal fun updatePlayPauseState(view: View, isPlaying: Boolean) {
        // Labels the play/pause view with the pause status text while playing, and with the play
        // status text otherwise.
        val ariaText = if (isPlaying) {
            getString(StringIds.video_full_screen_view_pause_status)
        } else {
            getString(StringIds.video_full_screen_view_play_status)
        }
        AccessibilityHelper.setCombinedDescription(view, ariaText)
    }

    private fun hideRightControls() {
        // Body of runnableHideRight, which runs after a forward seek.
        with(binding) {
            iconRightForward.visibility = View.GONE
            rightForwardBackground.visibility = View.GONE
            iconVideoForward.visibility = View.GONE
        }
    }

    private fun hideSkipBackIcons() {
        // Body of runnableHideLeft, which runs after a backward seek.
        with(binding) {
            iconLeftBackward.visibility = View.GONE
            leftBackwardBackground.visibility = View.GONE
            iconVideoBackward.visibility = View.GONE
        }
    }

    private fun onControlsToggled(view: View) {
        // Wired to the close button in onCreate. A click only refreshes caption visibility.
        updateClosedCaptionVisibility()
    }

    private fun onBackClicked(view: View) {
        // Wired to the Retry link, so Retry reruns showMediaForDisplayConfig for the same media.
        showMediaForDisplayConfig()
    }

    /**
     * Body of hideAction. It also runs when play is pressed, so the controls fade after playback
     * resumes.
     */
    internal fun updateCtaVisibility() {
        fadeOutCtas(
            binding.videoCtasWrapper,
            binding.ctasWrapper,
            binding.closeVideoButton,
            binding.ctasLandscapeWrapper
        )
    }

    /**
     * Stores the position, hands updateProgressAction to the player with the 13 ms delay, and
     * refreshes the time labels, the seekbar and the cached duration. With a known duration it
     * also sets the 75 percent flag and rewrites the accessibility descriptions. With
     * accessibility on, it rebinds click listeners that repeat those descriptions. Every call also
     * replaces the seekbar listener.
     */
    private fun updateProgress() {
        val currentPosition = videoMediaStreamPlayable.getCurrentVideoPosition()
        videoLastKnownPosition = currentPosition
        videoMediaStreamPlayable.startProgressUpdates(
            updateProgressAction,
            DEFAULT_PROGRESS_UPDATE_DELAY_MS
        )
        
        binding.videoTime.text = formatDuration(currentPosition)
        binding.videoTotalTime.text = formatDuration(videoMediaStreamPlayable.getVideoDuration())
        binding.videoSeekbar.progress = currentPosition.toInt()
        videoDurationInSecs = videoMediaStreamPlayable.getVideoDuration() / 1000 // milliseconds to secs

        if (videoMediaStreamPlayable.getVideoDuration() > 0) {

            // The division is integer math: 45,000 of 60,000 ms gives 4,500,000 / 60,000 = 75,
            // which sets the flag.
            val progressPercentage = ((currentPosition * 100) / videoMediaStreamPlayable.getVideoDuration())
            if (progressPercentage >= 75) {
                hasVideoMaxProgress = true
            }

            if (isAccessibilityEnabled() && accessibilityFirstPlay) {
                updatePlayStatusDescription(isVideoPlaying2())
            }

            val remaingTime = videoMediaStreamPlayable.getVideoDuration() - videoLastKnownPosition
            
            describeTrackProgress(binding.videoSeekbar, currentPosition)
            describeVideoTime(binding.videoTime, currentPosition, remaingTime)
            describeVideoTime(binding.videoTotalTime, currentPosition, remaingTime)
            
            if (isAccessibilityEnabled()) {
                // These lambdas capture the values of this call, so a tap reads out the time from
                // the latest update, not a live one.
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
        
        binding.videoSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Only drags by the user seek. Programmatic progress updates from
                    // updateProgress do not feed back into seeks.
                    binding.videoPlayerView.seekTo(progress.toLong())
                }
            }
            
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Holding the thumb cancels the pending fades. Nothing restarts them on release.
                cancelHideTimers()
            }
            
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    /**
     * Clears the ended flag and plays only in the foreground with a ready player. It then
     * refreshes progress in either case.
     */
    private fun resumeVideo() {
        videoHasEnded = false
        if (::videoMediaStreamPlayable.isInitialized) {
            if (!isVideoOnBackground && isVideoPlaying()) {
                videoMediaStreamPlayable.play()
            }
        }
        updateProgress()
    }

    /**
     * Pauses and tracks VideoPause unless the video has just ended, so the pause that
     * onVideoStateEnded makes is not reported as a user pause.
     */
    internal fun pauseVideo() {
        if (::videoMediaStreamPlayable.isInitialized) {
            videoMediaStreamPlayable.pause()
            val videoAnalytics = buildAnalyticsParams()
            videoAnalytics["page.detailname"] = mediaTitle

            if (!videoHasEnded) {
                videoPlayerDelegate.trackVideoAction(PAUSE_VIDEO_ACTION, videoAnalytics)
            }
        }
    }

    /**
     * For video, tracks a swipe exit and releases the player. Images need neither.
     */
    fun onSwipeCompleted() {
        if (displayConfig == MediaType.VIDEO) {
            trackVideoExit(true)
            releasePlayer()
        }
    }

    /**
     * Plays the video again after an aborted swipe. onSwipeStarted pauses only in portrait, but
     * this plays in either orientation.
     */
    override fun onSwipeCancelled() {
        if (displayConfig == MediaType.VIDEO) {
            videoMediaStreamPlayable.play()
        }
    }

    /**
     * Sets the flag only on an exact report of 80. updateProgress sets the same flag from 75
     * percent.
     */
    fun onVideoProgress(percent: Int) {
        if (percent == 80) {
            hasVideoMaxProgress = true
        }
    }

    fun onVideoNearEnd() {}

    fun unLoadVideoListeners() {
        videoMediaStreamPlayable.release()
    }

    fun onVideoPrepared() {
    }

    /**
     * A null result from the delegate makes bindPushContent fall back to the raw intent extras.
     */
    private fun handleIntentSource(intent: Intent) {
        bindPushContent(videoPlayerDelegate.parseVideoContent(intent))
    }

    private fun releasePlayer() {
        // The guard lets onDestroy, onStop, onPause and onNewIntent call this whether or not the
        // player was assigned.
        if (::videoMediaStreamPlayable.isInitialized) {
            videoMediaStreamPlayable.release()
        }
    }

    /**
     * Called when the Activity is going to be paused.
     */
    override fun onPause() {
        // On API M and below the player is released here, and onResume restarts the media; newer
        // versions release it in onStop. The background flag is set on every pause.
        super.onPause()
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            releasePlayer()
        }
        isVideoOnBackground = true
    }

    /**
     * Called when Activity is brought to foreground.
     */
    override fun onResume() {
        // After any earlier onPause the background flag is still true, so returning to the screen
        // pauses and shows the play icon. Only a resume with no earlier pause plays. The play
        // button clears the flag when the user restarts playback.
        super.onResume()
        volumeControlStream = AudioManager.STREAM_MUSIC
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            showMediaForDisplayConfig()
        }

        if (isVideoOnBackground) {
            pauseVideo()
            binding.videoPlayPause.text = getString(StringIds.icon_video_media_player_play_button)
            updatePlayPauseState(binding.videoPlayPause,false)
        } else {
            videoMediaStreamPlayable.play()
            binding.videoPlayPause.text = getString(StringIds.icon_video_media_player_pause_button)
            updatePlayPauseState(binding.videoPlayPause,true)
        }
        scheduleControlsHide()
    }

    private fun trackVideoExit(wasClosedWithSwipe: Boolean) {

        // Sends VideoExit_Swipe or VideoExit, and adds event183 when the progress threshold was
        // reached.
        val videoAnalytics = buildAnalyticsParams()
            videoAnalytics.put("page.detailname", mediaTitle)

            if (hasVideoMaxProgress) {
                videoAnalytics.put("&&events", EVENT_VIDEO_MAX_PROGRESS)
            }

            val trackEvent: String
            if (wasClosedWithSwipe) {
                trackEvent = "VideoExit_Swipe"
            } else {
                trackEvent = "VideoExit"
            }

            videoPlayerDelegate.trackVideoAction(trackEvent, videoAnalytics)
        }

        override fun onBackPressed() {
            // The exit is tracked before the default back handling runs.
            trackVideoExit(false)

            super.onBackPressed()
        }

    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    // Extension function to convert CtaDTO to CTA
    fun CtaDTO.toCta(): CTA {
        val defaultColors = this.defaultColors
        val filledColors = this.filledColors

        // Argument order: text, action, three nulls, enabled (a null isEnabled counts as true),
        // then the default, filled and again default text, background and border colors. This
        // variant uses the DTO title and an empty deeplink.
        return CTA(
            Text(title.orEmpty()),
            Action.DeepLink(""),
            null,
            null,
            null,
            isEnabled ?: true,
            defaultColors?.textColor,
            defaultColors?.backgroundColor,
            defaultColors?.borderColor,
            filledColors?.textColor,
            filledColors?.backgroundColor,
            filledColors?.borderColor,
            defaultColors?.textColor,
            defaultColors?.backgroundColor,
            defaultColors?.borderColor
        )
    }

    // Extension function to convert CtaDTO to CTA with the given text and deep link
    fun CtaDTO.toCta(ctaText: String, ctaDeepLinkUrl: String): CTA {
        val defaultColors = this.defaultColors
        val filledColors = this.filledColors

        // Same layout as toCta(), but with the bound text and deeplink. Only the primary buttons
        // use it.
        return CTA(
            Text(ctaText),
            Action.DeepLink(ctaDeepLinkUrl),
            null,
            null,
            null,
            isEnabled ?: true,
            defaultColors?.textColor,
            defaultColors?.backgroundColor,
            defaultColors?.borderColor,
            filledColors?.textColor,
            filledColors?.backgroundColor,
            filledColors?.borderColor,
            defaultColors?.textColor,
            defaultColors?.backgroundColor,
            defaultColors?.borderColor
        )
    }

    // Overrides from CommonsBaseActivity
    override fun displayNetworkErrorBanners(): Boolean {
        // Returns false to the base activity. This screen shows connection problems through
        // showError.
        return false
    }

    private fun setupAccessibility(rootView: View) {
        rootView.contentDescription = "Video Player"
        rootView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Handles rotation in place. It updates the swipe helper, the cue text, the volume and
        // caption buttons, both CTA rows and the padding for the new orientation, then tracks the
        // state with the new variant. Portrait shows the portrait caption button before
        // updateClosedCaptionVisibility runs, and that call hides it again when the player is
        // playing but not ready.
        super.onConfigurationChanged(newConfig)

            val config = newConfig.orientation

        swipeToCloseHelper?.setLandscapeActive(isLandscape())
        // The map is built before the variant changes, so the new variant is put explicitly below.
        val videoAnalytics = buildAnalyticsParams()

            if (config == Configuration.ORIENTATION_LANDSCAPE) {
                analyticsScreenVariant = "Landscape"
                videoAnalytics.put("screen.variant", "Landscape")
                binding.videoPopUpMessage.setText(getRotationCueText())
                binding.videoVolumeLandscape.visibility = View.VISIBLE
                binding.videoVolume.visibility = View.GONE
                binding.closedCaptionLandscapeButton.visibility = if (isVideoPlaying()) View.VISIBLE else View.GONE
                binding.closedCaptionButton.visibility = View.GONE

                bindPrimaryCta(ctaVideoDeepLinkUrl, ctaVideoText)
                bindSecondaryCta(additionalVideoCtaText, additionalVideoCtaDeepLinkUrl)

                if (isPrimaryLandscapeCTAShowing) {
                    binding.videoDetailLandscapePrimaryButton.visibility = View.VISIBLE
                    binding.videoDetailPrimaryButton.visibility = View.GONE
                } else if (isSecondaryLandscapeCTAShowing) {
                    binding.videoDetailLandscapeSecondaryButton.visibility = View.VISIBLE
                    binding.videoDetailSecondaryButton.visibility = View.GONE
                }

                binding.videoCtasWrapper.setPadding(
                    dpToPixels(40, this).toInt(),
                    dpToPixels(0, this).toInt(),
                    dpToPixels(40, this).toInt(),
                    dpToPixels(10, this).toInt()
                )

                updateClosedCaptionVisibility()
        } else {

                analyticsScreenVariant = "Portrait"
                videoAnalytics.put("screen.variant", "Portrait")
                binding.videoPopUpMessage.setText(getRotationCueText())
                binding.videoVolumeLandscape.visibility = View.GONE
                binding.videoVolume.visibility = View.VISIBLE
                binding.closedCaptionLandscapeButton.visibility = View.GONE
                binding.closedCaptionButton.visibility = View.VISIBLE

                bindPrimaryCta(ctaVideoDeepLinkUrl, ctaVideoText)
                bindSecondaryCta(additionalVideoCtaText, additionalVideoCtaDeepLinkUrl)

                if (isPrimaryCTAShowing) {
                    binding.videoDetailLandscapePrimaryButton.visibility = View.GONE
                    binding.videoDetailPrimaryButton.visibility = View.VISIBLE
                } else if (isSecondaryCTAShowing) {
                    binding.videoDetailLandscapeSecondaryButton.visibility = View.GONE
                    binding.videoDetailSecondaryButton.visibility = View.VISIBLE
                }

                binding.videoCtasWrapper.setPadding(
                    dpToPixels(10, this).toInt(),
                    dpToPixels(0, this).toInt(),
                    dpToPixels(10, this).toInt(),
                    dpToPixels(10, this).toInt()
                )

                updateClosedCaptionVisibility()
            }
        videoPlayerDelegate.trackVideoState("content/InAppVideo", javaClass.name, videoAnalytics)
    }

    // ==================== Lifecycle ====================

    /**
     * Called when video playback fails.
     */
    override fun onPlaybackError() {
        // Tracks both ErrorNetwork and ErrorVideo for every failure. It then picks the message
        // from the last reachability event: reachable means the video itself is unavailable and
        // gets no Retry, while unreachable shows the connection message with Retry.
        val params = buildAnalyticsParams().apply {
            put("discovery.source", analyticsDiscoverySource)
            put("screen.variant", analyticsScreenVariant)
        }

        videoPlayerDelegate.trackVideoAction("ErrorNetwork", params)
        videoPlayerDelegate.trackVideoAction("ErrorVideo", params)

        if (reachabilityMonitor.getPreviousEvent().isReachable()) {
            showError(getString(StringIds.video_full_screen_error_unavailable, "Video"), false)
        } else {
            showError(getString(StringIds.video_full_screen_error_weak_or_no_internet_connection_message),true)
        }
    }

    /**
     * Called when the image fails to load.
     */
    override fun onError(e: Exception) {
        // Failure path for images. It paints the loader background behind the image and picks the
        // message the same way as onPlaybackError, but tracks nothing.
        binding.imageView.setBackgroundColor(resources.getColor(ColorIds.video_view_loader_background))
        if (reachabilityMonitor.getPreviousEvent().isReachable()) {
            showError(getString(StringIds.video_full_screen_error_unavailable, "Image"), false)
            return
        }
        showError(getString(StringIds.video_full_screen_error_weak_or_no_internet_connection_message), true)
    }

    /**
     * Called when loading of the video starts and ends.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        // Loading in the foreground calls the delegate's release. Every other change, including
        // loading in the background, calls showCtas.
        if (isLoading && !isVideoOnBackground) {
            videoPlayerDelegate.release()
        } else {
            videoPlayerDelegate.showCtas()
        }
    }

    /**
     * Called when the timeline has changed. Restores the last known position, if any,
     * and updates the progress.
     *
     * @param durationInMs the duration of the current timeline in milliseconds.
     */
    override fun onTimelineChanged(durationInMs: Long) {
        // Skipped while the position still holds the initial constant, which is the case before
        // any progress update and right after onNewIntent.
        if (videoLastKnownPosition != -9223372036854775807L) {
            if (this::videoMediaStreamPlayable.isInitialized) {
                videoMediaStreamPlayable.seekTo(videoLastKnownPosition)
            }
        }
        updateProgress()
    }

    /**
     * Called when the media has loaded successfully.
     */
    override fun onSuccess() {
        // Runs after an image loads. It clears the overlay and describes the image, which gets no
        // play status.
        hideErrorAndLoading()
        updatePlayStatusDescription(false)
    }

    /**
     * Called when the player is buffering.
     */
    override fun onVideoStateBuffering() {
        updatePlayStatusDescription(false)
    }

    /**
     * Called when the current seek has been handled.
     */
    override fun onSeekProcessed() {
        // Posts seekProcessedAction, which calls back into this method, so once triggered it
        // repeats every 500 ms until seekBackward removes the pending post.
        binding.videoPlayerView.postDelayed(seekProcessedAction, 500)
    }

    /**
     * Called after [.onCreate] - or after [.onRestart]
     * when the activity had been stopped, but is now again being displayed to the user.
     * It will be followed by [.onResume].
     */

    override fun onStart() {
        // On newer APIs the media starts here, paired with the release in onStop. The orientation
        // layout and its state tracking run on every start.
        super.onStart()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            showMediaForDisplayConfig()
        }
        applyOrientationLayout()
    }

    /**
     * Called when Activity is no longer visible to the user.
     */
    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            releasePlayer()
        }
    }

    /**
     * Inflates the layout and sets up the player, the controls and their listeners.
     * @param savedInstanceState the last saved instance state of the Activity, or null if this activity
     * has never existed before
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters here. The hide runnables and touch delegates exist before the pre-draw
        // listener can fire initPlayerListeners. The player field is set before content binding.
        // The caption tag is seeded before any caption click can cast it.
        super.onCreate(savedInstanceState)
        binding = VideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        hideAction = Runnable { updateCtaVisibility() }
        runnableHideLeft = Runnable { hideSkipBackIcons() }
        runnableHideRight = Runnable { hideRightControls() }

        leftAreaTouchDelegate = object : VideoTouchDelegate {
            override fun onSingleTap() {
                cancelHideTimers()
                onAreaTouchShowControls(binding.videoPlayerView)
            }
            override fun onDoubleTap() {
                seekBackward()
            }
        }

        rightAreaTouchDelegate = object : VideoTouchDelegate {
            override fun onSingleTap() {
                cancelHideTimers()
                onAreaTouchShowControls(binding.videoPlayerView)
                }
            override fun onDoubleTap() {
                seekForward()
            }
        }
        binding.uiContainer.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        binding.uiContainer.viewTreeObserver.removeOnPreDrawListener(this)
                        initPlayerListeners()
                        return true
                    }
                }
        )

        // The player view doubles as the VideoPlayer2 used everywhere, so the cast fails at once
        // if the layout gives that view another type.
        videoMediaStreamPlayable = binding.videoPlayerView as VideoPlayer2

        // Fills mediaTitle, the CTA strings and displayConfig, which later lifecycle steps and
        // analytics read.
        handleIntentSource(intent)
        accessibilityUtil = AccessibilityHelper.getInstance(this)
        // Keep the screen on during playback
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.uiContainer.background = ColorDrawable(Color.BLACK)
        handler = Handler()

        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // Seeds the caption state that both caption click handlers cast to Boolean. Without it the
        // tag is null and the cast fails.
        binding.closedCaptionButton.tag = false
        // The close button forwards to onControlsToggled.
        binding.closeVideoButton.setOnClickListener(OnControlsToggledListener())

        // Initialize time-related label
        binding.videoTime.text = formatDuration(0)
        binding.videoTotalTime.text = formatDuration(0)
        binding.videoSeekbar.progress = 0
        // The seekbar thumb, track and fill take their colors from the remote progress bar config,
        // each falling back to the default background color.
        binding.videoSeekbar.thumb.setTint(
                ViewUtils.resolveColorString(
                        this,
                        experienceRepository.configuration?.videoSection?.progressBar?.dotColor,
                        ColorIds.video_full_screen_default_background_color
                )
        )
        binding.videoSeekbar.progressDrawable.setTint(
                ViewUtils.resolveColorString(
                        this,
                        experienceRepository.configuration?.videoSection?.progressBar?.backgroundColor,
                        ColorIds.video_full_screen_default_background_color
                )
        )
        binding.videoSeekbar.progressTintList = ColorStateList.valueOf(
                ViewUtils.resolveColorString(
                        this,
                        experienceRepository.configuration?.videoSection?.progressBar?.fillColor,
                        ColorIds.video_full_screen_default_background_color
                )
        )
        // The bar's range becomes the device's music stream maximum, which onVolumeChanged
        // compares against.
        binding.volumeProgressBar.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        binding.videoRetry.paintFlags = binding.videoRetry.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.videoRetry.setOnClickListener(OnBackClickedListener())
        binding.closedCaptionButton.setOnClickListener(OnClosedCaptionClickedListener())
        binding.closedCaptionLandscapeButton.setOnClickListener(OnClosedCaptionClickedListener())

        ViewCompat.setAccessibilityDelegate(
                binding.closeVideoButton,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                            host: View,
                            info: AccessibilityNodeInfoCompat
                    ) {
                        info.setTraversalAfter(binding.videoPlayerView)
                        super.onInitializeAccessibilityNodeInfo(host, info)
                    }
                }
        )
        // Play/pause clicks go through the flow with a 300 ms debounce, so a burst of taps acts
        // once, on the last tap after 300 ms of quiet. Collection ends with the lifecycle scope.
        lifecycleScope.launch {
            binding.videoPlayPause.onClickEvents()
                    .debounce(300L)
                    .collect { OnPlayPauseClickCoroutine(this@VideoPlayerActivity).invoke(it) }
        }

        binding.videoVolume.setOnClickListener(OnVolumeClickedListener())
        binding.videoVolumeLandscape.setOnClickListener(OnVolumeClickedListener())
        val rotationCue = getString(StringIds.cb_videoPlayer_rotation_cue_icon)
        val translatedCue = glueTextUtil.getText(rotationCue)

        // The cue shows only when the delegate reports video playing and the translated icon text
        // is non-empty.
        if (videoPlayerDelegate.isVideoPlaying() && translatedCue.isNotEmpty()) {
            showRotationCue(translatedCue)
        }

        // The background and the fallback color both use the same remote value.
        videoMediaStreamPlayable.setBackgroundColor(
            ViewUtils.resolveColorString(
                this,
                experienceRepository.configuration?.videoSection?.backgroundColor,
                ColorIds.video_full_screen_default_background_color
            )
        )

        videoMediaStreamPlayable.setFallbackBackgroundColor(
            ViewUtils.resolveColorString(
                this,
                experienceRepository.configuration?.videoSection?.backgroundColor,
                ColorIds.video_full_screen_default_background_color
            )
        )
        // The controls start fully visible. They fade once playback starts and the hide is
        // scheduled.
        applyPlayerStyling()
    }

    /**
     * Called when the activity is relaunched with a new intent.
     * Reloads the media from the intent and tracks the push discovery source.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Clean up previous player state
        releasePlayer()
        handleIntentSource(intent)
        // Reset before showMediaForDisplayConfig, so that onTimelineChanged for the new video does
        // not seek to the old position.
        videoLastKnownPosition = -9223372036854775807L
        if (this::videoMediaStreamPlayable.isInitialized) {
            // This mute ignores the unmuted-by-default flag. startVideo, which runs next, applies
            // that flag when the activity is in the foreground.
            videoMediaStreamPlayable.setMuted(!accessibilityUtil.isFullyEnabled())
        }
        showMediaForDisplayConfig()
        val analyticsParams = buildAnalyticsParams()
        // Set after the map was built, so the Push value is put explicitly. The next
        // buildAnalyticsParams call replaces it.
        analyticsDiscoverySource =
                "Push"
        analyticsParams.apply {
            put("discovery.source", analyticsDiscoverySource)
        }
        videoPlayerDelegate.trackVideoState(
                "content/InAppVideo",
                javaClass.name,
                analyticsParams
        )
    }

    /**
     * Handles the volume keys.
     * @param keyCode the value in keyCode that was pressed
     * @param event the description of the key event
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes both volume keys and moves the music stream one step from the current level,
        // for example 7 becomes 8 or 6. All other keys go to the default handling.
        val currentLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                onVolumeChanged(currentLevel + 1)
                true
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                onVolumeChanged(currentLevel - 1)
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /*****************************************************************************************************************
     * VideoStateListener methods
     ***************************************************************************************************************/

    override fun onVideoStateEnded() {
        // Describes the paused state, shows the play icon and pauses. The pause is not tracked,
        // because videoHasEnded is true by then.
        updatePlayStatusDescription(isPlaying = false)
        val videoDetails = buildAnalyticsParams()
        videoDetails["page.detailname"] = mediaTitle

        // Track the end of the video only once until playback starts again
        if (!videoHasEnded) {
            videoPlayerDelegate.trackVideoAction("VideoEnd", videoDetails)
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
        // Clearing the ended flag lets the next end, and pauses before it, be tracked again.
        videoHasEnded = false
        // Cache the total duration of the video
        videoDurationInSecs = (videoMediaStreamPlayable.getVideoDuration() / 1000L)

        // Update total stream duration
        binding.videoSeekbar.max = videoMediaStreamPlayable.getVideoDuration().toInt()

        updatePlayStatusDescription(isPlaying = true)

        binding.videoPlayPause.text = getString(StringIds.icon_video_media_player_pause_button)

        // Show only the CC button for the current orientation, or hide both
        when {
            isVideoPlaying() -> {
                // The caption state starts from the system caption setting.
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

        // The start of playback fades the CTAs and the close button straight away, then schedules
        // the next hide.
        fadeOutCtas(binding.videoCtasWrapper, binding.ctasWrapper, binding.closeVideoButton, binding.ctasLandscapeWrapper)
        updatePlayPauseState(binding.videoPlayPause, isPlaying = true)
        scheduleControlsHide()
    }

    @Override
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Do not enter immersive mode if the flex portrait space is shown.
        if (hasFocus) {
            // Example: with a flex space height of 0 the window goes immersive. With any positive
            // height, only the cue timeout runs.
            if (isFlexSpaceShown()) applyRotationCueTimeout() else enterImmersiveMode()
        }
    }

    override fun onSwipeDismissed() {
        // A dismiss finishes the activity only in portrait, with exit tracking and no transition.
        // In landscape the activity stays open.
        if (!isLandscape()) {
            finishVideo(true)
        }
    }

    override fun onSwipeStarted() {
        // Pauses during a portrait swipe. onSwipeCancelled plays again if the swipe is aborted.
        if (displayConfig == MediaType.VIDEO && !isLandscape()) {
            videoMediaStreamPlayable.pause()
        }
    }
}

/** Called when clicking on play/pause.  */
class OnPlayPauseClickCoroutine(private val activity: VideoPlayerActivity) {
  
  /**
   * Toggles playback from the player's playing state. Pausing also cancels the pending hides, so
   * the controls stay on screen. Playing clears the background flag, which resumeVideo, startVideo
   * and onLoadingChanged read. It restarts from 0 when isVideoFinished is true, then fades the
   * CTAs. The final description reflects the state right after the call.
   */
  suspend operator fun invoke(view: View) {
    if (activity.isVideoPlaying2()) {
      activity.pauseVideo()
      // Update the play/pause UI
      activity.binding.videoPlayPause.text =
          activity.getString(StringIds.icon_video_media_player_play_button)
      // Cancel any scheduled control/info window hides
      activity.cancelHideTimers()
    } else {
      activity.isVideoOnBackground = false
      if (activity.isVideoFinished()) {
        activity.videoMediaStreamPlayable.seekTo(0)
        activity.binding.videoPlayPause.text =
          activity.getString(StringIds.icon_video_media_player_pause_button)
      } 
      activity.videoMediaStreamPlayable.play()
      // Update play/pause UI
      activity.binding.videoPlayPause.text =
          activity.getString(StringIds.icon_video_media_player_pause_button)
      
      // Show CTAs if required
      activity.apply {
        updateCtaVisibility()
      }
    }

    // Report the current playing state
    activity.updatePlayPauseState(activity.binding.videoPlayPause, activity.isVideoPlaying2())
  }
}

/** Used to clear the click listener when the channel is closed.  */
class ClearClickListenerAction(private val view: View?) : () -> Unit {
  /**
   * Returns Unit whether or not a view is present, so it fits awaitClose's () -> Unit.
   */
  override fun invoke() = view?.setOnClickListener(null) ?: Unit
}

/** Collects view click events and emits them into a producer coroutine.  */
class OnClickEventsCollector(private val view: View?) {
  
  /**
   * Works like the activity's onClickEvents. Each click is offered with trySend, and awaitClose
   * suspends until the channel closes, then clears the listener.
   */
  suspend fun collect(scope: ProducerScope<View>) {
    val clickListener = View.OnClickListener { view1: View -> emitClick(scope, view1) }
    view?.setOnClickListener(clickListener)
    scope.awaitClose(ClearClickListenerAction(view))
  }
  
  private fun emitClick(scope: ProducerScope<View>, view: View) {
    scope.trySend(view)
  }
}

/**
 * Top-level counterpart of the activity's nested listener of the same name, built on view
 * animations instead. It only hides the view at the end and leaves translationZ alone.
 */
class CloseCtaHideListener(private val closeVideoCta: View) : SimpleAnimationListener() {

  override fun onAnimationEnd(animation: Animation) {
    // Hide the ctas
    closeVideoCta.visibility = View.GONE
  }
}

/**
 * Hides the portrait CTA row with GONE once its view animation ends.
 */
class VideoCtasHideListener(private val videoViewCtas: View) : SimpleAnimationListener() {
  
  override fun onAnimationEnd(animation: Animation) {
    //Hide the ctas
    videoViewCtas.visibility = View.GONE
  }
}

/**
 * Hides the landscape CTA row with GONE once its view animation ends.
 */
class LandscapeCtasHideListener(private val videoViewLandscapeCtas: View) : SimpleAnimationListener() {
  
  override fun onAnimationEnd(animation: Animation) {
    // Hide the ctas
    videoViewLandscapeCtas.visibility = View.GONE
  }
}

/**
 * Uses GONE, while the nested class of the same name uses INVISIBLE.
 */
class ProgressCtasHideListener(private val videoProgressCtasView: View) : SimpleAnimationListener() {
  
  override fun onAnimationEnd(animation: Animation) {
    // Hide the wrapper
    videoProgressCtasView.visibility = View.GONE
  }
}
