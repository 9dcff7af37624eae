/*
 * Exercises the account authenticator's getAuthToken for each token type against a local park API
 * server. The manager is built directly over an HTTP client that has no interceptors. setUp starts
 * a fresh server for each test and tearDown stops it. Each test seeds the manager's state through
 * setAuthToken, then checks both the token result and what the manager still holds. The
 * environment reads authzUrl on every call, so a test can point the token service elsewhere after
 * setUp.
 */
package com.evtetec.wdpro.httpclient.authentication

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.tracking.CrashHelper
import com.evtetec.wdpro.httpclient.AuthenticationAnalyticsHelper
import com.evtetec.wdpro.httpclient.Decoder
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.HttpUrlConnectionClientAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parkapi.ParkApiStandIn
import java.io.IOException

/**
 * The account authenticator's token rules, through the AuthenticationManager that keeps the tokens.
 */
@RunWith(RobolectricTestRunner::class)
class AuthenticatorTest {

    private lateinit var server: ParkApiStandIn
    private lateinit var manager: AuthenticationManager
    private lateinit var authenticator: Authenticator
    /**
     * The guest account that every call passes; no test varies it.
     */
    private val account = Account("guest", DisneyAccountManager.ACCOUNT_TYPE)
    /**
     * Read through getAuthzServiceUrl on every call, not captured when the manager is built.
     */
    private var authzUrl = ""

    @Before
    fun setUp() {
        server = ParkApiStandIn.start(0)
        authzUrl = server.baseUrl() + "authz/"
        val context = ApplicationProvider.getApplicationContext<Context>()
        val environment = object : AuthEnvironment {
            override fun getAuthzServiceUrl() = authzUrl
            override fun getAuthzClientId() = "HKDL-APP"
        }
        val listener = object : AuthenticatorListener {
            override fun showSignIn() {}
            override fun onNewUserData() {}
        }
        // A Gson-decoding client over HttpURLConnection; the factory returns an empty list, so no
        // interceptor runs on any request.
        val client = HttpApiClient(HttpUrlConnectionClientAdapter(), HttpApiClient.InterceptorFactory { emptyList() },
            Decoder.GsonDecoder())
        val analytics = AuthenticationAnalyticsHelper(CrashHelper())
        manager = AuthenticationManager(context,
            DisneyAccountManager(context, AuthConfig(), listener, analytics, SharedPrefUserDataStorage(context)),
            environment, AuthenticationApiClient(client, environment, AuthConfig()), listener, null, null, analytics)
        // The authenticator and the tests reach the same manager, so tokens set by a test are the
        // ones the authenticator sees.
        authenticator = Authenticator(context, manager)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun unknownTokenTypeIsAnError() {
        // A type other than the known token types is answered with an error message and no token.
        val result = authenticator.getAuthToken(null, account, "other", null)
        assertEquals("invalid authTokenType", result.getString(AccountManager.KEY_ERROR_MESSAGE))
        assertNull(result.getString(AccountManager.KEY_AUTHTOKEN))
    }

    @Test
    fun guestTokenWithoutRefreshTokenClearsEveryToken() {
        // A public token is stored but no guest refresh token, so the guest token cannot be
        // refreshed.
        manager.setAuthToken(AuthenticationManager.PUBLIC_TOKEN, "public")
        val result = authenticator.getAuthToken(null, account, AuthenticationManager.GUEST_TOKEN, null)
        assertNull(result.getString(AccountManager.KEY_AUTHTOKEN))
        // The failed guest request clears the public token as well.
        assertFalse(manager.peekAuthToken(AuthenticationManager.PUBLIC_TOKEN).isPresent)
    }

    @Test
    fun refusedRefreshTokenClearsTokensAndSignsNobodyIn() {
        // The local server refuses this refresh token.
        manager.setAuthToken(AuthenticationManager.GUEST_REFRESH_TOKEN, "unknown")
        val result = authenticator.getAuthToken(null, account, AuthenticationManager.GUEST_TOKEN, null)
        assertNull(result.getString(AccountManager.KEY_AUTHTOKEN))
        assertFalse(manager.peekAuthToken(AuthenticationManager.GUEST_REFRESH_TOKEN).isPresent)
        // After the refusal the refresh token is gone and the manager reports no signed-in user.
        assertFalse(manager.isUserAuthenticated)
    }

    @Test
    fun unreachableTokenServiceFailsThePublicTokenWithoutStoringOne() {
        // Nothing is expected to accept a connection on port 1 of the loopback address, so the
        // public token fetch fails.
        authzUrl = "http://127.0.0.1:1/authz/"
        assertNull(authenticator.getAuthToken(null, account, AuthenticationManager.PUBLIC_TOKEN, null)
            .getString(AccountManager.KEY_AUTHTOKEN))
        try {
            // Reading publicToken tries the fetch again and throws an IOException rather than
            // returning a value.
            manager.publicToken
            fail()
        } catch (e: IOException) {
            assertTrue(e.message!!.contains("Public authentication failed"))
        }
        // Neither attempt stored a public token.
        assertFalse(manager.peekAuthToken(AuthenticationManager.PUBLIC_TOKEN).isPresent)
    }
}
