/*
 * Lets a view type expose a view id for accessibility focus; -1 means there is none.
 */
package com.evtetec.wdpro.ma.support.list_ui.adapter.accessibility

interface MAAccessibilityFocusableTitleViewType {
    val accessibilityFocusId: Int

    companion object {
        const val NO_ACCESSIBILITY_FOCUS_ID: Int = -1
    }
}
