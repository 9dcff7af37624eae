/*
 * Groups optional accessibility descriptions for the parts of an empty-status display, all null by
 * default.
 */
package com.evtetec.hkdlcore.models.ui

data class EmptyStatusDisplayModel(
    val imageContentDescription: String? = null,
    val titleContentDescription: String? = null,
    val descriptionContentDescription: String? = null,
    val buttonContentDescription: String? = null,
)
