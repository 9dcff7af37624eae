/*
 * Immutable value holding one collectable item's display data; only title and howToCollect may be
 * null.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

data class Collectable(
    val collectableId: String,
    val title: String?,
    val imageUrl: String,
    val howToCollect: String?,
    val displayOrder:Int,
    val isVisible: Boolean,
    val isAvailable: Boolean,
    val scope: String
)
