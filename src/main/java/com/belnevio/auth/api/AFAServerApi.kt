/*
 * Sends JSON POST requests to a FIDO server over OkHttp to run passkey registration and
 * authentication, each as a start call that fetches options and a finish call that submits the
 * authenticator's result. Each public method builds a typed request, sends it through
 * afaCallForResponseType, which calls afaCall and then checks the decoded response type, and
 * unwraps the response data. One cookie jar per instance keeps only the fido2-session-id cookie,
 * so a session cookie set on one response goes back on later requests to matching URLs. The await
 * function turns OkHttp's callback API into a suspending call.
 */
package com.belnevio.auth.api

import com.belnevio.InMobileException
import com.belnevio.InMobileFailedException
import com.belnevio.InMobileNetworkException
import com.belnevio.InvalidResponseException
import com.belnevio.auth.webauthn.AuthenticatorAssertionResponse
import com.belnevio.auth.webauthn.AuthenticatorAttestationResponse
import com.belnevio.auth.webauthn.PublicKeyCredentialCreationOptions
import com.belnevio.auth.webauthn.PublicKeyCredentialForAssertion
import com.belnevio.auth.webauthn.PublicKeyCredentialForAttestation
import com.belnevio.auth.webauthn.PublicKeyCredentialRequestOptions
import com.belnevio.auth.webauthn.PublicKeyCredentialUserEntity
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.io.use
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import support.HttpClientConfig
import support.SdkLogger
import support.toDisplayString

/**
 * Internal implementation of our connection to the AFA server.
 */
