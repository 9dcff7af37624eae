/*
 * Models the text field as either an error state, which shows the alert with an orange indicator,
 * or a normal state that holds the validated text.
 */
package com.evtetec.hkdlcore.models.ui

import com.evtetec.hkdlcore.R

sealed class ManualInputTextFieldUiState {
    open val indicatorColorId = 0
    open val isVisibleAlert = false

    data class ErrorState(
        override val isVisibleAlert: Boolean = true,
        override val indicatorColorId: Int = R.color.hyperion_orange_700,
    ) : ManualInputTextFieldUiState()

    /**
     * Does not override isVisibleAlert, so it inherits false from the base class.
     */
    data class NormalState(
        override val indicatorColorId: Int = R.color.hyperion_color_blue_800,
        val validatedText: String = "",
    ) : ManualInputTextFieldUiState()
}
