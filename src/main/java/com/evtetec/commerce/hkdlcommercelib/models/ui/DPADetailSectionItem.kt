/*
 * Parcelable multi-item list entries; each subclass passes a fixed itemType from 0 to 3 that
 * identifies its row kind.
 */
package com.evtetec.commerce.hkdlcommercelib.models.ui

import android.os.Parcelable

import com.evtetec.hkdlcore.views.bases.MultiItemEntity

import kotlinx.parcelize.Parcelize

sealed class DPADetailSectionItem(override val itemType: Int) : MultiItemEntity, Parcelable {
    @Parcelize
    data class NormalText(val text: String, val content: String? = null) : DPADetailSectionItem(0)

    /**
     * map is var, unlike the other fields, so it can be reassigned later.
     */
    @Parcelize
    data class DotText(val text: String, var map: Map<String, String>) : DPADetailSectionItem(1)

    @Parcelize
    data class Package(val item: DPAPackageItem) : DPADetailSectionItem(2)

    @Parcelize
    data class Showtime(val poi: POIInfo) : DPADetailSectionItem(3)
}
