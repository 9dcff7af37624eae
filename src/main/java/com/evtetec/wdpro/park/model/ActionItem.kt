/*
 * Holds what one actionable item shows and where it navigates: title, optional subtitle and icon,
 * message count, badging and analytics values.
 */
package com.evtetec.wdpro.park.model

import com.evtetec.wdpro.valdelio.NavigationEntry

open class ActionItem @JvmOverloads constructor(
    val title: String,
    val subTitle: String? = null,
    val contentDescription: String? = null,
    var icon: Int = -1,
    var messages: Int? = 0,
    open val navigationEntry: NavigationEntry<*>?,
    val analyticsText: String,
    var bookingWindow: Int = 0,
    var badgingEnabled: Boolean = false,
    val actionAnalytics: Map<String, String> = emptyMap(),
    var maxMessageString: String = ""
) {
    /**
     * Falls back to the title when no content description is given.
     */
    val accessibilityText: String
        get() = contentDescription ?: title
}
