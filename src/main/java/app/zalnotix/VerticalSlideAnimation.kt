/*
 * Slides a bottom sheet and its image vertically. The distance is the view's own measured height,
 * not the screen size. Entry places both views below, then eases them up: the sheet to 0 and the
 * image to a density-scaled top margin. Exit accelerates both back down to that height. The image
 * moves 100 ms behind the sheet, and each AnimatorSet forces a 1000 ms duration on its children.
 * Both directions require a child with the ViewIds.image id, or the non-null assertion throws.
 */
package app.zalnotix

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.di2.ViewIds
import androidx.core.animation.Animator
import androidx.core.animation.AnimatorListenerAdapter
import androidx.core.animation.AnimatorSet
import androidx.core.animation.AccelerateInterpolator
import androidx.core.animation.ObjectAnimator
import androidx.core.animation.DecelerateInterpolator
import androidx.core.animation.ValueAnimator

class VerticalSlideAnimation(private val context: Context) : ViewAnimator(context) {

    companion object {
        const val DEFAULT_IMAGE_MARGIN_DP = 40
        const val DEFAULT_IMAGE_OFFSET_DELAY = 100L
    }

    /**
     * Measures with an unspecified spec of size 0, which yields the view's natural height without
     * constraint from its parent.
     */
    protected open fun measureHeight(view: View): Float {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        return view.measuredHeight.toFloat()
    }

    // Places the view at the start position before animating its Y to the target
    private fun createEnterAnimator(view: View, from: Float, to: Float, endListener: (() -> Unit)? = null): ValueAnimator {
        // Because ofFloat gets only an end value, the start comes from the Y set here, so a
        // delayed image waits at `from` rather than where it was.
        view.y = from
        val animator = ObjectAnimator.ofFloat(view, View.Y, to)
        animator.setInterpolator(DecelerateInterpolator())
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                endListener?.invoke()
            }
        })
        return animator
    }

    /**
     * Starts from whatever Y the view has when the animator begins, so an exit can follow a partly
     * finished entry.
     */
    private fun createExitAnimator(view: View, to: Float, endListener: (() -> Unit)? = null): ValueAnimator {
        val animator = ObjectAnimator.ofFloat(view, View.Y, to)
        animator.setInterpolator(AccelerateInterpolator())
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                endListener?.invoke()
            }
        })
        return animator
    }

    override fun animateIn(view: View, endListener: (() -> Unit)?) {
        val screenHeight = measureHeight(view)

        val sheetAnimator = createEnterAnimator(view, screenHeight, 0f)

        // For example, a density of 2.0 gives 40 × 2 = 80 px as the image's final Y.
        val imageMarginTop = DEFAULT_IMAGE_MARGIN_DP * context.resources.displayMetrics.density
        val imageAnimator = createEnterAnimator(view.findViewById<ImageView>(ViewIds.image)!!, screenHeight, imageMarginTop).apply {
            setStartDelay(DEFAULT_IMAGE_OFFSET_DELAY)
        }

        // The end listener is attached to the set, not the children, so it fires once, after about
        // 1100 ms including the image delay.
        AnimatorSet().apply {
            playTogether(sheetAnimator, imageAnimator)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    endListener?.invoke()
                }
            })
            setDuration(1000L)
            start()
        }
    }

    override fun animateOut(view: View, endListener: (() -> Unit)?) {
        val screenHeight = measureHeight(view)

        val sheetAnimator = createExitAnimator(view, screenHeight)

        // Here the end listener rides on the image animator, which starts last with the same 1000
        // ms duration and so ends last.
        val imageAnimator = createExitAnimator(view.findViewById<ImageView>(ViewIds.image)!!, screenHeight, endListener).apply {
            setStartDelay(DEFAULT_IMAGE_OFFSET_DELAY)
        }

        AnimatorSet().apply {
            playTogether(sheetAnimator, imageAnimator)
            setDuration(1000L)
            start()
        }
    }
}
