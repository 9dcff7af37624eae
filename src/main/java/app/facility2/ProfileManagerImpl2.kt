/*
 * Adapts the HKDL profile service provider to the ProfileManager interface. Most members throw
 * UnsupportedOperationException; profile reading and logout are the only ones that reach the
 * provider. getProfileAsync builds a Profile from the provider's avatar and user profile, and
 * getAggregatedProfileAsync wraps it with an IO scheduler. The instance registers itself on the
 * sticky bus when it is built, so its two @Subscribe handlers receive HKDL login and logout
 * events. On success those handlers notify ajoAuthListener and brazeOAuthListener, then repost a
 * translated event as a sticky event on the main thread, tagged with the ids gathered through
 * addStickyId.
 */
package app.facility2

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.welderel.DatabaseStateRegistry
import app.injection2.AdobeCampaignController
import app.injection2.LoginEventListener
import com.evtetec.hkdlprofile.HKDLProfileConfiguration
import com.evtetec.hkdlprofile.HKDLProfileServiceProvider
import com.evtetec.hkdlprofile.manager.HKDLProfileManager
import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.evtetec.wdpro.profile_ui.manager.ProfileManager.AffiliationsEvent
import com.evtetec.wdpro.profile_ui.manager.ProfileManager.CompactProfileDataEvent
import com.evtetec.wdpro.profile_ui.manager.ProfileManager.FetchAffiliationEvent
import com.evtetec.wdpro.profile_ui.manager.ProfileManager.FetchAllAvatarsEvent
import com.evtetec.wdpro.profile_ui.manager.ProfileManager.FetchManagedGuestAffiliationEvent
import com.evtetec.wdpro.profile_ui.manager.ProfileManager.FetchUserAccessEvent
import com.evtetec.wdpro.profile_ui.manager.ProfileManager.GetUpdateAffiliationsEvent
import com.evtetec.wdpro.profile_ui.manager.ProfileManager.JWTDataEvent
import com.evtetec.wdpro.profile_ui.manager.ProfileManager.JWTEvent
import com.evtetec.wdpro.profile_ui.manager.ProfileManager.LoginDataEvent
import com.evtetec.wdpro.profile_ui.manager.ProfileManager.LogoutDataEvent
import com.evtetec.wdpro.profile_ui.manager.ProfileManager.PaymentPlusAffiliationsEvent
import com.evtetec.wdpro.profile_ui.manager.ProfileManager.ProfileAndPaymentEvent
import com.evtetec.wdpro.profile_ui.manager.ProfileManager.ProfileDataEvent
import com.evtetec.wdpro.profile_ui.manager.ProfileManager.UpdateAccountEvent
import com.evtetec.wdpro.profile_ui.manager.ProfileManager.UpdateAvatarEvent
import com.evtetec.wdpro.profile_ui.manager.ProfileManager.UserIdsDataEvent
import com.evtetec.wdpro.profile_ui.model.adapter_items.UiAvatar
import com.evtetec.wdpro.service.business.UserApiClient
import com.evtetec.wdpro.service.model.Address
import com.evtetec.wdpro.service.model.Affiliations
import com.evtetec.wdpro.service.model.Avatar
import com.evtetec.wdpro.service.model.Media
import com.evtetec.wdpro.service.model.PersonName
import com.evtetec.wdpro.service.model.Phone
import com.evtetec.wdpro.service.model.Profile
import com.evtetec.wdpro.service.model.ProfileData
import com.squareup.otto.StickyEventBus
import com.squareup.otto.Subscribe
import io.reactivex.schedulers.Schedulers
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Single
import java.util.EnumSet
import java.util.Optional

/**
 * Implementation stub of ProfileManager for HKDL.
 *
 * Most methods are not supported here and throw UnsupportedOperationException.
 */
