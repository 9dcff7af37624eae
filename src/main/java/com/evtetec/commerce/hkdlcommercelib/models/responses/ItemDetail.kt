/*
 * Parcelable detail nested in Item, written into the same Parcel as its parent.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import android.os.Parcelable

import com.evtetec.commerce.hkdlcommercelib.models.ui.ProductPackageType

import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so ItemDetail() yields zero counts, empty lists and null text.
 */
@Parcelize
class ItemDetail(
    val packageType: ProductPackageType? = null,
    val maxSelection: Int = 0,
    val validDays: Int = 0,
    val productInclude: String? = null,
    val poiList: List<POIInfo> = emptyList(),
    val importantDetails: List<String> = emptyList(),
    val recommendedProductId: List<String> = emptyList(),
    val notice: String? = null,
    val tagline: String? = null
):Parcelable
