package com.evtetec.wdpro.service.model.itinerary;

import com.google.common.base.Strings;

/**
 * The state of a plan as the itinerary service reports it.
 */
public enum ItineraryItemStatus {

    UNKNOWN,
    PENDING,
    ACTIVE,
    IN_PROGRESS,
    REDEEMED,
    CANCELLED,
    EXPIRED;

    /**
     * Matches the service's status text regardless of case; a null, empty or unknown status is
     * UNKNOWN.
     */
    public static ItineraryItemStatus findStatus(String status) {
        try {
            return Strings.isNullOrEmpty(status) ? UNKNOWN : valueOf(status.toUpperCase());
        } catch (IllegalArgumentException e) {
            return UNKNOWN;
        }
    }
}
