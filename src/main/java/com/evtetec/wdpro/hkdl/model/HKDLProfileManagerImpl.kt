/*
 * Bridges HKDL profile events to the profile UI layer. At construction it registers itself on the
 * sticky event bus, so its Subscribe handlers receive HKDLProfileManager login and logout events.
 * Successful events are copied into ProfileManager events and re-posted as sticky events on the
 * main thread, addressed to the ids gathered through setStickyListenerId. Logout requests go to
 * the HKDL service provider, while the remaining ProfileManager queries and updates return null.
 */
package com.evtetec.wdpro.hkdl.model

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.evtetec.hkdlprofile.API.HKDLDAPICallInterface
import com.evtetec.hkdlprofile.HKDLProfileConfiguration
import com.evtetec.hkdlprofile.manager.HKDLProfileManager
import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.evtetec.wdpro.profile_ui.model.adapter_items.UiAvatar
import com.evtetec.wdpro.service.model.Address
import com.evtetec.wdpro.service.model.Phone
import com.evtetec.wdpro.service.model.Profile
import com.squareup.otto.StickyEventBus
import com.squareup.otto.Subscribe

class HKDLProfileManagerImpl(
    private val context: Context,
    private val bus: StickyEventBus,
    hkdlProfileConfiguration: HKDLProfileConfiguration
) : ProfileManager {

    /**
     * Listener ids that the re-posted sticky events are addressed to; each addition replaces the
     * set with a new one, so a repeated id is kept only once.
     */
    private var idList: Set<String> = emptySet()
    private val hkdlProfileServiceProvider =
        hkdlProfileConfiguration.hkdllProfileServiceProvider

    init {
        // Registering in the initializer makes the Subscribe handlers below active from
        // construction onward, since Otto only delivers events to registered objects.
        bus.register(this)
    }

    fun setStickyListenerId(stickyId: String) {
        idList = idList + stickyId
    }

    override fun logoutUser() {
        // Only the success callback is implemented, and it just logs the message returned by the
        // service.
        hkdlProfileServiceProvider.sendSignOut(context,object : HKDLDAPICallInterface {
            override fun onSuccess(message: String?) {
                Log.i(CLASS_TAG, "Logout message: $message")
            }
        })
    }
    override fun fetchAllAvatars(): ProfileManager.FetchAllAvatarsEvent? {
       return null
    }

    override fun fetchProfile(swid: String?): ProfileManager.ProfileDataEvent? {
        return null
    }

    override fun updateAccountRequest(
        profile: Profile?,
        swid: String?,
        shippingAddress: Address?,
        billingAddress: Address?,
        mobilePhone: Phone?,
        homePhone: Phone?,
        email: String?
    ): ProfileManager.UpdateAccountEvent? {
        return null
    }

    override fun updateAvatar(swid: String?, avatar: UiAvatar?): ProfileManager.UpdateAvatarEvent? {
        return null
    }

    override fun getUpdatedAffiliations(swid: String?): ProfileManager.GetUpdateAffiliationsEvent? {
        return null
    }

    override fun loadUserAffiliationsData(
        swid: String?,
        chargeAccountId: String?
    ): ProfileManager.AffiliationsEvent? {
        return null
    }

    override fun fetchUserAccessInfo(): ProfileManager.FetchUserAccessEvent? {
        return null
    }

    @Subscribe
    fun onLoginDataEvent(loginDataEvent: HKDLProfileManager.LoginDataEvent) {
        // Failed logins are dropped without posting anything, so UI listeners only ever receive
        // successful login results from this handler.
        if (loginDataEvent.isSuccess) {
            val profileUiLoginDataEvent = ProfileManager.LoginDataEvent()
            profileUiLoginDataEvent.result = loginDataEvent.payload
            profileUiLoginDataEvent.isAccountLocked = loginDataEvent.isAccountLocked
            profileUiLoginDataEvent.isAccountSecurityLocked = loginDataEvent.isAccountSecurityLocked
            profileUiLoginDataEvent.isGatedAgeBand = loginDataEvent.isGatedAgeBand
            profileUiLoginDataEvent.isWrongCredentials = loginDataEvent.hasWrongCredentials()
            // Posting through a main-looper Handler moves delivery to the main thread whatever
            // thread raised the event; idList is read when the runnable runs, so ids added before
            // then are included.
            Handler(Looper.getMainLooper()).post {
                bus.postSticky(profileUiLoginDataEvent, idList)
            }
        }
    }


    @Subscribe
    fun onLogoutDataEvent(logoutDataEvent: HKDLProfileManager.LogoutDataEvent) {
        if (logoutDataEvent.isSuccess){
            val UILogoutDataEvent = ProfileManager.LogoutDataEvent()
            val payload = logoutDataEvent.payload
            if(payload!=null) {
                UILogoutDataEvent.setResult(payload)
            }
            // When a payload exists it is set first, then setResult is called again with
            // isSuccess, which is always true inside this branch.
            UILogoutDataEvent.setResult(logoutDataEvent.isSuccess)
            Handler(Looper.getMainLooper()).post{bus.postSticky(UILogoutDataEvent,idList)}
        }
    }


    companion object {
        private const val CLASS_TAG = "HKDLProfileManagerImpl"
    }
}
