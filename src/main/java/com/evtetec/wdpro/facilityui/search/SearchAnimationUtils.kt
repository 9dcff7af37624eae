/*
 * Animates the search bar's separator and cancel button in and out. On entry, both views are
 * placed at offset translations with zero alpha. After a shared start delay, their X translation
 * springs back to zero while they fade in. On exit, both fade out and tween back to the same
 * offsets. Entry's springs come from createSpringAnimation with the shared stiffness and damping.
 */
package com.evtetec.wdpro.facilityui.search

import android.content.res.Resources
import android.view.View
import android.view.animation.AccelerateInterpolator

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

import com.evtetec.wdpro.facilityui.R

class SearchAnimationUtils {

    companion object {

        /**
         * Timings are in milliseconds, and DURATION is the cancel button's fade-in and slide-out
         * length.
         */
        private var DURATION: Long = 700
        private var STIFFNESS = 146f
        private var DAMPENING_RATIO = 0.9f
        private var SEPARATOR_START_DELAY: Long = 400
        private var SEPARATOR_DURATION: Long = 300
        private var SEPARATOR_LEAVE_DURATION: Long = 100

        fun animateCancelButtonEntry(separator: View, cancelButton: View, resources: Resources) {
            val seperatorTranslateX = resources.getDimension(R.dimen.search_bar_seperator_translationX)
            val cancelTranslateX = resources.getDimension(R.dimen.search_cancel_button_translationX)

            //translate separator
            separator.translationX = seperatorTranslateX
            // Alpha and offset are set before VISIBLE, so the view never appears at its resting
            // place first.
            separator.alpha = 0f
            separator.visibility = View.VISIBLE

            // The spring is posted with the same 400 ms delay as the fade's start delay, so the
            // slide and the fade begin together.
            separator.postDelayed({
                createSpringAnimation(separator).start()
            }, SEPARATOR_START_DELAY)

            separator.animate().alpha(1f).setDuration(SEPARATOR_DURATION).setStartDelay(SEPARATOR_START_DELAY).start()

            //translate cancel button
            cancelButton.translationX = cancelTranslateX
            cancelButton.visibility = View.VISIBLE
            cancelButton.alpha = 0f

            cancelButton.postDelayed({
                createSpringAnimation(cancelButton).start()
            }, SEPARATOR_START_DELAY)

            // The cancel button fades over 700 ms against the separator's 300 ms, so it finishes
            // later even though both start at 400 ms.
            cancelButton.animate().alpha(1f).setDuration(DURATION).setStartDelay(SEPARATOR_START_DELAY).start()
        }

        /**
         * Creates an Android SpringAnimation for a view.
         */
        internal fun createSpringAnimation(view: View): SpringAnimation {
            // A final position of 0 makes the spring pull the view from its offset back to its
            // layout position.
            val anim = SpringAnimation(view, DynamicAnimation.TRANSLATION_X, 0f)

            anim.spring.apply {
                dampingRatio = DAMPENING_RATIO
                stiffness = STIFFNESS
            }
            return anim
        }

        fun animateCancelButtonExit(separator: View, cancelButton: View, resources: Resources) {
            val seperatorTranslateX = resources.getDimension(R.dimen.search_bar_seperator_translationX)
            val cancelTranslateX = resources.getDimension(R.dimen.search_cancel_button_translationX)

            // The start delay is reset to 0 because the entry call left a 400 ms delay on this
            // view's animator.
            separator.animate().setStartDelay(0L).setDuration(SEPARATOR_LEAVE_DURATION).alpha(0f)
                    .translationX(seperatorTranslateX).start()

            // The accelerate interpolator makes the button start slowly and speed up as it leaves,
            // ending at the offset that entry started from.
            cancelButton.animate().setStartDelay(0L).setInterpolator(AccelerateInterpolator()).setDuration(DURATION).alpha(0f)
                    .translationX(cancelTranslateX).start()
        }
    }
}
