/*
 * Pairs display text with the text screen readers should announce, and uses the display text when
 * no separate accessibility text is given.
 */
package com.evtetec.wdpro.ma.support.core.common

data class TextWithAccessibility(
    val text: String,
    val accessibilityText: String = text
) {

    companion object {

        fun empty() = TextWithAccessibility(text = "", accessibilityText = "")

        /**
         * A null text becomes empty and a null accessibilityText copies text, so (null, null)
         * gives two empty strings.
         */
        fun toAccessibilityText(text: String?, accessibilityText: String?) =
            TextWithAccessibility(
                text = text.orEmpty(),
                accessibilityText = accessibilityText ?: text.orEmpty()
            )

        /**
         * The same, called on the text.
         */
        @JvmName("textToAccessibilityText")
        fun String?.toAccessibilityText(accessibilityText: String?) = toAccessibilityText(this, accessibilityText)
    }
}
