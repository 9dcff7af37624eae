/*
 * Carries the optional descriptive text of a product and parcels its four fields in declaration
 * order. createFromParcel passes them to the constructor positionally, so the write order, the
 * read order and the constructor parameter order must all match.
 */
package com.evtetec.hkdlfulfillment.domain.entity

import android.os.Parcel
import android.os.Parcelable

class ProductDetail(
    val longDescription: String?,
    val additionalInformation: String?,
    val importantDetails: List<String?>?,
    val tagline: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(longDescription)
            writeString(additionalInformation)
            // A null importantDetails list is restored as null by createStringArrayList, and null
            // elements inside the list are kept as well.
            writeStringList(importantDetails)
            writeString(tagline)
        }
    }

    companion object CREATOR: Parcelable.Creator<ProductDetail> {

        override fun createFromParcel(parcel: Parcel): ProductDetail {
            return ProductDetail(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductDetail?> {
            return arrayOfNulls(size)
        }
    }
}
