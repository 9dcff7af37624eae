/*
 * Implementing this interface brings these View and TextView member extensions into scope for
 * setting visibility and text.
 */
package com.evtetec.wdpro.ma.view_commons

import android.view.View
import android.widget.TextView

import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility

interface MAViewCommonsViewExtensions {
    /**
     * The predicate runs once per call; true gives VISIBLE, otherwise visibilityOnFailure, which
     * defaults to GONE.
     */
    fun View.showOnlyIf(visibilityOnFailure: Int = View.GONE, predicate: () -> Boolean) {
        visibility = when {
            predicate.invoke() -> View.VISIBLE
            else -> visibilityOnFailure
        }
    }

    /**
     * The content description comes from contentDesc, not from the accessibility text inside txt.
     */
    fun TextView.setTextWithContentDescription(txt: TextWithAccessibility, contentDesc: String) {
        text = txt.text
        contentDescription = contentDesc
    }

    /**
     * The check reads the text back after assigning it, so an empty string hides the view.
     */
    fun TextView.showTextOnlyIfPresent(txt: String, visibilityOnFailure: Int = View.GONE) {
        text = txt
        showOnlyIf(visibilityOnFailure = visibilityOnFailure) {
            text.isNotEmpty()
        }
    }
}
