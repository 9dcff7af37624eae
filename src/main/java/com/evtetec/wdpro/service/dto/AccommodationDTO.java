/*
 * Holds one accommodation booking as read-only data: arrival and departure dates, facility,
 * guests, room, party mix, stay length, status and a package entitlement. The nested DiningPlanDTO
 * and PackageEntitlementDTO types describe that entitlement. Every reference field starts as
 * Guava's Optional.absent(), and no method in the class assigns one, so a getter returns absent
 * rather than null unless a value was put in by other means. Callers read values through
 * isPresent() and get(), or through or() with a fallback, rather than a null check.
 */
package com.evtetec.wdpro.service.dto;

import com.google.common.base.Optional;

import java.util.Date;
import java.util.List;

public final class AccommodationDTO {

    public static class DiningPlanDTO {
        /**
         * Starts absent and has no setter, so it stays absent unless filled from outside the
         * class.
         */
        private Optional<String> name = Optional.absent();

        public Optional<String> getName() {
            return name;
        }
    }

    public static final class PackageEntitlementDTO {
        /**
         * A present value wraps a list of dining plans, so absent and a present empty list are two
         * states a caller must tell apart.
         */
        private Optional<List<DiningPlanDTO>> diningPlans = Optional.absent();
        private Optional<String> name = Optional.absent();
        /**
         * The three flags are plain booleans, so an unset flag reads as false, the same as an
         * explicit false.
         */
        private boolean roomOnly;
        private boolean specialReservation;
        private boolean wholesaler;

        public Optional<List<DiningPlanDTO>> getDiningPlans() {
            return diningPlans;
        }

        public Optional<String> getName() {
            return name;
        }

        public boolean isRoomOnly() {
            return roomOnly;
        }

        public boolean isSpecialReservation() {
            return specialReservation;
        }

        public boolean isWholesaler() {
            return wholesaler;
        }
    }

    private Optional<Date> arrivalDateTime = Optional.absent();
    private Optional<Date> departureDateTime = Optional.absent();
    private Optional<String> facility = Optional.absent();
    private Optional<List<GuestDTO>> guests = Optional.absent();
    /**
     * Primitive rather than Optional, so a value that was never set reads as false.
     */
    private boolean hasUnassignedGuests;
    private Optional<String> id = Optional.absent();
    private Optional<PackageEntitlementDTO> packageEntitlement = Optional.absent();
    private Optional<PartyMixDTO> partyMix = Optional.absent();
    private Optional<RoomDTO> room = Optional.absent();
    /**
     * Kept apart from the arrival and departure dates; nothing in this class derives it from them.
     */
    private Optional<Date> sortableDateTime = Optional.absent();
    private Optional<String> status = Optional.absent();
    private Optional<StayLengthDTO> stayLength = Optional.absent();

    public Optional<Date> getArrivalDateTime() {
        return arrivalDateTime;
    }

    public Optional<Date> getDepartureDateTime() {
        return departureDateTime;
    }

    public Optional<String> getFacility() {
        return facility;
    }

    public Optional<List<GuestDTO>> getGuests() {
        return guests;
    }

    public Optional<String> getId() {
        return id;
    }

    public Optional<PackageEntitlementDTO> getPackageEntitlement() {
        return packageEntitlement;
    }

    public Optional<PartyMixDTO> getPartyMix() {
        return partyMix;
    }

    public Optional<RoomDTO> getRoom() {
        return room;
    }

    public Optional<Date> getSortableDateTime() {
        return sortableDateTime;
    }

    public Optional<String> getStatus() {
        return status;
    }

    public Optional<StayLengthDTO> getStayLength() {
        return stayLength;
    }

    public boolean isHasUnassignedGuests() {
        return hasUnassignedGuests;
    }
}
