/*
 * Plays a full-screen video or shows a still or animated image, set up either from a JSON content
 * payload carried on the intent or from separate intent extras. The user can leave through a close
 * button, a back press or a swipe. populateVideoContent feeds setDetailInfo, which picks
 * displayConfig, fills the call-to-action buttons and records chapter break times; the lifecycle
 * callbacks then call initPlayer, which routes to setupVideo or setupImage. Player events arrive
 * through the VideoMediaStreamListener callbacks, which build one progress bar per chapter once
 * the duration is known and keep those bars moving with a self-rescheduling update. Left and right
 * tap areas skip chapters and pause on hold, or, with a screen reader on, a tap on the player
 * toggles playback.
 */
package com.evtetec.wdpro.park.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.accessibility.CaptioningManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.commons.deeplink.DeepLinkUtils
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor
import com.evtetec.wdpro.dlog.DLog
import com.evtetec.wdpro.park.R
import com.evtetec.wdpro.park.helpers.VideoPlayerUtil
import com.evtetec.wdpro.park.model.VideoContentData
import com.evtetec.wdpro.park.monitor.NetworkSpeedMonitor
import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.evtetec.wdpro.ref_unify_messaging.model.PushNotificationData
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.ImageType
import com.evtetec.wdpro.support.util.AccessibilityUtil
import com.evtetec.wdpro.support.util.ImageCallback
import com.evtetec.wdpro.support.util.ImageUtils
import com.evtetec.wdpro.support.util.JSONUtil
import app.media.ViewUtils
import com.evtetec.wdpro.support.views.HyperionButton
import com.evtetec.wdpro.support.widget.Loader
import com.evtetec.wdpro.support.widget.video.DisneyVideoPlayerConfig
import com.evtetec.wdpro.support.widget.video.PlayerTouchDelegate
import com.evtetec.wdpro.support.widget.video.PlayerTouchListener
import com.evtetec.wdpro.support.widget.video.SwipeCallback
import com.evtetec.wdpro.support.widget.video.SwipeToCloseHelper
import com.evtetec.wdpro.support.widget.video.VideoDisneyView
import com.evtetec.wdpro.support.widget.video.VideoMediaStreamListener
import com.evtetec.wdpro.support.widget.video.VideoMediaStreamPlayable
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.util.Util
import com.google.gson.JsonSyntaxException
import com.squareup.otto.Subscribe

import javax.inject.Inject

import kotlin.math.floor

class VideoPlayerActivity : BaseActivity(), ImageCallback, SwipeCallback, VideoMediaStreamListener {

    /**
     * Chapter boundaries in milliseconds. setDetailInfo seeds it with 0 plus each payload break
     * converted from seconds, and onTimelineChanged appends the total duration, so n+1 entries
     * describe n chapters. Example: breaks 10 and 25.5 on a 40 s video give [0, 10000, 25500,
     * 40000].
     */
    private val chapterBreaks: MutableList<Long> = mutableListOf()

    /**
     * Assigned in onCreate from the player view; releasePlayer and several other methods check
     * isInitialized before touching it.
     */
    private lateinit var videoMediaStreamPlayable: VideoMediaStreamPlayable
    /**
     * Only created in initUIInteraction when no screen reader is active; in screen-reader mode it
     * stays uninitialized.
     */
    private lateinit var swipeToCloseHelper: SwipeToCloseHelper

    /**
     * Holds ref.toString(), so it is the text "null" whenever no ref is supplied, including every
     * extras-only launch.
     */
    private lateinit var refTitle: String
    private lateinit var mediaTitle: String
    private var imageUrl: String? = null
    private var videoUrl: String? = null
    private var isVideoPlaying = false
    private var hasVideoFinished = false
    /**
     * Set once the position reaches 75% of the duration in updateProgress and not cleared here; it
     * adds an extra "&&events" entry to CTA and exit analytics.
     */
    private var hasVideoMaxProgress = false
    /**
     * Both direction flags are set to true at the start of their skip method and are checked
     * before the skip analytics call.
     */
    private var isVideoForward = false
    private var isVideoBackward = false
    /**
     * Together with isSecondaryCTAShowing it feeds numberOfCTAsOnScreen for the "imageorder"
     * analytics value.
     */
    private var isPrimaryCTAShowing = false
    private var isSecondaryCTAShowing = false
    /**
     * Chooses zoom over fit for video and center-crop over center-inside for images.
     */
    private var fill = false
    /**
     * Null only when the payload omits it; the extras path defaults to -1, and setupImage also
     * passes -1 for null.
     */
    private var gifLoopCount: Int? = null

    @Inject
    lateinit var reachabilityMonitor: ReachabilityMonitor

    @Inject
    lateinit var videoPlayerUtil: VideoPlayerUtil

    @Inject
    lateinit var speedTracker: NetworkSpeedMonitor

    private lateinit var audioManager: AudioManager
    private lateinit var accsessibilityInstance: AccessibilityUtil

    /**
     * Stays true until the screen-reader user first taps the player; while it is true with a
     * screen reader on, every updateProgress pass with a known duration pauses playback.
     */
    private var accessibilityFirstPlay = true
    /**
     * C.TIME_UNSET until updateProgress first records a position. onTimelineChanged seeks back to
     * it when set, which restores the place after the player is released and rebuilt across
     * onStop/onStart. onNewIntent resets it so a new video starts from the beginning.
     */
    private var videoLastKnownPosition = C.TIME_UNSET
    /**
     * Decided in setDetailInfo and read by initPlayer, updateContentDescription and the swipe
     * callbacks.
     */
    private var displayConfig = DisplayConfig.VIDEO

    /**
     * One chapter's start, end and duration in milliseconds plus its own progress bar, whose
     * progress counts milliseconds from startTime. Instances come from
     * videoPlayerUtil.buildChapters using chapterBreaks.
     */
    class Chapter(private val context: Context) {
        var duration: Long = 0L
        var startTime: Long = 0L
        var endTime: Long = 0L
        var progressBar = ProgressBar(context)
    }

    enum class DisplayConfig { VIDEO, IMAGE, UNKNOWN }

    /**
     * Empty until onTimelineChanged builds it. pause, toggleSubtitleDisplay, updateProgress,
     * currentOneBasedChapter and the dismiss analytics all skip their work while it is empty, so
     * an image or a not-yet-loaded video never reaches the chapter logic.
     */
    private var chapters = mutableListOf<Chapter>()
    private var handler: Handler? = null
    /**
     * Handed to the playable's updateProgress, so each updateProgress run schedules the next one
     * and forms a loop until cancelPendingProgressUpdates stops it.
     */
    private val updateProgressAction = Runnable { updateProgress() }

