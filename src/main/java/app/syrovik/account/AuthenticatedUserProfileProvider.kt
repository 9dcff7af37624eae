/*
 * Supplies userProfile by calling the injected AuthenticationManager's getUserData on every read,
 * so nothing is cached here and each access repeats the lookup.
 */
package app.syrovik.account

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.service.model.UserMinimumProfile
import app.di4.UserProfileSource
import javax.inject.Inject

class AuthenticatedUserProfileProvider @Inject constructor(
    private val authenticationManager: AuthenticationManager
) : UserProfileSource {
    override val userProfile: UserMinimumProfile
        get() = authenticationManager.getUserData<UserMinimumProfile>()
}
