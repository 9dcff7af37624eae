/*
 * Holds what a picker dialog needs to render: visibility, identifiers, title, confirm label and
 * options.
 */
package com.evtetec.hkdluilib.view.optionpickerrevamp

data class OptionDialogDisplayModel(
    val isVisible: Boolean,
    val pickerId: String,
    val dialogId: String,
    val title: String,
    val confirmButtonLabel: String,
    val optionItemList: List<OptionDialogItemDisplayModel>,
)
