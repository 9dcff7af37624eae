/*
 * Turns an itinerary item of the service into a facility plan that also carries an entitlement
 * name. Its builder lets the facility builder fill the shared and facility fields from the DTO,
 * then takes the name.
 */
package com.evtetec.wdpro.service.model.non_bookable;

import com.evtetec.wdpro.service.dto.FriendDTO;
import com.evtetec.wdpro.service.dto.ItineraryDTO;
import com.evtetec.wdpro.service.dto.ProfileDTO;
import com.evtetec.wdpro.service.model.itinerary.ItineraryFacilityItem;

import java.util.Map;

/**
 * A plan that is not booked through a facility's reservations (an entitlement the guest holds), at
 * the facility it is used at.
 */
public class NonBookableItem extends ItineraryFacilityItem {

    private static final long serialVersionUID = 1L;

    /**
     * Set once from the builder; the base class's equals and hashCode do not include it.
     */
    private final String entitlementName;

    protected NonBookableItem(Builder builder) {
        super(builder);
        this.entitlementName = builder.entitlementName;
    }

    public String getEntitlementName() {
        return entitlementName;
    }

    public static class Builder extends ItineraryFacilityItem.Builder {
        private String entitlementName;

        public Builder(ItineraryDTO.ItemDTO itemDTO, Map<String, ItineraryDTO.AssetDTO> assetsMap,
                Map<String, ProfileDTO> profilesMap, Map<String, FriendDTO> friendsMap) {
            super(itemDTO, assetsMap, profilesMap, friendsMap);
            // The entitlement name is the item's own name from the DTO, or null when the answer
            // has none.
            entitlementName = itemDTO.getName().orNull();
        }

        @Override
        public NonBookableItem build() {
            return new NonBookableItem(this);
        }
    }
}
