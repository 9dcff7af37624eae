/*
 * Groups collectables under one section carrying display, visibility, availability and login
 * fields; unlike Collectable, no field here is nullable.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

data class CollectableSection (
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
