package com.evtetec.wdpro.profile_ui.ui

import com.evtetec.wdpro.valdelio.ListAdapter

/**
 * Provides the navigation entry for resetting a PIN.
 */
interface ResetPinNavigationEntry {
    /**
     * Implementers supply an valdelio ListAdapter rather than a single navigation target.
     */
    val navigationEntry: ListAdapter
}
