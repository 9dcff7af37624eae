package com.evtetec.commerce.hkdlcommercelib.models.responses

import android.os.Parcelable
import com.evtetec.commerce.hkdlcommercelib.models.ui.POIType
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * A point of interest of a product's item as the product service sends it.
 */
@Parcelize
class POIInfo(
    val name: String? = null,
    val poiCode: String,
    val facilityId: String = "",
    val type: POIType? = null,
    val timeslot: Date? = null,
    val displayOrder: Int? = null,
    val hasSelectableTimeslot: Boolean? = null
) : Parcelable
