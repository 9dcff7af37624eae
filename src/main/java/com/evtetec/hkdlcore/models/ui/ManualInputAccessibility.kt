/*
 * Holds optional accessibility descriptions for each part of a manual input screen. Every field
 * defaults to null, so any can be left out.
 */
package com.evtetec.hkdlcore.models.ui

data class ManualInputAccessibility(
    val titleContentDescription: String? = null,
    val descriptionContentDescription: String? = null,
    val inputBoxInputContentDescription: String? = null,
    val inputBoxErrorContentDescription: String? = null,
    val infoContentDescription: String? = null,
    val submitBtnContentDescription: String? = null,
)
