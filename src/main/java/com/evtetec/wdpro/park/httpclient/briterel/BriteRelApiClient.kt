/*
 * Fetches offers in two steps: fetchLobOfferIds posts a personalizations request and returns the
 * decoded payload, while fetchLobOfferFromIds takes a list of IDs and fetches each offer through
 * the A/B testing helper. Each offer fetch blocks the calling thread on a latch until the helper's
 * callback delivers the raw JSON. One Gson decoder is shared by both methods, for the
 * personalizations response and for each offer body. Failures differ by method: request errors in
 * fetchLobOfferIds surface as IOException, while a bad offer becomes a null entry.
 */
package com.evtetec.wdpro.park.httpclient.briterel

import com.evtetec.wdpro.analytics.ABTestingHelper
import com.evtetec.wdpro.dlog.DLog
import com.evtetec.wdpro.httpclient.Decoder
import com.evtetec.wdpro.httpclient.OAuthApiClient
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.park.environment.BriteRelEnvironment
import com.evtetec.wdpro.park.model.BriteRelResponse
import com.evtetec.wdpro.park.model.PersonalizationsRequest
import com.evtetec.wdpro.park.model.PersonalizationsResponse
import com.google.common.base.Strings
import com.google.gson.JsonSyntaxException

import java.io.IOException
import java.util.concurrent.CountDownLatch

import javax.inject.Inject

/**
 * An API client to retrieve Line of Business offers.
 */
class BriteRelApiClient @Inject constructor(private val oAuthApiClient: OAuthApiClient,
                                             private val environment: BriteRelEnvironment,
                                             private val authenticationManager: AuthenticationManager,
                                             private val abTestingHelper: ABTestingHelper) {

    /**
     * Shared by both fetch methods: it is passed to the request builder and also used directly on
     * each offer string.
     */
    private val decoder: Decoder = Decoder.GsonDecoder()

    /**
     * Fetches LoB offers based on a list of offer IDs.
     *
     * @param lobOfferIds the LoB offers ID to fetch
     * @return the LoB offers, with null for any offer that could not be read
     */
    @Throws(IOException::class)
    fun fetchLobOfferFromIds(lobOfferIds: List<String>, params: Map<String, String>): List<BriteRelResponse?> {
        // IDs are handled one after another on the caller's thread, so the result has the same
        // size and order as lobOfferIds.
        val result = lobOfferIds.map { lobOfferId ->
            var internalResult: BriteRelResponse? = null
            // Stays empty until the callback runs; an empty value is treated as a failed offer
            // below.
            var response = ""
            lobOfferId?.let {
                // A count of one lets await return after the first processResponse call.
                val countDownLatch = CountDownLatch(1)
                abTestingHelper.executeRequest(lobOfferId, "", params, object : ABTestingHelper.ABTestingCallback {
                    override fun processResponse(resp: String) {
                        // This may be written from another thread; countDown before await returns
                        // makes the value visible to the code after await.
                        response = resp
                        countDownLatch.countDown()
                    }

                })
                // Waits with no timeout, so the whole map pauses until this ID's callback has
                // fired.
                countDownLatch.await()
                try {
                    // A null or empty body is logged and leaves the entry null.
                    if (!Strings.isNullOrEmpty(response)) {
                        internalResult = decoder.decode(response.byteInputStream(), BriteRelResponse::class.java) as BriteRelResponse
                    } else {
                        DLog.d("Invalid LOB offer returned with id " + lobOfferId + ": " + response)
                    }
                } catch (e: JsonSyntaxException) {
                    // Only malformed JSON is caught here; any other exception from decode
                    // propagates out of the method.
                    DLog.d("Invalid LOB offer returned with id " + lobOfferId + ": " + response)
                }
            }
            // Failed IDs yield null so positions still line up with the input list.
            return@map internalResult
        }
        // A single failed ID returns one null. For example, ["a"] with no usable
        // offer gives [null].
        return if (lobOfferIds.size == 1 && result[0] == null) {
            listOf(null)
        } else result
    }

    /**
     * Fetches LoB offers IDs for the given personalizations request.
     *
     * @return the LoB offers IDs
     */
    @Throws(IOException::class)
    fun fetchLobOfferIds(personalizationsRequest: PersonalizationsRequest): PersonalizationsResponse {
        // The authentication state picks both the auth mode and the path: guest authentication
        // with guest-personalizations, or public authentication with personalizations.
        val request =
                if (authenticationManager.isUserAuthenticated()) {
                    oAuthApiClient.post(environment.personalizationsBaseUrl, PersonalizationsResponse::class.java)
                            .withGuestAuthentication()
                            .withBody(personalizationsRequest)
                            .appendEncodedPath(GUEST_PERSONALIZATION_URL_COMPONENT)
                            .withResponseDecoder(decoder)
                            .setJsonContentType()
                } else {
                    oAuthApiClient.post(environment.personalizationsBaseUrl, PersonalizationsResponse::class.java)
                            .withPublicAuthentication()
                            .withBody(personalizationsRequest)
                            .appendEncodedPath(PERSONALIZATION_URL_COMPONENT)
                            .withResponseDecoder(decoder)
                            .setJsonContentType()
                }

        // Runs synchronously; the method declares IOException for failures here.
        val result = request.execute()
        return result.payload

    }

    companion object {
        private const val PERSONALIZATION_URL_COMPONENT = "personalizations"
        private const val GUEST_PERSONALIZATION_URL_COMPONENT = "guest-personalizations"
    }
}
