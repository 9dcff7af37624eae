/*
 * Gathers stateless view helpers. Height animations come from AnimationUtils2 and share one
 * listener that makes the view visible as they start and sets a final visibility as they end.
 * Alpha fades are built in two forms: a view Animation and a property ObjectAnimator. The rest are
 * soft keyboard and window input-mode helpers, plus text setters that also manage visibility,
 * style or colour. Expand paths always end VISIBLE, while collapse ends at the caller's visibility
 * and is skipped when the view already has it.
 */
package com.evtetec.wdpro.profile_ui.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import app.media.AnimationUtils2
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.support.input.ValidatedTextField
import com.google.common.base.Preconditions
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder

internal object ProfileUIViewUtils {

    const val EXTRA_RENDERED_VIEWS = 2

    /**
     * Expands with AnimationUtils2's own target height; the attached listener shows the view at
     * start and leaves it VISIBLE at the end.
     */
    @JvmStatic
    fun animateExpand(view: View) {
        AnimationUtils2.expand(view).apply {
            addListener(getAnimatorListenerAdapter(view))
        }.start()
    }

    /**
     * Expansion passes VISIBLE as the end state, so the view stays shown after the animation
     * finishes.
     */
    private fun getAnimatorListenerAdapter(view: View) = getAnimatorListenerAdapter(view, View.VISIBLE)

    // Shows the view when the animation starts and applies endVisibility when it ends
    private fun getAnimatorListenerAdapter(view: View, endVisibility: Int): AnimatorListenerAdapter =
            object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // The view is only written when its visibility differs, so an already visible
                    // view is left untouched.
                    if (view.visibility != View.VISIBLE) {
                        view.visibility = View.VISIBLE
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    // For a collapse with GONE, the view stays visible while shrinking and is
                    // hidden only here, once the animation is over.
                    if (view.visibility != endVisibility) {
                        view.visibility = endVisibility
                    }
                }
            }

    /**
     * A height of zero or less falls back to the one-argument expand. For example, height 0 uses
     * AnimationUtils2.expand, while height 200 animates to exactly 200.
     */
    @JvmStatic
    fun animateExpand(view: View, height: Int) {
        if (height <= 0) {
            animateExpand(view)
        } else {
            AnimationUtils2.createHeightAnimator(view, height).apply {
                addListener(getAnimatorListenerAdapter(view))
            }.start()
        }
    }

    /**
     * Returns an empty string when the list is null or empty and leaves the builder untouched.
     * Otherwise it appends an alert prefix and then the error message for each field, in list
     * order, so two fields give prefix, message one, prefix, message two. The result also holds
     * whatever the caller's builder already contained.
     */
    @JvmStatic
    fun extractErrorMessages(builder: ContentDescriptionBuilder, fieldsWithErrors: List<ValidatedTextField>?): String {
        var returnValue: String = ""
        if (!fieldsWithErrors.isNullOrEmpty()) {
            fieldsWithErrors.forEach {
                builder.appendResource(R.string.accessibility_alert_prefix)
                builder.append(it.errorMessage)
            }
            returnValue = builder.toString()
        }
        return returnValue
    }

    @JvmStatic
    fun animateCollapse(view: View, endVisibility: Int) {
        // No animation runs when the view already has the target visibility, so repeated collapse
        // calls do nothing.
        if (view.visibility != endVisibility) {
            AnimationUtils2.collapse(view).apply {
                addListener(getAnimatorListenerAdapter(view, endVisibility))
            }.start()
        }
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun setImageDrawable(imageView: ImageView, resId: Int) {
        // The drawable is resolved with the application context's theme, not the theme of the
        // view's own context.
        imageView.setImageDrawable(imageView.context.resources.getDrawable(resId, imageView.context.applicationContext.theme))
    }

    @JvmStatic
    fun setSoftInputStateHidden(window: Window?) {
        // A null window is ignored and nothing is changed.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    @JvmStatic
    fun setSoftInputStateVisible(window: Window?) {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    /**
     * Alpha endpoints shared by every fade helper: 1.0 is fully opaque and 0.0 fully transparent.
     */
    const val FADEOUT_VISIBLE: Float = 1.0f
    const val FADEOUT_INVISIBLE: Float = 0.0f

    @SuppressLint("ResourceType")
    @Suppress("DEPRECATION")
    @JvmStatic
    fun setTextAppearance(view: View, @StyleRes resId: Int) {
        // A view that is not a TextView makes checkArgument throw IllegalArgumentException before
        // the cast is reached.
        Preconditions.checkArgument(view is TextView, "The given View must be or inherit from TextView")

        (view as TextView).setTextAppearance(resId)
    }

    @JvmStatic
    fun setText(textView: TextView, text: String?) {
            textView.text = text
            // Null or empty text hides the view with GONE, so it takes no layout space; any other
            // text makes it VISIBLE.
            if (text.isNullOrEmpty()) textView.visibility = View.GONE else textView.visibility = View.VISIBLE
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun showKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The request goes through the view's application window token with SHOW_FORCED, using the
        // system InputMethodManager.
        imm.toggleSoftInputFromWindow(view.applicationWindowToken, InputMethodManager.SHOW_FORCED, 0)
    }

    @JvmStatic
    fun getFadeOutAnimation(duration: Int): Animation {
        val anim = AlphaAnimation(FADEOUT_VISIBLE, FADEOUT_INVISIBLE)
        anim.interpolator = AccelerateInterpolator()
        anim.duration = duration.toLong()
        return anim
    }

    @JvmStatic
    fun getFadeInAnimation(duration: Int): Animation {
        val fadeIn = AlphaAnimation(FADEOUT_INVISIBLE, FADEOUT_VISIBLE)
        fadeIn.interpolator = AccelerateInterpolator()
        fadeIn.duration = duration.toLong()
        return fadeIn
    }

    @JvmStatic
    fun setTextColor(view: TextView, @ColorRes resId: Int) {
        // Resolves the colour resource through ContextCompat for the view's own context before
        // applying it.
        view.setTextColor(ContextCompat.getColor(view.context, resId))
    }

    @JvmStatic
    fun getFadeInAnimation(view: View?, duration: Int): ObjectAnimator {
        val resource: ObjectAnimator = ObjectAnimator.ofFloat(view, "alpha", FADEOUT_INVISIBLE, FADEOUT_VISIBLE)
        resource.duration = duration.toLong()
        return resource
    }

    @JvmStatic
    fun getFadeOutAnimation(view: View?, duration: Int): ObjectAnimator {
        val resource: ObjectAnimator = ObjectAnimator.ofFloat(view, "alpha", FADEOUT_VISIBLE, FADEOUT_INVISIBLE)
        resource.duration = duration.toLong()
        return resource
    }
}
