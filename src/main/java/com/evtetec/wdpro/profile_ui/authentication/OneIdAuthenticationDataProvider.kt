/*
 * Answers the HTTP client's authentication queries from a LightBoxSession. Login state and swid
 * come straight from the session. Every token answer reads the session's current token on each
 * call, so it turns null or fallback once the session holds no token. SSO is always reported as
 * off.
 */
package com.evtetec.wdpro.profile_ui.authentication

import com.evtetec.id.android.Profile
import com.evtetec.id.android.Token
import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider
import com.evtetec.wdpro.httpclient.authentication.model.AccessTokenStatus
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxSession
import java.util.Date

class OneIdAuthenticationDataProvider(private val lightBoxSession: LightBoxSession) : AuthenticationDataProvider {

    override fun provideUserSwid(): String? {
        // While logged out this returns null, even if the session still holds a swid.
        return if (lightBoxSession.isLoggedIn) {
            lightBoxSession.swid
        } else {
            null
        }
    }

    override fun isUserLoggedIn(): Boolean {
        return lightBoxSession.isLoggedIn
    }

    override fun isSSOEnabled(): Boolean {
        return false
    }

    override fun provideAccessTokenStatus(accessToken: String): AccessTokenStatus {
        // The accessToken argument is used only when there is no token, paired with
        // "missing_token". Otherwise the token's own fields are used, with a missing TTL becoming
        // 0.
        return token?.let { token ->
            AccessTokenStatus(
                    token.accessToken,
                    token.accessTokenTTL?.toInt() ?: 0,
                    token.refreshTokenTTL?.toInt() ?: 0,
                    (secondsUntilExpiration(token.highTrustExp)).toInt(),
                    null
            )
        } ?: AccessTokenStatus(accessToken, "missing_token")
    }

    override fun provideAuthZJwtToken(): String? {
        return token?.idToken
    }

    override fun provideRefreshToken(): String? {
        return token?.refreshToken
    }

    override fun provideAccessToken(): String? {
        return token?.accessToken
    }

    /**
     * The time is read as epoch milliseconds. An expiry 90,500 ms ahead gives 90, since integer
     * division truncates. A past time gives a negative value, and null gives 0.
     */
    private fun secondsUntilExpiration(time: Long?): Long {
        time?.let {
            val diff = Date(it).time - Date().time
            return diff / 1000
        } ?: return 0
    }

    private val profile: Profile?
        get() {
            return lightBoxSession.getProfile()
        }

    /**
     * No caching: each access asks the session again.
     */
    private val token: Token?
        get() {
            return lightBoxSession.token
        }
}
