/*
 * Drives a swipe-down-to-close effect from touch events that arrive in order: onActionDown, any
 * number of onActionMove calls, then onActionUp. Each move turns the finger's distance into
 * progress, a fraction of the media container's height. Up to a progress of 0.3, it shrinks and
 * lowers the container, pushes the CTAs down, and fades the background, controls, chapters and
 * gradient. On release, progress at or below 0.3 animates everything back and reports a cancel;
 * above 0.3 the container flies up and completion is reported.
 */
package com.evtetec.wdpro.support.widget.video

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import app.media.ViewUtils
import kotlin.math.roundToInt

class SwipeToCloseHelper(
    private val mediaContainerVw: View,
    private val backgroundVw: View,
    private val buttonsContainerVw: View,
    private val chaptersContainerVw: View,
    private val ctasContainerVw: View,
    private val gradientVw: View,
    private val swipeCallback: SwipeCallback
) {

    private var isSwipeInProgress: Boolean = false
    private var swipeDownStartY = Float.MIN_VALUE
    /**
     * Read once at construction, so progress is measured against the container's height at that
     * moment.
     */
    private var maxSwipeDownDelta = mediaContainerVw.height.toFloat()
    private val swipeDownInitialVideoContainerRadius: Float =
        ViewUtils.dpToPixels(8, mediaContainerVw.context)
    private var currentCornerRadius: Float = swipeDownInitialVideoContainerRadius
    private var ctasWrapperYTranslation: Float = 0f

    companion object {
        private const val SWIPE_ANIMATION_DURATION = 300L
        private const val COMPLETED_ANIMATION_DURATION = 166L
        private const val SWIPE_COMPLETED_THRESHOLD = 0.3f
    }

    /**
     * ctasWrapperYTranslation is the CTA container's height plus the gap between its bottom and
     * backgroundVw's bottom. This is how far the CTAs move at progress 0.3, and it is re-measured
     * at each down.
     */
    fun onActionDown(event: MotionEvent) {
        swipeDownStartY = event.rawY
        ctasWrapperYTranslation =
            (ctasContainerVw.height + backgroundVw.bottom - ctasContainerVw.bottom).toFloat()
    }

    fun onActionMove(event: MotionEvent) {
        // Example: height 1000, down at y 200 and a move to y 350 gives progress 0.15. Moves above
        // the start point change nothing visible, and past 0.3 the views stay as last drawn.
        if (event.rawY > swipeDownStartY) {
            val swipeDownDeltaProgress = computeSwipeProgress(event)
            if (swipeDownDeltaProgress <= SWIPE_COMPLETED_THRESHOLD) {
                scaleDownAndTranslateVideoContainer(swipeDownDeltaProgress)
                translateCTAs(swipeDownDeltaProgress)
                fadeOutBackground(swipeDownDeltaProgress)
                fadeOutPlayerControlsAndGradient(swipeDownDeltaProgress)
            }
        }
        // onSwipeStarted fires once per gesture, at the first move, until onActionUp clears the
        // flag.
        if (!isSwipeInProgress) {
            isSwipeInProgress = true
            swipeCallback.onSwipeStarted()
        }
    }

    private fun computeSwipeProgress(event: MotionEvent): Float {
        return (event.rawY - swipeDownStartY) / maxSwipeDownDelta
    }

    fun onActionUp(event: MotionEvent) {
        if (computeSwipeProgress(event) <= SWIPE_COMPLETED_THRESHOLD) {
            animateToDefaultState()
        } else {
            performUpwardMovement()
        }
        isSwipeInProgress = false
    }

    private fun scaleDownAndTranslateVideoContainer(swipeDownDeltaProgress: Float) {
        mediaContainerVw.apply {
            // At progress 0.15 the container scales to 0.85 and moves down about 75 px.
            scaleX = 1f - swipeDownDeltaProgress
            scaleY = scaleX
            translationY =
                499.99997f * swipeDownDeltaProgress
            (background as? GradientDrawable)?.let {
                // The radius shrinks linearly from swipeDownInitialVideoContainerRadius at
                // progress 0 to zero at 0.3, so at 0.15 it is half; the value is kept for the
                // return animation.
                currentCornerRadius =
                    ((SWIPE_COMPLETED_THRESHOLD - swipeDownDeltaProgress) / SWIPE_COMPLETED_THRESHOLD) * swipeDownInitialVideoContainerRadius
                it.cornerRadius = currentCornerRadius
            }
        }
    }

    private fun fadeOutBackground(swipeDownDeltaProgress: Float) {
        // At progress 0.15 the alpha is round(0.85 * 255) = 217, so the background fades only by
        // the raw progress.
        val alpha = ((1f - swipeDownDeltaProgress) * 255).roundToInt()
        (backgroundVw.background as? ColorDrawable)?.alpha = alpha
    }

    private fun fadeOutPlayerControlsAndGradient(swipeDownDeltaProgress: Float) {
        // Reaches zero at progress 0.3; at 0.15 the controls, chapters and gradient sit at alpha
        // 0.5.
        val alpha = 1f - (swipeDownDeltaProgress * (1f / SWIPE_COMPLETED_THRESHOLD))
        buttonsContainerVw.alpha = alpha
        chaptersContainerVw.alpha = alpha
        gradientVw.alpha = alpha
    }

    private fun translateCTAs(swipeDownDeltaProgress: Float) {
        // At progress 0.3 the CTAs are shifted by the full ctasWrapperYTranslation; at 0.15 they
        // are shifted by half of it.
        ctasContainerVw.translationY = swipeDownDeltaProgress * ctasWrapperYTranslation / SWIPE_COMPLETED_THRESHOLD
    }

    /**
     * Each animation starts from the value the swipe left behind. The background and corner
     * animations are only built when those backgrounds are a ColorDrawable or a GradientDrawable.
     */
    private fun animateToDefaultState() {
        val ctasAnim = ObjectAnimator.ofFloat(
            ctasContainerVw,
            View.TRANSLATION_Y,
            ctasContainerVw.translationY,
            0f
        )
            .apply {
                duration = SWIPE_ANIMATION_DURATION
            }
        val controlsAnim = ObjectAnimator.ofFloat(
            buttonsContainerVw,
            View.ALPHA,
            buttonsContainerVw.alpha,
            1f
        )
            .apply {
                duration = SWIPE_ANIMATION_DURATION
            }
        val gradientAnim = ObjectAnimator.ofFloat(
            gradientVw,
            View.ALPHA,
            gradientVw.alpha,
            1f
        )
            .apply {
                duration = SWIPE_ANIMATION_DURATION
            }
        val chaptersAnim = ObjectAnimator.ofFloat(
            chaptersContainerVw,
            View.ALPHA,
            chaptersContainerVw.alpha,
            1f
        )
            .apply {
                duration = SWIPE_ANIMATION_DURATION
            }
        val backgroundAlphaAnim = ((backgroundVw.background) as? ColorDrawable)?.let {
            ObjectAnimator.ofInt(it, "alpha", it.alpha, 255)
                .also {
                    it.duration = SWIPE_ANIMATION_DURATION
                }
        }
        val videoContainerRadiusAnim =
            (mediaContainerVw.background as? GradientDrawable)?.let {
                ObjectAnimator.ofFloat(
                    it,
                    "cornerRadius",
                    currentCornerRadius,
                    swipeDownInitialVideoContainerRadius
                )
                    .apply {
                        duration =
                            SWIPE_ANIMATION_DURATION
                    }
            }
        val videoContainerTranslationAnimSet = AnimatorSet().apply {
            val animBuilder = play(ctasAnim).with(controlsAnim)
                .with(gradientAnim)
                .with(chaptersAnim)
                .with(backgroundAlphaAnim)
            videoContainerRadiusAnim?.let {
                animBuilder.with(it)
            }
        }

        // The grouped animations start together with the container's own 300 ms return, and
        // onSwipeCancelled is called when that return ends.
        mediaContainerVw.animate()
            .scaleX(1f)
            .scaleY(1f)
            .translationY(0f)
            .setDuration(SWIPE_ANIMATION_DURATION)
            .withStartAction {
                videoContainerTranslationAnimSet.start()
            }
            .withEndAction {
                swipeCallback.onSwipeCancelled()
            }
            .start()
    }

    /**
     * Shrinks the container to half size, lifts it 300 px and halves its alpha over 166 ms while
     * the background fades to transparent, then calls onSwipeCompleted.
     */
    private fun performUpwardMovement() {
        val backgroundAlphaAnim = ((backgroundVw.background) as? ColorDrawable)?.let {
            ObjectAnimator.ofInt(it, "alpha", it.alpha, 0).apply {
                duration = COMPLETED_ANIMATION_DURATION
            }
        }
        mediaContainerVw.animate()
            .scaleX(0.5f)
            .scaleY(0.5f)
            .translationY(-300f)
            .alpha(0.5f)
            .setDuration(COMPLETED_ANIMATION_DURATION)
            .withStartAction {
                backgroundAlphaAnim?.let {
                    backgroundAlphaAnim.start()
                }
            }.withEndAction {
                swipeCallback.onSwipeCompleted()
            }
            .start()
    }
}
