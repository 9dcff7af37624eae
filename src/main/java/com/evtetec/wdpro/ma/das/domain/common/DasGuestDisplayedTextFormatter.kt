package com.evtetec.wdpro.ma.das.domain.common

/**
 * Formats a display name by appending qualifiers; the implementations in this package treat a null
 * flag like false.
 */
interface DasGuestDisplayedTextFormatter {

    /**
     * formats a String (typically a name) to show it with a qualifier (logged in user...)
     * @param qualifierContent the strings that will be displayed as a content
     * @param displayedText the text that is formatted
     * @param isActiveAccountHolder a Boolean? true if the guest is the active account holder
     * @param isPrimary a Boolean? true if the guest is the primary one
     * @param isDLR a Boolean true if the guest is a Disneyland Resort user
     * @return a String with the qualifier appended to it
     */
    fun formatDisplayedText(
        qualifierContent: DasGuestQualifierContent,
        displayedText: String?,
        isActiveAccountHolder: Boolean?,
        isPrimary: Boolean?,
        isDLR: Boolean,
    ): String
}
