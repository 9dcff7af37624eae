/*
 * Wraps a single optional POI code and parcels it as one string. Parcel writes a null poiCode and
 * reads it back as null, so the value takes exactly one entry in the catalog's parcel stream.
 */
package com.evtetec.hkdlfulfillment.domain.entity

import android.os.Parcel
import android.os.Parcelable

class POILocationsForSales(
    val poiCode: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(poiCode)
    }

    companion object CREATOR: Parcelable.Creator<POILocationsForSales> {

        override fun createFromParcel(parcel: Parcel): POILocationsForSales {
            return POILocationsForSales(parcel.readString())
        }

        override fun newArray(size: Int): Array<POILocationsForSales?> {
            return arrayOfNulls(size)
        }
    }
}
