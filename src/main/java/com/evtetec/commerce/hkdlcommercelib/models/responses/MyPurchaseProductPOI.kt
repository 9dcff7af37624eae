/*
 * Wraps one purchased point of interest, parcelable for passing between Android components, and
 * resolves it to a Facility in two steps: the commerce resource manager maps poiCode to a facility
 * id, then the facility repository looks up that id, with each step turning any Throwable into
 * null.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import android.content.Context
import android.os.Parcelable
import com.evtetec.commerce.hkdlcommercelib.extensions.asCommerceComponent
import com.evtetec.wdpro.facility.model.Facility
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
class MyPurchaseProductPOI(
    val poiCode: String,
    val timeslot: Date? = null,
    var isUsed: Boolean = false,
    var position: Int? = 0,
) : Parcelable {

    private fun getFacilityID(context: Context): String? {
        return try {
            with(context.asCommerceComponent().commonResourceManager) {
                getFacilityIdBy(poiCode)
            }
        } catch (e: Throwable) {
            null
        }
    }

    fun getFacilityInfo(context: Context): Facility? {
        return try {
            with(context.asCommerceComponent().facilityRepository) {
                // The result of getFacilityID is passed on without a check, so a failed id lookup
                // still reaches findWithId as null.
                findWithId(getFacilityID(context))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }
}
