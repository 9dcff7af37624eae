/*
 * Adds a facility id, facility name and park location to ItineraryItem for plans that take place
 * at one facility. The abstract Builder offers three constructors: an empty one, one given the ids
 * directly, and one that maps an ItemDTO by reading its facility id and looking that id up in the
 * answer's assets map for the name and location. Concrete subclasses supply build(). Equality adds
 * the facility id and location to the item equality of ItineraryItem, leaving the facility name
 * out.
 */
package com.evtetec.wdpro.service.model.itinerary;

import com.evtetec.wdpro.service.dto.FriendDTO;
import com.evtetec.wdpro.service.dto.ItineraryDTO;
import com.evtetec.wdpro.service.dto.ProfileDTO;

import java.util.Map;
import java.util.Objects;

/**
 * A plan that takes place at a facility: the facility's id and name, and the park (location) it
 * lies in.
 */
public abstract class ItineraryFacilityItem extends ItineraryItem {

    private static final long serialVersionUID = 1L;

    /**
     * Protected and not final, so subclasses and their builders may set them after construction.
     */
    protected String facilityId;
    protected String facilityName;
    protected String location;
    protected ItineraryFacilityItem(Builder builder) {
        super(builder);
        this.facilityId = builder.facilityId;
        this.facilityName = builder.facilityName;
        this.location = builder.location;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public String getLocation() {
        return location;
    }

    @Override
    public boolean equals(Object o) {
        // The cast below relies on super.equals returning true only for an object of a matching
        // class.
        if (!super.equals(o)) {
            return false;
        }
        ItineraryFacilityItem other = (ItineraryFacilityItem) o;
        // facilityName is left out, so two items that differ only in the looked-up name are equal.
        return Objects.equals(facilityId, other.facilityId) && Objects.equals(location, other.location);
    }

    @Override
    public int hashCode() {
        // Multiplying the parent hash by 31 before adding spreads the values, so swapping parent
        // and own fields gives a different hash.
        return 31 * super.hashCode() + Objects.hash(facilityId, location);
    }

    public abstract static class Builder extends ItineraryItem.Builder {
        protected String facilityId;
        protected String facilityName;
        protected String location;

        /**
         * Leaves all three facility fields null for a subclass to fill in.
         */
        protected Builder() {
        }

        /**
         * Sets no location, so it stays null unless a subclass sets it.
         */
        protected Builder(String id, String type, String facilityId, String facilityName) {
            super(id, type);
            this.facilityId = facilityId;
            this.facilityName = facilityName;
        }

        /**
         * The facility is the plan's facility id; its name and park come from that asset of the
         * answer.
         */
        protected Builder(ItineraryDTO.ItemDTO itemDTO, Map<String, ItineraryDTO.AssetDTO> assetsMap,
                Map<String, ProfileDTO> profilesMap, Map<String, FriendDTO> friendsMap) {
            super(itemDTO, assetsMap, profilesMap, friendsMap);
            // Null when the item names no facility.
            facilityId = itemDTO.getFacility().orNull();
            facilityName = getFacilityName(itemDTO, assetsMap);
            // A null id, a null map or an id missing from the map leaves location null; for a
            // facility "F1" not in the map, both name and location end up null.
            ItineraryDTO.AssetDTO facility = facilityId != null && assetsMap != null ? assetsMap.get(facilityId) : null;
            location = facility != null ? facility.getLocation().orNull() : null;
        }

        /**
         * Protected and not final, so a subclass can name its facility some other way; here it
         * returns null when the facility is absent, the map is null or the id has no asset.
         */
        protected String getFacilityName(ItineraryDTO.ItemDTO itemDTO, Map<String, ItineraryDTO.AssetDTO> assetsMap) {
            ItineraryDTO.AssetDTO facility = itemDTO.getFacility().isPresent() && assetsMap != null
                    ? assetsMap.get(itemDTO.getFacility().get()) : null;
            return facility != null ? facility.getName() : null;
        }

        /**
         * Each concrete item type builds its own subclass.
         */
        @Override
        public abstract ItineraryFacilityItem build();
    }
}
