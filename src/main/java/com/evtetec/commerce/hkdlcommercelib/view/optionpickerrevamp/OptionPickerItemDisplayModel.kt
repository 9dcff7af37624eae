package com.evtetec.commerce.hkdlcommercelib.view.optionpickerrevamp

/**
 * One option of a picker: subtitle is the price adjustment line, buttonLabel the customise button
 * (none when null), imageRes a drawable id or an image URL.
 */
data class OptionPickerItemDisplayModel(
    val id: String,
    val isSelected: Boolean,
    val name: String,
    val subtitle: String? = null,
    val buttonLabel: String? = null,
    val imageRes: Any? = null,
    val accessibility: OptionPickerItemAccessibility?
)
