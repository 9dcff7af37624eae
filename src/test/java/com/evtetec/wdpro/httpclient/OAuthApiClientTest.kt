/*
 * Wires HttpApiClient over OkHttp, an account manager, an AuthenticationManager and OAuthApiClient
 * against a local ParkApiStandIn server. The GET /items/ route records every bearer token it
 * receives. It refuses tokens that the server does not count as public with 401, answers 404 with
 * an errors array for "missing" and 204 with no body for "none", and otherwise echoes the last
 * path segment as the name. The tests cover caching and renewing the public token, decoding of
 * server errors, a guest request with no signed-in user, refreshing a guest token, and bulk
 * requests.
 */
package com.evtetec.wdpro.httpclient

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.tracking.CrashHelper
import com.evtetec.wdpro.httpclient.authentication.AuthConfig
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment
import com.evtetec.wdpro.httpclient.authentication.AuthenticationApiClient
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.httpclient.authentication.AuthenticatorListener
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager
import com.evtetec.wdpro.httpclient.authentication.SharedPrefUserDataStorage
import com.evtetec.wdpro.commons.CommonsEnvironment
import com.squareup.okhttp.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parkapi.ParkApiStandIn
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The HTTP client and OAuth token flow, built as the app's graph builds them, against the park API
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class OAuthApiClientTest {

    /**
     * Decoded from the echoed JSON; the default value lets the decoder build it with no arguments.
     */
    class Item(val name: String? = null)

    private lateinit var server: ParkApiStandIn
    private lateinit var authenticationManager: AuthenticationManager
    private lateinit var httpApiClient: HttpApiClient
    private lateinit var client: OAuthApiClient
    /**
     * A thread-safe list, because the route handler adds to it while the test reads it.
     */
    private val publicTokensSeen = CopyOnWriteArrayList<String>()
    /**
     * Counts how often the authenticator asked for sign-in.
     */
    private var signInShown = 0

    @Before
    fun setUp() {
        server = ParkApiStandIn.start(0)
        server.route("GET", "/items/") { call ->
            publicTokensSeen.add(call.bearerToken().toString())
            when {
                // Every request is recorded before this check, so a refused request also appears
                // in publicTokensSeen.
                !server.isPublicToken(call) -> ParkApiStandIn.Answer(401, "{}")
                call.path.endsWith("/missing") ->
                    ParkApiStandIn.Answer(404, """{"errors":[{"typeId":"NOT_FOUND","message":"no item"}]}""")
                call.path.endsWith("/none") -> ParkApiStandIn.Answer(204, null)
                else -> ParkApiStandIn.Answer(200, JSONObject().put("name", call.path.substringAfterLast('/')).toString())
            }
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Token calls go to the authz/ path on the same local server.
        val environment = object : AuthEnvironment {
            override fun getAuthzServiceUrl() = server.baseUrl() + "authz/"
            override fun getAuthzClientId() = "HKDL-APP"
        }
        // showSignIn drops the pending requests, so a guest request waiting for sign-in fails
        // instead of waiting.
        val listener = object : AuthenticatorListener {
            override fun showSignIn() {
                signInShown++
                authenticationManager.removePendingRequests()
            }

            override fun onNewUserData() {}
        }
        // The interceptor factory adds no interceptors, and decoding uses Gson with the default
        // model validator.
        httpApiClient = HttpApiClient(OkHttpClientAdapter(OkHttpClient()), HttpApiClient.InterceptorFactory { emptyList() },
            Decoder.GsonDecoder(DefaultModelValidator()))
        val analytics = AuthenticationAnalyticsHelper(CrashHelper())
        val accountManager = DisneyAccountManager(context, AuthConfig(), listener, analytics, SharedPrefUserDataStorage(context))
        // The same environment and listener are given to both the account manager and the
        // authentication manager.
        authenticationManager = AuthenticationManager(context, accountManager, environment,
            AuthenticationApiClient(httpApiClient, environment, AuthConfig()), listener, null, null, analytics)
        client = OAuthApiClient(authenticationManager, httpApiClient, AuthConfig())
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Each item request asks for public authentication, appends items/<name> to the path and
     * accepts JSON.
     */
    private fun item(name: String) = client.get(server.baseUrl(), Item::class.java)
        .withPublicAuthentication().appendEncodedPath("items").appendPath(name).acceptsJson().execute()

    @Test
    fun publicTokenIsFetchedOnceAndKeptForLaterRequests() {
        assertEquals("a", item("a").payload.name)
        assertEquals("b", item("b").payload.name)
        // The two requests send the same token, so it was fetched once; it stays stored under
        // PUBLIC_TOKEN.
        assertEquals(1, publicTokensSeen.toSet().size)
        assertTrue(authenticationManager.peekAuthToken(AuthenticationManager.PUBLIC_TOKEN).isPresent)
    }

    @Test
    fun refusedTokenIsDroppedAndTheRequestRepeatedWithANewOne() {
        item("a")
        // After the first token is revoked, the request for "b" is refused once and then repeated
        // with a new token.
        server.revoke(publicTokensSeen[0])
        assertEquals("b", item("b").payload.name)
        // The three records are the token used for "a", the same revoked token on the first try of
        // "b", and a different token on the retry.
        assertEquals(3, publicTokensSeen.size)
        assertNotEquals(publicTokensSeen[1], publicTokensSeen[2])
    }

    @Test
    fun unsuccessfulStatusThrowsWithTheServerError() {
        try {
            item("missing")
            fail()
        } catch (e: UnSuccessStatusException) {
            // The errors array of the 404 body becomes a ServerError, printed as type and message.
            val error = e.getServiceError<ServerError>()
            assertEquals("Error - type: NOT_FOUND - message: no item", error.toString())
        }
    }

    @Test
    fun guestRequestWithoutSignInShowsTheSignInAndFailsWhenItIsDropped() {
        try {
            // No guest token is stored, so the request triggers sign-in once. The listener then
            // drops the request, which ends as an IOException.
            client.get(server.baseUrl(), Item::class.java).withGuestAuthentication().appendEncodedPath("items/a").execute()
            fail()
        } catch (e: IOException) {
            assertEquals(1, signInShown)
        }
    }

    @Test
    fun guestTokenIsRenewedWithTheStoredRefreshToken() {
        // A password grant is posted straight to authz/token through httpApiClient, and only the
        // refresh token from it is stored.
        val login = JSONObject(httpApiClient.post(server.baseUrl() + "authz/", String::class.java).appendEncodedPath("token")
            .setUrlEncodedContentType().withBody(mapOf("grant_type" to "password", "username" to "guest"))
            .withResponseDecoder(Decoder.JsonDecoder()).execute().payload)
        authenticationManager.setAuthToken(AuthenticationManager.GUEST_REFRESH_TOKEN, login.getString("refresh_token"))

        // Reading guestToken uses the stored refresh token to get a new access token, different
        // from the one returned by the login.
        val guestToken = authenticationManager.guestToken

        assertNotEquals(login.getString("access_token"), guestToken)
        // The renewed token is stored under GUEST_TOKEN, and no sign-in was shown.
        assertEquals(guestToken, authenticationManager.peekAuthToken(AuthenticationManager.GUEST_TOKEN).get())
        assertEquals(0, signInShown)
    }

    @Test
    fun bulkRequestDecodesEachAnswerWithItsOwnRequest() {
        // The bulk client takes its service base URL from the local server.
        val bulk = BulkHttpApiClient(client, httpApiClient, object : CommonsEnvironment {
            override fun getServiceBaseUrl() = server.baseUrl()
        })
        val builder = bulk.createBulkRequestWithPublicAuthentication()
        builder.addGetRequest(server.baseUrl(), Item::class.java).appendEncodedPath("items/a")
        builder.addGetRequest(server.baseUrl(), Item::class.java).appendEncodedPath("items/b")
        val answers = builder.execute().payload
        // Both answers succeed and keep the order in which their requests were added.
        assertTrue(answers.isCompleteBulkSuccess)
        assertEquals(listOf("a", "b"), answers.responses.map { (it.payload as Item).name })

        val failing = bulk.createBulkRequestWithPublicAuthentication()
        failing.addGetRequest(server.baseUrl(), Item::class.java).appendEncodedPath("items/missing")
        // A single 404 in the batch is enough to make it incomplete.
        assertFalse(failing.execute().payload.isCompleteBulkSuccess)
    }

    @Test
    fun bulkAnswerWithoutABodyLeavesTheNextAnswerToItsOwnRequest() {
        val builder = BulkHttpApiClient(client, httpApiClient, object : CommonsEnvironment {
            override fun getServiceBaseUrl() = server.baseUrl()
        }).createBulkRequestWithPublicAuthentication()
        // The first answer is 204 with no body, and the next answer must still be decoded by the
        // second request as the item "b".
        builder.addGetRequest(server.baseUrl(), String::class.java).appendEncodedPath("items/none")
        builder.addGetRequest(server.baseUrl(), Item::class.java).appendEncodedPath("items/b")
        assertEquals("b", (builder.execute().payload.responses[1].payload as Item).name)
    }
}
