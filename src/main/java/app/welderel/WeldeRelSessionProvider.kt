/*
 * Supplies a session id for the private sync gateway by one of two HTTP POST calls, chosen by the
 * public database's destination. With an empty destination, it sends the auth token as a guest
 * token to an auth endpoint and returns session_id from the JSON payload. Otherwise it sends a
 * bearer header to the _session path and takes the value of the first Set-Cookie header. The
 * cookie path throws IOException when that header is missing, empty or has no '='.
 */
package app.welderel

import com.evtetec.wdpro.facility.dto.WeldeRelAuthResponseDTO
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.httpclient.HttpApiClient
import app.sync.DatabaseSyncManager
import app.sync.SyncGatewayConfig
import java.io.IOException
import javax.inject.Inject
import javax.inject.Named

class WeldeRelSessionProvider @Inject 
constructor
(
    private val couchBaseEnvironment: SyncGatewayConfig,
    private val httpApiClient: HttpApiClient,
    private val authenticationManager: AuthenticationManager,
    @param:Named("finderDB") private val publicDatabase: DatabaseSyncManager
) : SessionIdSource {

    @get:Throws(IOException::class)
    override val sessionId: String
        get() {
            val access_token = authenticationManager.authZJwtToken
            val dest = publicDatabase.destination
            // Only an empty destination takes the guest-token path; any other value uses the
            // bearer-token session call below.
            if (dest.lowercase() == "") {
                return fetchSessionIdForGuestToken(access_token)
            }
            // The session id is read from the Set-Cookie response header, the body is not used
            val contextTokenResponse = httpApiClient //
                    .post(couchBaseEnvironment.privateSessionUrl, Void::class.java) //
                    .also { request -> addBearerHeader(access_token, request) } //
                    .appendPath("_session") //
                    .acceptsJson() //
                    .setJsonContentType() //
                    .execute()
            // A null list means the response had no Set-Cookie header.
            val headers =
                contextTokenResponse.headers.get("Set-Cookie") as List<String>?
            if (headers != null) {
                val firstCookie = headers.firstOrNull()
                if (firstCookie != null) {
                    try {
                        // Takes the text before the first ';' and then the segment after the first
                        // '=', so "sid=abc123; Path=/" yields "abc123". A cookie without '='
                        // raises IndexOutOfBoundsException, which is rethrown as IOException.
                        return firstCookie.split(";")[0].split("=")[1]
                    } catch (e: IndexOutOfBoundsException) {
                        throw IOException(e.message)
                    }
                }
            }
            // Reached when the header is absent or its list holds no cookie.
            throw IOException("Set-Cookie is required, Got expired token when Authenticating")
        }

    /**
     * Obtains the session id from the WeldeRel auth endpoint using the guest token
     */
    @Throws(IOException::class)
    private fun fetchSessionIdForGuestToken(guestToken: String): String {
        // The path is appended in encoded form, and the payload is cast to the DTO whose
        // session_id is returned unchanged.
        val sessionResponse = httpApiClient
            .post(//
                couchBaseEnvironment.privateSessionUrl, //
                WeldeRelAuthResponseDTO::class.java
            ) //
            .also { builder -> addGuestTokenHeader(guestToken, builder) } //
            .appendEncodedPath("dash-secure-auth/v1/session") //
            .acceptsJson() //
            .setJsonContentType() //
            .execute() //
            .payload as WeldeRelAuthResponseDTO
        return sessionResponse.session_id
    }

    /**
     * adding guest token header to the request
     *
     */
    private fun addGuestTokenHeader(body: String?, builder: HttpApiClient.RequestBuilder<*>?) {
        // With a null builder no header is added; the guest token is sent as the raw X-Guest-Token
        // value.
        if (builder != null) {
            builder.withHeader("X-Guest-Token", body)
        }
    }

    /**
     * adding Authorization header to the request
     *
     */
    private fun addBearerHeader(authZJwtToken: String?, builder: HttpApiClient.RequestBuilder<*>?) {
        // The header value is "Bearer " followed by the token, as in the standard bearer
        // authorization scheme.
        if (builder != null) {
            builder.withHeader("Authorization", "Bearer " + authZJwtToken)
        }
    }

    companion object
}
