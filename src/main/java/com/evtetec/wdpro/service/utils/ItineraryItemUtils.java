/*
 * Reads display fields from itinerary items and supplies Guava Function and Predicate factories
 * for filtering and mapping asset, guest and location data. Each getter compares the item's type
 * string against ItineraryType constants, casts to the matching concrete class and reads one
 * field. An unmatched type or a null field yields "" rather than null. Calling equals on the
 * constant means a null type falls through to "", but a null item throws. The location predicate
 * and transformation take the same map and are meant to be applied in that order.
 */
package com.evtetec.wdpro.service.utils;

import com.evtetec.wdpro.service.business.ItineraryType;
import com.evtetec.wdpro.service.dto.ItineraryDTO;
import com.evtetec.wdpro.service.model.itinerary.Asset;
import com.evtetec.wdpro.service.model.itinerary.Guest;
import com.evtetec.wdpro.service.model.itinerary.ItineraryFacilityItem;
import com.evtetec.wdpro.service.model.itinerary.ItineraryItem;
import com.evtetec.wdpro.service.model.non_bookable.NonBookableItem;
import com.evtetec.wdpro.service.model.non_bookable.PersonalScheduleItem;
import com.evtetec.wdpro.service.model.resort.ResortItem;
import com.google.common.base.Function;
import com.google.common.base.Predicate;

import java.util.Map;

public class ItineraryItemUtils {

    /**
     * SimpleDateFormat-style pattern: a literal T between date and time, second precision, no zone
     * or offset.
     */
    public static final String DATE_PATTERN_GENIE_VALIDITY = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * The cast assumes an item whose type matches a branch is an instance of that branch's class.
     * Personal schedule items have no facility id here and fall to "".
     */
    public static String getFacilityId(ItineraryItem item) {
        String id;
        if (ItineraryType.DINING_ITINERARY_TYPE.getItemType().equals(item.getType()) ||
                ItineraryType.RENLATIX_ITINERARY_TYPE.getItemType().equals(item.getType()) ||
                ItineraryType.FDS_TYPE.getItemType().equals(item.getType()) ||
                ItineraryType.LINE_ENTITLEMENT_ITINERARY_TYPE.getItemType().equals(item.getType()) ||
                ItineraryType.NON_DINE_RESERVABLE_EXPERIENCE.getItemType().equals(item.getType()) ||
                ItineraryType.NON_BOOKABLE_ITINERARY_TYPE.getItemType().equals(item.getType())) {
            ItineraryFacilityItem itineraryItem = (ItineraryFacilityItem) item;
            id = itineraryItem.getFacilityId() != null ? itineraryItem.getFacilityId() : "";
        } else if (ItineraryType.RESORT_ITINERARY_TYPE.getItemType().equals(item.getType())) {
            ResortItem resortItem = (ResortItem) item;
            id = resortItem.getFacilityId() != null ? resortItem.getFacilityId() : "";
        } else {
            id = "";
        }

        return id;
    }

    /**
     * Non-bookable items are read as ItineraryFacilityItem in the other two getters, but here they
     * are read as NonBookableItem for their entitlement name.
     */
    public static String getPlanName(ItineraryItem item) {
        String planName;
        if (ItineraryType.DINING_ITINERARY_TYPE.getItemType().equals(item.getType()) ||
                ItineraryType.RENLATIX_ITINERARY_TYPE.getItemType().equals(item.getType()) ||
                ItineraryType.FDS_TYPE.getItemType().equals(item.getType()) ||
                ItineraryType.LINE_ENTITLEMENT_ITINERARY_TYPE.getItemType().equals(item.getType()) ||
                ItineraryType.NON_DINE_RESERVABLE_EXPERIENCE.getItemType().equals(item.getType())) {
            ItineraryFacilityItem itineraryItem = (ItineraryFacilityItem) item;
            planName = itineraryItem.getFacilityName() != null ? itineraryItem.getFacilityName() : "";
        } else if (ItineraryType.NON_BOOKABLE_ITINERARY_TYPE.getItemType().equals(item.getType())) {
            NonBookableItem nonBookableItem = (NonBookableItem) item;
            planName = nonBookableItem.getEntitlementName() != null ? nonBookableItem.getEntitlementName() : "";
        } else if (ItineraryType.PERSONAL_SCHEDULE_ITINERARY_TYPE.getItemType().equals(item.getType())) {
            PersonalScheduleItem psItem = (PersonalScheduleItem) item;
            planName = psItem.getEntitlementName() != null ? psItem.getEntitlementName() : "";
        } else if (ItineraryType.RESORT_ITINERARY_TYPE.getItemType().equals(item.getType())) {
            ResortItem resortItem = (ResortItem) item;
            planName = resortItem.getName() != null ? resortItem.getName() : "";
        } else {
            planName = "";
        }

        return planName;
    }

