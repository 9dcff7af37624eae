/*
 * Turns blocking calls on the user API client, payment API client, authentication manager and
 * async call helper into profile-manager event objects that carry either a result or the caught
 * exception. Most methods follow the same path: create an event, run one or more requests, store
 * the result or the listed checked exception on the event, and return it without rethrowing.
 * Affiliations are read through a cache keyed by swid, and the compact profile and user data in
 * user data storage are shared by fetchAndCacheProfile and updateAvatar. The Rx methods move their
 * work onto the io scheduler, and the blocking methods must run off the main thread, which
 * getAffiliations enforces by throwing.
 */
package com.evtetec.wdpro.profile_ui.manager

import android.accounts.AuthenticatorException
import android.os.Looper

import com.evtetec.wdpro.analytics.AnalyticsHelper

import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.httpclient.authentication.UserDataStorage
import com.evtetec.wdpro.midichlorian.InvocationCache
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxSessionManager
import com.evtetec.wdpro.profile_ui.model.AffiliationsCache
import com.evtetec.wdpro.profile_ui.model.adapter_items.UiAvatar
import com.evtetec.wdpro.profile_ui.utils.AvatarUtils
import com.evtetec.wdpro.profile_ui.utils.ProfileUtils
import com.evtetec.wdpro.service.business.PaymentApiClient
import com.evtetec.wdpro.service.business.UserApiClient
import com.evtetec.wdpro.service.business.UserErrorHandler
import com.evtetec.wdpro.service.model.Address
import com.evtetec.wdpro.service.model.Affiliations
import com.evtetec.wdpro.service.model.Affiliations.Affiliation.AffiliationType
import com.evtetec.wdpro.service.model.Avatar
import com.evtetec.wdpro.service.model.CompactProfile
import com.evtetec.wdpro.service.model.Phone
import com.evtetec.wdpro.service.model.Profile
import com.evtetec.wdpro.service.model.ProfileAvatar
import com.evtetec.wdpro.service.model.ProfileEnvironment
import com.evtetec.wdpro.service.model.ProfileGuestBody
import com.evtetec.wdpro.service.model.UserMinimumProfile
import com.evtetec.wdpro.service.model.payment.PaymentAccountsResult
import com.evtetec.wdpro.service.util.StringUtils

import g40.a_2

import io.reactivex.Single

import org.json.JSONException

import java.io.IOException
import java.util.EnumSet
import java.util.HashSet
import java.util.concurrent.ExecutionException

import javax.inject.Inject

/**
 * Presentation class to manage the business logic of User Profile
 */
