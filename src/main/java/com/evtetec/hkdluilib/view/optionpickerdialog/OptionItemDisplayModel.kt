/*
 * Carries one option's index and title to a row; each instance gets a random id unless given.
 */
package com.evtetec.hkdluilib.view.optionpickerdialog

import java.util.UUID

data class OptionItemDisplayModel(
    val id: String = UUID.randomUUID().toString(),
    val contentDescriptionValue: String? = null,
    val index: Int,
    val title: CharSequence
)
