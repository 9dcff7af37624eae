package app.videoplayer

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.lifecycleScope
import app.di2.ColorIds
import app.di2.StringIds
import app.media.AccessibilityHelper
import app.media.LoadCallback
import app.media.ViewUtils
import ui.binding.VideoPlayerBinding
import app.video.player.SwipeCallback
import app.video.player.VideoPlayer2
import app.video.player.VideoStateListener
import app.video.player.VideoTouchDelegate
import com.evtetec.wdpro.commons.CommonsBaseActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

open class VideoPlayerActivity
    : CommonsBaseActivity()
    , VideoStateListener
    , LoadCallback
    , SwipeCallback
{

    // ==================== Binding & State ====================
    private lateinit var binding: VideoPlayerBinding

    companion object {}

    enum class MediaType {
        VIDEO,
        IMAGE,
        UNKNOWN
    }

    // -9223372036854775807L marks an unknown position
    private var videoLastKnownPosition = -9223372036854775807L
    private lateinit var videoMediaStreamPlayable: VideoPlayer2
    private lateinit var audioManager: AudioManager
    private lateinit var handler: Handler
    private var isVideoOnBackground = false
    private lateinit var accessibilityUtil: AccessibilityHelper

    private lateinit var hideAction: Runnable
    private lateinit var runnableHideLeft: Runnable
    private lateinit var runnableHideRight: Runnable

    // ==================== Swipe Callbacks ====================
    private lateinit var leftAreaTouchDelegate: VideoTouchDelegate
    private lateinit var rightAreaTouchDelegate: VideoTouchDelegate


    private var analyticsDiscoverySource = ""
    private var analyticsScreenVariant = ""
    private val seekProcessedAction = Runnable { updateVideoProgress() }

    // ==================== Lifecycle ====================

    /**
     * Called when video playback fails.
     */
    override fun onPlaybackError() {
        val params = buildAnalyticsParams().apply {
            put("discovery.source", analyticsDiscoverySource)
            put("screen.variant", analyticsScreenVariant)
        }

        // Both actions are tracked on every playback error, whatever the reachability result.
        getAnalyticsTracker().trackVideoAction("ErrorNetwork", params)
        getAnalyticsTracker().trackVideoAction("ErrorVideo", params)

        // A reachable network means the video itself is unavailable; otherwise the weak or no
        // connection message is shown instead.
        if (getReachabilityMonitor().getPreviousEvent().isReachable()) {
            showError(getString(StringIds.video_full_screen_error_unavailable, "Video"), false)
        } else {
            showError(getString(StringIds.video_full_screen_error_weak_or_no_internet_connection_message),true)
        }
    }

    /**
     * Called when the image fails to load.
     */
    override fun onError(e: Exception) {
        // The loader background is set before the error shows, on both the reachable and
        // unreachable paths.
        binding.imageView.setBackgroundColor(resources.getColor(ColorIds.video_view_loader_background))
        if (getReachabilityMonitor().getPreviousEvent().isReachable()) {
            showError(getString(StringIds.video_full_screen_error_unavailable, "Image"), false)
            return
        }
        showError(getString(StringIds.video_full_screen_error_weak_or_no_internet_connection_message), true)
    }

    /**
     * Called when loading of the video starts and ends.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading && !isVideoOnBackground) {
            getAnalyticsTracker().release()
        } else {
            getAnalyticsTracker().showCtas()
        }
    }

    /**
     * Called when the timeline has changed. Restores the last known position, if any,
     * and updates the progress.
     *
     * @param durationInMs the duration of the current timeline in milliseconds.
     */
    override fun onTimelineChanged(durationInMs: Long) {
        // The sentinel equals Long.MIN_VALUE + 1 and means no saved position, so a fresh timeline
        // starts from its default position instead of seeking.
        if (videoLastKnownPosition != -9223372036854775807L) {
            // The timeline can change before the lateinit player is assigned; skipping the seek
            // avoids an UninitializedPropertyAccessException.
            if (this::videoMediaStreamPlayable.isInitialized) {
                videoMediaStreamPlayable.seekTo(videoLastKnownPosition)
            }
        }
        updateVideoProgress()
    }

    /**
     * Called when the media has loaded successfully.
     */
    override fun onSuccess() {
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
     * Called when Activity is brought to foreground.
     */
    override fun onResume() {
        super.onResume()
        // Hardware volume keys target the same stream that onKeyDown reads and the volume bar's
        // maximum is taken from.
        volumeControlStream = AudioManager.STREAM_MUSIC
        // Up to API 23, media is shown in onResume and released in onPause. From API 24 this moves
        // to onStart/onStop, because a paused activity can stay visible in multi-window mode. The
        // four version checks must stay paired.
        if (Build.VERSION.SDK_INT <= 23) {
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

    /**
     * Called when the current seek has been handled.
     */
    override fun onSeekProcessed() {
        // Progress refreshes 500 ms after the seek is handled instead of immediately.
        binding.videoPlayerView.postDelayed(seekProcessedAction, 500)
    }

    /**
     * Called after [.onCreate] - or after [.onRestart]
     * when the activity had been stopped, but is now again being displayed to the user.
     * It will be followed by [.onResume].
     */

    override fun onStart() {
        super.onStart()
        // Counterpart of the API 23 check in onResume; the two sides must use the same boundary.
        if (Build.VERSION.SDK_INT > 23) {
            showMediaForDisplayConfig()
        }
        applyOrientationLayout()
    }

    /**
     * Called when Activity is no longer visible to the user.
     */
    override fun onStop() {
        super.onStop()
        // Paired with the onStart branch, so each start/stop cycle creates and releases media
        // once.
        if (Build.VERSION.SDK_INT > 23) {
            releasePlayer()
        }
    }

    /**
     * Inflates the layout and sets up the player, the controls and their listeners.
     * @param savedInstanceState the last saved instance state of the Activity, or null if this activity
     * has never existed before
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        hideAction = Runnable { refreshCtaLayout() }
        runnableHideLeft = Runnable { hideSkipBackIcons() }
        runnableHideRight = Runnable { hideRightControls() }

        leftAreaTouchDelegate = object : VideoTouchDelegate {
            override fun onSingleTap() {
                cancelHideTimers()
                onAreaTouchShowControls(binding.videoPlayerView)
            }
            override fun onDoubleTap() {
                handleAreaTouchRight()
            }
        }

        rightAreaTouchDelegate = object : VideoTouchDelegate {
            override fun onSingleTap() {
                cancelHideTimers()
                onAreaTouchShowControls(binding.videoPlayerView)
                }
            override fun onDoubleTap() {
                handleAreaTouchLeft()
            }
        }
        binding.uiContainer.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // The listener removes itself first, so resetDisplay() runs only once, on
                        // the first layout pass. Returning true lets that frame draw.
                        binding.uiContainer.viewTreeObserver.removeOnPreDrawListener(this)
                        resetDisplay()
                        return true
                    }
                }
        )

        // This cast throws ClassCastException if the layout's view is not a VideoPlayer2.
        videoMediaStreamPlayable = binding.videoPlayerView as VideoPlayer2

        handleIntentSource(intent)
        accessibilityUtil = AccessibilityHelper.getInstance(this)
        // Keep the screen on during playback
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.uiContainer.background = ColorDrawable(Color.BLACK)
        handler = Handler()

        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        binding.closedCaptionButton.tag = false
        binding.closeVideoButton.setOnClickListener(OnControlsToggledListener())

        // Initialize time-related label
        binding.videoTime.text = formatDuration(0)
        binding.videoTotalTime.text = formatDuration(0)
        binding.videoSeekbar.progress = 0
        // Each seek bar color falls back to the default color when its configured value is null.
        binding.videoSeekbar.thumb.setTint(
                ViewUtils.resolveColorString(
                        this,
                        getExperienceInfo().configuration?.videoSection?.progressBar?.dotColor,
                        ColorIds.video_full_screen_default_background_color
                )
        )
        binding.videoSeekbar.progressDrawable.setTint(
                ViewUtils.resolveColorString(
                        this,
                        getExperienceInfo().configuration?.videoSection?.progressBar?.backgroundColor,
                        ColorIds.video_full_screen_default_background_color
                )
        )
        binding.videoSeekbar.progressTintList = ColorStateList.valueOf(
                ViewUtils.resolveColorString(
                        this,
                        getExperienceInfo().configuration?.videoSection?.progressBar?.fillColor,
                        ColorIds.video_full_screen_default_background_color
                )
        )
        // The bar's maximum is the stream's maximum index, so one volume step moves the bar by one
        // unit.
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
                        info.P0(binding.videoPlayerView)
                        super.onInitializeAccessibilityNodeInfo(host, info)
                    }
                }
        )
        lifecycleScope.launch {
            // A burst of taps within 300 ms yields one event, the last, delivered 300 ms after it.
            // This stops rapid taps from toggling play and pause repeatedly.
            binding.videoPlayPause.getOnClickEvents()
                    .debounce(300L)
                    .collect(OnPlayPauseClickCoroutine(this@VideoPlayerActivity))
        }

        binding.videoVolume.setOnClickListener(OnVolumeClickedListener())
        binding.videoVolumeLandscape.setOnClickListener(OnVolumeClickedListener())
        val rotationCue = getString(StringIds.cb_videoPlayer_rotation_cue_icon)
        val translatedCue = getGlueTextUtil().getText(rotationCue)

        // The rotation cue shows only while a video is playing and the translated text is not
        // empty.
        if (getAnalyticsTracker().isVideoPlaying() && translatedCue.isNotEmpty()) {
            showRotationCue(translatedCue)
        }

        // The same configured color is used for both the background and the fallback background.
        videoMediaStreamPlayable.setBackgroundColor(
            ViewUtils.resolveColorString(
                this,
                getExperienceInfo().configuration?.videoSection?.backgroundColor,
                ColorIds.video_full_screen_default_background_color
            )
        )

        videoMediaStreamPlayable.setFallbackBackgroundColor(
            ViewUtils.resolveColorString(
                this,
                getExperienceInfo().configuration?.videoSection?.backgroundColor,
                ColorIds.video_full_screen_default_background_color
            )
        )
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
        // The new media must not inherit the previous item's saved position through
        // onTimelineChanged.
        videoLastKnownPosition = -9223372036854775807L
        if (this::videoMediaStreamPlayable.isInitialized) {
            // Playback starts muted unless the accessibility helper reports fullyEnabled.
            videoMediaStreamPlayable.setMuted(!accessibilityUtil.fullyEnabled)
        }
        showMediaForDisplayConfig()
        // Later error events in onPlaybackError reuse this field, so they are reported as coming
        // from a push.
        analyticsDiscoverySource =
                "Push"
        val analyticsParams = buildAnalyticsParams().apply {
            put("discovery.source", analyticsDiscoverySource)
        }
        getAnalyticsTracker().trackVideoState(
                "content/InAppVideo",
                javaClass.name,
                analyticsParams
        )
    }

    /**
     * Called when the Activity is going to be paused.
     */
    override fun onPause() {
        super.onPause()
        // Paired with the onResume branch for API 23 and below.
        if (Build.VERSION.SDK_INT <= 23) {
            releasePlayer()
        }
        // Any pause sets this flag, so onResume leaves playback paused with the play icon showing.
        // It also stops onLoadingChanged from calling release() while loading.
        isVideoOnBackground = true
    }

    /**
     * Handles the volume keys.
     * @param keyCode the value in keyCode that was pressed
     * @param event the description of the key event
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Each key press moves the level by one step from the current index; for example, level 7
        // becomes 8. Returning true consumes the key, so the default key handling does not also
        // change the volume.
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

}
