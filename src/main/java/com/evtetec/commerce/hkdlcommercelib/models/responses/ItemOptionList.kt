/*
 * Parcelable option entry with its bounds, price adjustment and display order. A non-null
 * itemOptionGroups links back to ItemOptionGroup, which lets options nest groups recursively.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
class ItemOptionList(
    val signature: String,
    val itemOptionId: String,
    val itemOptionType: String,
    val itemOptionDetail: ItemOptionDetail,
    val productCode: String?,
    val itemOptionName: String,
    val itemOptionThumbnailUrl: String?,
    val itemOptionDescription: String,
    val unitPriceAdjustment: Double,
    val lastUpdate: Date,
    val displayOrder: Int,
    val itemOptionGroups: List<ItemOptionGroup>?
) : Parcelable {
    /**
     * Zero, because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
