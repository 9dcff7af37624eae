/*
 * Holds optional accessibility descriptions for one option item's container, image, title,
 * subtitle and button label, each defaulting to null.
 */
package com.evtetec.commerce.hkdlcommercelib.view.optionpickerrevamp

data class OptionPickerItemAccessibility(
    val containerContentDescription: String? = null,
    val imageContentDescription: String? = null,
    val titleContentDescription: String? = null,
    val subtitleContentDescription: String? = null,
    val buttonLabelContentDescription: String? = null
)