    /**
     * Posted with a delay after each seek; skipToPreviousChapter removes any pending copy, so
     * repeated taps restart the delay instead of resuming early.
     */
    private val seekProcessedAction = Runnable { seekProcessed() }

    /**
     * Left side: a click goes back a chapter, a hold pauses and a release resumes. The description
     * is updated with !isDown, so it announces the state that holds after the release.
     */
    private val leftAreaTouchDelegate = object : PlayerTouchDelegate {
        override fun onClick() {
            skipToPreviousChapter()
        }

        override fun onTapAndHold(isDown: Boolean) {
            updateContentDescription(!isDown)
            if (isDown) {
                pause()
            } else {
                videoMediaStreamPlayable.play()
            }
        }
    }

    /**
     * Shares the left side's hold behaviour by delegating to it; only the click differs.
     */
    private val rightAreaTouchDelegate = object : PlayerTouchDelegate {
        override fun onClick() {
            skipToNextChapter()
        }

        override fun onTapAndHold(isDown: Boolean) {
            leftAreaTouchDelegate.onTapAndHold(isDown)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_video_player)
        // Runs initUIInteraction once, after layout but before the first draw, and removes itself
        // first so it fires only once. Because it runs later, accsessibilityInstance, assigned a
        // few lines below, is already set when initUIInteraction reads it.
        findViewById<ConstraintLayout>(R.id.ui_container).viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                findViewById<ConstraintLayout>(R.id.ui_container).viewTreeObserver.removeOnPreDrawListener(this)
                initUIInteraction()
                return true
            }
        })
        // Runs before videoMediaStreamPlayable is assigned; setDetailInfo only touches views,
        // fields and analytics, not the player.
        populateVideoContent(intent)

        accsessibilityInstance = AccessibilityUtil.getInstance(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        this.findViewById<ConstraintLayout>(R.id.ui_container).background = ColorDrawable(Color.BLACK)

        // The player view is cast to the playable interface, so a view that did not implement it
        // would throw ClassCastException here.
        videoMediaStreamPlayable = this.findViewById<VideoDisneyView>(R.id.videoPlayerView) as VideoMediaStreamPlayable
        // Created on the main thread, so this no-argument Handler is bound to the main looper.
        handler = Handler()
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        findViewById<TextView>(R.id.closeVideoButton).setOnClickListener {
            finishVideo()
        }

        // The bar's max is the stream's maximum index, so its progress can be set straight to a
        // raw volume value in changeVolumeTo.
        findViewById<ProgressBar>(R.id.volumeProgressBar).max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        val videoRetryButton = findViewById<TextView>(R.id.videoRetry)
        videoRetryButton.paintFlags = videoRetryButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Retry reruns initPlayer, which clears the error overlay and rebuilds from the current
        // displayConfig.
        videoRetryButton.setOnClickListener {
            initPlayer()
        }

        // The container's tag stores the current caption state as a Boolean, written by
        // toggleSubtitleDisplay; a click flips it and reports the action.
        findViewById<ConstraintLayout>(R.id.closedCaptionContainer).setOnClickListener {
            toggleSubtitleDisplay(!(findViewById<ConstraintLayout>(R.id.closedCaptionContainer).tag as Boolean))

            val map = buildAnalyticsMap()
            map["CurrentChapter"] = currentOneBasedChapter()
            map["page.detailname"] = mediaTitle
            analyticsHelper.trackAction("ClosedCaptioning", map)
        }

        // Makes the screen reader visit the close button after the player view; setDetailInfo sets
        // the player view's order relative to this button.
        ViewCompat.setAccessibilityDelegate(findViewById<TextView>(R.id.closeVideoButton), object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat?) {
                val infoWidget = info
                infoWidget?.setTraversalAfter(findViewById(R.id.videoPlayerView))
                super.onInitializeAccessibilityNodeInfo(host, info)
            }
        })
    }

    /**
     * Picks one of two input modes. Without a screen reader, the left and right tap areas handle
     * skips, holds and swipe-to-close. With one, a single tap on the player view toggles play or
     * pause, or replays once the video has ended.
     */
    private fun initUIInteraction() {
        if (!accsessibilityInstance!!.isVoiceOverEnabled()) {
            // One helper is given to both tap listeners together with their delegate, and this
            // activity receives its swipe callbacks.
            swipeToCloseHelper = SwipeToCloseHelper(findViewById(R.id.media_player_wrapper), findViewById(R.id.ui_container), findViewById(R.id.buttons_wrapper), findViewById(R.id.chaptersWrapper), findViewById(R.id.ctas_wrapper), findViewById(R.id.gradient_vw), this)
            findViewById<View>(R.id.leftTap).setOnTouchListener(PlayerTouchListener(leftAreaTouchDelegate, swipeToCloseHelper))
            findViewById<View>(R.id.rightTap).setOnTouchListener(PlayerTouchListener(rightAreaTouchDelegate, swipeToCloseHelper))
        } else {
            findViewById<VideoDisneyView>(R.id.videoPlayerView).setOnClickListener {
                accessibilityFirstPlay = false
                if (!hasVideoFinished) {
                    // The description is set before the state change and again afterwards from the
                    // new isVideoPlaying value, so the final announcement matches the new state.
                    isVideoPlaying = if (isVideoPlaying) {
                        updateContentDescription(false)
                        pause()
                        false
                    } else {
                        updateContentDescription(true)
                        videoMediaStreamPlayable.play()
                        true
                    }
                    updateContentDescription(isVideoPlaying)
                } else {
                    updateContentDescription(true)
                    hasVideoFinished = false
                    videoMediaStreamPlayable.seek(0)
                    findViewById<LinearLayout>(R.id.chaptersWrapper).removeAllViews()
                    val progressBars = videoPlayerUtil!!.createProgressBars(ContextThemeWrapper(this, R.style.PlayerProgressBar), chapters)
                    addChaptersToView(progressBars)
                    for (progressbar in progressBars) {
                        progressbar.progress = 0
                    }
                }
            }
        }
    }

    /**
     * Either value missing hides the primary button as INVISIBLE, so it keeps its space, while the
     * secondary button below uses GONE.
     */
    private fun setPrimaryCta(ctaDeepLinkUrl: String?, ctaText: String?) {
        if (ctaDeepLinkUrl.isNullOrEmpty() || ctaText.isNullOrEmpty()) {
            findViewById<HyperionButton>(R.id.videoDetailPrimaryButton).visibility = View.INVISIBLE
            isPrimaryCTAShowing = false
        } else {
            findViewById<HyperionButton>(R.id.videoDetailPrimaryButton).visibility = View.VISIBLE
            findViewById<HyperionButton>(R.id.videoDetailPrimaryButton).text = ctaText
            trackActionAccessibilityButton(findViewById<HyperionButton>(R.id.videoDetailPrimaryButton), "VideoContentButton1", ctaText, ctaDeepLinkUrl)
            isPrimaryCTAShowing = true
        }
    }

    private fun setSecondaryCta(additionalCtaText: String?, additionalCtaDeepLinkUrl: String?) {
        if (additionalCtaText.isNullOrEmpty() || additionalCtaDeepLinkUrl.isNullOrEmpty()) {
            findViewById<HyperionButton>(R.id.videoDetailSecondaryButton).visibility = View.GONE
            isSecondaryCTAShowing = false
            // With no secondary button, the primary button's width switches to WRAP_CONTENT.
            val param = findViewById<HyperionButton>(R.id.videoDetailPrimaryButton).layoutParams
            param.width = ViewGroup.LayoutParams.WRAP_CONTENT
            findViewById<HyperionButton>(R.id.videoDetailPrimaryButton).layoutParams = param
        } else {
            findViewById<HyperionButton>(R.id.videoDetailSecondaryButton).visibility = View.VISIBLE
            findViewById<HyperionButton>(R.id.videoDetailSecondaryButton).text = additionalCtaText
            trackActionAccessibilityButton(findViewById<HyperionButton>(R.id.videoDetailSecondaryButton), "VideoContentButton2", additionalCtaText, additionalCtaDeepLinkUrl)
            isSecondaryCTAShowing = true
        }
    }

    /**
     * Payload values take precedence; when deserialization produced nothing, every value comes
     * from individual intent extras and the payload-only fields (ref, chapter breaks) stay empty.
     */
    private fun setDetailInfo(pushContent: VideoContentData?) {
        val title: String?
        val ctaText: String?
        val ctaDeeplink: String?
        val secondaryCtaText: String?
        val secondaryCtaDeeplink: String?
        val ref: String?
        if (pushContent != null) {
            this.videoUrl = pushContent.videoURL
            this.imageUrl = pushContent.imageURL
            gifLoopCount = pushContent.gifLoopCount
            fill = pushContent.fill ?: false

            // volumeUnmuted can be specified on an intent extra
            // otherwise, check if volumeUnmuted is specified in VideoContentData
            pushContent.volumeUnmuted?.let {
                // isUnmutedByDefault lives in the companion object, so it is shared by every
                // instance, and here it can only change from false to true. displayVolumeBar also
                // sets it, and nothing in this class sets it back to false.
                if (!isUnmutedByDefault) isUnmutedByDefault = it
            }

            val campaignCode = pushContent.campaignCode
            title = pushContent.title
            val subtitle = pushContent.subtitle
            ctaText = pushContent.ctaText
            ctaDeeplink = pushContent.ctaDeeplink
            secondaryCtaText = pushContent.additionalCtas?.firstOrNull()?.ctaText
            secondaryCtaDeeplink = pushContent.additionalCtas?.firstOrNull()?.ctaDeeplink
            ref = pushContent.ref

            chapterBreaks.clear()
            // The leading 0 makes the first chapter start at the beginning. Payload breaks are in
            // seconds, and toLong truncates any fractional millisecond: 12.5 becomes 12500.
            chapterBreaks.add(0)
            pushContent.chapterBreaks?.forEach {
                chapterBreaks.add((it * 1000).toLong())
            }
        } else {
            this.videoUrl = intent.getStringExtra("videoUrlKey")
            this.imageUrl = intent.getStringExtra("imageUrlKey")
            // getIntExtra returns -1 when the extra is absent, so this branch never leaves
            // gifLoopCount null.
            gifLoopCount = intent.getIntExtra("gifLoopCountKey", -1)
            fill = intent.getBooleanExtra("fillKey", false)

            if (!isUnmutedByDefault) isUnmutedByDefault = intent.getBooleanExtra("volumeUnmutedByDefaultKey", isUnmutedByDefault)

            val campaignCode = intent.getStringExtra("campaignCode")
            title = intent.getStringExtra("titleKey")
            val subtitle = intent.getStringExtra("descriptionKey")
            ctaText = intent.getStringExtra("primaryActionTextKey")
            ctaDeeplink = intent.getStringExtra("primaryActionUrlKey")
            secondaryCtaText = intent.getStringExtra("secondaryActionTextKey")
            secondaryCtaDeeplink = intent.getStringExtra("secondaryActionUrlKey")
            // The extras path carries no ref and no chapter breaks, so chapterBreaks stays empty
            // until onTimelineChanged adds the duration, which yields a single chapter.
            ref = null
        }

        // displayConfig is VIDEO whenever a video URL exists. Without one it falls back to
        // IMAGE, or to UNKNOWN when there is no image either.
        if (this.videoUrl.isNullOrEmpty()) {
            displayConfig = if (this.imageUrl.isNullOrEmpty()) {
                DisplayConfig.UNKNOWN
            } else {
                DisplayConfig.IMAGE
            }
        } else {
            displayConfig = DisplayConfig.VIDEO
        }

        mediaTitle = title ?: ""
        // Kotlin's toString on a null String? yields "null", which is then sent as view.type.
        refTitle = ref.toString()

        findViewById<HyperionButton>(R.id.videoDetailPrimaryButton).clearFocus()

        // Both CTA setters must run before the state tracking below, because numberOfCTAsOnScreen
        // reads the flags they set.
        setPrimaryCta(ctaDeeplink, ctaText)
        setSecondaryCta(secondaryCtaText, secondaryCtaDeeplink)

        analyticsHelper.trackStateWithSTEM(
                "content/InAppVideo",
                javaClass.simpleName,
                mapOf(
                        "page.detailname" to mediaTitle,
                        "view.type" to refTitle,
                        "assetid" to getAssetId(videoUrl),
                        "imageorder" to numberOfCTAsOnScreen()
                ))

        ViewCompat.setAccessibilityDelegate(findViewById<VideoDisneyView>(R.id.videoPlayerView), object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat?) {
                val infoWidget = info
                infoWidget?.setTraversalAfter(findViewById(R.id.closeVideoButton))
                super.onInitializeAccessibilityNodeInfo(host, info)
            }
        })
    }

    /**
     * Sets the button's spoken text and a click handler that reports analytics, navigates to the
     * deep link with the app schema added, and then finishes. The activity stays open only when
     * the navigator holds a pending navigation under the REQUEST_SIGNIN key; onLoginDataEvent
     * finishes it once a login event arrives.
     */
    private fun trackActionAccessibilityButton(view: View, action: String, ctaText: String, ctaDeepLinkUrl: String) {
        AccessibilityUtil.setCompositeViewContentDescription(view, ctaText)
        view.setOnClickListener {
            val map = buildAnalyticsMap()
            map["screen.variant"] = ctaText
            map["CurrentChapter"] = currentOneBasedChapter()
            map["page.detailname"] = mediaTitle
            map["imageorder"] = numberOfCTAsOnScreen()
            if (hasVideoMaxProgress) map["&&events"] = "event183"
            analyticsHelper.trackAction(action, map)
            navigator.to(DeepLinkUtils.addDeepLinkSchema(applicationContext, ctaDeepLinkUrl)).navigate()
            if (navigator.getPendingNavigation(REQUEST_SIGNIN.toString()) == null) {
                finish()
            }
        }
    }

    /**
     * Describes what a tap would do: a playing video announces the pause action, and a paused one
     * the play action. In IMAGE mode the description goes on the image view, with the image media
     * string and no action text.
     */
    private fun updateContentDescription(isPlaying: Boolean) {
        val action = if (isPlaying) {
            getString(R.string.video_player_view_pause_status)
        } else {
            getString(R.string.video_player_view_play_status)
        }

        var view: View = this.findViewById<VideoDisneyView>(R.id.videoPlayerView)
        var contentTypeString = getString(R.string.video_player_view_media_video)
        var actionString = getString(R.string.video_player_view_action, action)

        if (displayConfig == DisplayConfig.IMAGE) {
            contentTypeString = getString(R.string.video_player_view_media_image)
            view = findViewById<LottieAnimationView>(R.id.image_view)
            actionString = ""
        }
        AccessibilityUtil.setCompositeViewContentDescription(view, getString(R.string.video_player_view, contentTypeString, mediaTitle, actionString))
    }

    override fun onStart() {
        super.onStart()
        // On SDK above 23 the player is built in onStart and released in onStop; on 23 and below
        // the pair is onResume and onPause. The two pairs never both run on one device.
        if (Util.SDK_INT > 23) {
            initPlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        setVolumeControlStream(AudioManager.STREAM_MUSIC)
        if (Util.SDK_INT <= 23) {
            initPlayer()
        }

        // Runs on every resume and redraws the bars from videoLastKnownPosition, so bars from an
        // earlier session show the saved place.
        setupChapterProgressBars()
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT <= 23) {
            releasePlayer()
        }
        // Cleared at every SDK level, since the video is no longer playing once the activity
        // pauses.
        isVideoPlaying = false
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) releasePlayer()
    }

    /**
     * Both media views are hidden first so that only the one chosen by displayConfig is made
     * visible again; UNKNOWN shows an error with no retry button.
     */
    private fun initPlayer() {
        hideErrorAndLoadingState()

        findViewById<VideoDisneyView>(R.id.videoPlayerView).visibility = View.GONE
        findViewById<LottieAnimationView>(R.id.image_view).visibility = View.GONE

        when (displayConfig) {
            DisplayConfig.VIDEO -> setupVideo()
            DisplayConfig.IMAGE -> setupImage()
            else -> {
                displayErrorMessage(getString(R.string.video_player_error_unavailable, "Media"), false)
            }
        }
    }

    /**
     * Returns a new mutable map on every call, so callers can add keys without affecting each
     * other; re-putting page.detailname only replaces it with the same value.
     */
    private fun buildAnalyticsMap() = mutableMapOf(
            "link.category" to "InAppVideo",
            "page.detailname" to mediaTitle,
            "view.type" to refTitle,
            "assetid" to getAssetId(videoUrl)
    )

    private fun releasePlayer() {
        if (::videoMediaStreamPlayable.isInitialized) {
            videoMediaStreamPlayable.release()
        }
    }

    private fun getFadeAnimation(fromAlpha: Float, toAlpha: Float, duration: Long): Animation {
        val animation = AlphaAnimation(fromAlpha, toAlpha)

        with(animation) {
            setDuration(duration)
            interpolator = LinearInterpolator()
        }

        return animation
    }

    /**
     * Tap controls are hidden only while chapters are still empty, that is, before the first
     * timeline; later buffering keeps skipping and holding usable.
     */
    override fun onVideoStateBuffering() {
        displayLoadingState(isDisableTapControls = chapters.isEmpty())
    }

    override fun onVideoStateEnded() {
        updateContentDescription(false)
        val map = buildAnalyticsMap()
        map["CurrentChapter"] = currentOneBasedChapter()
        map["page.detailname"] = mediaTitle
        analyticsHelper.trackAction("VideoEnd", map)
        isVideoPlaying = false
        // hasVideoFinished sends the next screen-reader tap down the replay path in
        // initUIInteraction.
        hasVideoFinished = true
    }

    override fun onPlaybackError() {
        val map = buildAnalyticsMap()
        analyticsHelper.trackAction("ErrorNetwork", map)

        // The last reachability event decides the message: reachable means the video itself is
        // unavailable and no retry is offered, while unreachable shows the weak-connection message
        // with a retry button.
        if (reachabilityMonitor!!.getPreviousEvent().isReachable) {
            displayErrorMessage(getString(R.string.video_player_error_unavailable, "Video"), false)
        } else {
            val message = getString(R.string.video_player_error_weak_or_no_internet_connection_message)
            displayErrorMessage(message, true)
        }
    }

    /**
     * Replaces the loader with the message, disables taps and makes the message the overlay's
     * spoken text; the retry link is GONE, not INVISIBLE, when not offered.
     */
    private fun displayErrorMessage(text: String, displayRetryButton: Boolean) {
        findViewById<ConstraintLayout>(R.id.errorAndLoadingBackground).visibility = View.VISIBLE
        findViewById<TextView>(R.id.videoErrorMessage).text = text
        findViewById<TextView>(R.id.videoErrorMessage).visibility = View.VISIBLE
        if (displayRetryButton) {
            findViewById<TextView>(R.id.videoRetry).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.videoRetry).visibility = View.GONE
        }
        findViewById<Loader>(R.id.loadingProgress).clearAnimation()
        findViewById<Loader>(R.id.loadingProgress).visibility = View.INVISIBLE
        disableTapControls()
        AccessibilityUtil.setCompositeViewContentDescription(findViewById(R.id.errorAndLoadingBackground), text)
    }

    /**
     * Also re-enables tap controls, so every ready or success callback undoes what
     * displayErrorMessage and displayLoadingState disabled.
     */
    private fun hideErrorAndLoadingState() {
        findViewById<ConstraintLayout>(R.id.errorAndLoadingBackground).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.videoErrorMessage).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.videoRetry).visibility = View.INVISIBLE
        findViewById<Loader>(R.id.loadingProgress).clearAnimation()
        findViewById<Loader>(R.id.loadingProgress).visibility = View.INVISIBLE
        enableTapControls()
    }

    /**
     * Taps are disabled by default; only onVideoStateBuffering may keep them, once chapters exist.
     */
    private fun displayLoadingState(isDisableTapControls: Boolean = true) {
        if (isDisableTapControls) {
            disableTapControls()
        }
        findViewById<TextView>(R.id.videoErrorMessage).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.videoRetry).visibility = View.INVISIBLE
        findViewById<ConstraintLayout>(R.id.errorAndLoadingBackground).visibility = View.VISIBLE
        findViewById<Loader>(R.id.loadingProgress).visibility = View.VISIBLE
        AccessibilityUtil.setCompositeViewContentDescription(findViewById(R.id.errorAndLoadingBackground), getString(R.string.video_loading_state))
    }

    private fun enableTapControls() {
        findViewById<ConstraintLayout>(R.id.tapWrapper).visibility = View.VISIBLE
    }

    private fun disableTapControls() {
        findViewById<ConstraintLayout>(R.id.tapWrapper).visibility = View.GONE
    }

    /**
     * Accepts a string only when the whole string matches the platform WEB_URL pattern or it
     * starts with the asset scheme prefix.
     */
    private fun isValidUrl(url: String): Boolean {
        // Web urls and urls of files bundled in the app's assets are accepted
        return url.matches(Patterns.WEB_URL.toRegex()) || url.startsWith("asset:///")
    }

    private fun populateVideoContent(intent: Intent) {
        var pushContent: VideoContentData? = null

        // The JSON is parsed only for deep-link launches or when the payload extra exists.
        // Serialized notification data supplies the JSON first, and the raw actionContentKey
        // string is used when that is absent.
        if (intent.getBooleanExtra("is_deep_link_flag", false) || intent.hasExtra("actionContentKey")) {
            val pushNotificationData = intent.getSerializableExtra("push_notification_data") as? PushNotificationData
            val content = pushNotificationData?.content ?: intent.getStringExtra("actionContentKey")

            if (content != null) {
                try {
                    pushContent = JSONUtil.deserialize(content, VideoContentData::class.java)
                } catch (e: JsonSyntaxException) {
                    DLog.e("JsonSyntaxException: ${e.message}")
                    crashHelper!!.recordHandledException(e)
                }
            }
        }

        setDetailInfo(pushContent)
    }

    /**
     * Reuses this instance for a new launch: release the old player, clear the chapter state, load
     * the new content, then build the player again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        releasePlayer()
        chapters.clear()
        chapterBreaks.clear()

        populateVideoContent(intent)

        // Reset so that onTimelineChanged does not seek the new media to the old video's position.
        videoLastKnownPosition = C.TIME_UNSET

        // sound stays muted unless voice over is enabled
        if (::videoMediaStreamPlayable.isInitialized) {
            // Passes true, meaning muted, unless a screen reader is on; setupVideo, reached
            // through initPlayer below, sets the sound again and also takes isUnmutedByDefault
            // into account.
            videoMediaStreamPlayable.toggleSound(!accsessibilityInstance!!.isVoiceOverEnabled())
        }

        initPlayer()
    }

    override fun onVideoStateReady() {
        hideErrorAndLoadingState()
    }

    /**
     * The caption button appears only when the stream has subtitles, and its initial state comes
     * from shouldDisplayCC. Playback start is then reported.
     */
    override fun onVideoStateStarted() {
        updateContentDescription(true)
        if (shouldDisplayCCButton()) {
            findViewById<ConstraintLayout>(R.id.closedCaptionContainer).visibility = View.VISIBLE
            toggleSubtitleDisplay(shouldDisplayCC())
        } else {
            findViewById<ConstraintLayout>(R.id.closedCaptionContainer).visibility = View.INVISIBLE
        }

        val map = buildAnalyticsMap()
        map["CurrentChapter"] = currentOneBasedChapter()
        map["page.detailname"] = mediaTitle
        analyticsHelper.trackAction("VideoStart", map)

        isVideoPlaying = true
    }

    override fun onVideoStateIdle() {}

    /**
     * Called once the player knows the duration, which closes the last chapter in chapterBreaks.
     * Chapters and their bars are built only while the list is empty, so later timeline changes
     * keep the existing bars.
     */
    override fun onTimelineChanged(durationInMs: Long) {
        chapterBreaks.add(durationInMs)

        if (chapters.isEmpty()) {
            chapters.addAll(videoPlayerUtil!!.buildChapters(this, chapterBreaks))
            val progressBars = videoPlayerUtil!!.createProgressBars(this, chapters)
            addChaptersToView(progressBars)
        }

        // A known position means the player was rebuilt mid-video, so it is sent back to that
        // place before the progress loop starts.
        val hasSeeked = videoLastKnownPosition != C.TIME_UNSET
        if (hasSeeked && ::videoMediaStreamPlayable.isInitialized) {
            videoMediaStreamPlayable.seek(videoLastKnownPosition)
        }

        updateProgress()
    }

    /**
     * Playback resumes 500 ms after a seek settles, through seekProcessedAction; each new seek
     * posts another copy.
     */
    override fun onSeekProcessed() {
        val CHAPTER_SKIP_DELAY = 500L
        findViewById<VideoDisneyView>(R.id.videoPlayerView).postDelayed(seekProcessedAction, CHAPTER_SKIP_DELAY)
    }

    /**
     * Network speed is sampled only while the player is loading data.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) speedTracker!!.startSampling() else speedTracker!!.stopSampling()
    }

    /**
     * Otto event handler: any login data event closes the player.
     */
    @Subscribe
    fun onLoginDataEvent(loginDataEvent: ProfileManager.LoginDataEvent) {
        finish()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The immersive layout is applied each time the window regains focus; a laid-out
        // flex_space taller than 0 selects the variant that keeps the status bar and rounds the
        // media corners.
        if (hasFocus) {
            if (hasFlexSpace()) {
                showFullScreenUIWithFlexSpace()
            } else {
                showFullScreenUIWithoutFlexSpace()
            }
        }
    }

    /**
     * Back presses report a plain VideoExit, not the swipe variant.
     */
    override fun onBackPressed() {
        sendDismissActionAnalytics(false)
        super.onBackPressed()
    }

    /**
     * Volume keys are consumed here: the target is the current stream volume plus or minus one,
     * for example 5 becomes 6 on volume up. Other keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                displayVolumeBar()
                changeVolumeTo(currentVolume + 1)
                true
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                displayVolumeBar()
                changeVolumeTo(currentVolume - 1)
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Releasing either volume key fades the bar out.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_VOLUME_UP -> {
                hideVolumeBar()
                true
            }
            else -> super.onKeyUp(keyCode, event)
        }
    }

    /**
     * Image loader success callback: clears the loading overlay and gives the image its
     * description.
     */
    override fun onSuccess() {
        hideErrorAndLoadingState()
        updateContentDescription(false)
    }

    /**
     * Image loader failure callback: applies the loader background colour, then uses the same
     * reachability choice as onPlaybackError with "Image" in the message.
     */
    override fun onError(e: Exception?) {
        findViewById<LottieAnimationView>(R.id.image_view).setBackgroundColor(resources.getColor(R.color.video_view_loader_background))
        if (reachabilityMonitor!!.getPreviousEvent().isReachable) {
            displayErrorMessage(getString(R.string.video_player_error_unavailable, "Image"), false)
        } else {
            val message = getString(R.string.video_player_error_weak_or_no_internet_connection_message)
            displayErrorMessage(message, true)
        }
    }

    override fun displayNetworkErrorBanners(): Boolean = false

    /**
     * A swipe pauses and a cancelled swipe resumes, but only for video; images need nothing.
     */
    override fun onSwipeStarted() {
        if (displayConfig == DisplayConfig.VIDEO) {
            videoMediaStreamPlayable.pause()
        }
    }

    override fun onSwipeCancelled() {
        if (displayConfig == DisplayConfig.VIDEO) {
            videoMediaStreamPlayable.play()
        }
    }

    override fun onSwipeCompleted() {
        finishVideo(true)
    }

    /**
     * A swipe close turns off the exit transition with overridePendingTransition(0, 0), called
     * right after finish.
     */
    private fun finishVideo(withSwipe: Boolean = false) {
        sendDismissActionAnalytics(withSwipe)
        finish()
        if (withSwipe) overridePendingTransition(0, 0)
    }

    /**
     * Nothing is sent when no chapters exist, so image screens and videos that never loaded report
     * no exit.
     */
    private fun sendDismissActionAnalytics(withSwipe: Boolean) {
        if (chapters.isNotEmpty()) {
            val map = buildAnalyticsMap().apply {
                put("CurrentChapter", currentOneBasedChapter())
                put("page.detailname", mediaTitle)
                if (hasVideoMaxProgress) {
                    put("&&events", "event183")
                }
            }

            val action = if (withSwipe) "VideoExit_Swipe" else "VideoExit"

            analyticsHelper.trackAction(action, map)
        }
    }

    /**
     * A muted player is unmuted and reported as Volume_On whatever the new value. Otherwise values
     * from 2 to the bar's max report Volume_Change and 0 reports Volume_Off. A new volume of 1
     * sends no event at all.
     */
    private fun changeVolumeTo(newVolume: Int) {
        val map = buildAnalyticsMap().apply {
            put("CurrentChapter", currentOneBasedChapter())
        }

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0)
        findViewById<ProgressBar>(R.id.volumeProgressBar).progress = newVolume

        if (::videoMediaStreamPlayable.isInitialized && videoMediaStreamPlayable.isVideoMuted()) {
            videoMediaStreamPlayable.toggleSound(false)
            analyticsHelper.trackAction("Volume_On", map)
        } else if (newVolume > 1 && newVolume <= findViewById<ProgressBar>(R.id.volumeProgressBar).max) {
            analyticsHelper.trackAction("Volume_Change", map)
        } else if (newVolume == 0) {
            analyticsHelper.trackAction("Volume_Off", map)
        }
    }

    /**
     * The fade-in starts only when the bar is hidden, so a held key does not restart it. It also
     * sets the shared isUnmutedByDefault, so videos opened later in the process start unmuted.
     */
    private fun displayVolumeBar() {
        if (findViewById<ConstraintLayout>(R.id.volumeProgressBarWrapper).visibility != View.VISIBLE) {
            if (!isUnmutedByDefault) {
                isUnmutedByDefault = true
            }

            findViewById<ConstraintLayout>(R.id.volumeProgressBarWrapper).startAnimation(getFadeAnimation(0f, 1f, 300L))
            findViewById<ConstraintLayout>(R.id.volumeProgressBarWrapper).visibility = View.VISIBLE
        }
    }

    private fun hideVolumeBar() {
        findViewById<ConstraintLayout>(R.id.volumeProgressBarWrapper).startAnimation(getFadeAnimation(1f, 0f, 1000L))
        findViewById<ConstraintLayout>(R.id.volumeProgressBarWrapper).visibility = View.GONE
    }

    /**
     * The chapter strip's description gets the current position and the total length, in whole
     * seconds, plus a replay hint.
     */
    private fun setTrackPositionAccessibility(view: View, startTime: Long, endTime: Long) {
        AccessibilityUtil.setCompositeViewContentDescription(view,
                getString(R.string.video_player_track_chapter_position, startTime, endTime),
                getString(R.string.video_player_track_chapter_replay))
    }

    /**
     * Replaces every child of the chapter strip; an empty list leaves the current children in
     * place. Under a screen reader a click on the strip restarts an initialized video from 0 and
     * zeroes the bars passed in here, because the parameter shadows the chapters field inside the
     * lambda.
     */
    private fun addChaptersToView(chapters: List<ProgressBar>) {
        if (chapters.isNullOrEmpty()) {
            return
        }

        findViewById<LinearLayout>(R.id.chaptersWrapper).removeAllViews()
        chapters.forEach {
            findViewById<LinearLayout>(R.id.chaptersWrapper).addView(it)
        }
        findViewById<LinearLayout>(R.id.chaptersWrapper).setOnClickListener {
            if (accsessibilityInstance.isVoiceOverEnabled() && ::videoMediaStreamPlayable.isInitialized &&
                    videoMediaStreamPlayable.isVideoInitialized()) {
                videoMediaStreamPlayable.seek(0)
                hasVideoFinished = false
                isVideoPlaying = false
                chapters.forEach {
                    it.progress = 0
                }
            }
        }
    }

    /**
     * The system-wide caption preference, used only until the user sets the caption state here.
     */
    private fun isCaptionManagerEnabled() = (getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager).isEnabled

    /**
     * Does nothing while chapters are empty. The spoken text names the opposite action, so while
     * captions are shown it offers to turn them off.
     */
    private fun toggleSubtitleDisplay(show: Boolean) {
        if (chapters.isNotEmpty()) {
            if (::videoMediaStreamPlayable.isInitialized) {
                videoMediaStreamPlayable.toggleSubtitleDisplay(show)
            }

            val description: String
            if (show) {
                findViewById<TextView>(R.id.iconCheckmark).visibility = View.VISIBLE
                description = getString(R.string.video_turn_close_caption_button_off)
            } else {
                findViewById<TextView>(R.id.iconCheckmark).visibility = View.INVISIBLE
                description = getString(R.string.video_turn_close_caption_button_on)
            }

            AccessibilityUtil.setCompositeViewContentDescription(findViewById(R.id.closedCaptionContainer), description)

            findViewById<ConstraintLayout>(R.id.closedCaptionContainer).tag = show
        }
    }

    private fun shouldDisplayCCButton(): Boolean {
        return ::videoMediaStreamPlayable.isInitialized && videoMediaStreamPlayable.hasSubtitle()
    }

    /**
     * Once the tag is set by toggleSubtitleDisplay, the user's choice wins. Until then, captions
     * follow the system caption setting, and only when the stream has subtitles.
     */
    private fun shouldDisplayCC(): Boolean {
        return if (findViewById<ConstraintLayout>(R.id.closedCaptionContainer).tag != null)
            (findViewById<ConstraintLayout>(R.id.closedCaptionContainer).tag as Boolean)
        else isCaptionManagerEnabled() && ::videoMediaStreamPlayable.isInitialized && videoMediaStreamPlayable.hasSubtitle()
    }

    /**
     * Linear scan over adjacent breaks, with both ends inclusive, so a position exactly on a break
     * belongs to the earlier chapter. With [0, 10000, 25500, 40000]: 10000 gives 0, 12000 gives 1,
     * 50000 is past the end and gives the last index 2, and any negative position, including
     * C.TIME_UNSET, gives 0.
     */
    private fun currentChapter(position: Long): Int {
        val chaptersSize: Int = chapterBreaks.size - 1
        for (index in 0 until chaptersSize) {
            val startTime = chapterBreaks[index]
            val endTime = chapterBreaks[index + 1]
            if (startTime <= position && endTime >= position) {
                return index
            }
        }
        val maxDuration = chapterBreaks[(chapterBreaks.size - 1)]
        return when {
            position < 0 -> 0
            position > maxDuration -> chapterBreaks.size - 2
            else -> -1
        }
    }

    /**
     * Advances the bar of the chapter that holds the current position, then schedules the next run
     * after the number of milliseconds that one dp of that bar stands for. Example: a 15000 ms
     * chapter on a 300 dp bar gives 50 ms per dp, so the next update comes after 50 ms.
     */
    private fun updateProgress() {
        if (chapters.isEmpty()) {
            return
        }

        videoLastKnownPosition = videoMediaStreamPlayable.currentVideoPosition

        // figure out the progress bar for current position
        val currentProgressBar = chapters[currentChapter(videoLastKnownPosition)]
        val progress = videoLastKnownPosition - currentProgressBar.startTime
        currentProgressBar.progressBar.progress = progress.toInt()

        // run update action after the ms that one dp of the progress bar stands for
        val pixelDurationInMS = currentProgressBar.duration / ViewUtils.pxToDp(currentProgressBar.progressBar.width.toFloat(), this)
        videoMediaStreamPlayable?.updateProgress(updateProgressAction, floor(pixelDurationInMS).toLong())

        // checking for 75% video completion
        val positionSeconds = videoLastKnownPosition.div(1000)
        if (videoMediaStreamPlayable.videoDuration > 0) {
            if (positionSeconds.times(100).div(videoMediaStreamPlayable.videoDuration.div(1000)) >= 75) {
                hasVideoMaxProgress = true
            }

            // Under a screen reader, until the first tap, each update pauses playback and
            // refreshes the description.
            if (accsessibilityInstance.isVoiceOverEnabled() && accessibilityFirstPlay) {
                updateContentDescription(isVideoPlaying)
                pause()
            }

            setTrackPositionAccessibility(findViewById(R.id.chaptersWrapper), positionSeconds, videoMediaStreamPlayable.videoDuration.div(1000))
        }
    }

    /**
     * The resume step of a chapter skip: play, then refresh the bars and restart the progress
     * loop.
     */
    private fun seekProcessed() {
        if (::videoMediaStreamPlayable.isInitialized) {
            videoMediaStreamPlayable.play()
        }

        updateProgress()
    }

    /**
     * Restarts the chapter that holds the current position instead of moving to an earlier one. At
     * 12000 ms in [0, 10000, ...] it seeks to 10000. Pending resumes and progress updates are
     * cancelled first, and the player pauses until onSeekProcessed resumes it 500 ms later.
     */
    private fun skipToPreviousChapter() {
        isVideoBackward = true
        if (chapters.isNotEmpty()) {
            findViewById<VideoDisneyView>(R.id.videoPlayerView).removeCallbacks(seekProcessedAction)
            videoMediaStreamPlayable.cancelPendingProgressUpdates()
            val previousChapterIndex = currentChapter(videoMediaStreamPlayable.currentVideoPosition)
            chapters[previousChapterIndex].progressBar.progress = 0
            val previousChapter = chapterBreaks[previousChapterIndex]
            videoMediaStreamPlayable.pause()
            videoMediaStreamPlayable.seek(previousChapter)

            if (isVideoPlaying && isVideoBackward) {
                val map = buildAnalyticsMap()
                map["CurrentChapter"] = currentOneBasedChapter()
                map["page.detailname"] = mediaTitle
                analyticsHelper.trackAction("VideoBackward", map)
            }
        }
    }

    /**
     * Fills the current bar and seeks to the next break. From the last chapter that break is the
     * total duration, so the seek lands at the end; in [0, 10000, 25500, 40000] a tap at 30000
     * seeks to 40000.
     */
    private fun skipToNextChapter() {
        isVideoForward = true
        if (chapters.isNotEmpty() && ::videoMediaStreamPlayable.isInitialized) {
            val previousChapterIndex = currentChapter(videoMediaStreamPlayable.currentVideoPosition)
            val nextChapter = chapterBreaks[previousChapterIndex + 1]
            chapters[previousChapterIndex].progressBar.progress = chapters[previousChapterIndex].progressBar.max
            videoMediaStreamPlayable.seek(nextChapter)

            if (isVideoPlaying && isVideoForward) {
                val map = buildAnalyticsMap()
                map["CurrentChapter"] = currentOneBasedChapter()
                map["page.detailname"] = mediaTitle
                analyticsHelper.trackAction("VideoForward", map)
            }
        }
    }

    /**
     * Uses the URL's last path segment, so a path ending in /videos/intro.mp4 gives "intro.mp4". A
     * null URL or a URI with no path segment gives "unknown".
     */
    private fun getAssetId(mediaName: String?): String {
        val uri = mediaName?.let { Uri.parse(it) }
        uri?.let {
            it.lastPathSegment?.let {
                return it
            }
        }
        return "unknown"
    }

    /**
     * Only the primary flag is checked when one button shows, so a secondary button without a
     * primary still yields "None".
     */
    private fun numberOfCTAsOnScreen(): String {
        val number = if (isPrimaryCTAShowing && isSecondaryCTAShowing) {
            "2"
        } else if (isPrimaryCTAShowing) {
            "1"
        } else {
            "None"
        }

        return number
    }

    /**
     * A hold before any chapters exist, or before the player is assigned, neither pauses nor
     * reports anything.
     */
    private fun pause() {
        if (chapters.isNotEmpty() && ::videoMediaStreamPlayable.isInitialized) {
            videoMediaStreamPlayable.pause()
            val map = buildAnalyticsMap()
            map["CurrentChapter"] = currentOneBasedChapter()
            map["page.detailname"] = mediaTitle
            analyticsHelper.trackAction("VideoPause", map)
        }
    }

    /**
     * Chapters are 1-based for analytics; "0" means no chapters have been built yet.
     */
    private fun currentOneBasedChapter(): String {
        return if (chapters.isEmpty()) {
            "0"
        } else {
            (currentChapter(videoMediaStreamPlayable.currentVideoPosition) + 1).toString()
        }
    }

    /**
     * Each bar's max is its chapter length in milliseconds. Bars before the current chapter are
     * filled, bars after it are empty, and the current bar shows the offset into that chapter.
     * With no saved position, currentChapter treats the negative unset value as chapter 0.
     */
    private fun setupChapterProgressBars() {
        if (chapters.isEmpty()) {
            return
        }

        val currentIndex = currentChapter(videoLastKnownPosition)

        for (index in 0..chapters.size - 1) {
            chapters[index].progressBar.max = (chapters[index].endTime - chapters[index].startTime).toInt()

            if (index < currentIndex) {
                chapters[index].progressBar.progress = chapters[index].progressBar.max
            } else if (index > currentIndex) {
                chapters[index].progressBar.progress = 0
            } else {
                chapters[index].progressBar.progress = (videoLastKnownPosition - chapters[index].startTime).toInt()
            }
        }
    }

    private fun hasFlexSpace() = findViewById<ConstraintLayout>(R.id.flex_space).height > 0

    /**
     * Keeps the status bar visible (no FULLSCREEN flag), pins the CTAs to the bottom, and gives
     * the media wrapper rounded corners clipped to its outline.
     */
    private fun showFullScreenUIWithFlexSpace() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        findViewById<Guideline>(R.id.ctas_bottom_guideline).setGuidelineEnd(0)
        findViewById<ConstraintLayout>(R.id.media_player_wrapper).background = resources.getDrawable(R.drawable.media_wrapper_bg, theme)
        (findViewById<ConstraintLayout>(R.id.media_player_wrapper).background as? GradientDrawable)?.cornerRadius = resources.getDimension(R.dimen.video_media_wrapper_radius)
        findViewById<ConstraintLayout>(R.id.media_player_wrapper).clipToOutline = true
    }

    /**
     * Hides the status bar as well, squares the wrapper's corners and lifts the CTAs by a fixed
     * bottom margin.
     */
    private fun showFullScreenUIWithoutFlexSpace() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        (findViewById<ConstraintLayout>(R.id.media_player_wrapper).background as? GradientDrawable)?.cornerRadius = 0f
        findViewById<Guideline>(R.id.ctas_bottom_guideline).setGuidelineEnd(resources.getDimensionPixelOffset(R.dimen.video_non_flex_space_bottom_margin))
    }

    /**
     * A null videoUrl leaves the screen blank, because let skips the block. An invalid URL reports
     * ErrorVideo and shows an error with no retry. A valid URL shows the player and chapter strip,
     * registers this activity for player events, and starts the stream with the chosen resize
     * mode.
     */
    private fun setupVideo() {
        videoUrl?.let {
            if (!isValidUrl(it)) {
                analyticsHelper.trackAction("ErrorVideo", buildAnalyticsMap())
                displayErrorMessage(getString(R.string.video_player_error_unavailable, "Video"), false)
            } else {
                findViewById<VideoDisneyView>(R.id.videoPlayerView).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.chaptersWrapper).visibility = View.VISIBLE

                if (::videoMediaStreamPlayable.isInitialized) {
                    videoMediaStreamPlayable.setVideoMediaStreamListener(this)
                    val resizeMode = if (fill) AspectRatioFrameLayout.RESIZE_MODE_ZOOM else AspectRatioFrameLayout.RESIZE_MODE_FIT
                    videoMediaStreamPlayable.initVideoWithConfig(DisneyVideoPlayerConfig.Builder(it).resizeMode(resizeMode).build())

                    // muted unless voice over is enabled or sound is on by default
                    val isMuted = !accsessibilityInstance.isVoiceOverEnabled() && !isUnmutedByDefault
                    videoMediaStreamPlayable.toggleSound(isMuted)
                }
            }
        }
    }

    /**
     * A null imageUrl does nothing. For a valid URL, the loading overlay stays up until onSuccess
     * or onError is called back, and the chapter strip is hidden. A case-insensitive "gif" suffix
     * selects the GIF loader with gifLoopCount, or -1 when that is null; anything else loads as a
     * still image.
     */
    private fun setupImage() {
        imageUrl?.let {
            if (!isValidUrl(it)) {
                displayErrorMessage(getString(R.string.video_player_error_unavailable, "Image"), false)
            } else {
                displayLoadingState()
                findViewById<LottieAnimationView>(R.id.image_view).visibility = View.VISIBLE
                findViewById<LottieAnimationView>(R.id.image_view).setScaleType(if (fill) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.CENTER_INSIDE)
                findViewById<LinearLayout>(R.id.chaptersWrapper).visibility = View.GONE

                // check if its a gif
                if (it.endsWith("gif", true)) {
                    ImageUtils.loadImage(
                            this,
                            findViewById(R.id.image_view),
                            ImageDefinition(it, ImageType.GIF, gifLoopCount = gifLoopCount ?: -1),
                            callback = this)
                } else {
                    ImageUtils.loadImageAsync(this, it, findViewById<LottieAnimationView>(R.id.image_view), callback = this)
                }
            }
        }
    }

    /**
     * isUnmutedByDefault sits in the companion, so one value is shared by every instance of this
     * activity within the process.
     */
    companion object {
        @JvmStatic
        private var isUnmutedByDefault = false

        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, VideoPlayerActivity::class.java)

        /**
         * The string goes into actionContentKey, and that extra by itself is enough for
         * populateVideoContent to parse it as VideoContentData.
         */
        @JvmStatic
        fun getIntent(context: Context, decodedVideoContentData: String): Intent {
            return Intent(context, VideoPlayerActivity::class.java).apply {
                putExtra("actionContentKey", decodedVideoContentData)
            }
        }
    }
}
