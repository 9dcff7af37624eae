/*
 * Holds one product with its nested items, points of interest and optional discount, and carries
 * them across Android parcels. equals and hashCode cover all 22 constructor fields, so two
 * catalogs match only when every field matches. writeToParcel writes the fields in a fixed order
 * and ProductCatalogCreator reads them back in that same order, so any field added or moved must
 * change both in step. Nullable object lists and the discount are preceded by an int flag, 0 for
 * absent and 1 for present. Nullable string lists rely on the null handling of writeStringList and
 * createStringArrayList. Items, details and points of interest are written inline with their own
 * writeToParcel.
 */
package app.order.product

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.hkdlfulfillment.model.ProductDiscountPrice2 as ProductDiscountPrice
import kotlinx.parcelize.parcelableCreator

class ProductCatalog(
    private var signature: String,
    private val productId: String,
    private val productCode: String,
    private val productType: String,
    private val productSubType: String,
    private val productTag: List<String>?,
    private val productName: String,
    private val productDescription: String,
    private val productDetail: ProductDescription,
    private val imageURL: String,
    private val additionalImageURLs: List<String>?,
    private val unitPrice: Double,
    private val displayOrder: Int,
    private val maxQtyAllowedPerOrder: Int,
    val items: List<ProductItem>,
    private val tncUrl: String?,
    private val cancelPolicyUrl: String?,
    private var thumbnailURL: String,
    private val unit: String?,
    private val poiLocationsForSales: List<PointOfInterest>?,
    private val analyticsKey: String?,
    private var discountPrice: ProductDiscountPrice?
) : Parcelable {

    /**
     * Returns true at once for the same instance and false for any other type, then checks fields
     * one by one and stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductCatalog) return false

        if (signature != other.signature) return false
        if (productId != other.productId) return false
        if (productCode != other.productCode) return false
        if (productType != other.productType) return false
        if (productSubType != other.productSubType) return false
        if (productTag != other.productTag) return false
        if (productName != other.productName) return false
        if (productDescription != other.productDescription) return false
        if (productDetail != other.productDetail) return false
        if (imageURL != other.imageURL) return false
        if (additionalImageURLs != other.additionalImageURLs) return false
        // Double.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which
        // matches Double.hashCode used in hashCode, so equal catalogs always hash alike.
        if (unitPrice.compareTo(other.unitPrice) != 0) return false
        if (displayOrder != other.displayOrder) return false
        if (maxQtyAllowedPerOrder != other.maxQtyAllowedPerOrder) return false
        // ProductItem does not override equals, so this list comparison matches only when both
        // lists hold the same ProductItem instances in the same order.
        if (items != other.items) return false
        if (tncUrl != other.tncUrl) return false
        if (cancelPolicyUrl != other.cancelPolicyUrl) return false
        if (thumbnailURL != other.thumbnailURL) return false
        if (unit != other.unit) return false
        if (poiLocationsForSales != other.poiLocationsForSales) return false
        if (analyticsKey != other.analyticsKey) return false
        if (discountPrice != other.discountPrice) return false

        return true
    }

    /**
     * Folds every field with the usual multiplier 31, and a null nullable field adds 0. With only
     * two fields it would be 31 * signature.hashCode() + productId.hashCode().
     */
    override fun hashCode(): Int {
        var result = signature.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + productCode.hashCode()
        result = 31 * result + productType.hashCode()
        result = 31 * result + productSubType.hashCode()
        result = 31 * result + (productTag?.hashCode() ?: 0)
        result = 31 * result + productName.hashCode()
        result = 31 * result + productDescription.hashCode()
        result = 31 * result + productDetail.hashCode()
        result = 31 * result + imageURL.hashCode()
        result = 31 * result + (additionalImageURLs?.hashCode() ?: 0)
        result = 31 * result + unitPrice.hashCode()
        result = 31 * result + displayOrder.hashCode()
        result = 31 * result + maxQtyAllowedPerOrder.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + (tncUrl?.hashCode() ?: 0)
        result = 31 * result + (cancelPolicyUrl?.hashCode() ?: 0)
        result = 31 * result + thumbnailURL.hashCode()
        result = 31 * result + (unit?.hashCode() ?: 0)
        result = 31 * result + (poiLocationsForSales?.hashCode() ?: 0)
        result = 31 * result + (analyticsKey?.hashCode() ?: 0)
        result = 31 * result + (discountPrice?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HKDLProductCatalog(" +
            "signature=$signature, " +
            "productId=$productId, " +
            "productCode=$productCode, " +
            "productType=$productType, " +
            "productSubType=$productSubType, " +
            "productTag=$productTag, " +
            "productName=$productName, " +
            "productDescription=$productDescription, " +
            "productDetail=$productDetail, " +
            "imageURL=$imageURL, " +
            "additionalImageURLs=$additionalImageURLs, " +
            "unitPrice=$unitPrice, " +
            "displayOrder=$displayOrder, " +
            "maxQtyAllowedPerOrder=$maxQtyAllowedPerOrder, " +
            "items=$items, " +
            "tncUrl=$tncUrl, " +
            "cancelPolicyUrl=$cancelPolicyUrl, " +
            "thumbnailURL=$thumbnailURL, " +
            "unit=$unit, " +
            "poiLocationsForSales=$poiLocationsForSales, " +
            "analyticsKey=$analyticsKey, " +
            "discountPrice=$discountPrice" +
            ")"
    }

    override fun describeContents(): Int = 0

    /**
     * The order of writes here is the parcel format, and createFromParcel must read in exactly
     * this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(signature)
        dest.writeString(productId)
        dest.writeString(productCode)
        dest.writeString(productType)
        dest.writeString(productSubType)
        // A null list is written as a length of -1, and createStringArrayList turns that back into
        // null, so no flag is needed here.
        dest.writeStringList(productTag)
        dest.writeString(productName)
        dest.writeString(productDescription)
        // productDetail has no presence flag because it is non-null, and the reader calls its
        // creator directly at the same position.
        productDetail.writeToParcel(dest, flags)
        dest.writeString(imageURL)
        dest.writeStringList(additionalImageURLs)
        dest.writeDouble(unitPrice)
        dest.writeInt(displayOrder)
        dest.writeInt(maxQtyAllowedPerOrder)
        // The item count comes first so the reader knows how many inline ProductItem records
        // follow.
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(tncUrl)
        dest.writeString(cancelPolicyUrl)
        dest.writeString(thumbnailURL)
        dest.writeString(unit)
        // Writes 0 for a null list, or 1, then the size, then each element; readArrayList reads
        // this back.
        if (poiLocationsForSales == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(poiLocationsForSales.size)
            poiLocationsForSales.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(analyticsKey)
        // The 0 or 1 flag lets the reader return null without trying to read a
        // ProductDiscountPrice.
        if (discountPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            discountPrice!!.writeToParcel(dest, flags)
        }

    }

    class ProductCatalogCreator : Parcelable.Creator<ProductCatalog> {
        override fun createFromParcel(source: Parcel): ProductCatalog =
            with(source) {
                // Reads each value in write order. The !! on readString throws if a null was
                // stored where a non-null field is expected.
                ProductCatalog(
                    signature = readString()!!,
                    productId = readString()!!,
                    productCode = readString()!!,
                    productType = readString()!!,
                    productSubType = readString()!!,
                    productTag = createStringArrayList(),
                    productName = readString()!!,
                    productDescription = readString()!!,
                    productDetail = parcelableCreator<ProductDescription>().createFromParcel(this),
                    imageURL = readString()!!,
                    additionalImageURLs = createStringArrayList(),
                    unitPrice = readDouble(),
                    displayOrder = readInt(),
                    maxQtyAllowedPerOrder = readInt(),
                    items = (0 until readInt()).mapTo(ArrayList()) { ProductItem.CREATOR.createFromParcel(source) },
                    tncUrl = readString(),
                    cancelPolicyUrl = readString(),
                    thumbnailURL = readString()!!,
                    unit = readString(),
                    poiLocationsForSales = source.readArrayList { parcelableCreator<PointOfInterest>().createFromParcel(source) },
                    analyticsKey = readString(),
                    discountPrice = if (readInt() == 0) null else parcelableCreator<ProductDiscountPrice>().createFromParcel(this)
                )
            }


        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ProductCatalog?> = arrayOfNulls(size)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductCatalog> = ProductCatalogCreator()
    }

}

// Reads a presence flag, then the element count and the elements; null when the flag is 0.
private fun <T> Parcel.readArrayList(creator: () -> T) =
    if (readInt() == 0) null else (0.until(readInt()).mapTo(ArrayList(), { creator.invoke() }))
