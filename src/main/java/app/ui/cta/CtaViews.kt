/*
 * Provides view extension helpers that bind dashboard call-to-action data onto views. The helpers
 * compare CTAs by deep-link URL, show an icon glyph with optional tints, set text or hide a view
 * when the text is null or empty, and attach a debounced click that passes the CTA's action and
 * analytics to an action handler. Colour strings go through parseColor, which returns null instead
 * of throwing, so an unparseable colour leaves the current styling in place.
 */
package app.ui.cta

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.media.ImageLoader
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.views.DebouncedClickListener

/**
 * True only when both CTAs are non-null, both actions are deep links, and the URLs are equal. Two
 * null CTAs compare false.
 */
internal fun CTA?.isSameDeepLink(other: CTA?): Boolean {
    val cta1Action = this?.action
    val cta2Action = other?.action
    val hasSameDeepLinkUrl =
        cta1Action is Action.DeepLink && cta2Action is Action.DeepLink && cta1Action.url == cta2Action.url
    return hasSameDeepLinkUrl
}

internal fun TextView.setIconAndColors(
    iconText: String?, tintBackgroundColor: String? = null, textColor: String? = null,
) {
    // A hex icon code is shown as the character it encodes
    val icon = iconText?.let {
        // For example, if the loader accepts "e900" as hex, it parses in base 16 to 59648 and is
        // shown as that single character. A string that then fails to parse gives null, which
        // hides the view.
        if (ImageLoader.isHexString(it)) {
            it.toIntOrNull(16)?.toChar()?.toString()
        } else {
            it
        }
    }
    setStringTextOrHide(text = icon)
    tintBackgroundColor?.parseColor()?.let {
        backgroundTintList = ColorStateList.valueOf(it)
    }
    textColor?.parseColor()?.let {
        setTextColor(it)
    }
}

/**
 * visibilityOnNull lets callers pass INVISIBLE to keep layout space instead of the default GONE.
 * The existing text is left unchanged when the view is hidden.
 */
fun TextView.setTextOrHide(text: CharSequence?, visibilityOnNull: Int = View.GONE) {
    val result = if (text.isNullOrEmpty()) {
        visibilityOnNull
    } else {
        setText(text)
        View.VISIBLE
    }
    visibility = result
}

fun TextView.setStringTextOrHide(text: String?, visibilityOnNull: Int = View.GONE) {
    val result = if (text.isNullOrEmpty()) {
        visibilityOnNull
    } else {
        setText(text)
        View.VISIBLE
    }
    visibility = result
}

internal fun View.bindCta(
    cta: CTA?,
    actionHandler: ActionHandler,
    isClickEnabled: Boolean = true,
    visibilityOnNull: Int = View.GONE,
) {
    // A null CTA only sets visibility and returns before any text or click binding.
    if (cta == null) {
        visibility = visibilityOnNull
        return
    }
    if (this is TextView) {
        // Only TextViews take the CTA label, and they are hidden when the label is null or empty.
        // Other views keep their content and visibility.
        setStringTextOrHide(cta.text.text)
    }
    if (isClickEnabled) {
        setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                // A missing forceAnalyticsKeys set is passed as an empty set, so the handler
                // always receives a non-null set.
                actionHandler.handleAction(cta.action, cta.analytics, cta.forceAnalyticsKeys
                    ?: emptySet())
            }
        })
    }
}

// Accepts a colour with or without a leading '#'
fun String.parseColor(): Int? = try {
    // For example, "FF0000" is parsed as "#FF0000". Any string that Color.parseColor rejects
    // throws IllegalArgumentException, which is mapped to null.
    if (this.isNotEmpty() && this[0] == '#') {
        Color.parseColor(this)
    } else {
        Color.parseColor("#$this")
    }
} catch (iae: IllegalArgumentException) {
    null
}
