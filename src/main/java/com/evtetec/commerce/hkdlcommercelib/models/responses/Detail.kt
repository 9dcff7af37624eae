/*
 * Holds a product's package settings, points of interest, important details and notices, and
 * flattens them into a Parcel. The private Parcel constructor must read values in exactly the
 * order writeToParcel writes them. A single field out of step shifts every later read onto the
 * wrong data.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.hkdlcommercelib.models.ui.ProductImportantDetailType
import com.evtetec.commerce.hkdlcommercelib.models.ui.ProductPackageType

class Detail(
    val packageType: ProductPackageType? = null,
    val maxSelection: Int = 0,
    val validDays: Int = 0,
    val productInclude: String? = null,
    val poiList: List<PoiList> = emptyList(),
    val importantDetails: List<ProductImportantDetailType?> = emptyList(),
    val recommendedProductId: List<String> = emptyList(),
    val notice: String? = null,
    val tagline: String? = null,
) : Parcelable {
    private constructor(source: Parcel): this(
        source.readInt().let { if (it == 0) null else ProductPackageType.valueOf(source.readString()!!) },
        source.readInt(),
        source.readInt(),
        source.readString(),
        ArrayList<PoiList>().apply {
            // The count written ahead of the list bounds the loop. Each PoiList reads its own
            // fields from the shared parcel position.
            for (index in 0 until source.readInt()) {
                add(PoiList.CREATOR.createFromParcel(source))
            }
        },
        ArrayList<ProductImportantDetailType?>().apply {
            for (index in 0 until source.readInt()) {
                // Each entry carries its own flag, so nulls inside the list survive: a two-entry
                // list with one constant and one null is written as 2, 1, name, 0.
                add(source.readInt().let{if (it == 0) null else ProductImportantDetailType.valueOf(source.readString()!!)})
            }
        },
        source.createStringArrayList()!!,
        source.readString(),
        source.readString(),
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        when {
            packageType == null -> writeInt(0)
            else -> {
                writeInt(1)
                writeString(packageType.name)
            }
        }
        writeInt(maxSelection)
        writeInt(validDays)
        writeString(productInclude)
        writeInt(poiList.size)
        // Passing dest lets each point write its fields inline after the count. The constructor's
        // CREATOR loop reads them back in that same order.
        poiList.forEach {
            it.writeToParcel(dest, flags)
        }
        writeInt(importantDetails.size)
        importantDetails.forEach { detailType ->
            when {
                detailType == null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeString(detailType.name)
                }
            }
        }
        writeStringList(recommendedProductId)
        writeString(notice)
        writeString(tagline)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Detail> = object : Parcelable.Creator<Detail> {
            override fun createFromParcel(source: Parcel): Detail = Detail(source)
            override fun newArray(size: Int): Array<Detail?> = arrayOfNulls(size)
        }
    }
}
