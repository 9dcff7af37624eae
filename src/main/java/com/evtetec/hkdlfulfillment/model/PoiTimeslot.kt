package com.evtetec.hkdlfulfillment.model

import android.os.Parcelable
import app.order.product.ProductCategory
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * PoiTimeslot provides information about a specific POI timeslot.
 */
@Parcelize
class PoiTimeslot (

    val name: String,
    val poiCode: String,
    val facilityId: String,
    val type: ProductCategory?,
    val timeslot: Date?,
    val displayOrder: Int?,
    val hasSelectableTimeslot: Boolean?

) : Parcelable
