/*
 * Turns an itinerary item into a resort stay by joining the item's facility id with the asset the
 * answer lists under it. The builder fills the shared fields through the base builder, then
 * resolves the resort from the assets map; build() hands the builder to the constructor, which
 * copies the three resort fields.
 */
package com.evtetec.wdpro.service.model.resort;

import com.evtetec.wdpro.service.dto.FriendDTO;
import com.evtetec.wdpro.service.dto.ItineraryDTO;
import com.evtetec.wdpro.service.dto.ProfileDTO;
import com.evtetec.wdpro.service.model.itinerary.ItineraryItem;

import java.util.Map;

/**
 * A resort stay: the resort (its facility id and name) and the resort area it lies in.
 */
public class ResortItem extends ItineraryItem {

    private static final long serialVersionUID = 1L;

    private final String facilityId;
    private final String name;
    private final String resortArea;

    protected ResortItem(Builder builder) {
        super(builder);
        this.facilityId = builder.facilityId;
        this.name = builder.name;
        this.resortArea = builder.resortArea;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public String getName() {
        return name;
    }

    public String getResortArea() {
        return resortArea;
    }

    public static class Builder extends ItineraryItem.Builder {
        private String facilityId;
        private String name;
        private String resortArea;

        /**
         * The resort is the plan's facility; its name and area are that asset's name and
         * location.
         */
        public Builder(ItineraryDTO.ItemDTO itemDTO, Map<String, ItineraryDTO.AssetDTO> assetsMap,
                Map<String, ProfileDTO> profilesMap, Map<String, FriendDTO> friendsMap) {
            super(itemDTO, assetsMap, profilesMap, friendsMap);
            facilityId = itemDTO.getFacility().orNull();
            // The lookup runs only when both the facility id and the assets map are there; for
            // example, a facility id that the map lacks keeps the id but leaves name and resort
            // area null.
            ItineraryDTO.AssetDTO resort = facilityId != null && assetsMap != null ? assetsMap.get(facilityId) : null;
            if (resort != null) {
                name = resort.getName();
                // The area is the asset's location, or null when the asset has none.
                resortArea = resort.getLocation().orNull();
            }
        }

        @Override
        public ResortItem build() {
            return new ResortItem(this);
        }
    }
}
