/*
 * Describes one dialog option, with an optional remark and a selection flag.
 */
package com.evtetec.hkdluilib.view.optionpickerrevamp

data class OptionDialogItemDisplayModel(
    val id: String,
    val label: String,
    val remark: String? = null,
    val isSelected: Boolean
)
