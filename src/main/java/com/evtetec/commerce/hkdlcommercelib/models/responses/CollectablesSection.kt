/*
 * Immutable value holder for one section of collectables, pairing its display settings with the
 * list of Collectable entries it contains.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

data class CollectablesSection(
    val title: String,
    val cardImageUrl: String,
    val detailImageUrl: String,
    val description: String,
    val displayOrder: Int,
    val isVisible: Boolean,
    val isAvailable: Boolean,
    val scope: String,
    val actionLink: String,
    val requestLogin: Boolean,
    val collectables: List<Collectable>
)
