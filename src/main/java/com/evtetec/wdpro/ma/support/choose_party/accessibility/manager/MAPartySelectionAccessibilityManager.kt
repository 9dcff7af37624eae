/*
 * Contract for producing party-selection screen-reader text and the id of the guest that should
 * next receive accessibility focus.
 */
package com.evtetec.wdpro.ma.support.choose_party.accessibility.manager

import com.evtetec.wdpro.ma.support.choose_party.accessibility.model.MAAccessibilityGuest

interface MAPartySelectionAccessibilityManager {
    fun getAccessibilityMessage(tappedGuest: MAAccessibilityGuest?, template: String?): String?
    fun getAccessibilityFocusId(): String?
    fun setNextGuestToFocus(guestId: String)
}
