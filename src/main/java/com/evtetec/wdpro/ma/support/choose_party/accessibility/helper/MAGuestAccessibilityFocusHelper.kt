package com.evtetec.wdpro.ma.support.choose_party.accessibility.helper

import com.evtetec.wdpro.ma.support.choose_party.accessibility.model.MAAccessibilityGuest

/**
 * Returns null when no later guest can take focus, so callers must handle that case.
 */
interface MAGuestAccessibilityFocusHelper {
    /**
     * Retrieves the next [MAAccessibilityGuest] to focus on after the guest with the given ID.
     *
     * @param guestId The ID of the current focused guest
     * @return The next guest to focus on, or null if no suitable option exists
     */
    fun getNextGuestIdToFocus(guestId: String): MAAccessibilityGuest?
}
