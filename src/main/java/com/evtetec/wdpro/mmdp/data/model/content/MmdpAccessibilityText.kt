/*
 * Pairs display text with a screen-reader string that defaults to the display text when it is not
 * given.
 */
package com.evtetec.wdpro.mmdp.data.model.content

data class MmdpAccessibilityText(
    val text: String,
    val accessibilityText: String = text
) {
    companion object {
        fun empty() = MmdpAccessibilityText(
            text = "",
            accessibilityText = ""
        )

        /**
         * Null text becomes an empty string, and a null accessibilityText reuses the resolved
         * text, so (null, null) yields two empty strings.
         */
        fun toAccessibilityText(text: String?, accessibilityText: String?): MmdpAccessibilityText {
            val resolvedText = text ?: ""
            return MmdpAccessibilityText(
                text = resolvedText,
                accessibilityText = accessibilityText ?: resolvedText
            )
        }
    }
}