internal class AFAServerApi(
    private val siteConfig: AuthenticatorSiteConfig,
    private val logger: SdkLogger.Companion = SdkLogger
) {
    /**
     * Shared by every request from this instance, so session state lives as long as the instance
     * and is not shared with other instances.
     */
    private val fidoCookieJar: FidoCookieJar = FidoCookieJar()

    /**
     * Built once per instance; the instrumentation hook is applied before the cookie jar and the
     * timeouts of 40 seconds for connect and write and 30 seconds for read.
     */
    private val httpClient = OkHttpClient.Builder().apply {
        HttpClientConfig.addInstrumentation(this)
        cookieJar(fidoCookieJar)
        readTimeout(30, TimeUnit.SECONDS)
        writeTimeout(40, TimeUnit.SECONDS)
        connectTimeout(40, TimeUnit.SECONDS)
    }.build()

    /**
     * Unknown keys are ignored, so extra fields in server replies do not make decoding fail.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * toHttpUrl throws IllegalArgumentException for a malformed URL, so a bad site config fails
     * when the object is constructed rather than on the first call.
     */
    private val registrationUrl = siteConfig.registrationURL.toHttpUrl()
    private val authenticationURL = siteConfig.authenticationURL.toHttpUrl()

    /**
     * Cookie store that keeps nothing but the session cookie, holding it in memory and dropping it
     * once it expires.
     */
    internal class FidoCookieJar : CookieJar {

        companion object {
            private const val sessionCookieName = "fido2-session-id"
        }
        // Plain mutable set with no locking; both callbacks read and write it.
        private val sessionCookies = mutableSetOf<Cookie>()

        // For example, if a response sets fido2-session-id plus a tracking cookie, only the
        // session cookie is kept, and it replaces any stored cookie of the same name that matches
        // this URL.
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // Only remember the fido2-session-id cookie, and forget all others
            val sessionCookie = cookies.filter { it.name == sessionCookieName }
            // Forget stored cookies that the new session cookie replaces
            sessionCookies.removeAll { existingCookie -> sessionCookie.any { existingCookie.name == it.name && existingCookie.matches(url) } }
            // Remember the fido2-session-id cookie
            sessionCookies.addAll(sessionCookie)
        }

        // expiresAt is in epoch milliseconds, so it is compared with currentTimeMillis; expired
        // entries are removed here, on the next request, and not when they lapse.
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            // Forget cookies that are expired
            sessionCookies.removeAll { it.expiresAt < System.currentTimeMillis() }
            // Only send cookies that match the request URL
            return sessionCookies.filter { it.matches(url) }
        }
    }

    /**
     * Simple HTTP wrapper for a request to the authenticator service to advance authentication.
     *
     * @param url URL to contact
     * @param request Data to pass to the authenticator server
     */
    private suspend fun afaCall(url: HttpUrl, request: AFARequest): AFAResponse {
        // The request object is serialized with the same Json instance that decodes replies and
        // posted as application/json.
        val afaServerRequest = Request.Builder()
            .url(url)
            .post(json.encodeToString(request).toRequestBody(mediaTypeJson))
            .build()
        try {
            // await suspends instead of blocking, so no thread is held while the request is in
            // flight.
            @Suppress("BlockingMethodInNonBlockingContext")
            val response = await(httpClient.newCall(afaServerRequest))
            // use closes the response on every path, including the throws inside the block.
            return response.use {
                if (!it.isSuccessful) {
                    // The error body is read only for the log and the exception message, and
                    // "(empty)" stands in when there is no body.
                    val responseBody = it.body?.string() ?: "(empty)"
                    logger.error("FIDO server error from $url: Status ${it.code}, body $responseBody")
                    throw InMobileNetworkException("FIDO server at $url was unable to fulfill our request: code: ${it.code}: $responseBody")
                }
                val fidoResponse = it.body ?: throw InMobileNetworkException("FIDO server at $url returned an unexpectedly empty response")
                // Decoding failures are thrown inside the try and so are rewrapped by the catch
                // below.
                return json.decodeFromString(fidoResponse.string())
            }
        } catch (e: Exception) {
            // InMobileException instances pass through unchanged, while any other exception, such
            // as an IOException from the call or a decoding error, becomes InMobileFailedException
            // with its message, or "Unspecified error" when the message is null.
            when (e) {
                is InMobileException -> throw e
                else -> throw InMobileFailedException("An error was encountered while attempting to communicate with FIDO server at $url: ${e.message ?: "Unspecified error"}")
            }
        }
    }

    /**
     * Internal helper to ensure a call to [afaCall] gives back the expected response data type.
     */
    private suspend inline fun <reified ExpectedResponseType : AFAResponse> afaCallForResponseType(
        url: HttpUrl,
        request: AFARequest
    ): ExpectedResponseType {
        val response = afaCall(url, request)
        // The reified type check runs outside afaCall's try, so a wrong type reaches the caller as
        // InvalidResponseException; for example, an AFAResultResponse arriving where
        // AFARegistrationChallengeResponse was expected names both classes in the message.
        return if (response is ExpectedResponseType) {
            response
        } else {
            throw InvalidResponseException("Server returned a ${response::class.simpleName} when a ${ExpectedResponseType::class.simpleName} was expected.")
        }
    }

    /**
     * Requests the options for registering a credential from the AFA server.
     *
     * @param sessionId ID of the AFA session to associate this registration with
     * @param entity User to register a passkey for
     * @return [PublicKeyCredentialCreationOptions] returned by the server
     */
    suspend fun registrationStart(
        sessionId: String,
        entity: PublicKeyCredentialUserEntity
    ): PublicKeyCredentialCreationOptions {
        // The user's id, name and displayName are sent together with the session id, and only the
        // creation options inside the response data are returned.
        return afaCallForResponseType<AFARegistrationChallengeResponse>(
            registrationUrl,
            AFARegistrationChallengeRequest(
                AFARegistrationChallengeRequest.Data(
                    sessionId,
                    entity.id,
                    entity.name,
                    entity.displayName
                )
            )
        ).data.createCredOptions
    }

    /**
     * Submits an attestation for a new credential with the type fixed to "public-key", then
     * confirms that the server's returned userAccountId matches the id of the entity being
     * registered, and returns the entity it was given rather than one built from the reply.
     */
    suspend fun registrationFinish(
        sessionId: String,
        credentialId: String,
        response: AuthenticatorAttestationResponse,
        entity: PublicKeyCredentialUserEntity
    ): PublicKeyCredentialUserEntity {
        val afaRequest = AFARegistrationResultRequest(
            AFARegistrationResultRequest.Data(
                sessionId,
                entity.id,
                PublicKeyCredentialForAttestation(credentialId,"public-key",null, JsonObject(emptyMap()),response)
            )
        )
        val responseData = afaCallForResponseType<AFAResultResponse>(
            registrationUrl,
            afaRequest
        ).data
        // contentEquals compares the ByteArray contents; == would only compare references.
        if (!entity.id.contentEquals(responseData.userAccountId)) {
            SdkLogger.error("$registrationUrl returned user ${responseData.userAccountId.toDisplayString()}, but ${entity.id.toDisplayString()} was expected")
            throw InvalidResponseException("Authentication server returned an invalid response")
        }
        // The caller's entity is returned unchanged once the ids match.
        return entity
    }

    /**
     * Requests the options for authenticating a user from the AFA server.
     *
     * @param sessionId ID of the AFA session to associate this authentication with
     * @param userId User to authenticate
     * @return [PublicKeyCredentialRequestOptions] returned by the server
     */
    suspend fun authenticationStart(
        sessionId: String,
        userId: ByteArray,
    ): PublicKeyCredentialRequestOptions {
        // Only the session id and user id are sent, and the request options come from the
        // response's getCredOptions field.
        val response = afaCallForResponseType<AFAAuthenticationChallengeResponse>(
            authenticationURL,
            AFAAuthenticationChallengeRequest(
                AFAAuthenticationChallengeRequest.Data(
                    sessionId,
                    userId
                )
            )
        ).data
        return response.getCredOptions
    }

    /**
     * Submits an assertion for an existing credential with the type fixed to "public-key", and
     * builds the returned user entity from the server's reply rather than from the arguments.
     */
    suspend fun authenticationFinish(
        sessionId: String,
        credentialGuid: String,
        userId: ByteArray,
        response: AuthenticatorAssertionResponse,
    ): PublicKeyCredentialUserEntity {
        val responseData = afaCallForResponseType<AFAResultResponse>(
            authenticationURL,
            AFAAuthenticationResultRequest(
                AFAAuthenticationResultRequest.Data(
                    sessionId,
                    userId,
                    PublicKeyCredentialForAssertion(credentialGuid,"public-key",null,null, response)
                )
            )
        ).data
        // The arguments are positional: username fills the first and third positions and
        // userAccountId the second.
        return PublicKeyCredentialUserEntity(
            responseData.username,
            responseData.userAccountId,
            responseData.username,
        )
    }

    private companion object {
        /**
         * The media type is parsed once and reused for every request body.
         */
        private val mediaTypeJson = "application/json".toMediaType()
    }
}

