/*
 * Adapts a Facility model plus a FacilityType to FacilityItem, mostly by passing each getter
 * straight to the wrapped facility. On top of the model it holds an immutable copy of the facets,
 * a formatted list of hidden CTA identifiers, and a walking distance that can be set after
 * construction. equals and hashCode use only the facility type and the facility, so facets, hidden
 * CTAs and walking distance never affect them. getSubCategory maps a few subtype strings to fixed
 * categories and otherwise uses the facility type's category.
 */
package app.facility.list;

import android.content.Context;

import app.map4.CtaAction;
import app.media.IconTextKt;

import com.evtetec.wdpro.facility.model.CTAConfigurable;
import com.evtetec.wdpro.facility.model.DeepLinks;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.FacilityLocation;
import com.evtetec.wdpro.facility.model.FacilityParkLocationDisplay;
import com.evtetec.wdpro.facility.model.MonetizationSection;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FacilityItemWrapper implements FacilityItem {

    /**
     * A fixed id means the serialization check relies on this value rather than on one computed
     * from the class shape.
     */
    private static final long serialVersionUID = 4845917894199714466L;

    private final Facility facility;

    private final List<FacilityFacet> facets;

    private final FacilityType facilityType;

    /**
     * Written only through setWalkingDistanceInMinutes and not part of equals or hashCode.
     */
    private Long walkingDistanceInMinutes;

    /**
     * Left null by the three-argument constructor that takes facets, so getHiddenCTAs can return
     * null for those instances.
     */
    private ArrayList<String> hideCTAs;

    /**
     * A null facet list from the model becomes an empty list, so the not-null check in the main
     * constructor passes.
     */
    public FacilityItemWrapper(Facility facility, FacilityType facilityType) {
        this(facility, facility.getFacets() != null ? facility.getFacets() : Collections.<FacilityFacet>emptyList(), facilityType, null);
    }

    public FacilityItemWrapper(Facility facility, FacilityType facilityType, ArrayList<String> hideCTA) {
        this(facility, facility.getFacets() != null ? facility.getFacets() : Collections.<FacilityFacet>emptyList(), facilityType, hideCTA);
    }

    /**
     * A null facility, type or facet list throws NullPointerException. The facets are copied into
     * an ImmutableList, which also rejects null elements. The hidden CTAs are passed through
     * CtaAction.formatCTAsIdentifier and the result is copied into a new ArrayList owned by this
     * object.
     */
    public FacilityItemWrapper(Facility facility, List<FacilityFacet> facets, FacilityType facilityType, ArrayList<String> hideCTA) {
        this.facility = Preconditions.checkNotNull(facility);
        this.facilityType = Preconditions.checkNotNull(facilityType);
        this.facets = ImmutableList.copyOf(Preconditions.checkNotNull(facets));
        this.hideCTAs = new ArrayList<>(CtaAction.formatCTAsIdentifier(hideCTA));
    }

    /**
     * Does not set hideCTAs, so getHiddenCTAs returns null for items built here.
     */
    public FacilityItemWrapper(Facility facility, List<FacilityFacet> facets, FacilityType facilityType) {
        this.facility = Preconditions.checkNotNull(facility);
        this.facilityType = Preconditions.checkNotNull(facilityType);
        this.facets = ImmutableList.copyOf(Preconditions.checkNotNull(facets));
    }

    @Override
    public String getListImageUrl() {
        return facility.getListImageUrl();
    }

    @Override
    public boolean hasPointsOfInterest() {
        // True only when the model reports a count of at least one; zero or a negative count gives
        // false.
        return facility.getNumberOfPOI() > 0;
    }

    @Override
    public String getIconGlyph(Context context) {
        // Turns the facility's hex icon code into a glyph character, with "e302" passed as the
        // fallback code. The context argument is not used.
        return IconTextKt.hexToIconChar(facility.getIcon(), "e302");
    }

    @Override
    public boolean matchesDataType(List<Facility.FacilityDataType> filterTypes) {

        // The facility type was checked for null in every constructor, so only a null filterTypes
        // list gives false here. The match compares the type's database type against the filter
        // list, not the facility's own getType().
        FacilityType facilityType = getFacilityType();

        boolean matches = false;

        if (facilityType != null && filterTypes != null) {
            matches = filterTypes.contains(facilityType.getDatabaseType());
        }

        return matches;
    }

    @Override
    public ArrayList<String> getHiddenCTAs() {
        return hideCTAs;
    }

    @Override
    public String getDetailImageUrl() {
        return facility.getDetailImageUrl();
    }

    public DeepLinks getDeepLinks() {
        return facility.getDeepLinks();
    }

    public String getDetailHeroAnimationUrl() {
        return facility.getDetailHeroAnimationUrl();
    }

    public String getDuration() {
        return facility.getDuration();
    }

    @Override
    public String getAncestorFacility() {
        return facility.getAncestorFacility();
    }

    public String getEndDate() {
        return facility.getEndDate();
    }

    /**
     * Index 0 gives the map text, 1 the list text, 2 details from the map, and 3 details from the
     * list. Any other index, or a facility with no locations model, gives null.
     */
    public String getLocationByIndex(int index) {
        String result = null;
        FacilityParkLocationDisplay model = facility.getLocations();
        if (model != null) {
            switch (index) {
                case 0:
                    result = model.getMap();
                    break;
                case 1:
                    result = model.getList();
                    break;
                case 2:
                    result = model.getDetailsFromMap();
                    break;
                case 3:
                    result = model.getDetailsFromList();
                    break;
                default:
                    break;
            }
        }

        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance never equals a plain wrapper, even when
        // both wrap the same facility.
        if (o == null || getClass() != o.getClass()) return false;
        FacilityItemWrapper that = (FacilityItemWrapper) o;
        return com.google.common.base.Objects.equal(facilityType, that.facilityType) &&
                com.google.common.base.Objects.equal(facility, that.facility);
    }

    public MonetizationSection getMonetizationSection() {
        return facility.getMonetizationSection();
    }

    public String getNdreLink() {
        return facility.getNdreLink();
    }

    @Override
    public String getAncestorEntertainmentVenue() {
        return facility.getAncestorEntertainmentVenue();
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
    public Facility.FacilityDataType getAncestorFacilityType() {
        return facility.getAncestorFacilityType();
    }

    @Override
    public String getAncestorLand() {
        return facility.getAncestorLand();
    }

    @Override
    public String getAncestorLandId() {
        return facility.getAncestorLandId();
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
    public String getAncestorResortId() {
        return facility.getAncestorResortId();
    }

    @Override
    public String getAncestorThemePark() {
        return facility.getAncestorThemePark();
    }

    @Override
    public String getAncestorThemeParkId() {
        return facility.getAncestorThemeParkId();
    }

    @Override
    public String getAncestorWaterPark() {
        return facility.getAncestorWaterPark();
    }

    @Override
    public String getAncestorWaterParkId() {
        return facility.getAncestorWaterParkId();
    }

    @Override
    public String getDescription() {
        return facility.getDescription();
    }

    @Override
    public List<FacilityFacet> getFacets() {
        return facets;
    }

    @Override
    public String getId() {
        return facility.getId();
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
    public String getName() {
        return facility.getName();
    }

    @Override
    public Facility.FacilityDataType getType() {
        return facility.getType();
    }

    public String getSponsorName() {
        return facility.getSponsorName();
    }

    @Override
    public boolean hasRenlaTix() {
        return facility.hasRenlaTix();
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal wrappers always share a hash
        // code.
        return com.google.common.base.Objects.hashCode(facilityType, facility);
    }

    public String getStartDate() {
        return facility.getStartDate();
    }

    public Facility getFacility() {
        return facility;
    }

    public void setWalkingDistanceInMinutes(Long walkingDistanceInMinutes) {
        this.walkingDistanceInMinutes = walkingDistanceInMinutes;
    }

    @Override
    public CTAConfigurable getCtas() {
        return facility.getCtas();
    }

    @Override
    public FacilityType getFacilityType() {
        return facilityType;
    }

    @Override
    public FacilityLocation getBounds() {
        return facility.getBounds();
    }

    @Override
    public FacilityType.FacilityCategory getSubCategory() {

        // A missing subtype returns null instead of falling back to the facility type's category.
        if (facility.getSubType() == null) {
            return null;
        }

        // Matching is exact and case-sensitive. For example, "Restroom" gives RESTROOMS, while
        // "Restrooms" falls to the default and returns the facility type's own category.
        switch (facility.getSubType()) {
            case "Character Experience - Meet & Greet":
                return FacilityType.FacilityCategory.MEET_AND_GREET;
            case "Restroom":
                return FacilityType.FacilityCategory.RESTROOMS;
            case "PhotoPass":
                return FacilityType.FacilityCategory.PHOTO_PASS;
            default:
                return getFacilityType().getType();
        }
    }
}
