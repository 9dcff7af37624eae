/*
 * Animates an action sheet's close button and its item views. computeDimensions fills the pixel
 * fields and must run first, because otherwise every target size is 0. show and dismiss each post
 * a sequence to the button's queue. Both sequences drive the button through animateButton, which
 * morphs its size and corner radius. Meanwhile the items slide down to the sheet's bottom, or
 * spring up from it, while fading.
 */
package ui.actionsheet

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import com.evtetec.wdpro.hkdl.R
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

class ActionSheetAnimator(
    private val context: Context?
) {

    /**
     * Every pixel value here stays 0 until computeDimensions runs; bottom is the y that items
     * slide to and spring from.
     */
    private var buttonWidthPx: Int = 0
    private var screenWidthPx: Int = 0
    private var buttonHeightPx: Int = 0
    private var buttonRadiusCirclePx: Int = 0
    private var buttonRadiusRectanglePx: Int = 0
    private var buttonCircleDiameterPx: Int = 0
    private var moveUpTranslation = 0
    private var bottom = 0

    fun getButtonWidthPx(): Int {
        return buttonWidthPx
    }

    /**
     * The button grows from a circle to full screen width and then narrows to buttonWidthPx. Every
     * item springs up while fading in. endListener runs only when the narrowing ends.
     */
    fun dismiss(button: FrameLayout, items: List<View>, endListener: (() -> Unit)?) {
        button.post {
            dismissSequence(this, button, endListener, items)
        }
    }

    /**
     * Shrinks the button to a circle and slides every item down to bottom while fading it out.
     * listener fires when the item set ends, not when the button finishes.
     */
    fun show(button: FrameLayout, items: List<View>, listener: () -> Unit) {
        button.post {
            showSequence(this, button, items, listener)
        }
    }

    /**
     * Lifts view by a third of an item height and widens button to the full screen width, both
     * over 200 ms.
     */
    fun moveUpAndExpand(button: FrameLayout, view: View) {
        val translationAnimator = ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_Y,
            -moveUpTranslation.toFloat()
        )

        val expansionAnimator = createResizeAnimator(
            view = button,
            initialValue = button.width,
            finalValue = screenWidthPx,
            isWidth = true
        )

        AnimatorSet().apply {
            duration = 200
            playTogether(translationAnimator, expansionAnimator)
            start()
        }
    }

    /**
     * Must run before any animation. Example in px: button 48, margin 16, item 56, divider 1 and 3
     * items give bottom 48 + 16 + 57 * 3 = 235, and moveUpTranslation is 56 / 3 = 18 by integer
     * division.
     */
    fun computeDimensions(numberOfItems: Int) {
        context?.run {
            resources?.run {
                val itemHeight = getDimensionPixelSize(R.dimen.action_sheet_item_height)
                val dividerHeight =
                    getDimensionPixelSize(R.dimen.margin_xsmall_line_divider)
                buttonHeightPx = getDimensionPixelSize(
                    R.dimen.action_sheet_close_button_height
                )
                val buttonMargin = getDimensionPixelSize(R.dimen.margin_normal)

                bottom =
                    buttonHeightPx + buttonMargin + (itemHeight + dividerHeight) * numberOfItems
                moveUpTranslation = itemHeight / 3

                buttonRadiusCirclePx = getDimensionPixelSize(
                    R.dimen.action_sheet_button_radius_circle
                )
                buttonRadiusRectanglePx = getDimensionPixelSize(
                    R.dimen.action_sheet_button_radius_rectangle
                )
                buttonCircleDiameterPx = getDimensionPixelSize(
                    R.dimen.action_sheet_close_button_diameter_circle
                )
            }
        }

        // The context must be an Activity here, or the cast throws. Example: a 1080 px screen and
        // a 24 px medium margin give buttonWidthPx 1032.
        context?.run {
            val displayMetrics = DisplayMetrics()
            val activity = this as Activity
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            screenWidthPx = displayMetrics.widthPixels
            buttonWidthPx = screenWidthPx - (
                    activity.resources.getDimensionPixelSize(
                        R.dimen.margin_medium
                    )
                    ) * 2
        }
    }

    /**
     * Setting y to bottom sets translationY to bottom minus the view's layout top. The spring then
     * pulls translationY back to 0, so the item rises to its laid-out spot; damping 0.6 lets it
     * overshoot slightly before it settles.
     */
    fun springItemIn(view: View) {
        view.apply {
            // The sheet's own bottom, not the view's
            y = this@ActionSheetAnimator.bottom.toFloat()
            visibility = View.VISIBLE

            SpringAnimation(
                this,
                DynamicAnimation.TRANSLATION_Y,
                0f
            ).apply {
                getSpring().setDampingRatio(0.6f)
                getSpring().setStiffness(100f)
                start()
            }
        }
    }

    private class ShowEndListener(private val listener: () -> Unit) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            listener()
        }
    }

    companion object {

        /**
         * Delegates to the instance's private createResizeAnimator; the returned animator is not
         * started.
         */
        fun animateSizeChange(
            sheet: ActionSheetAnimator,
            view: View,
            initialValue: Int,
            finalValue: Int,
            isWidth: Boolean,
            endListener: (() -> Unit)? = null
        ): ValueAnimator {
            return sheet.createResizeAnimator(view, initialValue, finalValue, isWidth, endListener)
        }

        private fun dismissSequence(
            sheet: ActionSheetAnimator,
            button: FrameLayout,
            endListener: (() -> Unit)?,
            items: List<View>
        ) {
            sheet.animateButton(button, reverse = false, endListener = endListener)

            for (item in items) {
                sheet.springItemIn(item)
                sheet.fadeInItem(item)
            }
        }

        private fun showSequence(
            sheet: ActionSheetAnimator,
            button: FrameLayout,
            items: List<View>,
            listener: () -> Unit
        ) {
            val slideAnimator = AnimatorSet()
            val animationPairs = ArrayList<Animator>()

            sheet.animateButton(button, reverse = true)

            // Each item adds two animators to the set: a move to the sheet's bottom and a fade to
            // 0.
            for (item in items) {
                val targetY = sheet.bottom.toFloat()
                animationPairs.add(ObjectAnimator.ofFloat(item, View.Y, targetY))
                animationPairs.add(sheet.createAlphaAnimator(item, fadeIn = false))
            }

            slideAnimator.run {
                duration = 300
                interpolator = AccelerateInterpolator()
                playTogether(animationPairs)
                addListener(ShowEndListener(listener))
                start()
            }
        }

        /**
         * Writes the current Int frame value into width or height, then reassigns layoutParams so
         * the view is laid out again at the new size.
         */
        private fun applyAnimatedSize(view: View, isWidth: Boolean, valueAnimator: ValueAnimator) {
            val animatedValue = valueAnimator.animatedValue as Int

            val layoutParams =
                view.layoutParams.apply {
                    if (isWidth) width = animatedValue else height = animatedValue
                }

            view.layoutParams = layoutParams
        }
    }

    private fun fadeInItem(
        view: View
    ) {
        // Alpha is reset first, so the fade always starts from transparent, whatever the item's
        // alpha was.
        view.apply {
            alpha = 0f
            val fadeInAnimator = createAlphaAnimator(view, fadeIn = true)
            fadeInAnimator.duration = 300
            fadeInAnimator.start()
        }
    }

    /**
     * Only the end value is given, so the animator starts from the view's alpha at the moment it
     * starts.
     */
    private fun createAlphaAnimator(view: View, fadeIn: Boolean): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.ALPHA, if (fadeIn) 1f else 0f)

    /**
     * Acts on the first child of button, so the button needs at least one child. When not
     * reversing, the child fades in after a 100 ms delay. endListener is only attached in that
     * direction.
     */
    private fun animateButton(button: FrameLayout, reverse: Boolean, endListener: (() -> Unit)? = null) {
        val viewToFadeAnimator = button.getChildAt(0).let {
            createAlphaAnimator(it, !reverse)
                .apply {
                    if (reverse.not()) {
                        it.alpha = 0f
                        startDelay = 100
                    }
                }
        }

        val (startRadius, endRadius) = if (reverse) buttonRadiusRectanglePx to buttonRadiusCirclePx else buttonRadiusCirclePx to buttonRadiusRectanglePx
        // ObjectAnimator looks up setCornerRadius(float) by name on the background drawable, so
        // the button's background must expose that setter.
        val heightAnimator =
            ObjectAnimator.ofFloat(button.background, "cornerRadius", startRadius.toFloat(), endRadius.toFloat())

        val endWidth = if (reverse) buttonCircleDiameterPx else screenWidthPx

        val widthAnimation = createResizeAnimator(
            view = button,
            initialValue = button.width,
            finalValue = endWidth,
            isWidth = true
        )

        val endHeight = if (reverse) buttonCircleDiameterPx else buttonHeightPx

        val resizeAnimation = createResizeAnimator(
            view = button,
            initialValue = button.height,
            finalValue = endHeight,
            isWidth = false
        )

        AnimatorSet().apply {
            duration = 300
            playTogether(viewToFadeAnimator, heightAnimator, widthAnimation, resizeAnimation)

            // This narrowing step reads button.width when the set ends, so it starts from the
            // screen width just reached.
            if (!reverse) {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        animateSizeChange(
                            sheet = this@ActionSheetAnimator,
                            view = button,
                            initialValue = button.width,
                            finalValue = buttonWidthPx,
                            isWidth = true,
                            endListener
                        )
                            .start()
                    }
                })
            }
            start()
        }
    }

    /**
     * Builds an unstarted Int animator that resizes view on every frame. It sets no duration:
     * inside an AnimatorSet the set's duration applies, and started alone it runs with
     * ValueAnimator's default.
     */
    private fun createResizeAnimator(
        view: View,
        initialValue: Int,
        finalValue: Int,
        isWidth: Boolean,
        endListener: (() -> Unit)? = null
    ) = ValueAnimator.ofInt(initialValue, finalValue).apply {
        addUpdateListener {
            applyAnimatedSize(view, isWidth, it)
        }
        addListener(ResizeEndListener(endListener))
    }

    /**
     * Invokes the optional callback when the resize ends; with null it does nothing.
     */
    private class ResizeEndListener(private val endListener: (() -> Unit)?) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            endListener?.invoke()
        }
    }

}
