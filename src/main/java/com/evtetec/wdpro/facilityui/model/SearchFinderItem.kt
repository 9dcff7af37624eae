/*
 * Adapts a search result to the finder item interface. The id, name, list image URL and deep link
 * come from the wrapped search item. Type is always UNKNOWN, both coordinates are 0.0, POI and
 * RenlaTix checks are false, and facility, ancestor, description and detail-URL fields are null.
 * Equality and hashing delegate to the wrapped item, so wrappers of equal search items are equal.
 */
package com.evtetec.wdpro.facilityui.model

import android.content.Context
import android.text.TextUtils
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facility.model.SearchItem
import com.evtetec.wdpro.facilityui.R
import java.io.Serializable

class SearchFinderItem(private val searchItem: SearchItem) : FinderItem, Serializable {
    override val id: String
        get() = searchItem.id
    override val type: Facility.FacilityDataType
        get() = Facility.FacilityDataType.UNKNOWN
    override val name: String
        get() = searchItem.title
    override val description: Nothing?
        get() = null
    override fun hasPOIs() = false
    override val largeImageUrl: Nothing?
        get() = null
    override fun hasRenlaTix(): Boolean = false
    /**
     * An icon ID of "0x41" has its prefix removed and is parsed as hex to 65, then returned as the
     * one-character string "A". An empty, missing or unparseable ID falls back to the
     * all-categories icon string.
     */
    override fun getFinderIcon(context: Context): String {
        val rawIconId = searchItem.iconId
        if (!TextUtils.isEmpty(rawIconId)) {
            // The 0x prefix is optional, so "41" gives the same result as "0x41".
            val unicode = rawIconId.removePrefix("0x").toIntOrNull(16)
            if (unicode != null) return unicode.toChar().toString()
        }
        return context.getString(R.string.icon_all_categories)
    }

    override val facets: Nothing?
        get() = null
    override val facilityType: Nothing?
        get() = null
    override val ancestorWaterPark: Nothing?
        get() = null
    override val ancestorWaterParkId: Nothing?
        get() = null
    override val ancestorThemePark: Nothing?
        get() = null
    override val ancestorThemeParkId: Nothing?
        get() = null
    override val ancestorResort: Nothing?
        get() = null
    override val ancestorResortId: Nothing?
        get() = null
    override val ancestorResortAreaId: Nothing?
        get() = null
    override val ancestorEntertainmentVenue: Nothing?
        get() = null
    override val ancestorEntertainmentVenueId: Nothing?
        get() = null
    override val smallImageUrl: String
        get() = searchItem.listImageUrl

    /**
     * Fixed at 0.0 rather than read from the search item, as is longitude below.
     */
    override val latitude: Double
        get() = 0.0
    override val longitude: Double
        get() = 0.0
    override val ancestorFacilityId: Nothing?
        get() = null
    override val ancestorLand: Nothing?
        get() = null
    override val hybridDetailUrl: Nothing?
        get() = null
    /**
     * Not part of the finder item interface, so callers need a SearchFinderItem reference to reach
     * it.
     */
    val deepLinkUrl: String
        get() = searchItem.deepLinkUrl
    override val ancestorFacilityName: Nothing?
        get() = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchFinderItem) return false

        if (searchItem != other.searchItem) return false

        return true
    }

    /**
     * Kept consistent with equals, which also compares only the wrapped search item.
     */
    override fun hashCode(): Int {
        return searchItem.hashCode()
    }

    override fun toString(): String {
        return "SearchFinderItem(searchItem=$searchItem)"
    }

    companion object

}
