package com.evtetec.wdpro.profile_ui.ui.anim

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.ui.anim.listener.ProfileBaseAnimatorListener
import app.tracking.ActivityTracking

/**
 * Utils class for animations for the profile experience
 *
 */
@ActivityTracking
object AnimUtils {

    const val DURATION_NORMAL = 350
    const val DURATION_LONG = 500

    private const val SECONDARY_VIEW_ANIMATION_DELAY = 500L

    private const val EIGHTY_PERCENT = 0.8f
    private const val TWENTY_PERCENT = 0.2f

    const val ORIGIN_TRANSLATION = 0f

    const val DEGREE_0 = 0
    const val DEGREE_45 = 45

    /**
     * Each frame sets the view's height and resets its parent's height to WRAP_CONTENT, so the
     * parent follows the change. The view must have a ViewGroup parent, or the cast throws.
     */
    class OnUpdateHeightAnimationListener(private val viewToAnimate: View) : ValueAnimator.AnimatorUpdateListener {

        override fun onAnimationUpdate(animation: ValueAnimator) {
            val layoutParams = viewToAnimate.layoutParams
            // animatedValue is an Int only because the animators below are built with
            // ValueAnimator.ofInt.
            layoutParams.height = animation.animatedValue as Int
            viewToAnimate.layoutParams = layoutParams
            (viewToAnimate.parent as ViewGroup).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            viewToAnimate.layoutParams = layoutParams
        }
    }

    private fun widthSpecFor(view: View): Int = (view.parent as? View)?.let {
        View.MeasureSpec.makeMeasureSpec(it.width, View.MeasureSpec.EXACTLY)
    } ?: View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

