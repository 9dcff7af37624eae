/*
 * Runs a swipe-down-to-close gesture on a media view. beginSwipe records the press point.
 * onSwipeMove divides the downward distance by the media container's height to get a progress
 * value, which shrinks, lowers and flattens the corners of the media while fading the background
 * and controls and sliding the CTA container away. onSwipeEnd then animates everything back or
 * animates the media out. Visuals follow progress only up to 0.3, and ending beyond that
 * dismisses. beginSwipe must come before any move, and onSwipeEnd resets the flag that limits
 * onSwipeStarted to once per gesture.
 */
package app.video.player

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
    private val swipeCallback: SwipeCallback,
    private var isLandscapeActive: Boolean,
) {
    private val swipeDownInitialVideoContainerRadius = ViewUtils.dpToPixels(8, mediaContainerVw.context)
    private var currentCornerRadius = swipeDownInitialVideoContainerRadius

    private var isSwipeInProgress = false
    private var ctasWrapperYTranslation = 0f
    private var swipeDownStartY = Float.MIN_VALUE
    /**
     * Read once at construction, so progress uses the media container's height at that moment.
     */
    private var maxSwipeDownDelta = mediaContainerVw.height.toFloat()

    fun beginSwipe(event: MotionEvent) {
        swipeDownStartY = event.rawY
        // This is the distance the CTA container must move down for its top to pass the
        // background's bottom edge. For example, height 100, background bottom 1000 and container
        // bottom 900 give 200.
        ctasWrapperYTranslation = ctasContainerVw.height + backgroundVw.bottom - ctasContainerVw.bottom.toFloat()
    }

    fun onSwipeMove(event: MotionEvent) {
        // Upward drags and landscape mode change nothing, and past the 0.3 cap the visuals stay at
        // the last applied progress.
        if (event.rawY > swipeDownStartY && !isLandscapeActive) {
            val swipeProgress = getSwipeProgress(event)
            if (swipeProgress <= MAX_SWIPE_PROGRESS) {
                applySwipeProgress(swipeProgress)
                updateCtasTranslation(swipeProgress)
                updateBackgroundAlpha(swipeProgress)
                updateControlsAlpha(swipeProgress)
            }
        }
        // Fires on the first move of a gesture even if nothing changed visually.
        if (!isSwipeInProgress) {
            isSwipeInProgress = true
            swipeCallback.onSwipeStarted()
        }
    }

    private fun applySwipeProgress(swipeProgress: Float) {
        mediaContainerVw.scaleX = 1 - swipeProgress
        mediaContainerVw.scaleY = 1 - swipeProgress
        // Downward travel of the media container per unit of swipe progress
        mediaContainerVw.translationY = 499.99997f * swipeProgress

        val mediaContainerVwBackground = mediaContainerVw.background
        if (mediaContainerVwBackground is GradientDrawable) {
            // Falls linearly from the initial radius at progress 0 to zero at 0.3, so 0.15 gives
            // half. The value is kept so the restore animation can start from it.
            currentCornerRadius = (MAX_SWIPE_PROGRESS - swipeProgress) / MAX_SWIPE_PROGRESS * swipeDownInitialVideoContainerRadius
            mediaContainerVwBackground.cornerRadius = currentCornerRadius
        }
    }

    private fun updateCtasTranslation(swipeProgress: Float) {
        // At 0.15 with a 200 distance the container sits 100 down; at the cap it has moved the
        // full distance.
        ctasContainerVw.translationY = (swipeProgress * ctasWrapperYTranslation) / MAX_SWIPE_PROGRESS
    }

    private fun updateBackgroundAlpha(swipeProgress: Float) {
        // Fully opaque at no progress, and about 178 of 255 at the cap.
        val overlayAlpha = ((1 - swipeProgress) * 255).roundToInt()
        (backgroundVw.background as? ColorDrawable)?.alpha = overlayAlpha
    }

    private fun updateControlsAlpha(swipeProgress: Float) {
        // A progress of 0.15 gives alpha 0.5, and the controls vanish at the 0.3 cap.
        val scaledAlpha = 1 - MAX_SWIPE_PROGRESS_INV * swipeProgress
        buttonsContainerVw.alpha = scaledAlpha
        chaptersContainerVw.alpha = scaledAlpha
    }

    private fun getSwipeProgress(event: MotionEvent) = (event.rawY - swipeDownStartY) / maxSwipeDownDelta

    fun onSwipeEnd(event: MotionEvent) {
        if (!isLandscapeActive) {
            val swipeProgress = getSwipeProgress(event)
            // Negative progress from an upward finish also restores.
            if (swipeProgress <= MAX_SWIPE_PROGRESS) {
                animateSwipeRestore()
            } else {
                animateSwipeDismiss()
            }
            isSwipeInProgress = false
        } else {
            // A landscape swipe applies no visuals, so nothing is restored or reported; clearing
            // the flag lets the next swipe report its start.
            isSwipeInProgress = false
        }
    }

    private fun animateSwipeRestore() {
        val ctasWrapperYTranslationAnim = ObjectAnimator.ofFloat(
            ctasContainerVw,
            View.TRANSLATION_Y,
            ctasContainerVw.translationY,
            0f
        )
        ctasWrapperYTranslationAnim.duration = SWIPE_ANIMATION_DURATION

        val buttonsContainerAlphaAnim = ObjectAnimator.ofFloat(buttonsContainerVw, View.ALPHA, buttonsContainerVw.alpha, 1f)
        buttonsContainerAlphaAnim.duration = SWIPE_ANIMATION_DURATION

        val chaptersContainerAlphaAnim = ObjectAnimator.ofFloat(chaptersContainerVw, View.ALPHA, chaptersContainerVw.alpha, 1f)
        chaptersContainerAlphaAnim.duration = SWIPE_ANIMATION_DURATION

        var backgroundAnim: ObjectAnimator? = null
        (backgroundVw.background as? ColorDrawable)?.let { shadowLayerBackground ->
            backgroundAnim = ObjectAnimator.ofInt(shadowLayerBackground, "alpha", shadowLayerBackground.alpha, 255)
            backgroundAnim?.duration = SWIPE_ANIMATION_DURATION
        }

        var cornerRadiusAnim: ObjectAnimator? = null
        (mediaContainerVw.background as? GradientDrawable)?.let {
            cornerRadiusAnim = ObjectAnimator.ofFloat(it, "cornerRadius", currentCornerRadius, swipeDownInitialVideoContainerRadius)
            cornerRadiusAnim?.duration = SWIPE_ANIMATION_DURATION
        }

        val animSet = AnimatorSet()
        animSet.play(ctasWrapperYTranslationAnim)
            .with(buttonsContainerAlphaAnim)
            .with(chaptersContainerAlphaAnim)
            .with(backgroundAnim)
            .apply {
                cornerRadiusAnim?.let { nonNullCornerRadiusAnim ->
                    this.with(nonNullCornerRadiusAnim)
                }
            }

        // The property animations start from this animation's start action, so all of them run
        // together for 300 ms. onSwipeCancelled fires once the media container has settled.
        mediaContainerVw.animate()
            .scaleX(1f)
            .scaleY(1f)
            .translationY(0f)
            .setDuration(SWIPE_ANIMATION_DURATION)
            .withStartAction { animSet.start() }
            .withEndAction { swipeCallback.onSwipeCancelled() }
            .start()
    }

    /**
     * Fades the overlay out while the media container shrinks to half, rises and half-fades over
     * 166 ms. The CTA and control containers stay where the drag left them, and onSwipeDismissed
     * fires at the end.
     */
    private fun animateSwipeDismiss() {
        var backgroundAnim: ObjectAnimator? = null
        (backgroundVw.background as? ColorDrawable)?.let { shadowLayerBackgroundDrawable ->
            backgroundAnim = ObjectAnimator.ofInt(shadowLayerBackgroundDrawable, "alpha", shadowLayerBackgroundDrawable.alpha, 0)
            backgroundAnim?.duration = SWIPE_DISMISS_ANIMATION_DURATION
        }

        mediaContainerVw.animate()
            .scaleX(0.5f)
            .scaleY(0.5f)
            .translationY(-300f)
            .alpha(0.5f)
            .setDuration(SWIPE_DISMISS_ANIMATION_DURATION)
            .withStartAction { backgroundAnim?.start() }
            .withEndAction { swipeCallback.onSwipeDismissed() }
            .start()
    }

    /**
     * Returns the stored value; the next move or end event reads it.
     */
    fun setLandscapeActive(isInLandscape: Boolean): Boolean {
        isLandscapeActive = isInLandscape

        return isLandscapeActive
    }

    companion object {
        private const val SWIPE_ANIMATION_DURATION = 300L
        private const val SWIPE_DISMISS_ANIMATION_DURATION = 166L
        private const val MAX_SWIPE_PROGRESS = 0.3f
        private const val MAX_SWIPE_PROGRESS_INV = 1 / MAX_SWIPE_PROGRESS
    }
}
