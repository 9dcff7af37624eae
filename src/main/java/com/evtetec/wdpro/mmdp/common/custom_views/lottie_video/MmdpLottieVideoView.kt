/*
 * Shows either a remote video or a Lottie animation over a placeholder image, driven by the host
 * lifecycle. Type, repeat mode and address may come from XML attributes, but init must be called
 * to load the placeholder. Only for a valid web address does init also store the settings and
 * register this view as a lifecycle observer. After that, each ON_RESUME starts content through
 * play, which fades the placeholder out once content starts, and each ON_STOP goes through stop
 * back to the placeholder. Failures in either path also fall back to the placeholder.
 */
package com.evtetec.wdpro.mmdp.common.custom_views.lottie_video

import app.media.AccessibilityHelper
import android.content.Context
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.ext.animateFadeOutAndGoneWithEndAction
import com.evtetec.wdpro.mmdp.common.ext.animateFadeOutAndInvisibleWithEndAction
import com.evtetec.wdpro.mmdp.common.ext.animateVisibleAndFadeInWithEndAction
import com.evtetec.wdpro.mmdp.common.ext.initAndPlay
import com.evtetec.wdpro.mmdp.common.ext.setAsInvisible
import com.evtetec.wdpro.mmdp.common.ext.setAsVisible
import com.evtetec.wdpro.mmdp.common.ext.setRepeatCountBasedOnMode
import com.evtetec.wdpro.mmdp.common.lottie.MmdpLottieAnimationCompositionOwner
import com.evtetec.wdpro.mmdp.data.model.common.LottieVideoType
import com.evtetec.wdpro.mmdp.data.model.common.MmdpAnimationRepeatMode
import com.evtetec.wdpro.mmdp.showLog
import com.evtetec.wdpro.support.widget.video.VideoDisneyView
import com.squareup.picasso.Picasso

class MmdpLottieVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * Read from attributes in the init block and overwritten by init when it gets a valid address.
     */
    private lateinit var type: LottieVideoType
    private lateinit var url: String
    private lateinit var repeatMode: MmdpAnimationRepeatMode
    private var placeholderView: ImageView? = null
    private var lottieAnimationView: LottieAnimationView? = null
    private var lottieVideoContainerView: ConstraintLayout? = null
    /**
     * Created in registerLifeCycle, and while it is null, Lottie loading does nothing.
     */
    private var compositionOwner: MmdpLottieAnimationCompositionOwner? = null
    private var videoPlayerView: VideoDisneyView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.mmdp_lottie_video_view, this, true)

        placeholderView = findViewById(R.id.placeholderView)
        lottieAnimationView = findViewById(R.id.lottieAnimationView)
        lottieVideoContainerView = findViewById(R.id.lottieVideoContainerView)
        videoPlayerView = findViewById(R.id.videoPlayerView)

        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.MmdpLottieVideoView,
                defStyleAttr,
                0
            )

        // A missing attribute reads as 0, so the default is VIDEO, and any other value selects
        // LOTTIE_ANIMATION.
        type = when (typedArray.getInt(R.styleable.MmdpLottieVideoView_lottie_video_type, 0)) {
            0 -> LottieVideoType.VIDEO
            else -> LottieVideoType.LOTTIE_ANIMATION
        }

        // Likewise 0 or absent gives ONCE, and any other value gives LOOP.
        repeatMode =
            when (typedArray.getInt(R.styleable.MmdpLottieVideoView_lottie_video_repeat_mode, 0)) {
                0 -> MmdpAnimationRepeatMode.ONCE
                else -> MmdpAnimationRepeatMode.LOOP
            }

        url = typedArray.getString(R.styleable.MmdpLottieVideoView_url) ?: ""

        // The TypedArray is released once every attribute is read and must not be used after this.
        typedArray.recycle()
    }

    /**
     * Only the video path installs this listener. When the stream starts, the player is shown and
     * the placeholder fades out over VIDEO_FADE_OUT_ANIMATION_DURATION, and a playback error
     * returns to the placeholder.
     */
    private fun assignMediaStreamListenerToVideoView() {
        videoPlayerView?.setVideoMediaStreamListener(object : VideoAnimationListenerAdapter() {
            override fun onVideoStateStarted() {
                videoPlayerView?.visibility = View.VISIBLE
                placeholderView?.animateFadeOutAndGoneWithEndAction(VIDEO_FADE_OUT_ANIMATION_DURATION)

            }

            override fun onPlaybackError() {
                displayPlaceholder()
            }
        })
    }

    /**
     * Both animations use the same delay and duration, so one view fades out while the other fades
     * in.
     */
    private fun crossFade(fadeOutView: View, fadeInView: View, delay: Long, duration: Long) {
        fadeOutView.animateFadeOutAndInvisibleWithEndAction(delay, duration)
        fadeInView.animateVisibleAndFadeInWithEndAction(delay, duration)
    }

    /**
     * Hides both content views and shows the placeholder at full opacity, since an earlier
     * fade-out may have lowered its alpha.
     */
    private fun displayPlaceholder() {
        videoPlayerView?.setAsInvisible()
        lottieAnimationView?.setAsInvisible()
        placeholderView?.alpha = 1.0f
        placeholderView?.setAsVisible()
    }

    /**
     * Null or empty text hides the container from accessibility services and leaves
     * contentDescription unchanged. Otherwise the container is exposed and the text is set on this
     * outer view. The default "" from init takes the first branch.
     */
    private fun handleContentDescription(contentDesc: CharSequence?) {
        if (contentDesc.isNullOrEmpty()) {
            lottieVideoContainerView?.importantForAccessibility =
                IMPORTANT_FOR_ACCESSIBILITY_NO
        } else {
            lottieVideoContainerView?.importantForAccessibility =
                IMPORTANT_FOR_ACCESSIBILITY_YES
            contentDescription = contentDesc
        }
    }

    /**
     * On success the composition and repeat count are set before the placeholder cross-fades into
     * the animation and playback starts. On failure the placeholder returns and the exception
     * message is logged.
     */
    private fun loadCompositionForLottieView() {
        compositionOwner?.loadCompositionUrl(context, url) {
            when (it) {
                is Result.Success -> {
                    lottieAnimationView?.setComposition(it.data)
                    lottieAnimationView?.setRepeatCountBasedOnMode(repeatMode)
                    placeholderView?.let { it ->
                        lottieAnimationView?.let { lottieAnimationView ->
                            crossFade(
                                it,
                                lottieAnimationView,
                                LOTTIE_ANIMATION_START_DELAY,
                                LOTTIE_ANIMATION_DURATION
                            )
                        }
                    }
                    lottieAnimationView?.playAnimation()
                }
                is Result.Failure -> {
                    displayPlaceholder()
                    showLog("Lottie Exception occurred -- " + (it.exception.message))
                }
            }
        }
    }

    private fun play() {
        when (type) {
            LottieVideoType.VIDEO -> {
                // The listener is attached before initAndPlay, so start and error events from this
                // playback reach it.
                assignMediaStreamListenerToVideoView()
                videoPlayerView?.initAndPlay(url, repeatMode)
            }
            LottieVideoType.LOTTIE_ANIMATION -> {
                loadCompositionForLottieView()
            }
        }
    }

    /**
     * Each call creates a new composition owner tied to the given lifecycle and adds this view as
     * an observer.
     */
    private fun registerLifeCycle(lifecycle: Lifecycle) {
        compositionOwner = MmdpLottieAnimationCompositionOwner(lifecycle)
        lifecycle.addObserver(this)
    }

    private fun stop() {
        // When accessibility is fully enabled, the content is left running on stop. Otherwise the
        // placeholder is restored and the video is released or the animation cancelled.
        if (!AccessibilityHelper.getInstance(context).isFullyEnabled) {
            displayPlaceholder()
            when (type) {
                LottieVideoType.VIDEO -> {
                    videoPlayerView?.setVideoMediaStreamListener(null)
                    videoPlayerView?.release()
                }
                LottieVideoType.LOTTIE_ANIMATION -> {
                    lottieAnimationView?.cancelAnimation()
                }
            }
        }
    }

    /**
     * The view only reacts to the lifecycle after this call. For example, an address of only
     * spaces trims to empty, so the placeholder stays shown and no observer is added.
     */
    fun init(
        lifecycle: Lifecycle,
        url: String,
        type: LottieVideoType,
        repeatMode: MmdpAnimationRepeatMode,
        contentDesc: CharSequence? = "",
        placeholderDrawable: Int = R.drawable.placeholder_animation
    ) {
        Picasso.get().load(placeholderDrawable).into(placeholderView)
        displayPlaceholder()

        val trimmedUrl = url.trim()
        if (trimmedUrl.isNotEmpty() && Patterns.WEB_URL.matcher(trimmedUrl).matches()) {
            this.type = type
            this.url = trimmedUrl
            this.repeatMode = repeatMode

            handleContentDescription(contentDesc)
            registerLifeCycle(lifecycle)
        }
    }

    /**
     * Each resume runs play again, reattaching the video listener or reloading the Lottie
     * composition.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        play()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        stop()
    }

    /**
     * Delay and durations passed to the fade helpers; the Lottie cross-fade starts with no delay.
     */
    companion object {
        private const val LOTTIE_ANIMATION_START_DELAY = 0L
        private const val LOTTIE_ANIMATION_DURATION = 350L
        private const val VIDEO_FADE_OUT_ANIMATION_DURATION = 500L
    }
}
