/*
 * Carries optional length and value bounds for an item option through Parcels. Each nullable Int
 * is written as a flag: 0 for null, or 1 followed by the value. createFromParcel reads the four
 * fields back in the order minLength, maxLength, minValue, maxValue.
 */
package com.evtetec.hkdlfulfillment.data.model

import android.os.Parcel
import android.os.Parcelable

class ItemOptionDetail(
    private val minLength: Int?,
    private val maxLength: Int?,
    private val minValue: Int?,
    private val maxValue: Int?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<ItemOptionDetail> = ItemOptionDetailCreator()
    }

    override fun describeContents() = 0

    class ItemOptionDetailCreator : Parcelable.Creator<ItemOptionDetail> {
        override fun createFromParcel(parcel: Parcel): ItemOptionDetail {
            // Each flag decides whether the next int is read. For example, ints 1,5,0,1,9,0 give
            // 5, null, 9, null. Kotlin evaluates arguments left to right, which keeps this order.
            return ItemOptionDetail(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }
        override fun newArray(size: Int): Array<ItemOptionDetail?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        minLength?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        maxLength?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        minValue?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        maxValue?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
    }
}
