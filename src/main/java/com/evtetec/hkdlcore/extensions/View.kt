/*
 * Android view helpers: visibility shortcuts, key-based localization through the core component, a
 * height animation for expanding or collapsing, tab font styling, keyboard show and hide,
 * decoration replacement and margin changes. Most are independent; localize relies on the
 * application context providing the core component, and both keyboard-showing paths share a
 * private step that acts only on a focused view.
 */
package com.evtetec.hkdlcore.extensions

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import com.evtetec.hkdlcore.utilities.LocaleUtility
import com.google.android.material.tabs.TabLayout
import app.di2.DimenIds
import app.di2.FontIds

/**
 * View setting extensions added here.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visibleGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Localize
 */
fun Context.localize(key: String): String {
    // The lookup goes from application context to core component, config and localizations; a null
    // at any step or a blank value returns the key, so a missing entry shows the key itself.
    val applicationContext = this.applicationContext
    val hkdlCoreComponentProvider =
        if (applicationContext is HKDLCoreComponentProvider) {
            applicationContext.getHKDLCoreComponent()
        } else {
            null
        }

    return hkdlCoreComponentProvider
        ?.config()
        ?.localizations
        ?.get(key)
        .let {
            if (it.isNullOrBlank()) {
                key
            } else {
                it
            }
        }
}

fun Fragment.localize(key: String): String {
    // A fragment with no context also falls back to the key.
    return context?.localize(key) ?: key
}

/**
 * Set visibility to View.VISIBLE while animating or View.GONE when
 * the animation will finish.
 */
fun View.animateExpansion(isExpanding: Boolean, duration: Long = 250) {
    // Measures with the parent's exact width and an unspecified height to get the content's
    // natural height; the parent must be a View or the cast throws.
    measure(
        makeMeasureSpec(
            (parent as View).width,
            EXACTLY,
        ),
        makeMeasureSpec(0, UNSPECIFIED),
    )

    val targetHeight = measuredHeight

    val initialHeight = measuredHeight
    val animation = object : Animation() {

        override fun applyTransformation(
            interpolatedTime: Float,
            t: Transformation,
        ) {
            if (isExpanding) {
                // Height grows in proportion to interpolated time, e.g. target 200 at 0.5 gives
                // 100; the last frame switches to WRAP_CONTENT so later content changes can resize
                // the view.
                layoutParams.height =
                    if (interpolatedTime == 1f)
                        LayoutParams.WRAP_CONTENT
                    else
                        (targetHeight * interpolatedTime).toInt()
                requestLayout()
            } else {
                // Collapsing shrinks from the measured height, e.g. 200 at 0.25 gives 150, and the
                // last frame hides the view with GONE instead of setting a final height.
                if (interpolatedTime == 1f) {
                    gone()
                } else {
                    layoutParams.height =
                        initialHeight - (initialHeight * interpolatedTime).toInt()
                    requestLayout()
                }
            }
        }

        override fun willChangeBounds() = true
    }

    if (isExpanding) {
        // Expansion starts at 1 pixel before the view becomes visible, so it is not drawn at full
        // height before the first animation frame.
        layoutParams.height = 1
        visible()
    }

    animation.duration = duration
    startAnimation(animation)
}

fun TabLayout.Tab.setFont(
    textSize: Float,
    typeface: Typeface?,
    typefaceStyle: Int,
) {
    val tabChild = this.view

    // The tab view may be null; only its direct TextView children are restyled, other children are
    // skipped, and all-caps is turned off on each.
    if (tabChild != null) {
        for (i in 0 until tabChild.childCount) {
            val tabChildAt = tabChild.getChildAt(i)
            val tabViewChild = tabChildAt as? TextView ?: continue
            tabViewChild.textSize = textSize
            tabViewChild.setTypeface(typeface, typefaceStyle)
            tabViewChild.isAllCaps = false
        }
    }
}

fun TabLayout.applyDisneyStyle() {
    // Selected tabs use the heavy font in bold and others the regular font in normal style, both
    // at the same dimension size.
    val setDisneyStyle = { tab: TabLayout.Tab, bold: Boolean ->
        tab.setFont(
            resources.getDimension(DimenIds.font_size_16),
            ResourcesCompat.getFont(
                this.context,
                if (bold) FontIds.inspiretwdc_heavy else FontIds.inspiretwdc_roman,
            ),
            if (bold) Typeface.BOLD else Typeface.NORMAL,
        )
    }

    // Restyles the old and new tab on each selection change; reselection changes nothing.
    addOnTabSelectedListener(
        object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                // Not used
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setDisneyStyle(tab, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                setDisneyStyle(tab, true)
            }
        },
    )

    // The listener fires only on later selection changes, so existing tabs are styled here once,
    // bolding the currently selected position.
    for (i in 0 until tabCount) {
        getTabAt(i)?.let { tab ->
            setDisneyStyle(tab, i == selectedTabPosition)
        }
    }
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Focus and show keyboard
 *
 */
fun View.focusAndShowKeyboard() {
    requestFocus()

    // Without window focus, showing is deferred: a listener waits for the window to gain focus and
    // removes itself after the first time, so the keyboard is shown once.
    if (hasWindowFocus()) {
        showTheKeyboardNow()
    } else {
        viewTreeObserver.addOnWindowFocusChangeListener(
            object : ViewTreeObserver.OnWindowFocusChangeListener {
                override fun onWindowFocusChanged(hasFocus: Boolean) {
                    if (hasFocus) {
                        showTheKeyboardNow()
                        viewTreeObserver.removeOnWindowFocusChangeListener(this)
                    }
                }
            },
        )
    }
}

private fun View.showTheKeyboardNow() {
    // Does nothing if focus has moved away; the show call is posted to run after pending work on
    // the view's message queue.
    if (isFocused) {
        post {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

fun RecyclerView.replaceItemDecorations(vararg decorations: RecyclerView.ItemDecoration) {
    // Always removes index 0, since indices shift down after each removal; this clears every
    // existing decoration before the new ones are added in order.
    repeat(itemDecorationCount) { removeItemDecorationAt(0) }

    decorations.forEach(::addItemDecoration)
}

fun TextView.setAutoBold() {
    // Regular weight when no locale is set, bold otherwise
    if (LocaleUtility.locale.isEmpty()) {
        // Only the style changes; the current typeface family is kept.
        this.setTypeface(this.typeface, Typeface.NORMAL)
    } else {
        this.setTypeface(this.typeface, Typeface.BOLD)
    }
}

fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    // Only views whose layout params carry margins are changed.
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(left, top, right, bottom)
        requestLayout()
    }
}
