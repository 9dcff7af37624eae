/*
 * Builds one abstract itinerary plan, either by hand through the id-and-type builder or from a
 * service answer through the DTO builder. Each kind of plan subclasses both this class and its
 * Builder: the subclass builder fills the shared fields through these constructors and adds its
 * own, and its build() hands itself to the matching protected constructor, which calls this one.
 * Equality and hashing rest on the five shared fields and the runtime class.
 */
package com.evtetec.wdpro.service.model.itinerary;

import com.evtetec.wdpro.service.dto.FriendDTO;
import com.evtetec.wdpro.service.dto.GuestDTO;
import com.evtetec.wdpro.service.dto.ItineraryDTO;
import com.evtetec.wdpro.service.dto.ProfileDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * One plan of the guest's itinerary: its id, its type (the item type of an ItineraryType), when it
 * takes place and its guests. The kinds of plan extend it.
 */
public abstract class ItineraryItem implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String id;
    protected String type;
    protected Date startDateTime;
    protected Date endDateTime;
    protected List<Guest> guests;

    /**
     * Takes the builder's values as they stand at build time; fields never set stay null, except
     * guests, which the builder starts as an empty list.
     */
    protected ItineraryItem(Builder builder) {
        this.id = builder.id;
        this.type = builder.type;
        this.startDateTime = builder.startDateTime;
        this.endDateTime = builder.endDateTime;
        this.guests = builder.guests;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Date getStartDateTime() {
        return startDateTime;
    }

    public Date getEndDateTime() {
        return endDateTime;
    }

    public List<Guest> getGuests() {
        return guests;
    }

    /**
     * Two items are equal only when their runtime classes match and their id, type, both dates and
     * guest lists are equal, so a resort stay and a personal entry with the same values are never
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ItineraryItem other = (ItineraryItem) o;
        return Objects.equals(id, other.id) && Objects.equals(type, other.type)
                && Objects.equals(startDateTime, other.startDateTime) && Objects.equals(endDateTime, other.endDateTime)
                && Objects.equals(guests, other.guests);
    }

    /**
     * Hashes the same five fields that equals compares, so equal items share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, type, startDateTime, endDateTime, guests);
    }

    public abstract static class Builder {
        protected String id;
        protected String type;
        protected Date startDateTime;
        protected Date endDateTime;
        /**
         * Starts empty so that an item whose DTO has no guests, or whose builder never adds any,
         * has an empty list rather than null.
         */
        protected List<Guest> guests = new ArrayList<>();

        protected Builder() {
        }

        protected Builder(String id, String type) {
            this.id = id;
            this.type = type;
        }

        /**
         * A plan of an itinerary answer: each of its guests is joined with the profile that the
         * answer gives under the guest's id.
         */
        protected Builder(ItineraryDTO.ItemDTO itemDTO, Map<String, ItineraryDTO.AssetDTO> assetsMap,
                Map<String, ProfileDTO> profilesMap, Map<String, FriendDTO> friendsMap) {
            // Delegates first so that id and type come from the item; an absent start or end date
            // becomes null through orNull.
            this(itemDTO.getId(), itemDTO.getType());
            startDateTime = itemDTO.getStartDateTime().orNull();
            endDateTime = itemDTO.getEndDateTime().orNull();
            if (itemDTO.getGuests() != null) {
                for (GuestDTO guestDTO : itemDTO.getGuests()) {
                    // A missing profiles map, or no profile under the guest's id, gives a null
                    // profile, and the guest is still added; guests keep the DTO's order.
                    ProfileDTO profile = profilesMap != null ? profilesMap.get(guestDTO.getId()) : null;
                    guests.add(new Guest.Builder(guestDTO, profile).build());
                }
            }
        }

        public abstract ItineraryItem build();
    }
}
