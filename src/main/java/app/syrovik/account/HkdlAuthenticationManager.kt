/*
 * Subclasses the OAuth authentication manager so that login state and user data come from other
 * sources. isUserAuthenticated reads the data provider's logged-in flag, and getUserData builds a
 * UserMinimumProfile from the avatar and profile that the profile configuration's service provider
 * returns for the context.
 */
package app.syrovik.account

import android.content.Context
import com.evtetec.hkdlprofile.HKDLProfileConfiguration
import com.evtetec.wdpro.httpclient.AuthAnalyticsHelper
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment
import com.evtetec.wdpro.httpclient.authentication.AuthenticationApiClient
import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager
import com.evtetec.wdpro.httpclient.authentication.OAuthAuthenticationManager
import com.evtetec.wdpro.service.authentication.UserMinimumProfileProvider
import com.evtetec.wdpro.service.model.Avatar
import com.evtetec.wdpro.service.model.Media
import com.evtetec.wdpro.service.model.UserMinimumProfile
import app.signin.SignInEventListener

open class HkdlAuthenticationManager(
    private val context: Context,
    disneyAccountManager: DisneyAccountManager,
    environment: AuthEnvironment,
    authApiClient: AuthenticationApiClient,
    authListener: SignInEventListener,
    private val authenticationDataProvider: AuthenticationDataProvider,
    private val hKDLProfileConfiguration: HKDLProfileConfiguration,
    userMinimumProfileProvider: UserMinimumProfileProvider,
    authAnalyticsHelper: AuthAnalyticsHelper
) : OAuthAuthenticationManager(
    context, disneyAccountManager, environment, authApiClient,
    authListener, authenticationDataProvider, userMinimumProfileProvider, authAnalyticsHelper
) {

    /**
     * Answers only from authenticationDataProvider's login flag.
     */
    override fun isUserAuthenticated(): Boolean {
        return authenticationDataProvider.isUserLoggedIn
    }

    /**
     * The cast is unchecked, so callers always get a UserMinimumProfile whatever T they request;
     * any other T fails with ClassCastException where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getUserData(): T {
        // Both lookups use !!, so a missing avatar or profile throws NullPointerException instead
        // of returning a partial profile.
        val hkdlAvtar = hKDLProfileConfiguration.hkdllProfileServiceProvider.getHKDLAvatar(context)!!
        val hkdluser = hKDLProfileConfiguration.hkdllProfileServiceProvider.getHKDLUserProfile(context)!!
        // Holds two entries keyed by Avatar.AvatarMedia keys: the extra-small character image and
        // the mobile banner.
        var media: MutableMap<String, Media> = HashMap<String, Media>()
        media.put(Avatar.AvatarMedia.CHARACTER_EXTRA_SMALL.key, Media(hkdlAvtar.characterSmall))
        media.put(Avatar.AvatarMedia.CHARACTER_BANNER_MOBILE.key, Media(hkdlAvtar.characterBannerMobile))
        // The profile's avatar value is passed as both of the first two Avatar arguments.
        val guestHkdl = UserMinimumProfile.Builder()
            .avatar(Avatar(hkdluser.avatar, hkdluser.avatar, media))
            .swid(hkdluser.swid)
            .firstName(hkdluser.firstname)
            .lastName(hkdluser.lastname)
            .build()
        return guestHkdl as T
    }
}
