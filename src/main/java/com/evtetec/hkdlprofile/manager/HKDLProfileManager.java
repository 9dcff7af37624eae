/*
 * Declares profile operations (fetching a JWT, logging out) and the event classes that carry their
 * outcomes. The interface only declares the calls, so the events come from implementations. Where
 * a result has detail beyond the payload, it sits in extra fields with getters and setters. The
 * boolean flags in LoginDataEvent and UpdateAccountEvent start as Java's default false, so a
 * reader sees false unless the producer set the flag. The String fields stay null until set.
 */
package com.evtetec.hkdlprofile.manager;

import com.evtetec.wdpro.commons.ResponseEvent;
import com.evtetec.wdpro.httpclient.authentication.model.AccessTokenStatus;

/**
 * Defines the profile operations and the event types that carry their results; most event classes
 * add fields holding outcome details on top of ResponseEvent.
 */
public interface HKDLProfileManager {

    /**
     * Returns the result as a JWTEvent; the String payload type of that event is the only typing
     * the result gets here.
     */
    JWTEvent getJwt(String jwtValue);

    /**
     * Marked deprecated; the overload that takes a value is the non-deprecated form of the same
     * call.
     */
    @Deprecated
    JWTEvent getJwt();

    /**
     * Returns nothing, so any outcome of the logout cannot come back through this call's return
     * value.
     */
    void logoutUser();

    /**
     * Login event.
     */
    class LoginDataEvent extends ResponseEvent<String> {
        /**
         * All four flags are independent booleans, so more than one can be true on the same event;
         * each stays false until its setter is called.
         */
        private boolean wrongCredentials;
        private boolean accountLocked;
        private boolean accountSecurityLocked;
        private boolean gatedAgeBand;

        /**
         * Null until setStatusCode is called; the event does not read or check it itself.
         */
        private String statusCode;

        public String getStatusCode() {
            return statusCode;
        }

        public boolean hasWrongCredentials() {
            return wrongCredentials;
        }

        public boolean isAccountLocked() {
            return accountLocked;
        }

        public boolean isAccountSecurityLocked() {
            return accountSecurityLocked;
        }

        public boolean isGatedAgeBand() {
            return gatedAgeBand;
        }

        public void setAccountLocked(boolean accountLocked) {
            this.accountLocked = accountLocked;
        }

        public void setAccountSecurityLocked(boolean accountSecurityLocked) {
            this.accountSecurityLocked = accountSecurityLocked;
        }

        public void setGatedAgeBand(boolean gatedAgeBand) {
            this.gatedAgeBand = gatedAgeBand;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public void setWrongCredentials(boolean wrongCredentials) {
            this.wrongCredentials = wrongCredentials;
        }


    }

    /**
     * Extends ResponseEvent with no added fields; the event type alone signals the result.
     */
    class LogoutDataEvent extends ResponseEvent<Void> {
    }

    /**
     * Adds no fields and has a Void payload, so only the event type tells a listener that the
     * avatar update finished.
     */
    class UpdateAvatarEvent extends ResponseEvent<Void> {
    }

    /**
     * Adds four independent failure flags to a Void payload, so all detail about the update's
     * outcome lives in these booleans.
     */
    class UpdateAccountEvent extends ResponseEvent<Void> {
        private boolean existingAccount;
        private boolean invalidBillingAddress;
        private boolean invalidShippingAddress;
        /**
         * Like its neighbours, stays false unless the producer sets it, so a default event reports
         * no problem of this kind.
         */
        private boolean invalidValueFilthy;

        public boolean isExistingAccount() {
            return existingAccount;
        }

        public boolean isInvalidBillingAddress() {
            return invalidBillingAddress;
        }

        public boolean isInvalidShippingAddress() {
            return invalidShippingAddress;
        }

        public boolean isInvalidValueFilthy() {
            return invalidValueFilthy;
        }

        public void setExistingAccount(boolean existingAccount) {
            this.existingAccount = existingAccount;
        }

        public void setInvalidBillingAddress(boolean invalidBillingAddress) {
            this.invalidBillingAddress = invalidBillingAddress;
        }

        public void setInvalidShippingAddress(boolean invalidShippingAddress) {
            this.invalidShippingAddress = invalidShippingAddress;
        }

        public void setInvalidValueFilthy(boolean invalidValueFilthy) {
            this.invalidValueFilthy = invalidValueFilthy;
        }

    }

    /**
     * Create account event.
     */
    class CreateAccountDataEvent extends ResponseEvent<String> {
    }

    /**
     * Fetch user access tokens.
     */
    class FetchUserAccessEvent extends ResponseEvent<Void> {

        /**
         * The token, its status and the swid ride in these fields rather than in the payload,
         * because the payload type is Void.
         */
        private String accessToken;
        private AccessTokenStatus accessTokenStatus;
        private String swid;

        public String getAccessToken() {
            return accessToken;
        }

        public AccessTokenStatus getAccessTokenStatus() {
            return accessTokenStatus;
        }

        public String getSwid() {
            return swid;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setAccessTokenStatus(AccessTokenStatus accessTokenStatus) {
            this.accessTokenStatus = accessTokenStatus;
        }

        public void setSwid(String swid) {
            this.swid = swid;

        }
    }

    /**
     * Error data event.
     */
    class ErrorDataEvent extends ResponseEvent<Void> {
    }

    /**
     * Returned JWT token.
     */
    class JWTEvent extends ResponseEvent<String> {
    }

    /**
     * Returned JWT token data.
     */
    class JWTDataEvent extends ResponseEvent<String> {
    }

    /**
     * Extends ResponseEvent with no added fields; the event type alone tells listeners which flow
     * produced it.
     */
    class OneIdLoginEvent extends ResponseEvent<String> {
    }

    /**
     * Adds no fields; the String payload and the event type are all it carries.
     */
    class OneIdCreateAccountEvent extends ResponseEvent<String> {
    }
}