class ProfileManagerImpl2(
        private val context: Context,
        private val bus: StickyEventBus,
        hkdlProfileConfiguration: HKDLProfileConfiguration,
        private val ajoAuthListener: AdobeCampaignController,
        private val brazeOAuthListener: LoginEventListener,
        private val weldeRelManager: Optional<DatabaseStateRegistry>)
    : ProfileManager {

    /**
     * Ids passed with every sticky post. The set starts empty and is replaced rather than mutated,
     * so adding a duplicate id has no effect. The posted lambdas read this property when they run,
     * not when they are queued.
     */
    private var idList: Set<String> = setOf()

    /**
     * Read once from the configuration at construction; every later provider call goes through
     * this same instance.
     */
    private val hkdlProfileServiceProvider: HKDLProfileServiceProvider =
            hkdlProfileConfiguration.hkdllProfileServiceProvider

    init {
        // Registering in init means the @Subscribe handlers below can be called as soon as
        // construction finishes.
        bus.register(this)
    }

    /**
     * Like every other member here that throws UnsupportedOperationException, this never returns,
     * so callers must not invoke it on this implementation.
     */
    @Deprecated("Deprecated in Java")
    override fun getJwt(): JWTEvent {
        throw UnsupportedOperationException("This method should not be used in HKDL")
    }

    override fun getJwt(jwtTemplateName: String): JWTEvent {
        throw UnsupportedOperationException("This method should not be used in HKDL")
    }

    override fun fetchAffiliations(swid: String): FetchAffiliationEvent {
        throw UnsupportedOperationException("This method should not be used in HKDL")
    }

    override fun fetchAllAvatars(): FetchAllAvatarsEvent {
        throw UnsupportedOperationException("This method should not be used in HKDL")
    }

    override fun fetchCompactProfile(swid: String, jwt: Array<String>?): CompactProfileDataEvent {
        throw UnsupportedOperationException("This method should not be used in HKDL")
    }

    @Deprecated("Deprecated in Java")
    override fun fetchJWT(swid: String, jwtClaims: Array<UserApiClient.JwtClaim>): JWTDataEvent {
        throw UnsupportedOperationException("This method should not be used in HKDL")
    }

    override fun fetchManagedGuestAffiliations(swid: String): FetchManagedGuestAffiliationEvent {
        throw UnsupportedOperationException("This method should not be used in HKDL")
    }

    override fun fetchProfile(swid: String): ProfileDataEvent {
        throw UnsupportedOperationException("This method should not be used in HKDL")
    }

    override fun fetchProfileAndPaymentAccounts(swid: String, chargeAccountId: String?): ProfileAndPaymentEvent {
        throw UnsupportedOperationException("This method should not be used in HKDL")
    }

    override fun fetchUserAccessInfo(): FetchUserAccessEvent {
        throw UnsupportedOperationException("This method should not be used in HKDL")
    }

    override fun fetchUserIds(swid: String): UserIdsDataEvent {
        throw UnsupportedOperationException("This method should not be used in HKDL")
    }

    override fun getAffiliations(swid: String): EnumSet<Affiliations.Affiliation.AffiliationType> {
        throw UnsupportedOperationException("This method should not be used in HKDL")
    }

    override fun getAffiliationsAsync(swid: String): Single<EnumSet<Affiliations.Affiliation.AffiliationType>> {
        throw UnsupportedOperationException("This method should not be used in HKDL")
    }

    /**
     * Returns the same profile as getProfileAsync, with subscription moved to the IO scheduler.
     * The provider reads inside getProfileAsync still run on the caller's thread, because they
     * happen before subscribeOn is applied.
     */
    override fun getAggregatedProfileAsync(): Single<Profile> {
        return getProfileAsync().subscribeOn(Schedulers.io())
    }

    override fun getProfileAsync(): Single<Profile> {
        // Both provider reads run eagerly when the method is called, not on subscription. A null
        // result from either throws NullPointerException here, before any Single is returned.
        val hkdlAvatar = hkdlProfileServiceProvider.getHKDLAvatar(context)!!
        val hkdlUserProfile = hkdlProfileServiceProvider.getHKDLUserProfile(context)!!
        // Three avatar images are stored under their AvatarMedia keys, for example
        // CHARACTER_EXTRA_SMALL maps to the characterSmall image.
        val medias: HashMap<String, Media> = HashMap()
        medias[Avatar.AvatarMedia.CHARACTER_EXTRA_SMALL.key] = Media(hkdlAvatar.characterSmall)
        medias[Avatar.AvatarMedia.CHARACTER_BANNER_MOBILE.key] = Media(hkdlAvatar.characterBannerMobile)
        medias[Avatar.AvatarMedia.AVATAR_POP_CIRCLE.key] = Media(hkdlAvatar.characterCircle)
        // Each subscriber gets a fresh Profile built from the values read above. Only the email,
        // the name, the avatar and a fixed EMAIL login type are set; the other fields are null,
        // and the unused name parts are empty strings. The Maybe always emits once, so toSingle
        // never fails for lack of a value.
        return Maybe.create { emitter: MaybeEmitter<Profile> ->
            emitter.onSuccess(Profile(null, null, null, null, hkdlUserProfile.email, null,
                    null, null, PersonName("", hkdlUserProfile.firstname, "", hkdlUserProfile.lastname, ""), null,
                    null, null, Avatar(hkdlUserProfile.avatar, hkdlUserProfile.avatar, medias), null, null, null,
                    ProfileData.LoginType.EMAIL, null, null))
        }.toSingle()
    }

    override fun getUpdatedAffiliations(swid: String): GetUpdateAffiliationsEvent {
        throw UnsupportedOperationException("This method should not be used in HKDL")
    }

    /**
     * Ids added here only affect posts whose lambdas run after this call.
     */
    fun addStickyId(stickyId: String) {
        idList = idList + stickyId
    }

    override fun loadPaymentAndAffiliationsData(swid: String, chargeAccountId: String?): PaymentPlusAffiliationsEvent {
        throw UnsupportedOperationException("This method should not be used in HKDL")
    }

    override fun loadUserAffiliationsData(swid: String, chargeAccountId: String?): AffiliationsEvent {
        throw UnsupportedOperationException("This method should not be used in HKDL")
    }

    override fun logoutUser() {
        // Returns without waiting for the sign-out. Its outcome is only logged by LogoutCallback.
        hkdlProfileServiceProvider.sendSignOut(context, LogoutCallback())
    }

    @Subscribe
    fun onLoginDataEvent(loginDataEvent: HKDLProfileManager.LoginDataEvent) {
        // Failed logins forward nothing and leave the campaign, Braze and weldeRel untouched.
        if (loginDataEvent.isSuccess) {
            // Both listeners are notified before the translated event is built and queued.
            ajoAuthListener.startCampaign()
            brazeOAuthListener.onLogin()
            // Copies the payload and the lock, age-band and credential flags into the
            // ProfileManager event type. hasWrongCredentials() feeds the wrongCredentials field.
            val loginEvent = LoginDataEvent()
            loginEvent.setResult(loginDataEvent.payload)
            loginEvent.isAccountLocked = loginDataEvent.isAccountLocked
            loginEvent.isAccountSecurityLocked = loginDataEvent.isAccountSecurityLocked
            loginEvent.isGatedAgeBand = loginDataEvent.isGatedAgeBand
            loginEvent.wrongCredentials = loginDataEvent.hasWrongCredentials()
            // The post is always queued to the main looper, even when this handler already runs
            // there, so subscribers see the event later and on the main thread.
            Handler(Looper.getMainLooper()).post { bus.postSticky(loginEvent, idList) }
            // Runs in this call, so it is not ordered after the posted forward. When
            // weldeRelManager is empty, nothing starts.
            weldeRelManager.ifPresent { it.start() }
        }
    }

    @Subscribe
    fun onLogoutDataEvent(logoutDataEvent: HKDLProfileManager.LogoutDataEvent) {
        // Failed logouts are dropped, just as failed logins are: no listener is notified and
        // nothing is posted.
        if (logoutDataEvent.isSuccess) {
            ajoAuthListener.stopCampaign()
            brazeOAuthListener.onLogout()
            val logoutEvent = LogoutDataEvent()
            // The payload is set only when present. The next setResult call then passes isSuccess,
            // which is always true inside this branch.
            if (logoutDataEvent.payload != null) {
                logoutEvent.setResult(logoutDataEvent.payload)
            }
            logoutEvent.setResult(logoutDataEvent.isSuccess)
            // Queued to the main looper like the login event, and tagged with the ids present when
            // it runs.
            Handler(Looper.getMainLooper()).post { bus.postSticky(logoutEvent, idList) }
        }
    }

    override fun updateAccountRequest(profile: Profile, swid: String, shippingAddress: Address?, billingAddress: Address?, mobilePhone: Phone?, homePhone: Phone?, email: String?): UpdateAccountEvent {
        throw UnsupportedOperationException("This method should not be used in HKDL")
    }

    override fun updateAvatar(swid: String, avatar: UiAvatar): UpdateAvatarEvent {
        throw UnsupportedOperationException("This method should not be used in HKDL")
    }

    companion object
}
