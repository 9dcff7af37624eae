/*
 * Holds the itinerary answer as plain fields that Gson fills, with getters that hand back the
 * stored objects as they are. Items point into the three maps by id: an item's facility and each
 * ItemAssetDTO's content are keys of the assets map, which the item builders use to look up names
 * and parks. Each Optional field starts as absent, so a key left out of the JSON reads as absent;
 * each plain reference field left out stays null and each boolean left out stays false.
 */
package com.evtetec.wdpro.service.dto;

import com.google.common.base.Optional;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The itinerary service's answer: the guest's plans (items), and the assets, profiles and friends
 * that the items name by id. Read with Gson and the Optional adapters; a value the answer leaves
 * out is absent.
 */
public class ItineraryDTO {

    /**
     * A plain list with no default, so it is null when the answer has no items key.
     */
    private List<ItemDTO> items;
    /**
     * Keyed by asset id; item builders test this map for null before reading it, since an answer
     * without assets leaves it null.
     */
    private Map<String, AssetDTO> assets;
    private Map<String, ProfileDTO> profiles;
    private Map<String, FriendDTO> friends;
    private String loggedInGuestId;
    private String destinationId;
    /**
     * False when the answer leaves it out, the same as an explicit false.
     */
    private boolean onboardingPartyToday;

    /**
     * One plan of the itinerary; its type says which item it becomes.
     */
    public static class ItemDTO {
        /**
         * The id and type are plain strings with no default, so they are null when left out.
         */
        private String id;
        private String type;
        /**
         * Each Optional field starts as absent so that a key missing from the JSON reads as absent
         * rather than null.
         */
        private Optional<String> name = Optional.absent();
        private Optional<String> kind = Optional.absent();
        private Optional<String> status = Optional.absent();
        private Optional<String> subType = Optional.absent();
        private Optional<String> facility = Optional.absent();
        private Optional<String> assetId = Optional.absent();
        private Optional<Date> startDateTime = Optional.absent();
        private Optional<Date> endDateTime = Optional.absent();
        /**
         * The experiences of the item; absent differs from an empty list, which the answer may
         * send for an item with no experiences.
         */
        private Optional<List<ItemAssetDTO>> assets = Optional.absent();
        /**
         * A plain list, null when left out; each entry becomes one Guest through Guest.Builder
         * together with its profile.
         */
        private List<GuestDTO> guests;
        /**
         * These eight flags keep false when the answer omits them, so a missing flag cannot be
         * told apart from false.
         */
        private boolean allDay;
        private boolean multiDay;
        private boolean multipleParks;
        private boolean multipleExperiences;
        private boolean overrideTimes;
        private boolean modifiable;
        private boolean cancellable;
        private boolean recommendation;
        private Optional<String> reservationType = Optional.absent();
        private Optional<String> displayStartDate = Optional.absent();
        private Optional<String> displayStartTime = Optional.absent();
        private Optional<String> displayEndDate = Optional.absent();
        private Optional<String> displayEndTime = Optional.absent();
        private Optional<String> showStartTime = Optional.absent();
        private Optional<String> operationalDay = Optional.absent();
        private Optional<String> slot = Optional.absent();
        /**
         * Held as Optional<Boolean> to keep three states: true, false, or not given at all.
         */
        private Optional<Boolean> experienceEndsBeforeParkClose = Optional.absent();
        private Optional<Date> showStartDateTime = Optional.absent();
        private Optional<Date> showEndDateTime = Optional.absent();

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        /**
         * The name of the plan itself (of an entitlement that no facility names).
         */
        public Optional<String> getName() {
            return name;
        }

        public Optional<String> getKind() {
            return kind;
        }

        public Optional<String> getStatus() {
            return status;
        }

        public Optional<String> getSubType() {
            return subType;
        }

        /**
         * The id of the facility (an asset id) where the plan takes place.
         */
        public Optional<String> getFacility() {
            return facility;
        }

