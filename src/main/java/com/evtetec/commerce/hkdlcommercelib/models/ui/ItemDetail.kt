/*
 * Holds an item's extra display data with every field defaulting to null, zero or empty, and picks
 * a facility from its points of interest.
 */
package com.evtetec.commerce.hkdlcommercelib.models.ui

import android.content.Context
import android.os.Parcelable
import com.evtetec.wdpro.facility.model.Facility
import kotlinx.parcelize.Parcelize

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
) : Parcelable {

    fun getFirstPOIFacility(isSinglePOIOrNull: Boolean = false, context: Context): Facility? {
        return if (isSinglePOIOrNull) {
            // Lazy sequence: facilityInfo runs only until the first non-null result.
            poiList.asSequence().map {
                it.facilityInfo(context)
            }.find {
                it != null
            }
        } else {
            // Only the first ATTRACTION point is tried; a null lookup gives null.
            poiList.find {
                it.type == POIType.ATTRACTION
            }?.facilityInfo(context)
        }
    }
}
