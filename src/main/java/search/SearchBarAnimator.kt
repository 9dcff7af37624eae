/*
 * Animates the search bar's separator and cancel button in and out. animateIn places both views at
 * offsets taken from dimension resources with zero alpha. After 400 ms, each fades in while a
 * spring slides it to translation zero. animateOut fades both views and moves them back to those
 * same offsets, so the exit ends where the entry began.
 */
package search

import android.content.res.Resources
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import app.dashboard.res.DimensionResources

class SearchBarAnimator {
    companion object {
        /**
         * Durations and delays are in milliseconds.
         */
        private const val DURATION = 700L
        /**
         * Spring settings; a damping ratio of 0.9 is just below critical, so there is only a
         * slight overshoot.
         */
        private const val STIFFNESS = 146f
        private const val DAMPENING_RATIO = 0.9f
        private const val SEPARATOR_START_DELAY = 400L
        private const val SEPARATOR_DURATION = 300L
        private const val SEPARATOR_LEAVE_DURATION = 100L

        fun animateIn(separator: View, cancelButton: View, resources: Resources) {
            val separatorTranslationXStart =
                resources.getDimension(DimensionResources.search_bar_seperator_translationX)
            val cancelButtonTranslationXStart =
                resources.getDimension(DimensionResources.search_cancel_button_translationX)

            // The offset must be set before the spring starts, because the spring animates from
            // the current translationX to 0.
            separator.translationX = separatorTranslationXStart
            separator.alpha = 0f
            separator.visibility = View.VISIBLE
            // Posting with the same 400 ms delay used for the fade starts the slide and the fade
            // together.
            separator.postDelayed({ hideSeparator(separator) }, SEPARATOR_START_DELAY)
            separator.animate()
                .alpha(1f)
                .setDuration(SEPARATOR_DURATION)
                .setStartDelay(SEPARATOR_START_DELAY)
                .start()
            cancelButton.translationX = cancelButtonTranslationXStart
            cancelButton.visibility = View.VISIBLE
            // The cancel button fades over 700 ms, while the separator takes 300 ms.
            cancelButton.alpha = 0f
            cancelButton.postDelayed({ hideCancelButton(cancelButton) }, SEPARATOR_START_DELAY)
            cancelButton.animate()
                .alpha(1f)
                .setDuration(DURATION)
                .setStartDelay(SEPARATOR_START_DELAY)
                .start()
        }

        fun animateOut(separator: View, cancelButton: View, resources: Resources) {
            val separatorTranslationXEnd =
                resources.getDimension(DimensionResources.search_bar_seperator_translationX)
            val cancelButtonTranslationXEnd =
                resources.getDimension(DimensionResources.search_cancel_button_translationX)

            // setStartDelay(0) clears the 400 ms delay that animateIn left on the view's animator,
            // so the exit starts at once.
            separator.animate()
                .setStartDelay(0)
                .setDuration(SEPARATOR_LEAVE_DURATION)
                .alpha(0f)
                .translationX(separatorTranslationXEnd)
                .start()

            // The accelerate interpolator makes the button leave slowly at first, then speed up
            // over 700 ms.
            cancelButton.animate()
                .setStartDelay(0)
                .setInterpolator(AccelerateInterpolator())
                .setDuration(DURATION)
                .alpha(0f)
                .translationX(cancelButtonTranslationXEnd)
                .start()
        }

        private fun hideSeparator(separator: View) {
            createSpring(separator).start()
        }

        private fun hideCancelButton(cancelButton: View) {
            createSpring(cancelButton).start()
        }

        /**
         * The spring targets translationX 0 and is returned unstarted, so the callers start it.
         */
        private fun createSpring(view: View): SpringAnimation {
            val springAnimation = SpringAnimation(view, DynamicAnimation.TRANSLATION_X, 0f)
            springAnimation.spring.setDampingRatio(DAMPENING_RATIO)
            springAnimation.spring.setStiffness(STIFFNESS)
            return springAnimation
        }
    }
}
