/*
 * Parcelable holder of four optional texts, with Parcelize supplying the parcel writing and
 * reading.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductInformationSummaryContainerDisplayModel(
    val toolbarLabel: String?,
    val title: String?,
    val subtitle: String?,
    val remark: String?
) : Parcelable
