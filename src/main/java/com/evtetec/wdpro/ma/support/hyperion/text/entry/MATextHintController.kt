/*
 * Moves a hint TextView between an in-field position at its expanded text size and a raised
 * position at a fixed smaller size, using translationY and pixel text sizes. Setting hintState
 * calls handleHintState only when the new state differs from the old one. handleHintState works
 * out the target offset and hands it to whichever transition setEnableHintAnimation last chose,
 * animated or instant. The animated path starts an AnimatorSet and attaches a listener that puts
 * the view at the target values if the set is cancelled. expandedTextSize is read at construction
 * and refreshed by setHintAppearance, so a style applied later changes what Expanded returns to.
 */
package com.evtetec.wdpro.ma.support.hyperion.text.entry

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.annotation.StyleRes
import com.evtetec.wdpro.ma.support.hyperion.R
import kotlin.properties.Delegates

class MATextHintController(
    private val textHintView: TextView
) {

    companion object {
        private const val HINT_ANIMATION_DURATION = 200L
        private const val TRANSLATION_ORIGIN = 0f
    }

    /**
     * Starts as the animated transition and is read on every state change, so switching it affects
     * only later transitions.
     */
    private var hintAnimationType: (translateY: Float, finalTextSize: Float) -> Unit = this::translateAndScaleWithAnimation

    /**
     * Pixel size at construction; without setHintAppearance after a style change, Expanded would
     * restore the old size.
     */
    private var expandedTextSize = textHintView.textSize
    private val collapsedTextSize = textHintView.context.resources.getDimension(R.dimen.font_size_12)

    /**
     * Holds only the most recently started set, so cancelHintAnimation can reach no earlier one.
     */
    private var hintAnimation: AnimatorSet? = null

    sealed class HintState {
        /**
         * The state showing the hint text within the Edit Text.
         */
        object Expanded : HintState()

        /**
         * The state showing the hint text above the Edit Text.
         */
        data class Collapsed(val editTextTop: Float, val editTextPaddingTop: Float) : HintState()
    }

    /**
     * Handle the state for showing hint in the EditText
     */
    var hintState: HintState by Delegates.observable(HintState.Expanded as HintState) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            // Collapsed is a data class, so assigning an equal top and padding again does not
            // rerun the transition.
            handleHintState(newValue)
        }
    }

    private fun handleHintState(hintState: HintState) {
        when (hintState) {
            is HintState.Collapsed -> {

                // Adding top minus bottom subtracts the hint's height, e.g. editTextTop 40,
                // paddingTop 8, paddingBottom 4, top 50, bottom 80 gives 40 + 8 + 4 - 30 = 22 px.
                val translationY = hintState.editTextTop + hintState.editTextPaddingTop + textHintView.paddingBottom +
                        textHintView.top - textHintView.bottom

                hintAnimationType(translationY, collapsedTextSize)
            }
            is HintState.Expanded -> {
                hintAnimationType(TRANSLATION_ORIGIN, expandedTextSize)
            }
        }
    }

    /**
     * Provides smooth transition for showing hint text in the EditText
     */

    private fun translateAndScaleWithAnimation(translateY: Float, finalTextSize: Float) {

        // Starting from the current translationY lets a new transition continue smoothly from
        // wherever an interrupted one stopped.
        val textViewTranslate = ObjectAnimator.ofFloat(
            textHintView,
            View.TRANSLATION_Y,
            textHintView.translationY,
            translateY

        )

        // Likewise starts from the current size, and each frame sets it in pixels to match
        // collapsedTextSize and expandedTextSize units.
        val textViewScale = ValueAnimator.ofFloat(textHintView.textSize, finalTextSize)
        textViewScale.addUpdateListener { animation ->
            textHintView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                animation.animatedValue as Float
            )
        }

        // Duration and linear interpolator set on the AnimatorSet apply to both child animators,
        // which run together.
        hintAnimation = AnimatorSet().apply {
            duration = HINT_ANIMATION_DURATION
            interpolator = LinearInterpolator()
            play(textViewTranslate).with(textViewScale)
            start()
        }
        hintAnimation?.removeAllListeners()
        // The listener carries the targets of this transition, so a cancel leaves the hint at its
        // final size and position rather than mid-way.
        hintAnimation?.addListener(
            OnCancelHintAnimationAnimatorListener(
                finalTextSize = finalTextSize,
                finalTranslation = translateY
            )
        )
    }

    /**
     * Changes the state (size and position) of the hint
     */
    private fun translateAndScaleWithoutAnimation(translateY: Float, finalTextSize: Float) {
        textHintView.translationY = translateY
        textHintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, finalTextSize)
    }

    fun cancelHintAnimation() {
        // Cancelling triggers onAnimationCancel, which jumps the view to the target values.
        hintAnimation?.cancel()
    }

    fun setEnableHintAnimation(enable: Boolean) {
        hintAnimationType = if (enable) {
            ::translateAndScaleWithAnimation
        } else {
            ::translateAndScaleWithoutAnimation
        }
    }

    fun setHintAppearance(@StyleRes hintTextStyle: Int) {
        textHintView.setTextAppearance(hintTextStyle)
        expandedTextSize = textHintView.textSize
    }

    fun setHintText(hintText: String?) {
        textHintView.text = hintText
        // Null or empty text hides the view with GONE, so it takes no layout space.
        textHintView.visibility = if (hintText.isNullOrEmpty().not()) VISIBLE else GONE
    }

    inner class OnCancelHintAnimationAnimatorListener(
        private val finalTextSize: Float,
        private val finalTranslation: Float
    ) : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            textHintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, finalTextSize)
            textHintView.translationY = finalTranslation
        }
    }
}