    /**
     * The "park" is a different field per type: the location for facility-style items, the
     * facility name for personal schedule items and the resort area for resorts.
     */
    public static String getParkName(ItineraryItem item) {
        String parkName;
        if (ItineraryType.DINING_ITINERARY_TYPE.getItemType().equals(item.getType()) ||
                ItineraryType.RENLATIX_ITINERARY_TYPE.getItemType().equals(item.getType()) ||
                ItineraryType.FDS_TYPE.getItemType().equals(item.getType()) ||
                ItineraryType.LINE_ENTITLEMENT_ITINERARY_TYPE.getItemType().equals(item.getType()) ||
                ItineraryType.NON_DINE_RESERVABLE_EXPERIENCE.getItemType().equals(item.getType()) ||
                ItineraryType.NON_BOOKABLE_ITINERARY_TYPE.getItemType().equals(item.getType())) {
            ItineraryFacilityItem itineraryItem = (ItineraryFacilityItem) item;
            parkName = itineraryItem.getLocation() != null ? itineraryItem.getLocation() : "";
        } else if (ItineraryType.PERSONAL_SCHEDULE_ITINERARY_TYPE.getItemType().equals(item.getType())) {
            PersonalScheduleItem psItem = (PersonalScheduleItem) item;
            parkName = psItem.getFacilityName() != null ? psItem.getFacilityName() : "";
        } else if (ItineraryType.RESORT_ITINERARY_TYPE.getItemType().equals(item.getType())) {
            ResortItem resortItem = (ResortItem) item;
            parkName = resortItem.getResortArea() != null ? resortItem.getResortArea() : "";
        } else {
            parkName = "";
        }

        return parkName;
    }

    /**
     * Content is passed through as is, so null stays null; location and land are unwrapped from
     * their optional wrappers to null when absent; the two flags are copied.
     */
    public static Function<ItineraryDTO.ItemAssetDTO, Asset> getAssetTransformation() {
        return itemAssetDTO -> new Asset.Builder()
                .content(itemAssetDTO.getContent() != null ? itemAssetDTO.getContent() : null)
                .location(itemAssetDTO.getLocation().isPresent() ? itemAssetDTO.getLocation().get() : null)
                .land(itemAssetDTO.getLand().isPresent() ? itemAssetDTO.getLand().get() : null)
                .excluded(itemAssetDTO.isExcluded())
                .original(itemAssetDTO.isOriginal())
                .build();
    }

    /**
     * No checks are made: a key missing from the map throws a NullPointerException and an absent
     * location throws on get. Filter first with notNullOrEmptyLocationsPredicate over the same
     * map.
     */
    public static Function<String, String> getLocationsTransformation(Map<String, ItineraryDTO.AssetDTO> diningAssetMap){
        return value -> diningAssetMap.get(value).getLocation().get();
    }

    /**
     * Maps an asset to its content string; filter with notNullOrEmptyFacilitiesPredicate first to
     * drop null or empty content.
     */
    public static Function<ItineraryDTO.ItemAssetDTO, String> getFacilitiesTransformation(){
        return itemAssetDTO -> itemAssetDTO.getContent();
    }

    public static Predicate<ItineraryDTO.ItemAssetDTO> notNullOrEmptyFacilitiesPredicate(){
        return facility -> (facility.getContent() != null) && (!facility.getContent().isEmpty());
    }

    /**
     * The checks short-circuit left to right, so the later map lookups run only once the entry is
     * known to exist. For example, an entry whose location is present but "" is rejected.
     */
    public static Predicate<String> notNullOrEmptyLocationsPredicate(Map<String, ItineraryDTO.AssetDTO> diningAssetMap){
        return value -> (diningAssetMap.get(value) != null) &&
                (diningAssetMap.get(value).getLocation().isPresent()) &&
                (!diningAssetMap.get(value).getLocation().get().isEmpty());
    }

    public static Predicate<Guest> guestsWithRedemptionsRemainingPredicate(){
        // Both conditions must hold: a participant with 0 redemptions remaining is dropped, and
        // one with 1 is kept.
        return guest -> guest.isParticipant() && (guest.getRedemptionsRemaining() > 0);
    }

    public static Predicate<String> sameLocationPredicate(String parkId) {
        // Exact, case-sensitive match; a null parkId makes every test false, while a null location
        // throws.
        return location -> location.equals(parkId);
    }
}
