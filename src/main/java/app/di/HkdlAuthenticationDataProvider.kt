/*
 * Supplies login state and credentials through the AuthenticationDataProvider contract. It reads
 * the logged-in flag and user profile from the HKDL profile service provider, and the stored
 * portal token from HKDLProfileUtils. Every lookup goes through the Context held by the class.
 */
package app.di

import android.content.Context
import com.evtetec.hkdlprofile.HKDLProfileConfiguration
import com.evtetec.hkdlprofile.HKDLProfileServiceProvider
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider

class HkdlAuthenticationDataProvider(
    private val context: Context,
    hkdlProfileConfiguration: HKDLProfileConfiguration
) : AuthenticationDataProvider {

    private var hkdlProfileServicesProvider: HKDLProfileServiceProvider =
        hkdlProfileConfiguration.hkdllProfileServiceProvider

    override fun isUserLoggedIn(): Boolean =
        hkdlProfileServicesProvider.isLoggedIn(context)

    /**
     * Returns the stored portal token whether or not the user is logged in; provideAccessToken
     * adds the login check on top of the same lookup.
     */
    override fun provideAuthZJwtToken(): String? =
        HKDLProfileUtils.getPortalToken(context)

    /** The sign-in's access token (ProfileUseCase stores the login's accessToken as the portal token). */
    override fun provideAccessToken(): String? =
        if (isUserLoggedIn()) HKDLProfileUtils.getPortalToken(context) else null

    /**
     * The profile is fetched twice, once for the check and once for the value; a missing profile
     * or an empty swid yields null rather than an empty string.
     */
    override fun provideUserSwid(): String? =
        if (hkdlProfileServicesProvider.getHKDLUserProfile(context)?.swid.isNullOrEmpty())
            null
        else
            hkdlProfileServicesProvider.getHKDLUserProfile(context)?.swid

}
