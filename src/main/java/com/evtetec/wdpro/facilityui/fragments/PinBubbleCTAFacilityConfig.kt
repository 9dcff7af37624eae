/*
 * Holds a pin bubble call-to-action (optional label, icon and navigation entry) plus a private
 * callback that callers can run only through triggerAction.
 */
package com.evtetec.wdpro.facilityui.fragments

import android.graphics.drawable.Drawable

import com.evtetec.wdpro.valdelio.NavigationEntry

data class PinBubbleCTAFacilityConfig(
        val label: String? = null,
        val icon: Drawable? = null,
        val navigationEntry: NavigationEntry<Any>? = null,
        private val callback: (() -> Unit)? = null
) {
    /**
     * Does nothing when no callback was supplied.
     */
    fun triggerAction() {
        callback?.invoke()
    }
}
