/*
 * Holds a product's detail attributes and moves them across Android Parcels through hand-written
 * code. writeToParcel writes the fields in a fixed order, and ItemDetailCreator.createFromParcel
 * reads them back in exactly that order, so a new field must go at the same position in both. The
 * nullable enum is sent as a presence flag followed by its name. The POI list is sent as a count
 * followed by each POIInfo's own parcel form.
 */
package com.evtetec.hkdlfulfillment.data.model

import android.os.Parcel
import android.os.Parcelable
import enums.PackageType

class ItemDetail(
    private val packageType: PackageType? = null,
    private val maxSelection: Int = 0,
    private val validDays: Int = 0,
    private val productInclude: String? = null,
    val poiList: List<POIInfo> = emptyList(),
    private val importantDetails: List<String> = emptyList(),
    private val recommendedProductId: List<String> = emptyList(),
    private val notice: String? = null,
    private val tagline: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemDetail> = ItemDetailCreator()
    }

    class ItemDetailCreator : Parcelable.Creator<ItemDetail> {
        override fun createFromParcel(parcel: Parcel) : ItemDetail {
            // Flag 0 means null; otherwise the enum constant's name follows, and valueOf throws if
            // that name is not a PackageType constant.
            val packageType: PackageType? = if (parcel.readInt() == 0) null
                else PackageType.valueOf(parcel.readString()!!)
            val maxSelection = parcel.readInt()
            val validDays = parcel.readInt()
            val productInclude = parcel.readString()
            val poiListSize = parcel.readInt()
            // Reads exactly the count that writeToParcel wrote; for example, a count of 2 reads
            // two POIInfo records before the string lists.
            val poiList = ArrayList<POIInfo>(poiListSize).also {
                for (index in 0 until poiListSize) {
                    it.add(POIInfo.CREATOR.createFromParcel(parcel))
                }
            }
            val importantDetails = parcel.createStringArrayList()!!
            val recommendedProductId = parcel.createStringArrayList()!!
            val notice = parcel.readString()
            val tagline = parcel.readString()
            return ItemDetail(
                packageType, maxSelection, validDays, productInclude, poiList, importantDetails,
                recommendedProductId, notice, tagline
            )
        }

        override fun newArray(size: Int): Array<ItemDetail?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (packageType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(packageType.name)
        }
        out.writeInt(maxSelection)
        out.writeInt(validDays)
        out.writeString(productInclude)
        out.writeInt(poiList.size)
        for (poiInfo in poiList)
            poiInfo.writeToParcel(out, flags)
        out.writeStringList(importantDetails)
        out.writeStringList(recommendedProductId)
        out.writeString(notice)
        out.writeString(tagline)
    }
}
