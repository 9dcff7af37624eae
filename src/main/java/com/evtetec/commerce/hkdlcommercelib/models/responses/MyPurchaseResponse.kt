/*
 * Models one purchased product with its guests and derives display data from them: the first
 * facility that can be resolved, the catalog entry matching productId, and the first showtime that
 * has a timeslot. The facility and showtime lookups both walk guests in list order. For each guest
 * they try available POIs before used POIs and stop at the first guest that yields a value.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import android.content.Context
import android.os.Parcelable
import com.evtetec.commerce.hkdlcommercelib.extensions.asCommerceComponent
import com.evtetec.commerce.hkdlcommercelib.extensions.getProductListFromJson
import com.evtetec.commerce.hkdlcommercelib.extensions.getProductWithId
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.wdpro.facility.model.Facility
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class MyPurchaseResponse(
    val productId: String = "",
    val productType: String? = null,
    val active: Boolean,
    val guestCount: Int,
    val guests: List<MyPurchaseProductGuest> = emptyList(),
    val validDate: Date? = null,
) : Parcelable {

    /**
     * Returns null when no guest yields a facility, because facility is overwritten for every
     * guest visited. For example, guest A with no POIs and guest B whose first available POI
     * resolves to F give F.
     */
    fun getFirstFacility(isSinglePOIOrNull: Boolean = false, context: Context): Facility? {
        var facility: Facility? = null
        // In this mode only the first available POI is tried, then the first used POI, whether or
        // not either has a timeslot.
        if (isSinglePOIOrNull) {
            run loop@{
                guests.forEach {
                    with(it) {
                        val poi = availablePoi.firstOrNull()
                        facility = poi?.getFacilityInfo(context)
                        if (facility == null) {
                            val poi2 = usedPoi.orEmpty().firstOrNull()
                            facility = poi2?.getFacilityInfo(context)
                        }
                        facility?.let {
                            // Leaves the run block, which ends forEach at the first guest that has
                            // a facility.
                            return@loop
                        }
                    }
                }
            }
        } else {
            // Only POIs that have a timeslot are considered here
            run loop@{
                guests.forEach {
                    with(it) {
                        facility = availablePoi.firstOrNull { poi -> (poi.timeslot != null) }?.getFacilityInfo(context)
                        if (facility == null) {
                            facility = usedPoi.orEmpty().firstOrNull { poi -> (poi.timeslot != null) }?.getFacilityInfo(context)
                        }
                        facility?.let {
                            return@loop
                        }
                    }
                }
            }
        }

        return facility
    }

    /**
     * Parses the product list from JSON on every call, keeps the entries matching productId and
     * takes the first one. Any exception, including one from parsing, gives null.
     */
    fun getProductInfo(context: Context): HKDLProductCatalog? {
        return try {
            context.asCommerceComponent().commerceResourceManager
                .getProductListFromJson()
                .getProductWithId(productId)
                .firstOrNull()
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Picks POIs in the same order as getFirstFacility(false) but does no facility lookup, so a
     * timed POI with no facility can still supply the showtime.
     */
    fun getShowtime(): Date? {
        var showtime: Date? = null
        run loop@{
            guests.forEach {
                with(it) {
                    showtime =
                        availablePoi.firstOrNull { poi -> (poi.timeslot != null) }?.timeslot
                    if (showtime == null) {
                        showtime = usedPoi.orEmpty()
                            .firstOrNull { poi -> (poi.timeslot != null) }?.timeslot
                    }
                    showtime?.let {
                        return@loop
                    }
                }
            }
        }
        return showtime
    }
}
