/*
 * Base for entry and exit animations of views. Subclasses supply animateIn and animateOut. They
 * can build those on two helpers: a view-animation fade-in and a property animator that slides a
 * view vertically. Both helpers report completion through small listener classes that call an
 * optional callback. Screen height comes from the context the animator holds.
 */
package app.zalnotix

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.animation.Animator
import androidx.core.animation.AnimatorListenerAdapter
import androidx.core.animation.Interpolator
import androidx.core.animation.ObjectAnimator
import androidx.core.animation.ValueAnimator

abstract class ViewAnimator(private val context: Context) {

    abstract fun animateIn(view: View, endListener: (() -> Unit)? = null)

    abstract fun animateOut(view: View, endListener: (() -> Unit)?)

    /**
     * Loads the platform fade-in animation and sets its duration to 1000 ms. The callback runs
     * when the animation ends.
     */
    fun fadeIn(view: View, endListener: (() -> Unit)?) {
        val animation = AnimationUtils.loadAnimation(view.context, android.R.anim.fade_in)
        animation.duration = 1000
        animation.setAnimationListener(FadeEndListener(endListener))
        view.startAnimation(animation)
    }

    /**
     * Returns the display height in pixels as a Float.
     */
    protected open fun getScreenHeight(): Float = context.resources.displayMetrics.heightPixels.toFloat()

    /**
     * Moves the view to startValue at once and returns the animator unstarted, so the caller must
     * call start(). Because only an end value is given, the animator begins from the view's
     * current y, which is startValue.
     */
    fun createSlideAnimator(
        interpolator: Interpolator,
        view: View,
        startValue: Float,
        endValue: Float,
        endListener: (() -> Unit)?
    ): ValueAnimator {
        view.y = startValue
        return ObjectAnimator.ofFloat(view, View.Y, endValue).apply {
            this.interpolator = interpolator
            addListener(SlideEndListener(endListener))
        }
    }

    /**
     * Forwards the animator's end event to the optional callback.
     */
    class SlideEndListener(private val endListener: (() -> Unit)?) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            endListener?.invoke()
        }
    }

    /**
     * Only the end event is acted on; start and repeat are ignored.
     */
    class FadeEndListener(private val endListener: (() -> Unit)?) : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            endListener?.invoke()
        }

        override fun onAnimationStart(animation: Animation?) {}
    }

    companion object
}
