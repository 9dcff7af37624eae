/*
 * Sets a TextView's visible text and its screen-reader description together from one
 * TextWithAccessibility value.
 */
package com.evtetec.wdpro.ma.view_commons.extensions

import android.widget.TextView

import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility

interface MATextViewExtensions {
    fun TextView.setTextAndContentDescription(textWithAccessibility: TextWithAccessibility) {
        text = textWithAccessibility.text
        contentDescription = textWithAccessibility.accessibilityText
    }
}
