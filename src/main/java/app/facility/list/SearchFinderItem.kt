/*
 * Adapts a search result to the FacilityItem interface so it can appear in facility lists. Only
 * the id, title, list image, icon and deep link come from the wrapped SearchItem. Every ancestor,
 * description, facet and CTA accessor returns null, the type getters return UNKNOWN values and
 * both coordinates are 0.0. Equality, hashing and toString delegate to the wrapped item.
 */
package app.facility.list

import android.content.Context
import android.text.TextUtils
import app.dashboard.res.StringResources
import com.evtetec.wdpro.facility.model.CTAConfigurable
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facility.model.SearchItem
import java.io.Serializable

class SearchFinderItem(private val searchItem: SearchItem) : FacilityItem, Serializable {
    override fun getId(): String = searchItem.id

    override fun getDescription(): Nothing? = null

    override fun getDetailImageUrl(): Nothing? = null

    override fun getAncestorResort(): Nothing? = null

    override fun getAncestorResortId(): Nothing? = null

    override fun getAncestorResortAreaId(): Nothing? = null

    override fun getAncestorThemePark(): Nothing? = null

    override fun getAncestorThemeParkId(): Nothing? = null

    override fun getAncestorWaterPark(): Nothing? = null

    override fun getAncestorWaterParkId(): Nothing? = null

    override fun getAncestorEntertainmentVenue(): Nothing? = null

    override fun getAncestorEntertainmentVenueId(): Nothing? = null

    override fun getAncestorFacility(): Nothing? = null

    override fun getAncestorFacilityName(): Nothing? = null

    override fun getAncestorLand(): Nothing? = null

    override fun getFacilityType(): FacilityType? = app.facility2.FacilityType.UNKNOWN

    override fun getName(): String? = searchItem.title

    /**
     * A search result carries no location, so both coordinates are the fixed value 0.0 rather than
     * null.
     */
    override fun getLatitude(): Double = 0.0

    override fun getLongitude(): Double = 0.0

    override fun getType(): Facility.FacilityDataType? = Facility.FacilityDataType.UNKNOWN

    override fun getFacets(): Nothing? = null

    override fun getCtas(): CTAConfigurable? = null

    override fun getListImageUrl(): String? = searchItem.listImageUrl

    override fun hasPointsOfInterest(): Boolean {
        return false
    }

    override fun hasRenlaTix(): Boolean {
        return false
    }

    /**
     * iconId is read as hexadecimal with an optional 0x prefix and turned into one character; for
     * example, 0x41 parses to 65 and yields A. An empty or unparseable id falls back to the
     * all-categories icon string.
     */
    override fun getIconGlyph(context: Context): String {
        if (!TextUtils.isEmpty(searchItem.iconId)) {
            return searchItem.iconId.removePrefix("0x").toIntOrNull(16)?.toChar()?.toString()
                ?: context.getString(StringResources.icon_all_categories)
        } else {
            return context.getString(StringResources.icon_all_categories)
        }
    }

    val deepLinkUrl: String?
        get() = searchItem.deepLinkUrl

    /**
     * Two wrappers are equal exactly when their SearchItems are equal, which matches hashCode.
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
