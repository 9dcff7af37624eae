package com.evtetec.hkdluilib.view.selectorrow

/**
 * OptionCircleButtonDisplayModel
 *  data model for information needed to display option circle button data
 */
data class OptionCircleButtonDisplayModel(
    val id : String,
    val isSelected: Boolean = false,
    val value: String,
    val accessibility: CircleOptionPickerAccessibility? = null
)
