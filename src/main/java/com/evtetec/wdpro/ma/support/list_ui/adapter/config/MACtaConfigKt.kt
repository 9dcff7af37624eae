/*
 * Binds a call-to-action config to a TextView and its clickable container, or disables the
 * container when no config is given.
 */
@file:JvmName("MACtaConfigKt")

package com.evtetec.wdpro.ma.support.list_ui.adapter.config

import android.view.ViewGroup
import android.widget.TextView
import com.evtetec.wdpro.ma.support.core.extensions.setOnDebouncedClickListener

fun TextView.applyCTAConfig(ctaConfig: MACtaConfig?, container: ViewGroup) {
    ctaConfig?.let {
        text = ctaConfig.ctaText?.text
        contentDescription = ctaConfig.ctaText?.accessibilityText

        // TextView returns empty text when ctaText is null, so the style is only applied when
        // there is visible text.
        if (text.isNotEmpty()) {
            setTextAppearance(ctaConfig.ctaTextStyle)
        }

        container.isClickable = it.isClickable
        container.setOnDebouncedClickListener { it.performTask() }
    } ?: run {
        // Clearing the listener drops any task set by an earlier call on the same container.
        container.setOnClickListener(null)
        container.isClickable = false
    }
}
