/*
 * Turns an itinerary item into a facility plan for an entry of the guest's own schedule, holding
 * the item's name as its entitlement name. The builder runs the facility builder on the same DTO
 * and maps first, then reads the name.
 */
package com.evtetec.wdpro.service.model.non_bookable;

import com.evtetec.wdpro.service.dto.FriendDTO;
import com.evtetec.wdpro.service.dto.ItineraryDTO;
import com.evtetec.wdpro.service.dto.ProfileDTO;
import com.evtetec.wdpro.service.model.itinerary.ItineraryFacilityItem;

import java.util.Map;

/**
 * An entry the guest put in their own schedule, at the facility it names.
 */
public class PersonalScheduleItem extends ItineraryFacilityItem {

    private static final long serialVersionUID = 1L;

    private final String entitlementName;

    protected PersonalScheduleItem(Builder builder) {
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
            // Runs after the super constructor has filled the shared fields; a name missing from
            // the DTO leaves the entitlement name null.
            entitlementName = itemDTO.getName().orNull();
        }

        @Override
        public PersonalScheduleItem build() {
            return new PersonalScheduleItem(this);
        }
    }
}
