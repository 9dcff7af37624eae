/*
 * Four required accessibility texts shared by party-selection screens; none may be null.
 */
package com.evtetec.wdpro.mmdp.data.model.content

data class MmdpPartySelectionCommonContent (
    val screenTitle: MmdpAccessibilityText,
    val changeTheme: MmdpAccessibilityText,
    val importantInformationDisclaimer: MmdpAccessibilityText,
    val maxPartySelectedGuestMessage: MmdpAccessibilityText
)
