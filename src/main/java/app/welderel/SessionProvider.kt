/*
 * Returns the session id only when the user is authenticated and has a swid. It returns null
 * otherwise, and also when any of these checks or the lookup throws.
 */
package app.welderel

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import javax.inject.Inject

class SessionProvider @Inject constructor(
    private val weldeRelApiClient: SessionIdSource,
    private val authenticationManager: AuthenticationManager
) {
    fun getSessionId(): String? {
        try {
            if (authenticationManager.isUserAuthenticated() && authenticationManager.getUserSwid() != null) {
                return weldeRelApiClient.sessionId
            }
        } catch (e: Exception) {
            // Any failure means no session is available
        }
        return null
    }
}
