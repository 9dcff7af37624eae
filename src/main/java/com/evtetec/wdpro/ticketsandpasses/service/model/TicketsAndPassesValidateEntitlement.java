/*
 * Models the result of validating an entitlement: a Status, plus an optional Reason that details a
 * failure.
 */
package com.evtetec.wdpro.ticketsandpasses.service.model;

import com.google.common.base.Optional;
import com.google.gson.annotations.SerializedName;

public class TicketsAndPassesValidateEntitlement {

    private Status status;
    /**
     * Nothing in the class assigns this, so it can be null rather than an absent Optional.
     */
    private Optional<Reason> reason;

    public Status getStatus() {
        return status;
    }

    public Optional<Reason> getReason() {
        return reason;
    }

    public enum Status {
        SUCCESS,
        VALIDATED,
        ERROR,
        error,
        /**
         * Gson maps the JSON string validationFailed to this constant; the other constants match
         * by their exact names, so ERROR and error are distinct values.
         */
        @SerializedName("validationFailed") VALIDATION_FAILED
    }

    public enum Reason {
        INELIGIBLE_ENTITLEMENT,
        ALREADY_CONSUMED,
        ENTITLEMENT_TOO_MANY_FAILED_ATTEMPTS,
        GUEST_TOO_MANY_FAILED_ATTEMPTS,
        GUEST_TICKERATION_LIMIT_REACHED,
        TICKERATION_FEATURE_DISABLED,
        INVALID_INPUT,
        TICKET_CAST_ENTITLEMENT,
        SESSIONID_DOES_NOT_EXISTS,
        XBAND_ACCOMMODATION,
        XBAND_CAST_ENTITLEMENT,
        XBAND_TRANSFER_INCOMPLETE,
        VALIDATION_FAILED,
        INELIGIBLE_TICKET
    }
}
