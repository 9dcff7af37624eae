/*
 * Applies a container config to a ViewGroup: padding converted from config dimensions, plus
 * content description, accessibility importance, focusability and background.
 */
package com.evtetec.wdpro.ma.view_commons.extensions

import android.view.ViewGroup

import com.evtetec.wdpro.ma.view_commons.configs.MAContainerConfig

interface MAViewGroupExtensions {
    fun ViewGroup.applyContainerConfig(config: MAContainerConfig) {
        // Each side set in the config goes through the dimension transformer and is applied in
        // pixels; a side that is unset, or that the transformer maps to null, falls back to the
        // view's existing padding.
        this.setPadding(
            config.padding.start?.let { config.dimensionTransformer.transform(context, it)?.px } ?: this.paddingStart,
            config.padding.top?.let { config.dimensionTransformer.transform(context, it)?.px } ?: this.paddingTop,
            config.padding.end?.let { config.dimensionTransformer.transform(context, it)?.px } ?: this.paddingEnd,
            config.padding.bottom?.let { config.dimensionTransformer.transform(context, it)?.px } ?: this.paddingBottom,
        )

        contentDescription = config.contentDescription
        importantForAccessibility = config.importantForAccessibility
        isFocusable = config.isFocusable
        background = config.background
    }
}
