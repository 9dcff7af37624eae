/*
 * Declares builders that turn a template or text, plus selection state, guest position, counts or
 * a focused guest, into accessibility message strings; MACheckBoxState supplies fixed words for
 * each checkbox state.
 */
package com.evtetec.wdpro.ma.support.choose_party.accessibility.helper

import com.evtetec.wdpro.ma.support.choose_party.accessibility.model.MAAccessibilityGuest

interface MAAccessibilityPartyMessageHelper {
    fun createSelectionMessage(
        template: String,
        isSelected: Boolean,
        displayedText: String
    ): String

    fun createMessageFromTemplate(
        template: String,
        checkboxState: MACheckBoxState,
        displayName: String,
        guestPosition: Int,
        totalGuestCount: Int
    ): String

    fun createSelectAllMessage(
        text: String,
        accessibilityText: String,
        isSelected: Boolean
    ): String

    fun createMessageFromTemplateWithCount(
        template: String,
        count: Int
    ): String

    fun createCheckboxStateMessage(
        focusedGuest: MAAccessibilityGuest
    ): String

    /**
     * Each entry keeps its words in text, apart from its entry name.
     */
    enum class MACheckBoxState(val text: String) {
        CHECKED("Checked"),
        NOT_CHECKED("Not Checked")
    }
}
