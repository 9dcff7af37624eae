package com.evtetec.wdpro.ma.das.domain.common

/**
 * formatFullName builds the name, optionally with a shortened guestId when usesAdmissionTypeIcons
 * is true, then applies the qualifier rules of formatDisplayedText.
 */
interface DasGuestNameFormatter: DasGuestDisplayedTextFormatter {

    /**
     * formats the name and the qualifier (logged in user...)
     * @param qualifierContent the strings that will be displayed as a content
     * @param guestId the guestId that will be shortened to be displayed as an id
     * @param firstName the first name of the guest
     * @param lastName the last name of the guest
     * @param isActiveAccountHolder a Boolean? true if the guest is the active account holder
     * @param isPrimary a Boolean? true if the guest is the primary one
     * @param isDLR a Boolean true if the guest is a Disneyland Resort user
     * @return a String with the formatted name
     */
    fun formatFullName(
        usesAdmissionTypeIcons: Boolean,
        guestId: String,
        qualifierContent: DasGuestQualifierContent,
        firstName: String?,
        lastName: String?,
        isActiveAccountHolder: Boolean?,
        isPrimary: Boolean?,
        isDLR: Boolean,
    ): String
}
