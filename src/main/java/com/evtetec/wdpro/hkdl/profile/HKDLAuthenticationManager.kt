/*
 * Adapts the shared AuthenticationManager to HKDL: the constructor hands the common dependencies
 * to the base class, while login state and user data come from HKDL sources. Authentication status
 * is read from the data provider, and the user's minimal profile is assembled from the HKDL
 * profile and avatar fetched through the configuration's service provider.
 */
package com.evtetec.wdpro.hkdl.profile

import android.content.Context

import com.evtetec.hkdlprofile.HKDLProfileConfiguration
import com.evtetec.wdpro.httpclient.AuthenticationAnalyticsHelper
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment
import com.evtetec.wdpro.httpclient.authentication.AuthenticationApiClient
import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager
import com.evtetec.wdpro.park.httpclient.authentication.AuthenticatorHandler
import com.evtetec.wdpro.service.authentication.UserMinimumProfileProvider
import com.evtetec.wdpro.service.model.Avatar
import com.evtetec.wdpro.service.model.Media
import com.evtetec.wdpro.service.model.UserMinimumProfile

open class HKDLAuthenticationManager(
    private val context: Context,
    disneyAccountManager: DisneyAccountManager,
    environment: AuthEnvironment,
    authApiClient: AuthenticationApiClient,
    authListener: AuthenticatorHandler,
    private val authenticationDataProvider: AuthenticationDataProvider,
    private val hKDLProfileConfiguration: HKDLProfileConfiguration,
    userMinimumProfileProvider: UserMinimumProfileProvider,
    authAnalyticsHelper: AuthenticationAnalyticsHelper
) : AuthenticationManager(
    context, disneyAccountManager, environment, authApiClient, authListener,
    authenticationDataProvider, userMinimumProfileProvider, authAnalyticsHelper
) {

    override fun isUserAuthenticated(): Boolean {
        // Answers directly from the data provider's logged-in flag; no base-class logic is
        // consulted here.
        return authenticationDataProvider.isUserLoggedIn
    }


    /**
     * The cast to T is unchecked because of type erasure, so a caller expecting anything other
     * than UserMinimumProfile fails with ClassCastException where it uses the result, not here.
     */
    override fun <T> getUserData(): T {

        val hkdlAvatar = hKDLProfileConfiguration.hkdllProfileServiceProvider.getHKDLAvatar(context)

        val hkdlProfile = hKDLProfileConfiguration.hkdllProfileServiceProvider.getHKDLUserProfile(context)

        // Only the extra-small character image and the mobile banner image are mapped, each under
        // its AvatarMedia key.
        val map = HashMap<String, Media>()
        map[Avatar.AvatarMedia.CHARACTER_EXTRA_SMALL.key] = Media(hkdlAvatar.characterSmall)
        map[Avatar.AvatarMedia.CHARACTER_BANNER_MOBILE.key] = Media(hkdlAvatar.characterBannerMobile)

        // The profile's avatar value fills both of the first two Avatar arguments.
        return UserMinimumProfile.Builder()
            .avatar(Avatar(hkdlProfile.avatar, hkdlProfile.avatar, map))
            .swid(hkdlProfile.swid)
            .firstName(hkdlProfile.firstname)
            .lastName(hkdlProfile.lastname)
            .build() as T
    }
}
