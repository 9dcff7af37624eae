/*
 * Builds a guest's display name from the first and last name plus, optionally, the last four
 * characters of the guest id. It then appends the logged-in qualifier and the primary qualifier,
 * in that order, through formatDisplayedText.
 */
package com.evtetec.wdpro.ma.das.domain.common

import javax.inject.Inject

class DefaultDasGuestNameFormatter @Inject constructor(): DasGuestNameFormatter, DasGuestMepSerialNumberValidator {

    override fun formatDisplayedText(
        qualifierContent: DasGuestQualifierContent,
        displayedText: String?,
        isActiveAccountHolder: Boolean?,
        isPrimary: Boolean?,
        isDLR: Boolean,
    ) = displayedText +
        (if (isActiveAccountHolder ?: false && !isDLR) {
            " ${qualifierContent.loggedInUserQualifier}"
                .takeIf {
                    // displayedText must be non-null whenever an active, non-DLR holder reaches
                    // this check, since !! throws otherwise. The qualifier is skipped if the text
                    // already contains it.
                    !displayedText!!.contains(qualifierContent.loggedInUserQualifier)
                } ?: ""
        } else "") +
        (if (isPrimary ?: false) " ${qualifierContent.primaryUserQualifier}" else "")

    /**
     * trim strips only the ends. "Ana", "Lee" and id "123456789" with icons give "Ana Lee 6789",
     * but a null last name leaves "Ana  6789".
     */
    override fun formatFullName(
        usesAdmissionTypeIcons: Boolean,
        guestId: String,
        qualifierContent: DasGuestQualifierContent,
        firstName: String?,
        lastName: String?,
        isActiveAccountHolder: Boolean?,
        isPrimary: Boolean?,
        isDLR: Boolean,
    ) = ((firstName ?: "") + " " + (lastName ?: "") +
        " ${if (usesAdmissionTypeIcons && guestId.length >= 4) guestId.substring(guestId.length - 4) else ""}")
                .trim()
            .let {
                formatDisplayedText(
                    displayedText = it,
                    qualifierContent = qualifierContent,
                    isActiveAccountHolder = isActiveAccountHolder,
                    isPrimary = isPrimary,
                    isDLR = isDLR,
                )
            }
}
