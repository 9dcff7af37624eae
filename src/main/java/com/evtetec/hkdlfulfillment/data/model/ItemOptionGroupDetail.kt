/*
 * Parcelable selection limits and an optional label for an option group. The two Ints are written
 * before the label, and the creator reads them back in that order. The label can be nullable
 * because writeString and readString carry null directly.
 */
package com.evtetec.hkdlfulfillment.data.model

import android.os.Parcel
import android.os.Parcelable

class ItemOptionGroupDetail(
    private val minSelection: Int,
    private val maxSelection: Int,
    private val label: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<ItemOptionGroupDetail> = ItemOptionGroupDetailCreator()
    }

    override fun describeContents() = 0

    class ItemOptionGroupDetailCreator : Parcelable.Creator<ItemOptionGroupDetail> {
        override fun createFromParcel(parcel: Parcel): ItemOptionGroupDetail {
            // Arguments are evaluated left to right, so the reads follow the write order: min,
            // max, label.
            return ItemOptionGroupDetail(parcel.readInt(), parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ItemOptionGroupDetail?> {
            return arrayOfNulls(size)
        }

    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(minSelection)
        out.writeInt(maxSelection)
        out.writeString(label)
    }
}
