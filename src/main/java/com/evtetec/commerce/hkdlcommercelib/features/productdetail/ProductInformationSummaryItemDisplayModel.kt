/*
 * Parcelable summary item with an id and optional image URL and text fields; the adapter hides the
 * view for any null field.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductInformationSummaryItemDisplayModel(
    val id: String,
    val imageUrl: String?,
    val header: String?,
    val title: String?,
    val subtitle: String?,
    val informationTitle: String?,
    val informationContent: String?
) : Parcelable
