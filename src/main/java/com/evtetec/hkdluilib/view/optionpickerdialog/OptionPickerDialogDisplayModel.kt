/*
 * Describes a whole picker: title, option texts, which indexes start selected, done text, the
 * minimum and maximum selection counts the dialog enforces, and optional accessibility
 * descriptions matched to options by index.
 */
package com.evtetec.hkdluilib.view.optionpickerdialog

import java.util.UUID

data class OptionPickerDialogDisplayModel(
    val id: String = UUID.randomUUID().toString(),
    val containerContentDescriptionValue: String? = null,
    val titleContentDescriptionValue: String? = null,
    val optionItemContentDescriptionValueList: List<String>? = null,
    val doneButtonContentDescriptionValue: String? = null,
    val title: CharSequence,
    val list: List<CharSequence>,
    val defaultSelectedIndexList: List<Int>,
    val maxSelection: Int,
    val minSelection: Int,
    val doneText: CharSequence
)
