/*
 * Parcelable set of product type, subtype and POI code lists, with parceling generated by
 * Parcelize.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnePlatformProducts(
    val productType: List<String>,

    val productSubType: List<String>,

    val poiCode: List<String>
) : Parcelable
