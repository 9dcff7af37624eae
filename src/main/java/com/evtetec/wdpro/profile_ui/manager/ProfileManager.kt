/*
 * Declares the profile operations that the UI layer calls and the event types that carry their
 * results. Most fetch and update methods are marked @UIEvent and return a ResponseEvent subclass
 * nested in this interface. Some of these events hold several results, each with its own error
 * field, and override isSuccess to choose which errors make the event fail. A few methods skip
 * events: getAffiliations returns its set directly, the Async methods return RxJava Singles, and
 * logoutUser returns nothing.
 */
package com.evtetec.wdpro.profile_ui.manager

import com.evtetec.wdpro.commons.ResponseEvent
import com.evtetec.wdpro.httpclient.authentication.model.AccessTokenStatus
import com.evtetec.wdpro.midichlorian.annotations.UIEvent
import com.evtetec.wdpro.profile_ui.model.adapter_items.MembershipsAndPassesItem
import com.evtetec.wdpro.profile_ui.model.adapter_items.UiAvatar
import com.evtetec.wdpro.profile_ui.utils.LoginRequisites
import com.evtetec.wdpro.service.business.UserApiClient
import com.evtetec.wdpro.service.model.Address
import com.evtetec.wdpro.service.model.Affiliations
import com.evtetec.wdpro.service.model.Affiliations.Affiliation.AffiliationType
import com.evtetec.wdpro.service.model.Avatar
import com.evtetec.wdpro.service.model.CompactProfile
import com.evtetec.wdpro.service.model.ManagedGuestAffiliation
import com.evtetec.wdpro.service.model.Phone
import com.evtetec.wdpro.service.model.Profile
import com.evtetec.wdpro.service.model.UserIdentification
import com.evtetec.wdpro.service.model.payment.PaymentAccountsResult

import app.tracking.ActivityTracking

import java.util.EnumSet

import io.reactivex.Single

interface ProfileManager {

    /**
     * The requested claims come from UserApiClient.JwtClaim.
     */
    @UIEvent
    @ActivityTracking
    fun fetchJWT(swid: String, jwtClaims: Array<UserApiClient.JwtClaim>): ProfileManager.JWTDataEvent

    @UIEvent
    fun fetchProfile(swid: String): ProfileManager.ProfileDataEvent

    @UIEvent
    fun fetchAffiliations(swid: String): ProfileManager.FetchAffiliationEvent

    @UIEvent
    fun fetchCompactProfile(swid: String, jwt: Array<String>?): ProfileManager.CompactProfileDataEvent

    /**
     * Address, phone and email are nullable, unlike profile and swid. The returned
     * UpdateAccountEvent has four boolean flags beside the base result, and each starts false.
     */
    @UIEvent
    fun updateAccountRequest(
        profile: Profile,
        swid: String,
        shippingAddress: Address?,
        billingAddress: Address?,
        mobilePhone: Phone?,
        homePhone: Phone?,
        email: String?
    ): ProfileManager.UpdateAccountEvent

    @UIEvent
    fun fetchUserIds(swid: String): ProfileManager.UserIdsDataEvent

    @UIEvent
    fun fetchAllAvatars(): ProfileManager.FetchAllAvatarsEvent

    @UIEvent
    fun updateAvatar(swid: String, avatar: UiAvatar): ProfileManager.UpdateAvatarEvent

    @UIEvent
    @ActivityTracking
    fun getJwt(): ProfileManager.JWTEvent

    @UIEvent
    fun getJwt(jwtTemplateName: String): ProfileManager.JWTEvent

    /**
     * Returns the set directly instead of posting an event.
     */
    fun getAffiliations(swid: String): EnumSet<AffiliationType>

    @UIEvent
    fun fetchManagedGuestAffiliations(swid: String): ProfileManager.FetchManagedGuestAffiliationEvent

    /**
     * The result is a ProfileAndPaymentEvent, so the payment accounts arrive as its data while the
     * profile sits in the inherited profile field.
     */
    @UIEvent
    @ActivityTracking
    fun fetchProfileAndPaymentAccounts(
        swid: String,
        chargeAccountId: String?
    ): ProfileManager.ProfileAndPaymentEvent

    @UIEvent
    fun fetchUserAccessInfo(): ProfileManager.FetchUserAccessEvent

    @UIEvent
    fun loadUserAffiliationsData(
        swid: String,
        chargeAccountId: String?
    ): ProfileManager.AffiliationsEvent

    /**
     * Unlike loadUserAffiliationsData, the event returned here also holds payment accounts and a
     * profile error, and that profile error counts toward its isSuccess.
     */
    @UIEvent
    @ActivityTracking
    fun loadPaymentAndAffiliationsData(
        swid: String,
        chargeAccountId: String?
    ): ProfileManager.PaymentPlusAffiliationsEvent

    @UIEvent
    fun getUpdatedAffiliations(swid: String): ProfileManager.GetUpdateAffiliationsEvent

