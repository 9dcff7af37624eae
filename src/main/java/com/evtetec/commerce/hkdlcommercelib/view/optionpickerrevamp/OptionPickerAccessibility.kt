/*
 * Holds optional screen-reader descriptions for an option picker's container, option list, title,
 * subtitle, empty-option label, remark and image.
 */
package com.evtetec.commerce.hkdlcommercelib.view.optionpickerrevamp

/**
 * Every field defaults to null, so callers can set just the descriptions they have by name.
 */
data class OptionPickerAccessibility(
    val containerContentDescription: String? = null,
    val listContainerContentDescription: String? = null,

    val titleContentDescription: String? = null,
    val subtitleContentDescription: String? = null,
    val emptyOptionLabelContentDescription: String? = null,
    val remarkContentDescription: String? = null,
    val imageContentDescription: String? = null
)
