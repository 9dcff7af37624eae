/*
 * Carries what a picker shows: an id, an error flag, optional texts and a subtitle icon resource,
 * its option items and accessibility descriptions.
 */
package com.evtetec.commerce.hkdlcommercelib.view.optionpickerrevamp

data class OptionPickerComposeDisplayModel(
    val id: String,
    val isError: Boolean = false,
    val emptyOptionLabel: String? = null,
    val remark: String? = null,
    val title: String? = null,
    val subtitleIconRes: Int? = null,
    val subtitle: String? = null,
    val listOfOptionItem: List<OptionPickerItemDisplayModel>,
    val accessibility: OptionPickerAccessibility?,
)