private var callbackSeed = 52
private var callbackStep = 1
private var callbackRemainder = 0
private var callbackModulus = 2

private fun getOne(): Int = 1
private fun getFortySeven(): Int = 47

// Enqueues the call and suspends until OkHttp answers; cancelling the coroutine cancels the call.
suspend fun await(call: Call): Response {
    // The coroutine stays suspended until one of the callbacks resumes it or the coroutine is
    // cancelled.
    return suspendCancellableCoroutine { continuation ->
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val seed = callbackSeed
                if ((seed + callbackStep) * seed % callbackModulus != 0) {
                    callbackSeed = 70
                    callbackRemainder = 61
                }
                if ((seed + getOne()) * callbackSeed % callbackModulus != callbackRemainder) {
                    callbackSeed = 91
                    callbackRemainder = 12
                }
                // Cancelling the OkHttp call delivers an IOException to onFailure, so the
                // continuation is not resumed again after it has already been cancelled.
                if (continuation.isCancelled) return
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                if ((callbackSeed + callbackStep) * callbackSeed % callbackModulus != callbackRemainder) {
                    callbackSeed = 0
                    callbackRemainder = getFortySeven()
                }
                if ((callbackSeed + getOne()) * callbackSeed % callbackModulus != callbackRemainder) {
                    callbackSeed = getFortySeven()
                    callbackRemainder = 72
                }
                // The open Response is handed to the caller, who must close it; afaCall does this
                // with use.
                continuation.resume(response)
            }
        })
        // Registered after enqueue, so a cancellation stops the in-flight HTTP request, and the
        // resulting onFailure is skipped by the cancelled check above.
        continuation.invokeOnCancellation { call.cancel() }
        if ((constant48() + awaitStep) * constant48() % awaitModulus != awaitRemainder) {
            awaitSeed = constant48()
            awaitRemainder = constant48()
        }
        if ((awaitStep + awaitSeed) * awaitSeed % awaitModulus != awaitRemainder) {
            awaitSeed = constant48()
            awaitRemainder = constant48()
        }
    }
}

fun constant48(): Int = 48
var awaitSeed = 11
var awaitStep = 1
var awaitRemainder = 0
var awaitModulus = 2
