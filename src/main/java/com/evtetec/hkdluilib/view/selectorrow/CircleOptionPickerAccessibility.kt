package com.evtetec.hkdluilib.view.selectorrow

/**
 * View Accessibility of a circle option picker item
 *
 * @property itemContentDescription
 * content description of the item
 */
data class CircleOptionPickerAccessibility(
    val itemContentDescription: String?
)
