/*
 * Implements the profile service provider contract. Login state, stored avatar and profile
 * lookups, and sign-out are delegated to HKDLProfileUtils. Dashboard and collectable fetches run
 * in IO-dispatcher coroutines through ProfileUseCase, using the stored login token. A
 * SessionExpiredError from either fetch triggers a local sign-out, which also fires a logout event
 * on LightBoxSessionManager, before the caller's failure callback runs. Deep-link sub-feature
 * names map to navigation entries: light-box flows, or intents that open web views at the
 * environment's base URL.
 */
package com.evtetec.hkdlprofile

import android.content.Context
import com.evtetec.hkdlcore.data.datasource.entity.SessionExpiredError
import com.evtetec.hkdlprofile.apiHelper.HKDLCollectableAPIInterface
import com.evtetec.hkdlprofile.apiHelper.HKDLDAPICallInterface
import com.evtetec.hkdlprofile.domain.ProfileUseCase
import com.evtetec.hkdlprofile.extension.getLoginToken
import com.evtetec.hkdlprofile.lightbox.LightBoxSessionManager
import com.evtetec.hkdlprofile.model.HKDLAvatar
import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment
import com.evtetec.hkdlprofile.model.HKDLUserProfile
import com.evtetec.hkdlprofile.utils.HKDLFeatureFlagDataHandler
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.hkdlprofile.webview.HKDLProfileWebServices
import com.evtetec.hkdlprofile.webview.ProfileWebViewEntryPoint
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.profile_ui.ui.anim.SlidingUpAnimation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HKDLProfileServiceProviderImpl @Inject constructor(
    private val profileUseCase: ProfileUseCase
) : HKDLProfileServiceProvider {
    val TAG = HKDLProfileServiceProviderImpl::class.simpleName

    /**
     * Field-injected after construction, so calling signOut before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var lightBoxSessionManager: LightBoxSessionManager

    @Inject
    lateinit var hkdlProfileEnvironment: HKDLProfileEnvironment

    companion object {
        @JvmField
        val ANIMATIONS = SlidingUpAnimation()
    }

    //If user is already logged in then this method checks the token and retrieves dashboard
    private fun getDashboard(
        context: Context,
        apiInterface: HKDLDAPICallInterface?
    ) {
        // The scope is created per call and tied to no lifecycle, so the job is never cancelled
        // and the callbacks run on an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val loginToken = context.getLoginToken()
                profileUseCase.dashboard(loginToken)
                apiInterface?.onSuccess("success")
            } catch (e: Throwable) {
                // Sign-out gets a null interface, so the caller's apiInterface receives only the
                // onFailure call below.
                if (e is SessionExpiredError) {
                    signOut(context, null)
                }
                // e.message can be null and is passed on as is, unlike getCollectables, which
                // substitutes an empty string.
                apiInterface?.onFailure(e.message)
            }
        }
    }


    /**
     * Local session state is cleared through the utils first, and only then is the light-box
     * logout event triggered.
     */
    private fun signOut(context: Context?, apiInterface: HKDLDAPICallInterface?) {
        HKDLProfileUtils.signOut(context, apiInterface)
        lightBoxSessionManager.triggerLogoutDataEvent()
    }

    override fun autoLogin(context: Context?, callback: HKDLDAPICallInterface?) {
        // A user who is not logged in is still run through signOut, which clears any leftover
        // local session before "logged out" is reported.
        if (!HKDLProfileUtils.isLoggedIn(context)) {
            signOut(context, null)
            callback?.onFailure("logged out") // logged out - account is already signed out
            return
        }
        // Reached only after isLoggedIn returned true for this context.
        getDashboard(context!!, callback)
    }

    override fun getCollectables(
        context: Context?,
        callback: HKDLCollectableAPIInterface?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // A null context throws inside the try block, so the caller gets it through
                // onFailure rather than as a crash.
                val loginToken = context!!.getLoginToken()
                // The use case result is copied into a mutable list before it reaches the
                // callback.
                callback?.onSuccess(profileUseCase.collectable(loginToken).toMutableList())
            } catch (e: Throwable) {
                if (e is SessionExpiredError) {
                    signOut(context, null)
                }
                callback?.onFailure(e.message.orEmpty())
            }
        }
    }

    override fun getHKDLAvatar(context: Context?): HKDLAvatar? {
        return HKDLProfileUtils.getHKDLAvatarObj(context)
    }

    override fun getHKDLUserProfile(context: Context?): HKDLUserProfile? {
        return HKDLProfileUtils.getHKDLUserProfileObj(context)
    }

    override fun getProfileDeeplinkNavigationEntry(
        context: Context?,
        subFeature: String,
        parameters: Map<String, String?>?
    ): NavigationEntry<*>? {
        // Matching is exact and case-sensitive, so "Login" or any unlisted name returns null.
        return when (subFeature) {
            "createaccount" -> {
                LightBoxNavigationEntry.builderForCreateAccount.build()
            }

            "login" -> {
                LightBoxNavigationEntry.builderForSignIn.build()
            }

            "profile" -> {
                // The profile and web-view entries are sticky; the create-account and sign-in
                // entries are not.
                LightBoxNavigationEntry.builderForUpdateProfile.sticky().build()
            }

            "genericwebview" -> {
                // The parameters map goes to the activity unchanged, and a null context is passed
                // straight through here.
                IntentNavigationEntry.Builder(
                    HKDLHybridWebViewActivity.createIntent(context, parameters)
                ).build()
            }

            "magicAccessTicketUpgrade" -> {
                // The base URL is read from the injected environment on each call, so changes to
                // it apply to the next deep link.
                val webViewUrl = hkdlProfileEnvironment.HKDLProfileWebViewBaseUrl
                val intent = HKDLProfileWebServices.createIntent(
                    context!!,
                    ProfileWebViewEntryPoint.MagicAccessTicketUpgrade(webViewUrl),
                )

                IntentNavigationEntry.Builder(intent).sticky().build()
            }

            "20aDigitalDownload" -> {
                val webViewUrl = hkdlProfileEnvironment.HKDLProfileWebViewBaseUrl
                val intent = HKDLProfileWebServices.createIntent(
                    context!!,
                    ProfileWebViewEntryPoint.A20DigitalDownload(webViewUrl),
                )

                IntentNavigationEntry.Builder(intent).sticky().build()
            }

            "magicAccess" -> {
                val webViewUrl = hkdlProfileEnvironment.HKDLProfileWebViewBaseUrl
                val intent = HKDLProfileWebServices.createIntent(
                    context!!,
                    ProfileWebViewEntryPoint.MagicAccessViewCards(webViewUrl),
                )

                IntentNavigationEntry.Builder(intent).sticky().build()
            }

            "magicAccessRegistration" -> {
                val webViewUrl = hkdlProfileEnvironment.HKDLProfileWebViewBaseUrl
                // A missing or null transactionId becomes an empty string instead of aborting the
                // link.
                val transactionId = parameters?.get("transactionId") ?: ""
                val intent = HKDLProfileWebServices.createIntent(
                    context!!,
                    ProfileWebViewEntryPoint.MagicAccessRegistration(webViewUrl, transactionId),
                )

                IntentNavigationEntry.Builder(intent).sticky().build()
            }
            else -> null
        }
    }

    override fun isFeatureEnabled(featureId: String?): Boolean {
        // A new handler is created on each call, and a null featureId is looked up as an empty
        // string.
        return HKDLFeatureFlagDataHandler().isFeatureEnabled(featureId.orEmpty())
    }

    override fun isLoggedIn(context: Context?): Boolean {
        return HKDLProfileUtils.isLoggedIn(context)
    }

    /**
     * Unlike the sign-outs in autoLogin and on session expiry, this one hands the caller's
     * interface to HKDLProfileUtils.
     */
    override fun sendSignOut(context: Context?, apiInterface: HKDLDAPICallInterface?) {
        // Sign-out here reports back through apiInterface.
        signOut(context, apiInterface)
    }
}
