/*
 * Holds one content-store facility record, which Jackson reads straight into its private fields or
 * the nested Builder assembles from stored columns. The enum maps each document "type" string to a
 * constant in both directions, so a type read in is written back out as the same string. Besides
 * the Builder, no code shown writes a field after construction; getters return fields as stored,
 * except two derived answers: the park-level ancestor id and a meal period list that is never
 * null. Identity rests only on id and type, which equals, hashCode and any hash-based collection
 * use.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.common.base.Objects;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * A facility of the park (attraction, restaurant, shop, land, park ...) as the content store holds
 * it in the facilities channel. Jackson fills the fields by their JSON names; the legacy SQLite
 * DAO builds instances through Builder.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class Facility implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization of stored instances compatible while the
     * field set stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The facility types of the data; each carries the string the documents use in "type".
     */
    public enum FacilityDataType {
        /**
         * Matching is exact and case-sensitive, so each string must keep the case the documents
         * use: "Restaurant" gives RESTAURANT, while "restaurant" gives DINING.
         */
        ATTRACTIONS("Attraction"),
        ENTERTAINMENT("Entertainment"),
        DINING("restaurant"),
        DINING_EVENT("Dining-Event"),
        SHOPPING("MerchandiseFacility"),
        EVENTS("Event"),
        GUEST_SERVICES("guest-service"),
        TOURS("tour"),
        SPAS("Spa"),
        RECREATION("Recreation"),
        RECREATION_ACTIVITY("recreation-activity"),
        RESORT_AREA("resort-area"),
        THEME_PARK("theme-park"),
        WATER_PARK("water-park"),
        ENTERTAINMENT_VENUE("Entertainment-Venue"),
        HOTELS("resort"),
        LAND("land"),
        POINT_OF_INTEREST("point-of-interest"),
        PHOTOPASS("PhotoPass"),
        AUDIO_TOUR("audio-tour"),
        TRANSPORTATION("bus-stop"),
        PARADE("Parade"),
        PARK("Park"),
        RESTAURANT("Restaurant"),
        MERCHANDISE("Merchandise"),
        UNKNOWN("unknown");

        private final String type;

        FacilityDataType(String type) {
            this.type = type;
        }

        /**
         * Serializing writes this string, not the constant name, so DINING is written as
         * "restaurant" and findByType reads it back as DINING.
         */
        @JsonValue
        public String getType() {
            return type;
        }

        /**
         * A null type gives null; a type no constant carries gives UNKNOWN.
         */
        @JsonCreator
        public static FacilityDataType findByType(String type) {
            if (type == null) {
                return null;
            }
            // Scans the constants in declaration order with equals, and no two carry the same
            // string, so at most one matches; "attraction" in lower case matches nothing, because
            // ATTRACTIONS carries "Attraction".
            for (FacilityDataType dataType : values()) {
                if (dataType.type.equals(type)) {
                    return dataType;
                }
            }
            // Every unrecognized string collapses to UNKNOWN, so the text itself is not kept.
            return UNKNOWN;
        }
    }

    private String id;
    /**
     * Field detection is on and getter detection is off, so JSON names come from field names; this
     * field alone is renamed and is read from "alternateId".
     */
    @JsonProperty("alternateId")
    private String altId;
    private String url;
    private String name;
    /**
     * Set through findByType: null when the document's type is missing or null, UNKNOWN when the
     * string matches no constant.
     */
    private FacilityDataType type;
    private String subType;
    private String listImageUrl;
    private String detailImageUrl;
    private String detailHeroAnimationUrl;
    private String hybridDetailUrl;
    private String description;
    private String phone;
    /**
     * Primitive, so a facility without coordinates reads as 0.0, 0.0 rather than null.
     */
    private double latitude;
    private double longitude;
    private String icon;
    private String ancestorFacility;
    private FacilityDataType ancestorFacilityType;
    private String ancestorFacilityName;
    private String ancestorThemeParkId;
    private String ancestorThemePark;
    private String ancestorWaterParkId;
    private String ancestorWaterPark;
    private String ancestorResortId;
    private String ancestorResort;
    private String ancestorResortAreaId;
    private String ancestorResortArea;
    private String ancestorEntertainmentVenueId;
    private String ancestorEntertainmentVenue;
    private String ancestorLandId;
    private String ancestorLand;
    private boolean renlaTix;
    private boolean renlaTixPlus;
    private boolean disneyOwned;
    private boolean prePaid;
    private String sponsorName;
    private String duration;
    private String startDate;
    private String endDate;
    /**
     * Zero when absent, just as the boolean flags above default to false.
     */
    private int numberOfPOI;
    private String ndreLink;
    /**
     * These lists stay null when the document lacks them; only mealPeriods has an empty-list
     * fallback, in its getter.
     */
    private List<FacilityFacet> facets;
    private List<FacilityPrice> prices;
    private List<FacilityDiscount> discounts;
    private List<FacilityPolicy> policies;
    private List<MealPeriod> mealPeriods;
    private Address address;
    private DeepLinks deepLinks;
    private MonetizationSection monetizationSection;
    private CTAConfigurable ctas;
    private FacilityLocation bounds;
    private FacilityParkLocationDisplay locations;

    /**
     * Private, so instances come only from Jackson, which can call a private no-argument
     * constructor, or from the nested Builder.
     */
    private Facility() {
    }

    public String getId() {
        return id;
    }

    public String getAltId() {
        return altId;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public FacilityDataType getType() {
        return type;
    }

    public String getSubType() {
        return subType;
    }

    public String getListImageUrl() {
        return listImageUrl;
    }

    public String getDetailImageUrl() {
        return detailImageUrl;
    }

    public String getDetailHeroAnimationUrl() {
        return detailHeroAnimationUrl;
    }

    public String getHybridDetailUrl() {
        return hybridDetailUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getPhone() {
        return phone;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getIcon() {
        return icon;
    }

    public String getAncestorFacility() {
        return ancestorFacility;
    }

    public FacilityDataType getAncestorFacilityType() {
        return ancestorFacilityType;
    }

    public String getAncestorFacilityName() {
        return ancestorFacilityName;
    }

    public String getAncestorThemeParkId() {
        return ancestorThemeParkId;
    }

    public String getAncestorThemePark() {
        return ancestorThemePark;
    }

    public String getAncestorWaterParkId() {
        return ancestorWaterParkId;
    }

    public String getAncestorWaterPark() {
        return ancestorWaterPark;
    }

    public String getAncestorResortId() {
        return ancestorResortId;
    }

    public String getAncestorResort() {
        return ancestorResort;
    }

    public String getAncestorResortAreaId() {
        return ancestorResortAreaId;
    }

    public String getAncestorResortArea() {
        return ancestorResortArea;
    }

    public String getAncestorEntertainmentVenueId() {
        return ancestorEntertainmentVenueId;
    }

    public String getAncestorEntertainmentVenue() {
        return ancestorEntertainmentVenue;
    }

    public String getAncestorLandId() {
        return ancestorLandId;
    }

    public String getAncestorLand() {
        return ancestorLand;
    }

    /**
     * The park level of the hierarchy (destination, resort area, park): the theme park or water
     * park the facility lies in, else the facility's own id (a park itself).
     */
    public String getLevelThreeAncestorId() {
        // An empty id counts as absent, so "" falls through: with theme park "" and water park
        // "W1", the result is "W1".
        if (ancestorThemeParkId != null && !ancestorThemeParkId.isEmpty()) {
            return ancestorThemeParkId;
        }
        if (ancestorWaterParkId != null && !ancestorWaterParkId.isEmpty()) {
            return ancestorWaterParkId;
        }
        // With neither ancestor set, the facility is taken as the park itself and its own id is
        // returned, which is null if id was never set.
        return id;
    }

    public boolean hasRenlaTix() {
        return renlaTix;
    }

    public boolean hasRenlaTixPlus() {
        return renlaTixPlus;
    }

    public boolean isDisneyOwned() {
        return disneyOwned;
    }

    public boolean isPrePaid() {
        return prePaid;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public String getDuration() {
        return duration;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getNumberOfPOI() {
        return numberOfPOI;
    }

    public String getNdreLink() {
        return ndreLink;
    }

    public List<FacilityFacet> getFacets() {
        return facets;
    }

    public List<FacilityPrice> getPrices() {
        return prices;
    }

    public List<FacilityDiscount> getDiscounts() {
        return discounts;
    }

    public List<FacilityPolicy> getPolicies() {
        return policies;
    }

    /**
     * Never null: a facility without meal periods gives an empty list.
     */
    public List<MealPeriod> getMealPeriods() {
        // Collections.emptyList is immutable, so a caller must not add to the list returned for a
        // facility without meal periods.
        return mealPeriods != null ? mealPeriods : Collections.<MealPeriod>emptyList();
    }

    public Address getAddress() {
        return address;
    }

    public DeepLinks getDeepLinks() {
        return deepLinks;
    }

    public MonetizationSection getMonetizationSection() {
        return monetizationSection;
    }

    public CTAConfigurable getCtas() {
        return ctas;
    }

    public FacilityLocation getBounds() {
        return bounds;
    }

    public FacilityParkLocationDisplay getLocations() {
        return locations;
    }

    /**
     * Two facilities are the same facility when their ids and types match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so an instance of a subclass never equals a plain
        // Facility.
        if (o == null || getClass() != o.getClass()) return false;
        Facility that = (Facility) o;
        // Only id and type count, so records that differ in name or coordinates are still the same
        // facility. Objects.equal treats two null ids as equal. Enum constants compare by ==, and
        // two facilities whose type strings were both unrecognized share UNKNOWN and then match on
        // id alone.
        return Objects.equal(id, that.id) && type == that.type;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, which keeps HashSet and HashMap lookups
        // consistent; change the two methods together.
        return Objects.hashCode(id, type);
    }

    @Override
    public String toString() {
        // The type prints as the constant name, not the document string, so a "restaurant"
        // facility shows type=DINING.
        return "Facility{id=" + id + ", name=" + name + ", type=" + type + "}";
    }

    /**
     * Builds a facility from the legacy SQLite tables, whose flags are stored as numbers.
     */
    public static class Builder {
        /**
         * The Builder creates one Facility up front and every setter writes into it. Fields with
         * no Builder method, such as the water park ancestors, hybridDetailUrl, the lists, address
         * and prePaid, keep their defaults of null, 0 or false, so on a built facility
         * getLevelThreeAncestorId can only pick the theme park id or its own id.
         */
        private final Facility facility = new Facility();

        public Builder id(String id) {
            facility.id = id;
            return this;
        }

        public Builder altId(String altId) {
            facility.altId = altId;
            return this;
        }

        public Builder url(String url) {
            facility.url = url;
            return this;
        }

        public Builder name(String name) {
            facility.name = name;
            return this;
        }

        /**
         * Takes the constant, not the document string; findByType turns a string into a constant.
         */
        public Builder type(FacilityDataType type) {
            facility.type = type;
            return this;
        }

        public Builder subType(String subType) {
            facility.subType = subType;
            return this;
        }

        public Builder listImageUrl(String listImageUrl) {
            facility.listImageUrl = listImageUrl;
            return this;
        }

        public Builder detailImageUrl(String detailImageUrl) {
            facility.detailImageUrl = detailImageUrl;
            return this;
        }

        public Builder description(String description) {
            facility.description = description;
            return this;
        }

        public Builder phone(String phone) {
            facility.phone = phone;
            return this;
        }

        public Builder latitude(double latitude) {
            facility.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            facility.longitude = longitude;
            return this;
        }

        public Builder ancestorFacility(String ancestorFacility) {
            facility.ancestorFacility = ancestorFacility;
            return this;
        }

        public Builder ancestorFacilityType(FacilityDataType ancestorFacilityType) {
            facility.ancestorFacilityType = ancestorFacilityType;
            return this;
        }

        public Builder ancestorFacilityName(String ancestorFacilityName) {
            facility.ancestorFacilityName = ancestorFacilityName;
            return this;
        }

        public Builder ancestorThemeParkId(String ancestorThemeParkId) {
            facility.ancestorThemeParkId = ancestorThemeParkId;
            return this;
        }

        public Builder ancestorThemePark(String ancestorThemePark) {
            facility.ancestorThemePark = ancestorThemePark;
            return this;
        }

        public Builder ancestorResortId(String ancestorResortId) {
            facility.ancestorResortId = ancestorResortId;
            return this;
        }

        public Builder ancestorResort(String ancestorResort) {
            facility.ancestorResort = ancestorResort;
            return this;
        }

        public Builder ancestorResortAreaId(String ancestorResortAreaId) {
            facility.ancestorResortAreaId = ancestorResortAreaId;
            return this;
        }

        public Builder ancestorResortArea(String ancestorResortArea) {
            facility.ancestorResortArea = ancestorResortArea;
            return this;
        }

        public Builder ancestorEntertainmentVenueId(String ancestorEntertainmentVenueId) {
            facility.ancestorEntertainmentVenueId = ancestorEntertainmentVenueId;
            return this;
        }

        public Builder ancestorEntertainmentVenue(String ancestorEntertainmentVenue) {
            facility.ancestorEntertainmentVenue = ancestorEntertainmentVenue;
            return this;
        }

        public Builder ancestorLandId(String ancestorLandId) {
            facility.ancestorLandId = ancestorLandId;
            return this;
        }

        public Builder ancestorLand(String ancestorLand) {
            facility.ancestorLand = ancestorLand;
            return this;
        }

        /**
         * Stored as 0 or 1; any non-zero value counts as set.
         */
        public Builder renlaTix(long renlaTix) {
            // For example, 1 and -1 both give true and 0 gives false.
            facility.renlaTix = renlaTix != 0;
            return this;
        }

        public Builder renlaTixPlus(long renlaTixPlus) {
            // Same numeric rule as renlaTix, here and for disneyOwned below.
            facility.renlaTixPlus = renlaTixPlus != 0;
            return this;
        }

        public Builder disneyOwned(long disneyOwned) {
            facility.disneyOwned = disneyOwned != 0;
            return this;
        }

        public Builder sponsorName(String sponsorName) {
            facility.sponsorName = sponsorName;
            return this;
        }

        public Builder duration(String duration) {
            facility.duration = duration;
            return this;
        }

        public Builder startDate(String startDate) {
            facility.startDate = startDate;
            return this;
        }

        public Builder endDate(String endDate) {
            facility.endDate = endDate;
            return this;
        }

        /**
         * Returns the builder's single instance without checks, so setters called after build
         * still change it and a second build returns the same object; id and type may be null,
         * which equals and hashCode accept.
         */
        public Facility build() {
            return facility;
        }
    }
}
