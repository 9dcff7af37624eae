/*
 * Holds a product price with optional discount data, as a Parcelable with hand-written value
 * equality, hashing and string form. writeToParcel and
 * ProductDiscountPriceCreator.createFromParcel share one layout. Nullable strings are written
 * directly, while nullable doubles, the boolean and Localization are preceded by a 0/1 presence
 * int. A new field must be added to equals, hashCode, toString, the writer and the reader, at
 * matching positions.
 */
package com.evtetec.hkdlfulfillment.data.model

import android.os.Parcel
import android.os.Parcelable

class ProductDiscountPrice(
        private val poiCode: String?,
        private val tier: String?,
        private val productId: String?,
        private val priceCode: String,
        private val originalPrice: Double,
        private val netPrice: Double?,
        private val isDiscountType: Boolean,
        private val discountPercentage: Double?,
        private val discountAmount: Double?,
        private val maRelated: Boolean?,
        private val locations: Localization?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDiscountPrice> = ProductDiscountPriceCreator()
    }

    /**
     * Two instances are equal only when every constructor field matches, so this stays consistent
     * with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductDiscountPrice) return false

        if (poiCode != other.poiCode) return false
        if (tier != other.tier) return false
        if (productId != other.productId) return false
        if (priceCode != other.priceCode) return false
        // The primitive double uses compareTo, while the boxed nullable doubles use equals; both
        // treat NaN as equal to NaN and 0.0 as different from -0.0.
        if (originalPrice.compareTo(other.originalPrice) != 0) return false
        if (netPrice != other.netPrice) return false
        if (isDiscountType != other.isDiscountType) return false
        if (discountPercentage != other.discountPercentage) return false
        if (discountAmount != other.discountAmount) return false
        if (maRelated != other.maRelated) return false
        if (locations != other.locations) return false

        return true
    }

    override fun describeContents(): Int = 0

    /**
     * Fields are folded in the same order as equals with multiplier 31, and null contributes 0, so
     * equal objects always hash equally.
     */
    override fun hashCode(): Int {
        var result = poiCode?.hashCode() ?: 0
        result = 31 * result + (tier?.hashCode() ?: 0)
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + priceCode.hashCode()
        result = 31 * result + originalPrice.hashCode()
        result = 31 * result + (netPrice?.hashCode() ?: 0)
        result = 31 * result + isDiscountType.hashCode()
        result = 31 * result + (discountPercentage?.hashCode() ?: 0)
        result = 31 * result + (discountAmount?.hashCode() ?: 0)
        result = 31 * result + (maRelated?.hashCode() ?: 0)
        result = 31 * result + (locations?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductDiscountPrice(poiCode=$poiCode, tier=$tier, productId=$productId, priceCode=$priceCode, originalPrice=$originalPrice, netPrice=$netPrice, isDiscountType=$isDiscountType, discountPercentage=$discountPercentage, discountAmount=$discountAmount, maRelated=$maRelated, locations=$locations)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so the nullable strings need no
        // presence marker.
        dest.writeString(poiCode)
        dest.writeString(tier)
        dest.writeString(productId)
        dest.writeString(priceCode)
        dest.writeDouble(originalPrice)
        // For example, a netPrice of 80.0 is written as int 1 followed by double 80.0, while null
        // is the single int 0.
        when {
            netPrice == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeDouble(netPrice)
            }
        }

        // isDiscountType is non-null, so it is one 1/0 int with no marker in front.
        dest.writeInt(if (isDiscountType) 1 else 0)

        when {
            discountPercentage == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeDouble(discountPercentage)
            }
        }

        when {
            discountAmount == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeDouble(discountAmount)
            }
        }

        when {
            maRelated == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(if (maRelated) 1 else 0)
            }
        }

        when {
            // The nested Localization writes its own fields inline after the marker, and the
            // reader hands the parcel to Localization.CREATOR at this same point. The two sides
            // must consume exactly the same bytes, or every later read shifts.
            locations == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                locations.writeToParcel(dest, flags)
            }
        }
    }

    class ProductDiscountPriceCreator : Parcelable.Creator<ProductDiscountPrice> {
        override fun createFromParcel(parcel: Parcel): ProductDiscountPrice {
            // Arguments are evaluated in this order to match the writer, and priceCode's !! throws
            // if a null was stored there.
            return ProductDiscountPrice(
                    poiCode = parcel.readString(),
                    tier = parcel.readString(),
                    productId = parcel.readString(),
                    priceCode = parcel.readString()!!,
                    originalPrice = parcel.readDouble(),
                    netPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    isDiscountType = parcel.readInt() != 0,
                    discountPercentage = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    discountAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    maRelated = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    locations = if (parcel.readInt() != 0) Localization.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ProductDiscountPrice?> = arrayOfNulls(size)
    }
}
