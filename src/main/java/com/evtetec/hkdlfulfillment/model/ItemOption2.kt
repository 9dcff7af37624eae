/*
 * Parcelable holder for one item option: its identity and signature, an InputRange detail, display
 * text, a unit price adjustment, ordering and an optional list of nested ItemOptionGroup2 groups.
 */
package com.evtetec.hkdlfulfillment.model

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
class ItemOption2 (
        val signature: String,
        val itemOptionId: String,
        val itemOptionType: String,
        val itemOptionDetail: InputRange,
        val productCode: String?,
        val itemOptionName: String,
        val itemOptionThumbnailUrl: String?,
        val itemOptionDescription: String,
        val unitPriceAdjustment: Double,
        val lastUpdate: Date,
        val displayOrder: Int,
        val itemOptionGroups: List<ItemOptionGroup2>?
) : Parcelable
