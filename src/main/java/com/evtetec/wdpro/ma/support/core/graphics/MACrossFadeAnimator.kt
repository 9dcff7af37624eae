package com.evtetec.wdpro.ma.support.core.graphics

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import javax.inject.Inject

/**
 * Class to handle animations involving cross fading.
 */
class MACrossFadeAnimator @Inject constructor() {

    private var fadeInViewAnimation: ViewPropertyAnimator? = null
    private var fadeOutViewAnimation: ViewPropertyAnimator? = null

    companion object {
        // Time it takes for the cross fade to occur (in milliseconds)
        private const val FADE_ANIMATION_DURATION = 300L
        // Definitions of opaque and transparent levels (used for alpha)
        private const val OPAQUE_ALPHA = 1.0f
        private const val TRANSPARENT_ALPHA = 0.0f
    }

    /**
     * Animates two views cross fading with each other so they replace each other in a specific
     * place.
     *
     * @param fadeInView the view that will appear after the cross fade finishes
     * @param fadeOutView the view that will disappear after the cross fade finishes
     * @param fadeAnimationDurationInMillis the duration of the animation in milliseconds
     * @param animationEndListener  called once the animation is over
     */
    fun crossFade(
        fadeInView: View,
        fadeOutView: View,
        fadeAnimationDurationInMillis: Long = FADE_ANIMATION_DURATION,
        animationEndListener: (() -> Unit)? = null
    ) {
        // Stop any active animation
        fadeInViewAnimation?.cancel()
        fadeOutViewAnimation?.cancel()

        // Setup to "fade in" by setting initial value of view to be invisible
        fadeOutView.alpha = OPAQUE_ALPHA
        // Both views are reset to visible with fixed alpha before starting. A view left GONE, or
        // half faded by an earlier cross fade, then starts from a known state.
        fadeOutView.visibility = View.VISIBLE
        fadeInView.alpha = TRANSPARENT_ALPHA
        fadeInView.visibility = View.VISIBLE

        // Starting the fade out view animation
        fadeOutViewAnimation = fadeOutView.animate().alpha(TRANSPARENT_ALPHA)
            .setDuration(fadeAnimationDurationInMillis)
            .setListener(object : AnimatorListenerAdapter() {
                // Only to hide the view needs the AnimatorListenerAdapter
                override fun onAnimationEnd(animation: Animator) {
                    // The faded-out view is set to GONE so the invisible view stops taking layout
                    // space and touches. Only this view has a listener. Both animations share one
                    // duration, so its end marks the end of the whole cross fade.
                    fadeOutView.visibility = View.GONE
                    // Notify the listener that the animation is over
                    animationEndListener?.invoke()
                }
            })
            .also { it.start() }

        // Starting the fade in view animation
        fadeInViewAnimation = fadeInView.animate()
            .alpha(OPAQUE_ALPHA)
            .setDuration(fadeAnimationDurationInMillis)
            .setListener(null)
            .also { it.start() }
    }
}
