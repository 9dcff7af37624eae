/*
 * Response model for a collectable; title and howToCollect are the only fields that may be null.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

data class Collectable(
    val collectableId: String,
    val title: String?,
    val imageUrl: String,
    val howToCollect: String?,
    val displayOrder: Int,
    val isVisible: Boolean,
    val isAvailable: Boolean,
    val scope: String
)
