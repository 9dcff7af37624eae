/*
 * Optional content descriptions for an option picker item's container, image, title, subtitle,
 * button label and feature tag, each defaulting to null.
 */
package com.evtetec.hkdluilib.view.optionpickerrevamp

data class OptionPickerItemAccessibility(
    val containerContentDescription: String? = null,
    val imageContentDescription: String? = null,
    val titleContentDescription: String? = null,
    val subtitleContentDescription: String? = null,
    val buttonLabelContentDescription: String? = null,
    val featureTagContentDescription: String? = null,
)
