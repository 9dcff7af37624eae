package com.evtetec.commerce.hkdlcommercelib.models.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * A Premier Access product picked for the basket: the catalogue product, how many, the showtime
 * picked for each POI (by POI code), the listing it was picked in and the basket row it stands for
 * (-1 before it is saved).
 */
@Parcelize
data class ProductItemSelection(
    val product: HKDLProductCatalog,
    val listingsId: String,
    var quantity: Int = 1,
    val selectedShowTime: Map<String, Date> = emptyMap(),
    val entityId: Int = -1,
) : Parcelable