    /**
     * This method places the view at [startingPoint] on the Y axis, translates it to [additionalBounce]
     * and, once that ends, bounces it back to [endPoint]
     * [startingPoint] the starting point for the Y axis
     * [endPoint] the ending point for the Y axis
     * [additionalBounce] the bounce point for the Y axis
     * [listener] animation listener attached to the bounce back animation
     * Return the animator object with parameters assigned
     */
    private fun createBouncingTranslationYAnimation(view: View, startingPoint: Float,
                                                    endPoint: Float, additionalBounce: Float,
                                                    listener: Animator.AnimatorListener?): ValueAnimator {
        // Applied immediately, when the animator is created rather than when it starts, so the
        // view jumps to startingPoint at once.
        view.translationY = startingPoint

        // With a single value, this animates from the current translation, which is startingPoint,
        // to additionalBounce over 400 ms.
        val additionalBounceAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, additionalBounce)
        additionalBounceAnimator.apply {
            this.duration = 400L
            this.interpolator = AccelerateDecelerateInterpolator()
            this.addListener(object : ProfileBaseAnimatorListener() {

                // The bounce-back is started here on its own. An AnimatorSet holding the returned
                // animator neither waits for nor cancels it, and the caller's listener hears only
                // this last 100 ms leg.
                override fun onAnimationEnd(animation: Animator) {
                    val bouncingBackAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, endPoint)
                    bouncingBackAnimator.apply {
                        this.duration = 100L
                        this.interpolator = AccelerateDecelerateInterpolator()
                        listener?.let { addListener(it) }
                        this.start()
                    }
                }
            })
        }

        return additionalBounceAnimator
    }

    /**
     * To create the Hide Up Animation
     * [mainView] the view we want to hide
     * [mainViewEndAnimatorLister] the animator listener of the main view, notified when its animation ends
     * [secondaryViewsToMoveAlong] all the secondary view that will follow the action on the main view
     * Return the animator set so it can be run
     */
    fun animateHideUpAnimationWithOthers(mainView: View,
                                         mainViewEndAnimatorLister: Animator.AnimatorListener?,
                                         vararg secondaryViewsToMoveAlong: View): AnimatorSet {
        val animatorSet = AnimatorSet()
        // Reads an earlier measure pass. If the view was never measured this is 0, and the view
        // only bounces in place.
        val viewHeight = mainView.measuredHeight.toFloat()
        val translationLength =
                mainView.resources.getDimension(R.dimen.additional_reveal_animation_translation)

        // For example, with height 200 and a dimen of 30, the view goes 0 → 30 → -200.
        val mainAnimator = createBouncingTranslationYAnimation(mainView,
                ORIGIN_TRANSLATION, -viewHeight, translationLength,
                mainViewEndAnimatorLister)
        val builder = animatorSet.play(mainAnimator)

        secondaryViewsToMoveAlong.forEach { view ->
            val secondaryAnimator =
                    createBouncingTranslationYAnimation(view, ORIGIN_TRANSLATION, ORIGIN_TRANSLATION,
                            translationLength, null)

            // after(delay) holds the main animator back 500 ms. The delays run in parallel, so
            // several views still wait only 500 ms, and with no secondary views there is no delay
            // at all.
            builder.with(secondaryAnimator).after(SECONDARY_VIEW_ANIMATION_DELAY)
        }

        return animatorSet
    }

    /**
     * To create the Reveal Down Animation,it also makes the layout visible before the animation run
     * [mainView] the view we want to show
     * [mainViewEndAnimatorLister] the animator listener of the main view, notified when its animation ends
     * [secondaryViewsToMoveAlong] all the secondary view that will follow the action on the main view
     * Return the animator set so it can be run
     */
    fun animateRevealDownAnimationWithOthers(mainView: View,
                                             mainViewEndAnimatorLister: Animator.AnimatorListener?,
                                             vararg secondaryViewsToMoveAlong: View): AnimatorSet {
        mainView.visibility = View.VISIBLE
        // The view must be visible and measured before its height is read as the start offset.
        mainView.measure(widthSpecFor(mainView), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        val animatorSet = AnimatorSet()
        val viewHeight = mainView.measuredHeight.toFloat()
        val translationLength =
                mainView.resources.getDimension(R.dimen.additional_reveal_animation_translation)

        // With height 200 and a dimen of 30, the view goes -200 → 30 → 0.
        val mainAnimator = createBouncingTranslationYAnimation(mainView,
                -viewHeight, ORIGIN_TRANSLATION, translationLength,
                mainViewEndAnimatorLister)
        val builder = animatorSet.play(mainAnimator)

        secondaryViewsToMoveAlong.forEach { view ->
            val secondaryAnimator =
                    createBouncingTranslationYAnimation(view, -viewHeight, ORIGIN_TRANSLATION,
                            translationLength, null)

            // Unlike the hide animation, there is no delay here, so the secondary views move
            // together with the main view.
            builder.with(secondaryAnimator)
        }

        return animatorSet
    }

    /**
     * Visibility is not changed, so the view stays in layout at height 0.
     */
    fun createCollapseHeightAnimation(view: View): ValueAnimator {
        // Creates a ValueAnimator object and sets the min/max values of the height of the view
        val animator = ValueAnimator.ofInt(view.measuredHeight, 0)
        animator.interpolator = LinearInterpolator()
        animator.duration = AnimUtils.DURATION_NORMAL.toLong()
        // Attaches listener
        animator.addUpdateListener(AnimUtils.OnUpdateHeightAnimationListener(view))

        return animator
    }

    fun createExpandHeightAnimation(view: View): ValueAnimator {
        // Makes view WRAP CONTENT so as to expand
        view.measure(widthSpecFor(view), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // Creates a ValueAnimator object and sets the min/max values of the height of the view
        val animator = ValueAnimator.ofInt(0, view.measuredHeight)
        animator.interpolator = LinearInterpolator()
        animator.duration = DURATION_NORMAL.toLong()
        // Attaches listener
        animator.addUpdateListener(OnUpdateHeightAnimationListener(view))

        return animator
    }
}