        public Optional<String> getAssetId() {
            return assetId;
        }

        public Optional<Date> getStartDateTime() {
            return startDateTime;
        }

        public Optional<Date> getEndDateTime() {
            return endDateTime;
        }

        public Optional<List<ItemAssetDTO>> getAssets() {
            return assets;
        }

        /**
         * May return null, so callers check it before iterating.
         */
        public List<GuestDTO> getGuests() {
            return guests;
        }

        public boolean isAllDay() {
            return allDay;
        }

        public boolean hasMultiDay() {
            return multiDay;
        }

        public boolean hasMultipleParks() {
            return multipleParks;
        }

        public boolean hasMultipleExperiences() {
            return multipleExperiences;
        }

        public boolean hasOverrideTimes() {
            return overrideTimes;
        }

        public boolean isModifiable() {
            return modifiable;
        }

        public boolean isCancellable() {
            return cancellable;
        }

        public boolean isRecommendation() {
            return recommendation;
        }

        public Optional<String> getReservationType() {
            return reservationType;
        }

        public Optional<String> getDisplayStartDate() {
            return displayStartDate;
        }

        public Optional<String> getDisplayStartTime() {
            return displayStartTime;
        }

        public Optional<String> getDisplayEndDate() {
            return displayEndDate;
        }

        public Optional<String> getDisplayEndTime() {
            return displayEndTime;
        }

        public Optional<String> getShowStartTime() {
            return showStartTime;
        }

        public Optional<String> getOperationalDay() {
            return operationalDay;
        }

        public Optional<String> getSlot() {
            return slot;
        }

        /**
         * Absent means the answer said nothing, which is not the same as false.
         */
        public Optional<Boolean> getExperienceEndsBeforeParkClose() {
            return experienceEndsBeforeParkClose;
        }

        public Optional<Date> getShowStartDateTime() {
            return showStartDateTime;
        }

        public Optional<Date> getShowEndDateTime() {
            return showEndDateTime;
        }
    }

    /**
     * A facility, park or resort that items name by id.
     */
    public static class AssetDTO {
        /**
         * A plain string, null when left out; ItineraryFacilityItem.Builder uses it as the
         * facility name.
         */
        private String name;
        private Optional<String> location = Optional.absent();

        public String getName() {
            return name;
        }

        /**
         * The id of the park or area where the asset lies.
         */
        public Optional<String> getLocation() {
            // ItineraryFacilityItem.Builder reads this as the item's location, or null when
            // absent.
            return location;
        }
    }

    /**
     * One experience of an item: the asset id (content) and where it is.
     */
    public static class ItemAssetDTO {
        /**
         * The asset id of this experience, a key of the answer's assets map.
         */
        private String content;
        private Optional<String> location = Optional.absent();
        private Optional<String> land = Optional.absent();
        /**
         * Both flags keep false when the answer leaves them out.
         */
        private boolean excluded;
        private boolean original;

        public String getContent() {
            return content;
        }

        public Optional<String> getLocation() {
            return location;
        }

        public Optional<String> getLand() {
            return land;
        }

        public boolean isExcluded() {
            return excluded;
        }

        public boolean isOriginal() {
            return original;
        }
    }

    /**
     * May be null, as the field has no default.
     */
    public List<ItemDTO> getItems() {
        return items;
    }

    /**
     * May be null; lookups such as ItineraryFacilityItem.Builder check for that before calling
     * get.
     */
    public Map<String, AssetDTO> getAssets() {
        return assets;
    }

    public Map<String, ProfileDTO> getProfiles() {
        return profiles;
    }

    public Map<String, FriendDTO> getFriends() {
        return friends;
    }

    public String getLoggedInGuestId() {
        return loggedInGuestId;
    }

    public String getDestinationId() {
        return destinationId;
    }

    public boolean isOnboardingPartyToday() {
        return onboardingPartyToday;
    }
}
