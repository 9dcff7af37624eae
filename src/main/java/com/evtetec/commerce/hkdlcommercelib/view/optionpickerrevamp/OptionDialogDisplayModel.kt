/*
 * Immutable state for an option dialog: visibility, identifiers, title, confirm label and the rows
 * it shows.
 */
package com.evtetec.commerce.hkdlcommercelib.view.optionpickerrevamp

data class OptionDialogDisplayModel(
    val isVisible: Boolean,
    val pickerId: String,
    val dialogId: String,
    val title: String,
    val confirmButtonLabel: String,
    val optionItemList: List<OptionDialogItemDisplayModel>
)