    fun logoutUser()

    /**
     * Asynchronous counterpart of [fetchAffiliations].
     */
    fun getAffiliationsAsync(swid: String): Single<EnumSet<AffiliationType>>

    /**
     * Takes no swid, unlike the same-named method in ProfileManagerAsyncApiCalls; a failure
     * reaches the subscriber through the Single's error signal, not through an event.
     */
    fun getProfileAsync(): Single<Profile>

    fun getAggregatedProfileAsync(): Single<Profile>

    class JWTDataEvent() : ResponseEvent<String>()

    class ProfileDataEvent() : ResponseEvent<Profile>()

    /**
     * Holds the user affiliations, guest affiliations and avatar list together, each with its own
     * error, so one lookup can fail while the others still deliver data.
     */
    class AffiliationsEvent() : ResponseEvent<Void?>() {
        var userAffiliations: Affiliations? = null
        var guestAffiliations: List<ManagedGuestAffiliation>? = null
        var avatarList: List<Avatar>? = null
        var errorUserAffiliations: Throwable? = null
        // Java callers set this property through setErrorGuestAffiliations, while its getter keeps
        // the property's own name.
        @set:JvmName("setErrorGuestAffiliations")
        var errorrGuestAffiliations: Throwable? = null
        var errorAvatarList: Throwable? = null
        var userAffiliationsForModel: List<MembershipsAndPassesItem>? = null

        // Only the user-affiliation error counts. If the guest lookup failed and the user lookup
        // did not, this returns true, so callers must check the guest and avatar errors
        // themselves.
        override fun isSuccess(): Boolean {
            return errorUserAffiliations == null
        }
    }

    @ActivityTracking
    class PaymentPlusAffiliationsEvent() : ResponseEvent<Void?>() {
        var userAffiliations: Affiliations? = null
        var guestAffiliations: List<ManagedGuestAffiliation>? = null
        var errorUserAffiliations: Throwable? = null
        var errorGuestAffiliations: Throwable? = null
        var paymentAccounts: PaymentAccountsResult? = null
        var errorProfile: Throwable? = null
        var avatarList: List<Avatar>? = null
        var errorAvatarList: Throwable? = null

        /**
         * An avatar error never makes this false, and payment accounts have no error field of
         * their own. For example, errorAvatarList set with the other three errors null still
         * returns true.
         */
        override fun isSuccess(): Boolean {
            return errorProfile == null && errorUserAffiliations == null && errorGuestAffiliations == null
        }
    }

    class FetchAffiliationEvent() : ResponseEvent<Affiliations?>()

    class GetUpdateAffiliationsEvent() : ResponseEvent<EnumSet<AffiliationType>?>()

    class CompactProfileDataEvent() : ResponseEvent<CompactProfile?>()

    /**
     * The payload type is T?, so data may be null even when T is not; the profile is set apart
     * from the payload.
     */
    abstract class ProfileBundledEvent<T : Any?> : ResponseEvent<T?>() {
        var profile: Profile? = null
    }

    class UpdateAccountEvent() : ResponseEvent<Void?>() {
        var isInvalidBillingAddress: Boolean = false
        var isInvalidShippingAddress: Boolean = false
        var isExistingAccount: Boolean = false
        var isInvalidValueFilthy: Boolean = false
    }

    @ActivityTracking
    class ProfileAndPaymentEvent() : ProfileBundledEvent<PaymentAccountsResult?>()

    class LogoutDataEvent() : ResponseEvent<Void?>()

    class UserIdsDataEvent() : ResponseEvent<UserIdentification?>()

    class CreateAccountDataEvent() : ResponseEvent<String?>()

    class OneIdLoginEvent() : ResponseEvent<String?>()

    class OneIdCreateAccountEvent() : ResponseEvent<String?>()

    class LoginDataEvent() : ResponseEvent<String?>() {
        var loginRequisites: LoginRequisites? = null
        var isAccountLocked: Boolean = false
        var isAccountSecurityLocked: Boolean = false
        var isGatedAgeBand: Boolean = false
        /**
         * Java code reads this flag through hasWrongCredentials instead of a get-prefixed getter.
         */
        @get:JvmName("hasWrongCredentials")
        var wrongCredentials: Boolean = false
    }

    class FetchAllAvatarsEvent() : ResponseEvent<List<UiAvatar?>?>()

    class UpdateAvatarEvent() : ResponseEvent<Void?>()


    class FetchUserAccessEvent() : ResponseEvent<Void?>() {
        var accessToken: String? = null
        var accessTokenStatus: AccessTokenStatus? = null
        /**
         * Reading swid before it has been assigned throws UninitializedPropertyAccessException, so
         * whatever fills this event must set it first.
         */
        lateinit var swid: String
    }

    class FetchManagedGuestAffiliationEvent() : ResponseEvent<List<ManagedGuestAffiliation?>?>()

    class JWTEvent() : ResponseEvent<String?>()
}
