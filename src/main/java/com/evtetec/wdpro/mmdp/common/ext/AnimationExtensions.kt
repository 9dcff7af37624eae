package com.evtetec.wdpro.mmdp.common.ext

import android.view.View

/**
 * Executes a fadeOut Animation and when it ends sets the target view as Gone and executes an optional
 * end action.
 *
 * @param duration the duration of the animation.
 * @param endAction optional end action, run after the animation is done.
 */
fun View.animateFadeOutAndGoneWithEndAction(
    duration: Long,
    endAction: (() -> Unit)? = null
) {
    // If the animation is cancelled, the end runnable doesn't run, so the view stays visible and
    // endAction is skipped.
    animate()
        .setDuration(duration)
        .alpha(AnimationConstant.ALPHA_TRANSPARENT)
        .withEndAction {
            setAsGone()
            endAction?.invoke()
        }
        .start()
}

/**
 * Animates a fadeOut Animation and if it ends sets the targetView as invisible and executes an optional
 * end action.
 *
 * @param delay optional delay of the animation
 * @param duration the duration of the fade out animation.
 * @param endAction optional end action, run after the animation is done.
 */
fun View.animateFadeOutAndInvisibleWithEndAction(
    delay: Long = 0,
    duration: Long,
    endAction: (() -> Unit)? = null
) {
    // Always starts from fully opaque, so a partly faded view jumps back to full alpha first.
    setAlpha(AnimationConstant.ALPHA_OPAQUE)

    animate()
        .setDuration(duration)
        .setStartDelay(delay)
        .alpha(AnimationConstant.ALPHA_TRANSPARENT)
        .withEndAction {
            setAsInvisible()
            endAction?.invoke()
        }.apply {
            if (delay != 0.toLong()) this.startDelay = delay
        }.start()
}

/**
 * Animates a visible and fadeIn Animation and executes an optional
 * end action.
 *
 * @param delay optional delay of the animation
 * @param duration the duration of the fade in animation.
 * @param endAction optional end action, run after the animation is done.
 */
fun View.animateVisibleAndFadeInWithEndAction(
    delay: Long = 0,
    duration: Long,
    endAction: (() -> Unit)? = null
) {
    // Made transparent before becoming visible so the view doesn't flash at full alpha.
    setAlpha(AnimationConstant.ALPHA_TRANSPARENT)
    setAsVisible()

    animate()
        .setDuration(duration)
        .alpha(AnimationConstant.ALPHA_OPAQUE)
        .apply {
            // No end runnable is registered when endAction is null.
            if (endAction != null) {
                this.withEndAction {
                    endAction.invoke()
                }
            }
            this.startDelay = delay
        }.start()
}
