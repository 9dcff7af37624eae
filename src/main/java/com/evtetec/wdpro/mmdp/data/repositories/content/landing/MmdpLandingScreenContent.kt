/*
 * Holds the mapped landing screen texts as MmdpAccessibilityText values, plus the strings for the
 * no-NFC dialog.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.landing

import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText

/**
 * All strings used in the landing screen.
 */
data class MmdpLandingScreenContent(
    val title: MmdpAccessibilityText,
    val subtitle: MmdpAccessibilityText,
    val listItems: List<MmdpAccessibilityText>,
    val disclaimer: MmdpAccessibilityText,
    val ctaButton: MmdpAccessibilityText,
    val noNfcDialogContent: MmdpNoNfcDialogContent
) {
    /**
     * The dialog's message and button label are plain Strings, unlike the MmdpAccessibilityText
     * fields above.
     */
    data class MmdpNoNfcDialogContent(
        val message: String,
        val ctaText: String
    )
}
