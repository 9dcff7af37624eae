/*
 * Extends the base action item with a tile id, a string icon and an accessibility position,
 * passing every other constructor argument unchanged to the parent.
 */
package com.evtetec.wdpro.park.model

import com.evtetec.wdpro.valdelio.NavigationEntry

class ActionItemWithStringIcon(
    title: String,
    subTitle: String? = null,
    contentDescription: String? = null,
    icon: Int = -1,
    stringIcon: String? = "",
    messages: Int? = 0,
    navigationEntry: NavigationEntry<*>?,
    analyticsText: String,
    val tileId: String,
    bookingWindow: Int = 0,
    badgingEnabled: Boolean = false,
    accessibilityPosition: Int = 0,
    actionAnalytics: Map<String, String> = emptyMap(),
    maxMessageString: String = ""
) : ActionItem(
    title,
    subTitle,
    contentDescription,
    icon,
    messages,
    navigationEntry,
    analyticsText,
    bookingWindow,
    badgingEnabled,
    actionAnalytics,
    maxMessageString
) {
    /**
     * Defaults to an empty string rather than null when no string icon is passed, while the
     * parent's int icon still defaults to -1.
     */
    var stringIcon: String? = stringIcon
    var accessibilityPosition: Int = accessibilityPosition
}
