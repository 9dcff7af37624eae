package com.evtetec.wdpro.profile_ui.ui

import com.evtetec.wdpro.valdelio.IntentNavigationEntry

/**
 * Provides the navigation entry for resetting a PIN.
 */
interface ResetPinNavigationEntry {
    /**
     * Implementers supply an valdelio IntentNavigationEntry rather than a single navigation target.
     */
    val navigationEntry: IntentNavigationEntry
}
