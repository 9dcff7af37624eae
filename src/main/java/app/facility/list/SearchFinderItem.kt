package app.facility.list

import android.content.Context
import android.text.TextUtils
import app.dashboard.res.StringResources
import com.evtetec.wdpro.facility.model.CTAConfigurable
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facility.model.SearchItem
import java.io.Serializable

/**
 * Presents a search result as a FacilityItem. Only id, name (from the title), list image, icon and
 * deep link come from the SearchItem; every other member returns a fixed value: null, UNKNOWN,
 * false, or zero coordinates.
 */
class SearchFinderItem(private val searchItem: SearchItem) : FacilityItem, Serializable {
    override val id: String
        get() = searchItem.id

    override val description: Nothing?
        get() = null

    override val detailImageUrl: Nothing?
        get() = null

    override val ancestorResort: Nothing?
        get() = null

    override val ancestorResortId: Nothing?
        get() = null

    override val ancestorResortAreaId: Nothing?
        get() = null

    override val ancestorThemePark: Nothing?
        get() = null

    override val ancestorThemeParkId: Nothing?
        get() = null

    override val ancestorWaterPark: Nothing?
        get() = null

    override val ancestorWaterParkId: Nothing?
        get() = null

    override val ancestorEntertainmentVenue: Nothing?
        get() = null

    override val ancestorEntertainmentVenueId: Nothing?
        get() = null

    override val ancestorFacility: Nothing?
        get() = null

    override val ancestorFacilityName: Nothing?
        get() = null

    override val ancestorLand: Nothing?
        get() = null

    override val facilityType: FacilityType?
        get() = FacilityType.UNKNOWN

    override val name: String?
        get() = searchItem.title

    /**
     * Coordinates are a fixed 0.0, not a real location, because the interface takes a non-null
     * Double.
     */
    override val latitude: Double
        get() = 0.0

    override val longitude: Double
        get() = 0.0

    override val type: Facility.FacilityDataType?
        get() = Facility.FacilityDataType.UNKNOWN

    override val facets: Nothing?
        get() = null

    override val ctas: CTAConfigurable?
        get() = null

    override val listImageUrl: String?
        get() = searchItem.listImageUrl

    override fun hasPointsOfInterest(): Boolean {
        return false
    }

    override fun hasRenlaTix(): Boolean {
        return false
    }

    /**
     * With no iconId, the generic all-categories glyph is used.
     */
    override fun getIconGlyph(context: Context): String {
        if (!TextUtils.isEmpty(searchItem.iconId)) {
            // iconId is a hex code point with an optional "0x" prefix. For example, "0x41" parses
            // to 65 and gives "A".
            return searchItem.iconId.removePrefix("0x").toIntOrNull(16)?.toChar().toString()
        } else {
            return context.getString(StringResources.icon_all_categories)
        }
    }

    val deepLinkUrl: String?
        get() = searchItem.deepLinkUrl

    /**
     * Equality and hash depend only on the wrapped SearchItem.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchFinderItem) return false

        if (searchItem != other.searchItem) return false

        return true
    }

    override fun hashCode(): Int {
        return searchItem.hashCode()
    }

    override fun toString(): String {
        return "SearchFinderItem(searchItem=$searchItem)"
    }

    companion object
}
