/*
 * Data for one dialog row; remark defaults to null.
 */
package com.evtetec.commerce.hkdlcommercelib.view.optionpickerrevamp

data class OptionDialogItemDisplayModel(
    val id: String,
    val label: String,
    val remark: String? = null,
    val isSelected: Boolean
)
