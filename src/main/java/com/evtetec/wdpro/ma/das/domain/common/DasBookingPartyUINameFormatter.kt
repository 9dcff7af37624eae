/*
 * Appends the logged-in qualifier to a booking-party name for the active account holder and leaves
 * other names unchanged.
 */
package com.evtetec.wdpro.ma.das.domain.common

import javax.inject.Inject

class DasBookingPartyUINameFormatter @Inject constructor(): DasGuestDisplayedTextFormatter {

    override fun formatDisplayedText(
        qualifierContent: DasGuestQualifierContent,
        displayedText: String?,
        isActiveAccountHolder: Boolean?,
        isPrimary: Boolean?,
        isDLR: Boolean,
    ): String {
        // The duplicate check looks for the default "(Me)" text. With default content, an active
        // non-DLR "Ana" becomes "Ana (Me)", while "Ana (Me)" is kept as is.
        val activeQualifier = if (
            (isActiveAccountHolder ?: false) &&
            !(displayedText?.contains(DasGuestQualifierContent.DEFAULT_LOGGED_IN_USER_QUALIFIER) ?: false) &&
            !isDLR
        ) {
            " ${qualifierContent.loggedInUserQualifier}"
        } else ""

        return displayedText + activeQualifier
    }
}