class ProfileManagerImpl @Inject constructor(private val profileManagerAsyncApiCalls: ProfileManagerAsyncApiCalls,
                                     private val userApiClient: UserApiClient,
                                     private val paymentApiClient: PaymentApiClient,
                                     private val authenticationManager: AuthenticationManager,
                                     private val lightboxSessionManager: LightBoxSessionManager,
                                     private val lightBoxSessionManager: LightBoxSessionManager,
                                     cache: InvocationCache,
                                     private val affiliationsCache: AffiliationsCache,
                                     private val parkAppConfiguration: AppConfig,
                                     private val userDataStorage: UserDataStorage,
                                     private val analyticsHelper: AnalyticsHelper,
                                     private val profileEnvironment: ProfileEnvironment) : ProfileManager {

    /**
     * Fetches a JWT using the default async messaging template.
     *
     */
    @a_2
    override fun getJwt(): ProfileManager.JWTEvent {
        // Delegates to the template overload with the default messaging template name, so both
        // overloads return the same event type.
        return getJwt(SXM_MESSAGING_TEMPLATE_NAME)
    }

    override fun getJwt(jwtTemplateName: String): ProfileManager.JWTEvent {
        // Nothing is caught here, so anything the authentication manager throws reaches the caller
        // instead of being set on the event.
        val event = ProfileManager.JWTEvent()
        event.setResult(authenticationManager.getJwtToken(jwtTemplateName))
        return event
    }

    /**
     * Reads the compact profile from storage, tries once more after a one-second pause, and only
     * then asks the server and stores the answer. Every path that finds a profile posts the
     * affiliations analytic before returning it. An IOException from the server falls through to
     * null, which getAggregatedProfileAsync turns into an error. The calling thread can block for
     * a second plus the network call.
     */
    private fun fetchAndCacheProfile(swid: String): CompactProfile? {
        // The safe cast gives null when storage holds nothing or holds an object that is not a
        // CompactProfile, which sends control to the retry branch.
        var profile = userDataStorage.getCompactProfile(CompactProfile::class.java) as? CompactProfile
        if (profile != null) {
            postAffiliationsAnalytic(profile.getCompactAffiliationSummary())
            return profile
        } else {
            // Give a pending store of the compact profile a moment before asking the server
            Thread.sleep(1000L)
            profile = userDataStorage.getCompactProfile(CompactProfile::class.java) as? CompactProfile
            if (profile != null) {
                postAffiliationsAnalytic(profile.getCompactAffiliationSummary())
                return profile
            }
            try {
                profile = userApiClient.getCompactProfile(swid, null)
                // Storing the server copy lets the next call return from the first storage read
                // without sleeping.
                userDataStorage.storeCompactProfile(profile)
                postAffiliationsAnalytic(profile.getCompactAffiliationSummary())
                return profile
            } catch (e: IOException) {

            }
        }
        return null
    }

    private fun getPaymentAccounts(swid: String, chargeAccountId: String?): PaymentAccountsResult {
        // Blocks on the helper's future. InterruptedException and ExecutionException are not
        // caught here, so loadPaymentAndAffiliationsData sorts them into the profile error slot.
        return profileManagerAsyncApiCalls.getPaymentAccounts(swid, chargeAccountId).get() as PaymentAccountsResult
    }

    /**
     * Builds a new Profile whose fields come from the full profile, except avatar, xid and
     * affiliation subtypes, which come from the compact profile. The registration date is
     * reformatted through StringUtils.formatDate2, and the subtypes are copied into a new HashSet.
     */
    private fun mergeWithCompactProfile(profile: Profile, compactProfile: CompactProfile): Profile {
        return Profile(profile.getEtag(), profile.getUsername(), profile.getDateOfBirth(), profile.getGender(),
                profile.getEmail(), profile.getLanguagePreference(), profile.getStatus(),
                profile.getCountryCode(), profile.getName(), profile.getAddresses(),
                profile.getPhones(), StringUtils.formatDate2(profile.getRegistrationDate()),
                compactProfile.getAvatar(), compactProfile.getXid(), profile.getAgeBand(),
                profile.getSubscriptions(), profile.getLoginType(), profile.getCommunicationPreference(),
                HashSet(compactProfile.getCompactAffiliationsSubtypes()))
    }

    /**
     * Serializes the affiliation set as a bracketed list in which each type value is followed by
     * its subtypes in brackets. For example, type A with subtypes x and y plus type B with none
     * gives "[A[x,y],B[]]", and an empty set gives "[]".
     */
    private fun postAffiliationsAnalytic(compactAffiliations: EnumSet<AffiliationType>) {
        val affiliations = StringBuilder()
        affiliations.append("[")

        // The first-entry flags put commas only between entries, never before the first type or
        // the first subtype.
        var isFirst = true

        for (type in compactAffiliations) {
            if (!isFirst) {
                affiliations.append(",")
            }
            isFirst = false
            affiliations.append(type.getValue())
            affiliations.append("[")
            var isFirstSubType = true
            for (subtype in type.getSubtypes()) {
                if (!isFirstSubType) {
                    affiliations.append(",")
                }
                isFirstSubType = false
                affiliations.append(subtype.getValue())
            }
            affiliations.append("]")
        }

        affiliations.append("]")

        val paramsMap = mapOf(LINK_CATEGORY to "Global",
                AFFILIATIONS to affiliations.toString())

        // The serialized list is tracked together with the fixed category "Global".
        analyticsHelper.trackAction(LINK_AFFILIATIONS, paramsMap)
    }

    /**
     * This method makes the details call to get the affiliations
     * associated with the user's account.
     *
     */
    override fun fetchAffiliations(swid: String): ProfileManager.FetchAffiliationEvent {
        // Only IOException is captured on the event; any other exception from the client
        // propagates.
        val event = ProfileManager.FetchAffiliationEvent()
        try {
            event.setResult(userApiClient.getAffiliations(swid))
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }

    override fun fetchAllAvatars(): ProfileManager.FetchAllAvatarsEvent {
        val event = ProfileManager.FetchAllAvatarsEvent()
        try {
            val avatars = userApiClient.getAllAvatars(parkAppConfiguration.getDestinationId())
            // Each avatar is mapped to a UiAvatar. A null mapping result throws
            // NullPointerException, which the IOException handler does not catch.
            val avatarItems = avatars.map { avatar -> AvatarUtils.uiAvatarFromAvatar().apply(avatar)!! }
            event.setResult(avatarItems)
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }

    /**
     * This method makes the details call to get the compact profile details,
     * that contains non-sensitive user data for minimal processing.
     *
     */
    override fun fetchCompactProfile(swid: String, jwt: Array<String>?): ProfileManager.CompactProfileDataEvent {
        val event = ProfileManager.CompactProfileDataEvent()
        try {
            // The jwt array is passed through as given and may be null, as fetchAndCacheProfile
            // also passes it.
            event.setResult(userApiClient.getCompactProfile(swid, jwt))
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }

    /**
     * This method makes the details call to get the jwt for given claims array.
     *
     */
    @a_2
    override fun fetchJWT(swid: String, jwtClaims: Array<UserApiClient.JwtClaim>): ProfileManager.JWTDataEvent {
        val event = ProfileManager.JWTDataEvent()
        try {
            event.setResult(userApiClient.getJWT(swid, jwtClaims))
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }


    override fun fetchManagedGuestAffiliations(swid: String): ProfileManager.FetchManagedGuestAffiliationEvent {
        val event = ProfileManager.FetchManagedGuestAffiliationEvent()
        try {
            // The site comes from the profile environment, the same source
            // loadUserAffiliationsData uses.
            event.setResult(userApiClient.getManagedGuestsAffiliations(swid, profileEnvironment.site))
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }

    /**
     * This method makes the details call to get all the details associated with
     * the user account
     *
     */
    override fun fetchProfile(swid: String): ProfileManager.ProfileDataEvent {
        val event = ProfileManager.ProfileDataEvent()
        try {
            val profile = userApiClient.getProfile(swid)
            // The home phone is initialized before the profile goes on the event, so consumers see
            // the adjusted profile. fetchProfileAndPaymentAccounts does not do this step.
            ProfileUtils.initializeHomePhone(profile)
            event.setResult(profile)
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }

    @a_2
    override fun fetchProfileAndPaymentAccounts(swid: String, chargeAccountId: String?): ProfileManager.ProfileAndPaymentEvent {
        val event = ProfileManager.ProfileAndPaymentEvent()
        try {
            // The profile is set before the payment call. If the payment request throws
            // IOException, the event holds the profile and the exception but no result.
            event.setProfile(userApiClient.getProfile(swid))
            event.setResult(paymentApiClient.getPaymentAccounts(swid, chargeAccountId))
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }

    /**
     * This method fetch accessToken and SWIDs.
     *
     * @return a FetchUserAccessEvent
     */
    override fun fetchUserAccessInfo(): ProfileManager.FetchUserAccessEvent {
        val event = ProfileManager.FetchUserAccessEvent()
        try {
            val swid = authenticationManager.getUserSwid()
            // Without a swid the result is false and neither token nor status is set. If
            // IOException or AuthenticatorException is thrown, the event is returned with the
            // exception, whatever was set so far and no result.
            if (swid != null) {
                event.swid = swid
                // The token is requested with the swid just stored on the event, and the status is
                // then derived from that same token.
                event.accessToken = authenticationManager.getAuthToken(WDPROCONST_DISNEY_ACCOUNT_TYPE, event.swid, false)
                event.setAccessTokenStatus(authenticationManager.getAccessTokenStatus(event.accessToken))
                event.setResult(true)
            } else {
                event.setResult(false)
            }
        } catch (e: IOException) {
            event.setException(e)
        } catch (e: AuthenticatorException) {
            event.setException(e)
        }
        return event
    }

    /**
     * This method makes the details call to get the userids details, like
     * xid, swid, clientid
     *
     */
    override fun fetchUserIds(swid: String): ProfileManager.UserIdsDataEvent {
        val event = ProfileManager.UserIdsDataEvent()
        try {
            event.setResult(userApiClient.getUserIds(swid))
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }

    /**
     * Return the EnumSet of the user's Affiliations.
     *
     * @return EnumSet of Affiliations
     * @throws RuntimeException if called on UI thread
     */
    override fun getAffiliations(swid: String): EnumSet<AffiliationType> {
        // Compares the main looper's thread with the current thread by identity, so the check runs
        // before any cache or network access.
        if (Looper.getMainLooper().getThread() === Thread.currentThread()) {
            throw RuntimeException("ProfileManager.getAffiliations() should not be called on the UI Thread")
        }
        // A cache hit returns without a request. A miss calls getUpdatedAffiliations, which clears
        // and refills the cache for this swid.
        var affiliations = affiliationsCache.getFromCache(swid)
        if (null == affiliations) {
            affiliations = getUpdatedAffiliations(swid).getPayload()
        }

        // The empty-set fallback means callers get a non-null set even when the server request
        // produced no payload.
        return affiliations ?: EnumSet.noneOf(AffiliationType::class.java)
    }

    /**
     * Return the EnumSet of the user's Affiliations.
     *
     * @return an async result with the EnumSet of Affiliations
     */
    override fun getAffiliationsAsync(swid: String): Single<EnumSet<AffiliationType>> {
        // Running getAffiliations on the io scheduler keeps it off the UI thread. A
        // RuntimeException it throws, including the UI-thread check, reaches the subscriber
        // through onError.
        return Single.create<EnumSet<AffiliationType>> { observer ->
            try {
                val affiliations = getAffiliations(swid)
                if (affiliations != null) {
                    observer.onSuccess(affiliations)
                    observer.isDisposed()
                }
            } catch (e: RuntimeException) {
                observer.onError(e)
            }
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    /**
     * Return the Aggregated Profile with all the attributes of the Profile
     *
     * @return an async result with the Profile
     */
    override fun getAggregatedProfileAsync(): Single<Profile> {
        // Gets the full profile from the lightbox first. On the io scheduler it then resolves the
        // swid and compact profile and emits their merge. A missing swid or a null compact profile
        // ends the Single with a RuntimeException instead.
        return getProfileAsync().flatMap { profile: Profile ->
            Single.create<Profile> { emitter ->
                val swid = authenticationManager.getUserSwid()
                if (swid != null) {
                    val compactProfile = fetchAndCacheProfile(swid)
                    if (compactProfile != null) {
                        emitter.onSuccess(mergeWithCompactProfile(profile, compactProfile))
                    } else {
                        emitter.onError(RuntimeException("Can't fetch aggregate profile"))
                    }
                } else {
                    emitter.onError(RuntimeException("Can't get user swid, to fetch aggregate profile"))
                }
            }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
        }
    }

    /**
     * Return the Profile with all the attributes of the Profile
     *
     * @return an async result with the Profile
     */
    override fun getProfileAsync(): Single<Profile> {
        // Subscribes the lightbox profile Single on the io scheduler, so callers may subscribe
        // from the main thread.
        return lightBoxSessionManager.getProfile().subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    /**
     * Return the EnumSet of the user's Affiliations from the server.
     *
     * @return GetUpdateAffiliationsEvent with EnumSet of Affiliations
     */
    override fun getUpdatedAffiliations(swid: String): ProfileManager.GetUpdateAffiliationsEvent {
        val event = ProfileManager.GetUpdateAffiliationsEvent()
        // The cache is cleared before the request. A failed request therefore leaves no entry, and
        // the next getAffiliations call asks the server again.
        affiliationsCache.cleanCache(swid)
        try {
            val affiliations = userApiClient.getAffiliationsSummaryCompact(swid)
            // The cache is refilled only on success, and then with the same set placed on the
            // event.
            affiliationsCache.updateCache(swid, affiliations)
            event.setResult(affiliations)
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }

    @a_2
    override fun loadPaymentAndAffiliationsData(swid: String, chargeAccountId: String?): ProfileManager.PaymentPlusAffiliationsEvent {
        // Each of the four futures is awaited in its own try block, so one failure does not stop
        // the rest. The gets block one after another: payment, user affiliations, guest
        // affiliations, then avatars.
        val event = ProfileManager.PaymentPlusAffiliationsEvent()

        try {
            event.setPaymentAccounts(getPaymentAccounts(swid, chargeAccountId))
        } catch (e: InterruptedException) {
            event.setErrorProfile(e)
        } catch (e: ExecutionException) {
            // An ExecutionException is unwrapped, so the event stores the cause thrown by the
            // async call, not the wrapper.
            event.setErrorProfile(e.cause)
        }
        try {
            // Unlike loadUserAffiliationsData, the site here is a string literal and not
            // profileEnvironment.site.
            event.setUserAffiliations(profileManagerAsyncApiCalls.getAffiliations(swid, "DLR").get() as Affiliations)
        } catch (e: InterruptedException) {
            event.setErrorUserAffiliations(e)
        } catch (e: ExecutionException) {
            event.setErrorUserAffiliations(e.cause)
        }
        try {
            event.setGuestAffiliations(profileManagerAsyncApiCalls.getManagedGuestsAffiliations(swid, "DLR").get())
        } catch (e: InterruptedException) {
            event.setErrorGuestAffiliations(e)
        } catch (e: ExecutionException) {
            event.setErrorGuestAffiliations(e.cause)
        }
        try {
            event.setAvatarList(profileManagerAsyncApiCalls.getAllAvatars().get() as List<Avatar>)
        } catch (e: InterruptedException) {
            event.setErrorAvatarList(e)
        } catch (e: ExecutionException) {
            event.setErrorAvatarList(e.cause)
        }

        return event
    }

    /**
     * A synchronous counterpart of loadPaymentAndAffiliationsData without payment accounts. The
     * two affiliation calls go through noCache(), while the avatar call uses the regular client.
     * Each call has its own try block, so the event can mix results and errors.
     */
    override fun loadUserAffiliationsData(swid: String, chargeAccountId: String?): ProfileManager.AffiliationsEvent {
        val event = ProfileManager.AffiliationsEvent()
        try {
            event.setUserAffiliations(userApiClient.noCache().getAffiliations(swid, profileEnvironment.site))
        } catch (e: IOException) {
            event.setErrorUserAffiliations(e)
        }
        try {
            event.setGuestAffiliations((userApiClient.noCache() as UserApiClient).
                    getManagedGuestsAffiliations(swid, profileEnvironment.site))
        } catch (e: IOException) {
            event.setErrorGuestAffiliations(e)
        }
        try {
            event.setAvatarList(userApiClient.getAllAvatars(parkAppConfiguration.getDestinationId()))
        } catch (e: IOException) {
            event.setErrorAvatarList(e)
        }

        return event
    }

    /**
     * Starts the logout session through the lightbox session manager
     */
    override fun logoutUser() {
        // Logout runs entirely through the lightbox session manager; this class touches no storage
        // or cache during logout.
        lightboxSessionManager.startLogout()
    }

    /**
     * This method makes the updateProfile call to update user
     * information
     */
    override fun updateAccountRequest(profile: Profile,
                             swid: String,
                             shippingAddress: Address?,
                             billingAddress: Address?,
                             mobilePhone: Phone?,
                             homePhone: Phone?,
                             email: String?): ProfileManager.UpdateAccountEvent {

        val event = ProfileManager.UpdateAccountEvent()
        try {
            // Seeds the builder from the existing profile, then replaces addresses (shipping
            // first, then billing), phones (mobile first, then home) and email before building the
            // request body.
            val profileGuestBody: ProfileGuestBody = ProfileGuestBody.ProfileGuestBodyBuilder(profile)
                    .setAddresses(listOf(shippingAddress, billingAddress) as List<Address>)
                    .setPhones(listOf(mobilePhone, homePhone) as List<Phone>)
                    .setEmail(email)
                    .build() as ProfileGuestBody
            // Result true is set only after updateProfile returns without throwing.
            userApiClient.updateProfile(swid, profileGuestBody)
            event.setResult(true)
        } catch (e: UserErrorHandler.InvalidAddressException) {
            // One exception can set both flags, and the exception itself is stored on the event in
            // every case.
            if (e.isBillingAddressError) {
                event.setInvalidBillingAddress(true)
            }
            if (e.isShippingAddressError) {
                event.setInvalidShippingAddress(true)
            }
            event.setException(e)
        } catch (e: UserErrorHandler.InvalidValueFilthyException) {
            event.setException(e)
            // Besides the exception, specific handlers set flags such as invalid value or existing
            // account, so callers can branch without inspecting the exception type.
            event.setInvalidValueFilthy(true)
        } catch (e: UserErrorHandler.UserAlreadyExistException) {
            event.setException(e)
            event.setExistingAccount(true)
        } catch (e: IOException) {
            event.setException(e)
        } catch (e: UserErrorHandler.IncrementalRegistrationKidException) {
            event.setException(e)
        }

        return event
    }

    override fun updateAvatar(swid: String, uiAvatar: UiAvatar): ProfileManager.UpdateAvatarEvent {
        val event = ProfileManager.UpdateAvatarEvent()
        try {
            userApiClient.updateAvatar(swid, uiAvatar.getId())
            // The UiAvatar is converted before storage is touched. A null conversion throws
            // NullPointerException, which none of the handlers below catch.
            val updatedAvatar = AvatarUtils.avatarFromUiAvatar().apply(uiAvatar)!!

            val oldCompactProfile = userDataStorage.getCompactProfile(CompactProfile::class.java) as CompactProfile?

            // Invalidate the old cached compact profile and create a new one
            if (oldCompactProfile != null) {
                // Only when a compact profile exists, it is deleted and replaced with a copy that
                // keeps xid, favorites, affiliation subtypes and JWT entries but carries the new
                // avatar. Otherwise no compact profile is created.
                userDataStorage.deleteCompactProfile()
                userDataStorage.storeCompactProfile(CompactProfile(oldCompactProfile.getXid(),
                        ProfileAvatar(updatedAvatar), oldCompactProfile.getFavorites(),
                        oldCompactProfile.getCompactAffiliationsSubtypes(), oldCompactProfile.getJwtEntries()))
            }

            val userData = userDataStorage.getUserData()
            if (userData != null) {
                // The stored user data is updated the same way, by setting the avatar on its
                // minimal profile and storing the data again.
                val profile = userData!!.getData() as UserMinimumProfile
                profile.setAvatar(updatedAvatar)
                userData!!.setData(profile)
                userDataStorage.storeUserData(userData!!)
            }
            // Reached only after the server update and both local rewrites. If updateAvatar throws
            // IOException, storage is left unchanged.
            event.setResult(true)
        } catch (e: JSONException) {
            event.setException(e)
        } catch (e: IOException) {
            event.setException(e)
        }

        return event
    }

    companion object {
        /**
         * The template name is used by the no-argument getJwt, the account type is passed to
         * getAuthToken, and the last three values are the analytic keys and action name used by
         * postAffiliationsAnalytic.
         */
        private const val SXM_MESSAGING_TEMPLATE_NAME = "async-messaging"
        private const val WDPROCONST_DISNEY_ACCOUNT_TYPE = "com.evtetec.android.guest"
        private const val LINK_CATEGORY = "link.category"
        private const val AFFILIATIONS = "affiliations"
        private const val LINK_AFFILIATIONS = "Affiliations"
    }
}
