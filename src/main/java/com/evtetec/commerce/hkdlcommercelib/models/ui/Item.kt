/*
 * Describes one item for the UI layer; Parcelize generates its Parcelable code so the item, its
 * nested ItemDetail and option groups can travel between Android components.
 */
package com.evtetec.commerce.hkdlcommercelib.models.ui

import android.os.Parcelable
import com.evtetec.commerce.hkdlcommercelib.models.responses.ItemOptionGroup
import kotlinx.parcelize.Parcelize

@Parcelize
class Item(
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
) : Parcelable
