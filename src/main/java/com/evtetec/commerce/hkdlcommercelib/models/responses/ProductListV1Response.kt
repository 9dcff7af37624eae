/*
 * Holds one product entry from a product list response and lets Android pass it between components
 * through a Parcel. writeToParcel writes every field in declaration order, and
 * Creator.createFromParcel reads them back in that same order, so the two must change together.
 * Each nullable enum is stored as an int flag: 1 followed by its name, or 0 alone. The nested
 * Detail and each Additional are written by their own writeToParcel and read back by their
 * CREATOR.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.hkdlcommercelib.models.ui.ProductSubType
import com.evtetec.commerce.hkdlcommercelib.models.ui.ProductType

data class ProductListV1Response(
    val signature: String,
    val productId: String,
    val plu: String,
    val productType: ProductType?,
    val productSubType: ProductSubType?,
    val productTag: List<String?>?,
    val productName: String,
    val productDescription: String,
    val imageURL: String,
    var thumbnailURL: String,
    val unitPrice: Double,
    val displayOrder: Int,
    val maxQtyAllowedPerOrder: Int,
    val detail: Detail,
    val additional: List<Additional>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductListV1Response> = Creator()
    }

    class Creator : Parcelable.Creator<ProductListV1Response> {
        override fun createFromParcel(parcel: Parcel): ProductListV1Response {
            return ProductListV1Response(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ProductType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else ProductSubType.valueOf(parcel.readString()!!),
                parcel.createStringArrayList(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                Detail.CREATOR.createFromParcel(parcel),
                mutableListOf<Additional>().apply {
                    // Reads the size that writeToParcel puts before the Additional items, then
                    // rebuilds exactly that many items in order.
                    val count = parcel.readInt()
                    repeat(count) { add(Additional.CREATOR.createFromParcel(parcel)) }
                }
            )
        }
        override fun newArray(size: Int): Array<ProductListV1Response?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(signature)
        dest.writeString(productId)
        dest.writeString(plu)
        // The flag tells the reader whether a name follows: for a null type only 0 is written, and
        // the reader then skips reading a string.
        if (productType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(productType.name)
        }
        if (productSubType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(productSubType.name)
        }
        // A null tag list comes back as null through writeStringList and createStringArrayList.
        dest.writeStringList(productTag)
        dest.writeString(productName)
        dest.writeString(productDescription)
        dest.writeString(imageURL)
        dest.writeString(thumbnailURL)
        dest.writeDouble(unitPrice)
        dest.writeInt(displayOrder)
        dest.writeInt(maxQtyAllowedPerOrder)
        detail.writeToParcel(dest, flags)
        dest.writeInt(additional.size)
        additional.forEach { it.writeToParcel(dest, flags) }
    }
}
