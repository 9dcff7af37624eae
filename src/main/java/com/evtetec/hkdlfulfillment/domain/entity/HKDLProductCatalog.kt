/*
 * Defines a catalog product that can be passed through an Android Parcel, flattening itself and
 * its nested ProductDetail, Item, POILocationsForSales and ProductDiscountPrice values into one
 * sequential stream. A Parcel carries no field names, so writeToParcel and
 * CREATOR.createFromParcel must visit the fields in exactly the same order. Adding, removing or
 * reordering a field means changing both sides together. Nested values are written inline through
 * their own writeToParcel and read back through their CREATOR objects, so each nested class must
 * also keep its write and read order matched.
 */
package com.evtetec.hkdlfulfillment.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.hkdlfulfillment.data.model.ProductDiscountPrice

/**
 *  Product catalog
 */
data class HKDLProductCatalog(

    // Product catalog
    var signature: String,
    val productId: String,
    val productCode: String,
    val productType: String,
    val productSubType: String,
    val productTag: List<String?>?,
    val productName: String,
    val productDescription: String,
    val productDetail: ProductDetail,
    val imageURL: String,
    val additionalImageURLs: List<String?>?,
    val unitPrice: Double,
    val displayOrder: Int,
    val maxQtyAllowedPerOrder: Int,
    val items: List<Item>,
    val tncUrl: String?,
    val cancelPolicyUrl: String?,
    var thumbnailURL: String,
    val unit: String?,
    val poiLocationsForSales: List<POILocationsForSales>?,
    val analyticsKey: String?,
    var discountPrice: ProductDiscountPrice?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.apply {
            writeString(signature)
            writeString(productId)
            writeString(productCode)
            writeString(productType.toString())
            writeString(productSubType)
            // writeStringList writes a marker for a null list, and createStringArrayList returns
            // null for that marker, so a null productTag comes back as null rather than an empty
            // list.
            writeStringList(productTag)
            writeString(productName)
            writeString(productDescription)
            // ProductDetail is non-null, so it is written inline with no presence flag, and the
            // reader always expects its payload at this position.
            productDetail.writeToParcel(parcel, flags)
            writeString(imageURL)
            writeStringList(additionalImageURLs)
            writeDouble(unitPrice)
            writeInt(displayOrder)
            writeInt(maxQtyAllowedPerOrder)
            // The count is written before the items so the reader knows how many Item payloads
            // follow. For example, two items write 2 and then two payloads, and repeat(2) on the
            // reading side consumes exactly those two.
            writeInt(items.size)
            items.forEach { it.writeToParcel(parcel, flags) }
            writeString(tncUrl)
            writeString(cancelPolicyUrl)
            writeString(thumbnailURL)
            writeString(unit)
            // A presence flag keeps null distinct from an empty list. Null writes only 0, while an
            // empty list writes 1 followed by a size of 0.
            if (poiLocationsForSales == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(poiLocationsForSales.size)
                poiLocationsForSales.forEach { it.writeToParcel(parcel, flags) }
            }
            writeString(analyticsKey)
            // This uses the same flag scheme as the POI list: 1 followed by the discount payload,
            // or 0 alone when there is no discount.
            discountPrice?.let { writeInt(1); it.writeToParcel(parcel, flags) } ?: writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion object is named CREATOR, it is exposed as the static CREATOR field
     * that Android looks up to rebuild parcelled instances.
     */
    companion object CREATOR : Parcelable.Creator<HKDLProductCatalog> {
        /**
         * Non-null fields are read with !!. A null here throws NullPointerException, which only
         * happens if the stream is out of step with writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): HKDLProductCatalog = HKDLProductCatalog(
            signature = parcel.readString()!!,
            productId = parcel.readString()!!,
            productCode = parcel.readString()!!,
            productType = parcel.readString()!!,
            productSubType = parcel.readString()!!,
            productTag = parcel.createStringArrayList(),
            productName = parcel.readString()!!,
            productDescription = parcel.readString()!!,
            productDetail = ProductDetail.CREATOR.createFromParcel(parcel),
            imageURL = parcel.readString()!!,
            additionalImageURLs = parcel.createStringArrayList(),
            unitPrice = parcel.readDouble(),
            displayOrder = parcel.readInt(),
            maxQtyAllowedPerOrder = parcel.readInt(),
            items = mutableListOf<Item>().apply {
                repeat(parcel.readInt()) { add(Item.CREATOR.createFromParcel(parcel)) }
            },
            tncUrl = parcel.readString(),
            cancelPolicyUrl = parcel.readString(),
            thumbnailURL = parcel.readString()!!,
            unit = parcel.readString(),
            poiLocationsForSales = parcel.readInt().run {
                // A 0 flag yields null without reading a size, mirroring the writer, which wrote
                // nothing more for a null list.
                if (this == 0) null else {
                    mutableListOf<POILocationsForSales>().apply {
                        repeat(parcel.readInt()) {
                            add(POILocationsForSales.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            },
            analyticsKey = parcel.readString(),
            discountPrice = parcel.readInt().run {
                // The discount payload is read only when the flag is non-zero. Otherwise the next
                // value in the stream belongs to whatever follows.
                if (this == 0) null else {
                    ProductDiscountPrice.CREATOR.createFromParcel(parcel)
                }
            }
        )

        override fun newArray(size: Int): Array<HKDLProductCatalog?> {
            return arrayOfNulls(size)
        }
    }

}
