/*
 * Parcelable item option holding identity, a price adjustment, display data and optional nested
 * option groups. writeToParcel and ItemOptionListCreator share one fixed field order. The
 * ItemOptionDetail is written inline after the type, and the Date is sent as a serializable. The
 * nested groups make the structure recursive: each ItemOptionGroup writes its own ItemOptionList
 * entries, which may hold further groups, so reading and writing recurse until the lists end.
 */
package com.evtetec.hkdlfulfillment.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class ItemOptionList(
    private val signature: String,
    private val itemOptionId: String,
    private val itemOptionType: String,
    private val itemOptionDetail: ItemOptionDetail,
    private val productCode: String?,
    private val itemOptionName: String,
    private val itemOptionThumbnailUrl: String?,
    private val itemOptionDescription: String,
    private val unitPriceAdjustment: Double,
    private val lastUpdate: Date,
    private val displayOrder: Int,
    private val itemOptionGroups: List<ItemOptionGroup>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemOptionList> = ItemOptionListCreator()
    }

    class ItemOptionListCreator : Parcelable.Creator<ItemOptionList> {
        override fun createFromParcel(parcel: Parcel): ItemOptionList {
            val signature = parcel.readString()!!
            val itemOptionId = parcel.readString()!!
            val itemOptionType = parcel.readString()!!
            // The inlined detail reads its four flag-prefixed ints before productCode can be read.
            val itemOptionDetail = ItemOptionDetail.CREATOR.createFromParcel(parcel)
            val productCode = parcel.readString()
            val itemOptionName = parcel.readString()!!
            val itemOptionThumbnailUrl = parcel.readString()
            val itemOptionDescription = parcel.readString()!!
            // unitPriceAdjustment is a Double, so readDouble matches writeDouble; reading any
            // other width here would misalign every later field.
            val unitPriceAdjustment = parcel.readDouble()
            val lastUpdate = parcel.readSerializable() as Date
            val displayOrder = parcel.readInt()
            // A 0 flag restores null, which differs from an empty list (flag 1 with size 0). For
            // example, ints 1,2 followed by two group records give a two-element list.
            val itemOptionGroups = if (parcel.readInt() == 0) null else {
                val itemOptionGroupsSize = parcel.readInt()
                ArrayList<ItemOptionGroup>(itemOptionGroupsSize).apply {
                    for (index in 0 until itemOptionGroupsSize) {
                        add(ItemOptionGroup.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            return ItemOptionList(
                signature, itemOptionId, itemOptionType, itemOptionDetail, productCode,
                itemOptionName, itemOptionThumbnailUrl, itemOptionDescription,
                unitPriceAdjustment, lastUpdate, displayOrder, itemOptionGroups
            )
        }
        override fun newArray(size: Int): Array<ItemOptionList?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(signature)
        out.writeString(itemOptionId)
        out.writeString(itemOptionType)
        itemOptionDetail.writeToParcel(out, flags)
        out.writeString(productCode)
        out.writeString(itemOptionName)
        out.writeString(itemOptionThumbnailUrl)
        out.writeString(itemOptionDescription)
        out.writeDouble(unitPriceAdjustment)
        out.writeSerializable(lastUpdate)
        out.writeInt(displayOrder)
        // Writes the presence flag and then the size, the pair that createFromParcel expects
        // before the group records.
        itemOptionGroups?.let {
            out.writeInt(1)
            out.writeInt(itemOptionGroups.size)
            for (itemOptionGroup in itemOptionGroups)
                itemOptionGroup.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }
}
