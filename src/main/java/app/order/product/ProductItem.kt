/*
 * Holds one item of a product and flattens it to and from an Android parcel. writeToParcel and
 * ProductItemCreator must keep the same field order. ProductCatalog writes each item inline and
 * rebuilds it through CREATOR, so an item has no presence flag of its own. The class does not
 * override equals, so items are compared by identity.
 */
package app.order.product

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.hkdlfulfillment.model.ItemOptionGroup2 as ItemOptionGroup
import kotlinx.parcelize.parcelableCreator
import com.evtetec.hkdlfulfillment.model.ProductPackage

class ProductItem(
    private val signature: String,
    private val itemId: String?,
    private val productType: String,
    private val productSubType: String,
    val itemDetail: ProductPackage,
    private val itemName: String,
    private val itemDescription: String,
    private val unitPriceAdjustment: Double,
    private val displayOrder: Int,
    private val isOptional: Boolean,
    private val itemOptionGroups: List<ItemOptionGroup>?
    ) : Parcelable{
        override fun describeContents(): Int = 0

        /**
         * Fields go out in the order that createFromParcel reads them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(signature)
            dest.writeString(itemId)
            dest.writeString(productType)
            dest.writeString(productSubType)
            // itemDetail is written inline with no null flag, because the field is non-null.
            itemDetail.writeToParcel(dest, flags)
            dest.writeString(itemName)
            dest.writeString(itemDescription)
            dest.writeDouble(unitPriceAdjustment)
            dest.writeInt(displayOrder)
            // The Boolean is stored as an int. The reader treats any nonzero value as true.
            dest.writeInt(if (isOptional) 1 else 0)
            // Writes 0 for null, otherwise 1, then the group count, then each group.
            if (itemOptionGroups == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(itemOptionGroups.size)
                itemOptionGroups.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }

        /**
         * Reads the fields in write order and throws if a null string appears where a non-null
         * field is expected.
         */
        class ProductItemCreator : Parcelable.Creator<ProductItem> {
            override fun createFromParcel(source: Parcel): ProductItem =
                with(source) {
                    ProductItem(
                        signature = readString()!!,
                        itemId = readString(),
                        productType = readString()!!,
                        productSubType = readString()!!,
                        itemDetail = parcelableCreator<ProductPackage>().createFromParcel(this),
                        itemName = readString()!!,
                        itemDescription = readString()!!,
                        unitPriceAdjustment = readDouble(),
                        displayOrder = readInt(),
                        isOptional = readInt() != 0,
                        itemOptionGroups = if (readInt() == 0) null else (ArrayList<ItemOptionGroup>().apply {
                            (0 until readInt()).forEach {
                                // The count is read once, when the range is built, before any
                                // group is read, so each pass through the loop consumes exactly
                                // one ItemOptionGroup record.
                                add(parcelableCreator<ItemOptionGroup>().createFromParcel(source))
                            }
                        })
                    )
            }

            override fun newArray(size: Int): Array<ProductItem?> = arrayOfNulls(size)
        }

        /**
         * CREATOR is the static field the Android framework and ProductCatalog use to rebuild
         * items.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProductItem> = ProductItemCreator()
        }

}
