/*
 * Holds one product record from a product list response as an immutable, Parcelable value, so a
 * whole record can be carried through Android Bundles or Intents. The nullable fields (productTag,
 * unit, poiLocationsForSales and analyticsKey) are the only ones that may be absent. Every field
 * except thumbnailURL is read-only.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import android.os.Parcelable
import com.evtetec.hkdlfulfillment.domain.entity.POILocationsForSales
import com.evtetec.hkdlfulfillment.domain.entity.ProductDetail
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the primary constructor properties, so ProductDetail, Item and
 * POILocationsForSales must all be types it can parcel. Because thumbnailURL is a var, a value
 * reassigned after construction is the one that gets parcelled and compared in equals.
 */
@Parcelize
data class ProductListV2Response(val signature: String,
                               val productId: String,
                               val productCode: String,
                               val productType: String,
                               val productSubType: String,
                               val productTag: List<String>?,
                               val productName: String,
                               val productDescription: String,
                               val productDetail: ProductDetail,
                               val imageURL: String,
                               val unitPrice: Double,
                               val displayOrder: Int,
                               val maxQtyAllowedPerOrder: Int,
                               val items: List<Item>,
                               val tncURL: String,
                               val cancelPolicyURL: String,
                               var thumbnailURL: String,
                               val unit: String?,
                               val poiLocationsForSales: List<POILocationsForSales>?,
                               val analyticsKey: String?): Parcelable
