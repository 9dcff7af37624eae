/*
 * Holds optional accessibility descriptions for parts of an option picker. Each defaults to null,
 * so callers set only those they need.
 */
package com.evtetec.hkdluilib.view.optionpickerrevamp

data class OptionPickerAccessibility(
    val containerContentDescription: String? = null,
    val listContainerContentDescription: String? = null,
    val titleContentDescription: String? = null,
    val subtitleContentDescription: String? = null,
    val emptyOptionLabelContentDescription: String? = null,
    val remarkContentDescription: String? = null,
    val imageContentDescription: String? = null,
)
