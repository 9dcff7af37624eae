/*
 * An action item whose icon comes from string or lottie fields, so the parent's int icon is fixed
 * at -1.
 */
package com.evtetec.wdpro.park.model

import com.evtetec.wdpro.valdelio.NavigationEntry

/**
 * Overrides the parent's navigationEntry as a var so it can be reassigned after construction.
 */
open class DynamicActionItem(
    title: String,
    subTitle: String? = null,
    contentDescription: String? = null,
    var stringIcon: String? = "",
    var lottieIcon: String? = null,
    var lottieURL: String? = null,
    override var navigationEntry: NavigationEntry<*>?,
    analyticsText: String
) : ActionItem(
    title,
    subTitle,
    contentDescription,
    icon = -1,
    navigationEntry = navigationEntry,
    analyticsText = analyticsText
)
