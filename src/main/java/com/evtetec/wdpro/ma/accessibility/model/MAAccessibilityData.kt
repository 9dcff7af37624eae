/*
 * Value holder for one item's label, checked state and position within a set.
 */
package com.evtetec.wdpro.ma.accessibility.model

data class MAAccessibilityData(
    val text: String,
    val isChecked: Boolean,
    val position: Int,
    val totalCount: Int,
    val setCustomPositionalText: Boolean
)
