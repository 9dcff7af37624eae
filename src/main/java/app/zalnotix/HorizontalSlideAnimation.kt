/*
 * Slides a view in or out along the screen-height distance, using the base class's slide animator
 * over a fixed 1000 ms with an accelerate-decelerate curve. animateIn runs from an offset of the
 * full screen height down to 0. animateOut runs the same path in reverse, from 0 to the screen
 * height. Each call builds a new interpolator and animator and forwards the caller's end listener
 * to the base helper.
 */
package app.zalnotix

import android.content.Context
import android.view.View
import androidx.core.animation.AccelerateDecelerateInterpolator

class HorizontalSlideAnimation(private val context: Context) : ViewAnimator(context) {

    override fun animateIn(view: View, endListener: (() -> Unit)?) {
        val screenHeight = getScreenHeight()
        val animator = createSlideAnimator(AccelerateDecelerateInterpolator(), view, screenHeight, 0f, endListener)
        animator.setDuration(1000L)
        animator.start()
    }

    override fun animateOut(view: View, endListener: (() -> Unit)?) {
        val screenHeight = getScreenHeight()
        val animator = createSlideAnimator(AccelerateDecelerateInterpolator(), view, 0f, screenHeight, endListener)
        animator.setDuration(1000L)
        animator.start()
    }
}
