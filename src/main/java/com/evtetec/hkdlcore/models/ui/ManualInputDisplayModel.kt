/*
 * Carries the texts shown on a manual input screen, defaulting to empty, along with the Android
 * input type and optional accessibility descriptions.
 */
package com.evtetec.hkdlcore.models.ui

import android.text.InputType

data class ManualInputDisplayModel(
    val title: String = "",
    val content: String = "",
    val textFieldLabel: String = "",
    val textFieldInvalidText: String = "",
    val infoText: String? = null,
    val applyButtonText: String = "",
    val inputType: Int = InputType.TYPE_CLASS_TEXT,
    val accessibility: ManualInputAccessibility? = null,
)
