/*
 * Holds everything one option row shows: its name, optional image, an optional button and its
 * flags, a selected state, accessibility descriptions, an optional dialog model and an identifier
 * string.
 */
package com.evtetec.commerce.hkdlcommercelib.view.optionpicker

import com.evtetec.hkdluilib.view.optionpickerdialog.OptionPickerDialogDisplayModel
import java.util.UUID

/**
 * The data class's equals and hashCode include diffUtilId, which defaults to a new random UUID, so
 * two models built apart with equal content are unequal, while copy() keeps the id; the mutable
 * dialogDisplayModel also counts.
 */
data class OptionItemDisplayModel(
    val containerContentDescription: String? = null,
    val imageContentDescription: String? = null,
    val titleContentDescription: String? = null,
    val subtitleContentDescription: String? = null,
    val optionName: CharSequence,
    val imageUrl: String? = null,
    val optionButtonName: CharSequence? = null,
    val isAvailableToShowOptionButton: Boolean = false,
    val isShowOptionButton: Boolean = false,
    val isOptionSelected: Boolean = false,
    var dialogDisplayModel: OptionPickerDialogDisplayModel? = null,
    val diffUtilId: String = UUID.randomUUID().toString(),
)
