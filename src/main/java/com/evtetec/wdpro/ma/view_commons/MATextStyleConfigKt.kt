/*
 * Applies an MATextStyleConfig to a TextView in a fixed order: text and content description first,
 * then the style, then the padding.
 */
package com.evtetec.wdpro.ma.view_commons

import android.widget.TextView

import androidx.core.widget.TextViewCompat

/**
 * Text and content description are always replaced; style and padding are touched only when the
 * config supplies them.
 */
fun TextView.applyTextConfig(textConfig: MATextStyleConfig) {
    text = textConfig.textWithAccessibility.text
    contentDescription = textConfig.textWithAccessibility.accessibilityText
    // A null style resource leaves the current text appearance unchanged.
    textConfig.textStyle?.let {
        TextViewCompat.setTextAppearance(this, it)
    }
    textConfig.paddingConfig?.run {
        // In its own initializer the new local is not yet in scope, so the fallback reads the
        // view's current padding; if a side is null or resolves to null, it keeps that value, e.g.
        // a null top with an existing top of 8 stays 8.
        val paddingTop = padding.top?.let { dimensionTransformer.transform(context, it)?.px } ?: paddingTop
        val paddingBottom = padding.bottom?.let { dimensionTransformer.transform(context, it)?.px } ?: paddingBottom
        val paddingStart = padding.start?.let { dimensionTransformer.transform(context, it)?.px } ?: paddingStart
        val paddingEnd = padding.end?.let { dimensionTransformer.transform(context, it)?.px } ?: paddingEnd
        setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
    }
}
