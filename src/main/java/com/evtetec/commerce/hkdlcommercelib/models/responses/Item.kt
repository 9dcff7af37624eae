/*
 * Item with its ItemDetail and optional option groups; @Parcelize generates Parcel read and write
 * code from the constructor properties.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Not a data class, so equality is by reference.
 */
@Parcelize
class Item (
    val signature: String,
    val itemId: String?,
    val productType: String,
    val productSubType: String,
    val itemDetail: ItemDetail,
    val itemName: String,
    val itemDescription: String,
    val unitPriceAdjustment: Double,
    val displayOrder: Int,
    val isOptional: Boolean,
    val itemOptionGroups: List<ItemOptionGroup>?
):Parcelable
