/*
 * Parcelable group of item options, carrying its id, type, selection detail, name, description,
 * last-update time, display order and option list. writeToParcel and createFromParcel walk the
 * same field order. The nested ItemOptionGroupDetail and each ItemOptionList are written inline
 * through their own writeToParcel and CREATOR, so no type name is stored and the reader must know
 * what comes next. Because an ItemOptionList can itself hold ItemOptionGroups, a tree of groups is
 * flattened depth-first into the one Parcel.
 */
package com.evtetec.hkdlfulfillment.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class ItemOptionGroup(
    private val itemOptionGroupId: String,
    private val itemOptionGroupType: String,
    private val itemOptionGroupDetail: ItemOptionGroupDetail,
    private val itemOptionGroupName: String,
    private val itemOptionGroupDescription: String,
    private val lastUpdate: Date,
    private val displayOrder: Int,
    private val itemOptions: List<ItemOptionList>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemOptionGroup> = ItemOptionGroupCreator()
    }

    class ItemOptionGroupCreator : Parcelable.Creator<ItemOptionGroup> {
        override fun createFromParcel(parcel: Parcel): ItemOptionGroup {
            // These non-null assertions rely on the writer having stored non-null strings; a null
            // here throws NullPointerException.
            val itemOptionGroupId: String = parcel.readString()!!
            val itemOptionGroupType: String = parcel.readString()!!
            val itemOptionGroupDetail: ItemOptionGroupDetail = ItemOptionGroupDetail.CREATOR.createFromParcel(parcel)
            val itemOptionGroupName: String = parcel.readString()!!
            val itemOptionGroupDescription: String = parcel.readString()!!
            // The Date travels through Java serialization to match writeSerializable in
            // writeToParcel; the cast fails if anything else was stored.
            val lastUpdate = parcel.readSerializable() as Date
            val displayOrder: Int = parcel.readInt()
            // The count prefix sets the list size; an empty list writes 0 and reads back as an
            // empty ArrayList.
            val itemOptionListSize: Int = parcel.readInt()
            val itemOptions: List<ItemOptionList> = ArrayList<ItemOptionList>(itemOptionListSize).apply {
                for (index: Int in 0 until itemOptionListSize) {
                    add(ItemOptionList.CREATOR.createFromParcel(parcel))
                }
            }
            return ItemOptionGroup(
                itemOptionGroupId, itemOptionGroupType, itemOptionGroupDetail, itemOptionGroupName,
                itemOptionGroupDescription, lastUpdate, displayOrder, itemOptions
            )
        }
        override fun newArray(size: Int): Array<ItemOptionGroup?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(itemOptionGroupId)
        out.writeString(itemOptionGroupType)
        itemOptionGroupDetail.writeToParcel(out, flags)
        out.writeString(itemOptionGroupName)
        out.writeString(itemOptionGroupDescription)
        out.writeSerializable(lastUpdate)
        out.writeInt(displayOrder)
        out.writeInt(itemOptions.size)
        for (itemOption in itemOptions)
            itemOption.writeToParcel(out, flags)
    }
}
