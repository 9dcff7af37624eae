/*
 * Holds title and content text for display, each with its own content description string.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

internal data class AdditionalInformationDisplayModel(
    val title: CharSequence,
    val content: CharSequence,
    val titleContentDescription: String,
    val contentContentDescription: String
)
