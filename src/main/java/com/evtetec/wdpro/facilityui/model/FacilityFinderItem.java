/*
 * Wraps a Facility as a FinderItem by pairing it with a FacilityType and a fixed facet list.
 * Nearly every getter passes straight through to the wrapped facility. The two-argument
 * constructor uses the facility's own facets, or an empty list when those are null, and then
 * delegates to the three-argument constructor. That constructor rejects a null facility, type or
 * facet list and keeps an immutable copy of the facets. Equality and hashing depend only on the
 * facility and the type.
 */
package com.evtetec.wdpro.facilityui.model;

import android.content.Context;

import com.evtetec.wdpro.facility.model.DeepLinks;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.FacilityParkLocationDisplay;
import com.evtetec.wdpro.facility.model.MonetizationSection;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

public class FacilityFinderItem implements FinderItem {

    private static final long serialVersionUID = 4845917894199714466L;
    private final Facility facility;
    private final FacilityType facilityType;
    private final List<FacilityFacet> facets;
    /**
     * Set through setWalkingDistanceInMinutes and may be null. It does not take part in equals or
     * hashCode.
     */
    private Long walkingDistanceInMinutes;

    public FacilityFinderItem(Facility facility, FacilityType facilityType) {
        // Uses an empty list when the facility has no facets, so the null check in the delegated
        // constructor does not throw for that case.
        this(facility, facility.getFacets() != null
                ? facility.getFacets() : Collections.<FacilityFacet> emptyList(), facilityType);
    }

    public FacilityFinderItem(Facility facility, List<FacilityFacet> facets, FacilityType facilityType) {
        this.facility = Preconditions.checkNotNull(facility);
        this.facilityType = Preconditions.checkNotNull(facilityType);
        // Guava's ImmutableList.copyOf takes a snapshot, so later changes to the caller's list do
        // not affect this item. It also throws when the list holds a null element.
        this.facets = ImmutableList.copyOf(Preconditions.checkNotNull(facets));
    }

    @Override
    public String getId() {
        return facility.getId();
    }

    @Override
    public String getName() {
        return facility.getName();
    }

    @Override
    public FacilityType getFacilityType() {
        return facilityType;
    }

    @Override
    public String getFinderIcon(Context context) {
        // getFinderIcon on the type is treated as an Android string resource id, which is resolved
        // with the given context.
        return context.getResources().getString(facilityType.getFinderIcon());
    }

    @Override
    public String getSmallImageUrl() {
        return facility.getListImageUrl();
    }

    @Override
    public String getLargeImageUrl() {
        return facility.getDetailImageUrl();
    }

    @Override
    public Facility.FacilityDataType getType() {
        return facility.getType();
    }

    @Override
    public String getDescription() {
        return facility.getDescription();
    }

    @Override
    public String getAncestorThemePark() {
        return facility.getAncestorThemePark();
    }

    @Override
    public String getAncestorResort() {
        return facility.getAncestorResort();
    }

    @Override
    public String getAncestorResortAreaId() {
        return facility.getAncestorResortAreaId();
    }

    @Override
    public String getAncestorEntertainmentVenue() {
        return facility.getAncestorEntertainmentVenue();
    }

    @Override
    public String getAncestorThemeParkId() {
        return facility.getAncestorThemeParkId();
    }

    @Override
    public String getAncestorWaterParkId() {
        return facility.getAncestorWaterParkId();
    }

    @Override
    public String getAncestorWaterPark() {
        return facility.getAncestorWaterPark();
    }

    @Override
    public String getAncestorResortId() {
        return facility.getAncestorResortId();
    }

    @Override
    public String getAncestorEntertainmentVenueId() {
        return facility.getAncestorEntertainmentVenueId();
    }

    @Override
    public String getAncestorFacilityName() {
        return facility.getAncestorFacilityName();
    }

    @Override
    public String getAncestorFacilityId() {
        // Reads the facility's getAncestorFacility value. FinderItem.getBaseFacilityId uses it in
        // place of the item's own id for point-of-interest items.
        return facility.getAncestorFacility();
    }

    @Override
    public boolean hasRenlaTix() {
        return facility.hasRenlaTix();
    }

    public boolean isPrePaid() {
        return facility.isPrePaid();
    }

    @Override
    public double getLatitude() {
        return facility.getLatitude();
    }

    @Override
    public double getLongitude() {
        return facility.getLongitude();
    }

    @Override
    public String getAncestorLand() {
        return facility.getAncestorLand();
    }

    /**
     * Overrides FinderItem's default, which returns null. LocationFilterPredicate can therefore
     * match these items by their ancestor land id.
     */
    @Override
    public String getAncestorLandId() {
        return facility.getAncestorLandId();
    }

    /**
     * Overrides FinderItem's default null. getBaseFacilityDataType uses this value for
     * point-of-interest items when it is non-null.
     */
    @Override
    public Facility.FacilityDataType getAncestorFacilityType() {
        return facility.getAncestorFacilityType();
    }

    @Override
    public List<FacilityFacet> getFacets() {
        return facets;
    }

    @Override
    public boolean hasPOIs() {
        // A count of zero or less means no POIs. In that case LocationFilterPredicate makes no
        // related-facility lookup for the item.
        return facility.getNumberOfPOI() > 0;
    }

    @Override
    public String getHybridDetailUrl() {
        return facility.getHybridDetailUrl();
    }

    public String getDetailHeroAnimationUrl() {
        return facility.getDetailHeroAnimationUrl();
    }

    public String getPhoneNumber() {
        return facility.getPhone();
    }

    public String getDuration() {
        return facility.getDuration();
    }

    public String getStartDate() {
        return facility.getStartDate();
    }

    public String getEndDate() {
        return facility.getEndDate();
    }

    public DeepLinks getDeepLinks() {
        return facility.getDeepLinks();
    }

    public MonetizationSection getMonetizationSection() {
        return facility.getMonetizationSection();
    }

    public Facility getUnwrappedFacility() {
        return facility;
    }

    public String getSponsor() {
        return facility.getSponsorName();
    }

    /**
     * Returns null when the facility has no location display, or when type is outside 0 to 3.
     */
    public String getLocation(int type) {

        FacilityParkLocationDisplay locationDisplay = facility.getLocations();
        if (locationDisplay != null) {
            // 0: map, 1: list, 2: details from map, 3: details from list
            switch (type) {
                case 0:
                    return locationDisplay.getMap();
                case 1:
                    return locationDisplay.getList();
                case 2:
                    return locationDisplay.getDetailsFromMap();
                case 3:
                    return locationDisplay.getDetailsFromList();
                default:
                    break;
            }
        }

        return null;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FacilityFinderItem that = (FacilityFinderItem) o;
        // Facets and walking distance are ignored, so two wrappers of equal facilities with the
        // same type are equal even when their facet lists differ.
        return Objects.equal(this.facilityType, that.facilityType)
                && Objects.equal(this.facility, that.facility);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(facilityType, facility);
    }

    public void setWalkingDistanceInMinutes(Long walkingDistanceInMinutes) {
        this.walkingDistanceInMinutes = walkingDistanceInMinutes;
    }

    public String getNdreUrl() {
        return facility.getNdreLink();
    }
}
