/*
 * Defines the read-only view that facility lists work with: image URLs, ancestor location names
 * and ids, coordinates, type, facets and call-to-action settings. Several members have defaults
 * that return false or null, so an implementation may leave them out and callers must handle null.
 * getDisplayType and getDisplayId send a point of interest to its ancestor's type and id. The
 * interface extends Serializable, so any implementation's fields must be serializable as well.
 */
package app.facility.list;

import android.content.Context;

import com.evtetec.wdpro.facility.model.CTAConfigurable;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.FacilityLocation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public interface FacilityItem extends Serializable {

    String getListImageUrl();

    boolean hasPointsOfInterest();

    String getIconGlyph(Context context);

    default boolean matchesDataType(List<Facility.FacilityDataType> filterTypes) {
        return false;
    }

    /**
     * The default is null, not an empty list, so callers must check for null before iterating.
     */
    default ArrayList<String> getHiddenCTAs() {
        return null;
    }

    String getDetailImageUrl();

    String getAncestorFacility();

    String getAncestorEntertainmentVenue();

    String getAncestorEntertainmentVenueId();

    String getAncestorFacilityName();

    default Facility.FacilityDataType getAncestorFacilityType() {
        return null;
    }

    String getAncestorLand();

    default String getAncestorLandId() {
        return null;
    }

    String getAncestorResort();

    String getAncestorResortAreaId();

    String getAncestorResortId();

    String getAncestorThemePark();

    String getAncestorThemeParkId();

    String getAncestorWaterPark();

    String getAncestorWaterParkId();

    String getDescription();

    List<FacilityFacet> getFacets();

    String getId();

    double getLatitude();

    double getLongitude();

    String getName();

    Facility.FacilityDataType getType();

    /**
     * Either coordinate being exactly 0 counts as having no location. A facility at latitude 0 or
     * longitude 0 therefore reports false.
     */
    default boolean hasCoordinates() {
        return getLatitude() != 0 && getLongitude() != 0;
    }

    /**
     * A POINT_OF_INTEREST whose ancestor type is set reports that ancestor type; for example, a
     * point of interest under a DINING ancestor displays as DINING. Any other type, or a null
     * ancestor type, falls back to getType().
     */
    default Facility.FacilityDataType getDisplayType() {
        Facility.FacilityDataType type = getType();
        if(Facility.FacilityDataType.POINT_OF_INTEREST.equals(getType()) && null != getAncestorFacilityType()) {
            type = getAncestorFacilityType();
        }
        return type;
    }

    /**
     * Unlike getDisplayType there is no null check, so a point of interest with no ancestor
     * facility id returns null rather than its own id.
     */
    default String getDisplayId() {
        if(Facility.FacilityDataType.POINT_OF_INTEREST == getType()) {
            return getAncestorFacility();
        }
        return getId();
    }

    boolean hasRenlaTix();

    CTAConfigurable getCtas();

    FacilityType getFacilityType();

    default FacilityLocation getBounds() {
        return null;
    }

    default FacilityType.FacilityCategory getSubCategory() {
        return null;
    }
}
