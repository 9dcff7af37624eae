package com.evtetec.wdpro.facilityui.model;

import android.content.Context;

import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.FacilityFacet;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so every field an implementation holds must also be serializable.
 */
public interface FinderItem extends Serializable {

	String getId();

	String getName();

	String getDescription();

	/**
	 * A coordinate of exactly 0.0 on either axis counts as missing. A point on the equator or the
	 * prime meridian therefore reports no coordinates.
	 */
	default boolean hasCoordinates() {
		return getLatitude() != 0.0 && getLongitude() != 0.0;
	}

	String getAncestorThemePark();

	/**
	 * The id for ancestor theme park, or null if the finder item has no ancestor theme park.
	 *
	 * @return the theme park ancestor's id, or null
	 */
	String getAncestorThemeParkId();

	String getAncestorWaterParkId();

	String getAncestorWaterPark();

	String getAncestorResortAreaId();

	String getAncestorResort();

	String getAncestorResortId();

	String getAncestorEntertainmentVenue();

	/**
	 * The id for ancestor entertainment venue, or null if the finder item has no ancestor entertainment venue.
	 *
	 * @return the entertainment venue ancestor's id, or null
	 */
	String getAncestorEntertainmentVenueId();

	String getFinderIcon(Context context);

	String getSmallImageUrl();

	String getLargeImageUrl();

	boolean hasRenlaTix();

	/**
	 * Gets the id of the parent facility id of the finder item. This applies to POIs.
	 *
	 * @return the facility id of the ancestor of this finder item. It Can be null
	 */
	String getAncestorFacilityId();

    String getAncestorLand();

    /**
     * Defaults to null, so location filtering by land only matches implementations that override
     * this.
     */
    default String getAncestorLandId() {return null;}

    String getAncestorFacilityName();

    default Facility.FacilityDataType getAncestorFacilityType() {
        return null;
    }

    default Facility.FacilityDataType getBaseFacilityDataType() {
        // A POI whose ancestor type is known reports that ancestor's type. Otherwise, including a
        // POI with a null ancestor type, the item's own type is returned.
        Facility.FacilityDataType baseFacilityDataType = this.getType();
        return Facility.FacilityDataType.POINT_OF_INTEREST.equals(this.getType()) && this.getAncestorFacilityType() != null ? this.getAncestorFacilityType() : baseFacilityDataType;
    }
    default String getBaseFacilityId() {
        // For a POI this is the ancestor facility id, which can be null. For every other type it
        // is the item's own id.
        return Facility.FacilityDataType.POINT_OF_INTEREST == getType() ? getAncestorFacilityId() : getId();
    }

	double getLatitude();

	double getLongitude();

	/**
	 * Gets the type
	 *
	 * @return the {@link Facility.FacilityDataType}
	 */
	Facility.FacilityDataType getType();

	/**
	 * Gets the facility type for this finder item.
	 * 
	 * @return the {@link FacilityType}
	 */
	FacilityType getFacilityType();

	/**
	 * Gets the facets for this finder item.
	 * 
	 * @return the list of facets
	 */
	List<FacilityFacet> getFacets();

	/**
	 * Does this finder item have POIs?
	 * 
	 * @return true if it has pois, otherwise false
	 */
	boolean hasPOIs();

	/**
	 * If this finder item has an associated hybrid detail page, this returns the url needed to load it.
	 * 
	 * @return the Hybrid url
	 */
	String getHybridDetailUrl();
}
