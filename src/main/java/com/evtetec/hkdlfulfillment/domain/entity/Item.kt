/*
 * Holds one selectable item of a product, including its detail and option groups, and flattens it
 * to and from an Android Parcel in one fixed field order. HKDLProductCatalog writes each Item
 * inline after a count, so any change to this order shifts every field read after it in the
 * catalog stream.
 */
package com.evtetec.hkdlfulfillment.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.hkdlfulfillment.data.model.ItemDetail
import com.evtetec.hkdlfulfillment.data.model.ItemOptionGroup

class Item(
    val signature: String,
    val itemId: String?,
    val productType: String,
    val productSubType: String,
    val itemDetail: ItemDetail,
    val itemName: String,
    val itemDescription: String,
    val unitPriceAdjustment: Double,
    val displayOrder: Int,
    val isOptional: Boolean,
    val itemOptionGroups: List<ItemOptionGroup>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.apply {
            writeString(signature)
            writeString(itemId)
            writeString(productType)
            writeString(productSubType)
            itemDetail.writeToParcel(parcel, flags)
            writeString(itemName)
            writeString(itemDescription)
            writeDouble(unitPriceAdjustment)
            writeInt(displayOrder)
            // The Boolean is stored as an Int, 1 for true and 0 for false. The reader treats any
            // non-zero value as true.
            writeInt(if (isOptional) 1 else 0)
            // A non-null list writes 1, its size and then each group, while a null list writes
            // only 0. This keeps null distinct from an empty list when read back.
            itemOptionGroups?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { g -> g.writeToParcel(parcel,flags) }
            }?:parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Item> = ItemCreator()
    }

    class ItemCreator:Parcelable.Creator<Item>{
        override fun createFromParcel(p: Parcel): Item {
            return Item(
                signature = p.readString()!!,
                itemId = p.readString(),
                productType = p.readString()!!,
                productSubType = p.readString()!!,
                itemDetail = ItemDetail.CREATOR.createFromParcel(p),
                itemName = p.readString()!!,
                itemDescription = p.readString()!!,
                unitPriceAdjustment = p.readDouble(),
                displayOrder = p.readInt(),
                isOptional = p.readInt()!=0,
                itemOptionGroups = if(p.readInt()==0) null else {
                    // The size is read only after a non-zero flag, matching the writer, which
                    // wrote a size only for a non-null list.
                    val size = p.readInt()
                    mutableListOf<ItemOptionGroup>().apply {
                        repeat(size) {
                            add(ItemOptionGroup.CREATOR.createFromParcel(p))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }
}
