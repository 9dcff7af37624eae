package com.evtetec.wdpro.ticket_sales_ui.manager;

import com.evtetec.wdpro.midichlorian.CacheContextModifier;
import com.evtetec.wdpro.midichlorian.annotations.UIEvent;
import com.evtetec.wdpro.service.model.Profile;
import com.evtetec.wdpro.service.model.UserIdentification;
import com.evtetec.wdpro.service.model.payment.PaymentAccountsResult;

/**
 * Interface for profile services.
 */
public interface ProfileManager extends CacheContextModifier<ProfileManager> {

    /**
     * Concrete event class {@link ResponseEvent} for profile data
     */
    class ProfileDataEvent extends ResponseEvent<Profile> {
    }

    /**
     * Base for events that carry a Profile next to their main payload T. This class declares no
     * setter for profile.
     */
    abstract class ProfileBundledEvent<T> extends ResponseEvent<T> {
        private Profile profile;

        public Profile getProfile() {
            return profile;
        }
    }

    /**
     * Adds the user identification on top of the profile, so one event can carry identification,
     * profile and a payload.
     */
    abstract class ProfileUserIdBundledEvent<T> extends ProfileBundledEvent<T> {

        private UserIdentification userIdentification;

        public UserIdentification getUserIdentification() {
            return userIdentification;
        }
    }


    /**
     * Concrete event class {@link ResponseEvent} for payment accounts data
     */
    class UserIdProfileAndPaymentEvent extends ProfileUserIdBundledEvent<PaymentAccountsResult> {
    }

    /**
     * UI Event that will trigger service that will fetch profiles
     *
     * @return {@link ProfileDataEvent} will be posted when the service call has finished.
     */
    @UIEvent
    ProfileDataEvent fetchProfile(String oneIdentity);

    /**
     * UI Event that will trigger service to fetch profiles & payment accounts
     *
     * @return {@link UserIdProfileAndPaymentEvent}
     */
    @UIEvent
    UserIdProfileAndPaymentEvent fetchUserIdentificationProfileAndPaymentAccounts(String ssoToken, String oneId);
}
