/*
 * Carries one POI item's id, optional image URL, title, name and subtitle, plus content
 * descriptions for its image, location, title and duration views.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

internal data class PoiInformationDisplayModel(
    val id: String,
    val imageUrl: CharSequence?,
    val title: CharSequence?,
    val name: CharSequence?,
    val subtitle: CharSequence?,
    val imageViewContentDescription: String,
    val tvLocationTextViewContentDescription: String,
    val tvTitleTextViewContentDescription: String,
    val tvDurationsTextViewContentDescription: String
)
