/*
 * Holds the result of an itinerary lookup: the itinerary items, maps of profiles and friends keyed
 * by string, a status code, a destination id, the logged-in guest id and an onboarding flag. The
 * constructor is private, so instances come only from the nested Builder. The Builder takes the
 * flag and the item list up front, gathers the optional values through chained setters, and then
 * build() copies every builder field into a new response. equals and hashCode both use the same
 * seven fields, so equal responses always hash alike.
 */
package com.evtetec.wdpro.service.model.commons;

import com.evtetec.wdpro.service.model.itinerary.ItineraryFriend;
import com.evtetec.wdpro.service.model.itinerary.ItineraryItem;
import com.evtetec.wdpro.service.model.itinerary.ItineraryProfile;
import com.google.common.base.Objects;

import java.util.List;
import java.util.Map;

public class ItineraryResponse {
    private String loggedInGuestId;
    /**
     * Final and set only from the builder; if Builder.statusCode is never called this is the int
     * default 0.
     */
    private final int statusCode;
    private String destinationId;
    private boolean onBoardingPartyToday;
    private List<ItineraryItem> itineraryItems;

    private Map<String, ItineraryProfile> profiles;
    private Map<String, ItineraryFriend> friends;

    public static class Builder {
        private String loggedInGuestId;
        private final boolean onBoardingPartyToday;
        private final List<ItineraryItem> itineraryItems;
        private int statusCode;
        private String destinationId;
        private Map<String, ItineraryProfile> profiles;
        private Map<String, ItineraryFriend> friends;

        /**
         * The onboarding flag and item list are the only values fixed at construction; every other
         * field stays null (or 0 for statusCode) unless its setter is called before build().
         */
        public Builder(boolean onBoardingPartyToday, List<ItineraryItem> itineraryItems) {
            this.onBoardingPartyToday = onBoardingPartyToday;
            this.itineraryItems = itineraryItems;
        }

        /**
         * Each call makes a new response, but all responses built from one builder hold the same
         * list and map objects the builder was given.
         */
        public ItineraryResponse build() {
            return new ItineraryResponse(this);
        }

        public Builder statusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        public Builder withDestinationId(String destinationId) {
            this.destinationId = destinationId;
            return this;
        }

        public Builder withFriends(Map<String, ItineraryFriend> friends) {
            this.friends = friends;
            return this;
        }

        public Builder withLoggedInGuestId(String loggedInGuestId) {
            this.loggedInGuestId = loggedInGuestId;
            return this;
        }

        public Builder withProfiles(Map<String, ItineraryProfile> profiles) {
            this.profiles = profiles;
            return this;
        }
    }

    /**
     * References are copied as-is with no defensive copy, so later changes to the caller's list or
     * maps show through this response.
     */
    private ItineraryResponse(Builder builder) {
        this.loggedInGuestId = builder.loggedInGuestId;
        this.statusCode = builder.statusCode;
        this.destinationId = builder.destinationId;
        this.onBoardingPartyToday = builder.onBoardingPartyToday;
        this.itineraryItems = builder.itineraryItems;
        this.profiles = builder.profiles;
        this.friends = builder.friends;
    }

    /**
     * The null check runs before getClass() so that comparing with null returns false instead of
     * throwing.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Exact class comparison, so an instance of a subclass is never equal to a plain
        // ItineraryResponse even if every field matches.
        if (this.getClass() != obj.getClass()) {
            return false;
        }

        ItineraryResponse other = (ItineraryResponse) obj;
        // Guava's Objects.equal treats two nulls as equal, so unset optional fields compare
        // without a null check; the int and boolean values are boxed and compared by value.
        return Objects.equal(getLoggedInGuestId(), other.getLoggedInGuestId()) &&
                Objects.equal(getStatusCode(), other.getStatusCode()) &&
                Objects.equal(getDestinationId(), other.getDestinationId()) &&
                Objects.equal(isOnBoardingPartyToday(), other.isOnBoardingPartyToday()) &&
                Objects.equal(getItineraryItems(), other.getItineraryItems()) &&
                Objects.equal(getFriends(), other.getFriends()) &&
                Objects.equal(getProfiles(), other.getProfiles());
    }

    public String getDestinationId() {
        return destinationId;
    }

    public Map<String, ItineraryFriend> getFriends() {
        return friends;
    }

    public List<ItineraryItem> getItineraryItems() {
        return itineraryItems;
    }

    public String getLoggedInGuestId() {
        return loggedInGuestId;
    }

    public Map<String, ItineraryProfile> getProfiles() {
        return profiles;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public int hashCode() {
        // Uses exactly the fields compared in equals, in the same order, which keeps the
        // equals/hashCode contract.
        return Objects.hashCode(getLoggedInGuestId(), getStatusCode(), getDestinationId(), isOnBoardingPartyToday(),
                getItineraryItems(), getFriends(), getProfiles());
    }

    public boolean isOnBoardingPartyToday() {
        return onBoardingPartyToday;
    }
}
