/*
 * An immutable guest of one plan, with every field final and copied from a Builder by the private
 * constructor. The Builder's constructor maps one GuestDTO, plus the ProfileDTO the itinerary
 * answer gives for that guest, into the ids, name, avatar, booking data and flags; build() then
 * freezes them. Equality and hashing use the ids, the booking data and the flags but leave out the
 * name, avatar id, MEP serial number and guest type.
 */
package com.evtetec.wdpro.service.model.itinerary;

import com.evtetec.wdpro.service.business.GuestRole;
import com.evtetec.wdpro.service.dto.GuestDTO;
import com.evtetec.wdpro.service.dto.ProfileDTO;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * A guest of a plan: who they are (ids, name, avatar) and what the plan holds for them
 * (entitlement, booking and order ids, redemptions, whether they take part and may change it).
 */
public class Guest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Identifier types are matched against these names ignoring case, so "XID" and "xid" both
     * count.
     */
    private static final String XID = "xid";
    private static final String SWID = "swid";

    private final String xid;
    private final String swid;
    private final String firstName;
    private final String lastName;
    private final String avatarId;
    private final String mepSerialNumber;
    private final String guestType;
    private final String entitlementId;
    private final String bookingId;
    private final String orderId;
    private final String itemId;
    private final boolean participant;
    private final boolean modifiable;
    private final boolean redeemable;
    /**
     * 0 when the answer gives no count.
     */
    private final int redemptionsRemaining;

    private Guest(Builder builder) {
        this.xid = builder.xid;
        this.swid = builder.swid;
        this.firstName = builder.firstName;
        this.lastName = builder.lastName;
        this.avatarId = builder.avatarId;
        this.mepSerialNumber = builder.mepSerialNumber;
        this.guestType = builder.guestType;
        this.entitlementId = builder.entitlementId;
        this.bookingId = builder.bookingId;
        this.orderId = builder.orderId;
        this.itemId = builder.itemId;
        this.participant = builder.participant;
        this.modifiable = builder.modifiable;
        this.redeemable = builder.redeemable;
        this.redemptionsRemaining = builder.redemptionsRemaining;
    }

    public String getXid() {
        return xid;
    }

    public String getSwid() {
        return swid;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public String getMepSerialNumber() {
        return mepSerialNumber;
    }

    /**
     * The guest's ticket type; the itinerary answer gives none, so it is null for its guests.
     */
    public String getGuestType() {
        return guestType;
    }

    public String getEntitlementId() {
        return entitlementId;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getItemId() {
        return itemId;
    }

    public boolean isParticipant() {
        return participant;
    }

    public boolean isModifiable() {
        return modifiable;
    }

    public boolean isRedeemable() {
        return redeemable;
    }

    public int getRedemptionsRemaining() {
        return redemptionsRemaining;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof, so a Guest only ever equals an object of exactly the
        // same class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Guest other = (Guest) o;
        // The names, avatar id, MEP serial number and guest type are not compared, so two Guests
        // with the same ids and flags are equal even if one has no name.
        return participant == other.participant && modifiable == other.modifiable && redeemable == other.redeemable
                && redemptionsRemaining == other.redemptionsRemaining && Objects.equals(xid, other.xid)
                && Objects.equals(swid, other.swid) && Objects.equals(entitlementId, other.entitlementId)
                && Objects.equals(bookingId, other.bookingId) && Objects.equals(orderId, other.orderId)
                && Objects.equals(itemId, other.itemId);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal guests always hash alike.
        return Objects.hash(xid, swid, entitlementId, bookingId, orderId, itemId, participant, modifiable, redeemable,
                redemptionsRemaining);
    }

    /**
     * Has no setters; its fields are filled only by its constructor, and build() copies them as
     * they are.
     */
    public static class Builder {
        private String xid;
        private String swid;
        private String firstName;
        private String lastName;
        private String avatarId;
        private String mepSerialNumber;
        private String guestType;
        private String entitlementId;
        private String bookingId;
        private String orderId;
        private String itemId;
        private boolean participant;
        private boolean modifiable;
        private boolean redeemable;
        private int redemptionsRemaining;

        /**
         * A guest of an itinerary answer, with the profile that the answer gives for them (or
         * null): the ids come from the guest's identifiers (the swid, failing that, from the
         * profile), the name from the guest and failing that from the profile; absent counts are
         * 0 and absent flags false.
         */
        public Builder(GuestDTO guestDTO, ProfileDTO profileDTO) {
            // Identifiers of any other type are skipped; when two share a type the later one wins,
            // so with xid "A" then xid "B" the result is "B".
            if (guestDTO.getIdentifiers() != null) {
                for (GuestDTO.IdentifierDTO identifier : guestDTO.getIdentifiers()) {
                    // A null type never matches, because equalsIgnoreCase returns false for null.
                    if (XID.equalsIgnoreCase(identifier.getType())) {
                        xid = identifier.getValue();
                    } else if (SWID.equalsIgnoreCase(identifier.getType())) {
                        swid = identifier.getValue();
                    }
                }
            }
            // The guest's own name is taken even if both of its parts are null; the profile is
            // then tried below.
            if (guestDTO.getName() != null) {
                firstName = guestDTO.getName().getFirstName();
                lastName = guestDTO.getName().getLastName();
            }
            if (profileDTO != null) {
                // The profile's swid only fills in when the identifiers gave none.
                if (swid == null) {
                    swid = profileDTO.getSwid();
                }
                // The profile's name is used only when the guest gave neither part; a guest with a
                // first name and no last name keeps a null last name.
                if (firstName == null && lastName == null && profileDTO.getName().isPresent()) {
                    firstName = profileDTO.getName().get().getFirstName().orNull();
                    lastName = profileDTO.getName().get().getLastName().orNull();
                }
                // Avatar id and MEP serial number come only from the profile, so without a profile
                // they stay null.
                avatarId = profileDTO.getAvatarId();
                mepSerialNumber = profileDTO.getMepSerialNumber().orNull();
            }
            // Each absent Optional turns into null here.
            entitlementId = guestDTO.getEntitlementId().orNull();
            bookingId = guestDTO.getBookingId().orNull();
            orderId = guestDTO.getOrderId().orNull();
            itemId = guestDTO.getItemId().orNull();
            // The guest takes part if the role appears in either the roles list or the role list;
            // both may be null.
            participant = hasRole(guestDTO.getRoles()) || hasRole(guestDTO.getRole());
            // An absent modifiable counts as false.
            modifiable = guestDTO.getModifiable().or(false);
            redeemable = guestDTO.isRedeemable();
            // An absent count becomes 0, so "no count given" and "none left" look the same
            // afterwards.
            redemptionsRemaining = guestDTO.getRedemptionsRemaining().or(0);
        }

        /**
         * A null list returns false; for a list such as ["x", the participant role in other letter
         * case], the case-insensitive match returns true at the second entry.
         */
        private static boolean hasRole(List<String> roles) {
            if (roles != null) {
                for (String role : roles) {
                    if (GuestRole.PARTICIPANT_GUEST_ROLE.getGuestRole().equalsIgnoreCase(role)) {
                        return true;
                    }
                }
            }
            return false;
        }

        public Guest build() {
            return new Guest(this);
        }
    }
}
