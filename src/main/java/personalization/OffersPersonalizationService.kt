/*
 * Fetches offer content and personalization data. getBriteRel sends a callback-based A/B testing
 * request for each offer id, waits on a latch for the reply and decodes the JSON.
 * getPersonalizations posts a request through the OAuth client and picks guest or public
 * authentication by the user's login state. Both methods decode with one JSON decoder created at
 * construction.
 */
package personalization

import app.config.ServiceConfig
import com.evtetec.wdpro.analytics.ABTestingHelper
import com.evtetec.wdpro.httpclient.Decoder
import com.evtetec.wdpro.httpclient.OAuthApiClient
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.park.model.BriteRelResponse
import com.evtetec.wdpro.park.model.PersonalizationsRequest
import com.evtetec.wdpro.park.model.PersonalizationsResponse
import com.google.common.base.Strings
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.util.concurrent.CountDownLatch
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlin.text.Charsets

class OffersPersonalizationService @Inject
constructor(private val oAuthApiClient: OAuthApiClient,
            private val environment: ServiceConfig,
            private val authenticationManager: AuthenticationManager,
            private val abTestingHelper: ABTestingHelper) {

    // Shared by both fetch methods so every reply is turned into model objects the same way.
    private val decoder: Decoder

    init {
        decoder = Decoder.JsonDecoder()
    }

    // Runs as the request callback: it stores the reply first and then releases the latch, so the
    // waiting thread always sees the stored value.
    private fun completeResponse(response: Ref.ObjectRef<String>, doneSignal: CountDownLatch, value: String) {
        response.element = value
        doneSignal.countDown()
    }

    // Maps each id to a decoded response or null, keeping input order, e.g. three ids whose second
    // reply is empty give [r1, null, r3].
    @Throws(IOException::class, InterruptedException::class)
    fun getBriteRel(lobOfferIds: List<String>, params: Map<String, String>): List<BriteRelResponse?> = lobOfferIds.map { offerId ->
        offerId?.let {
            // A fresh holder and latch per id keep one reply from leaking into the next id's
            // result.
            val response = Ref.ObjectRef<String>()
            response.element = ""
            val doneSignal = CountDownLatch(1)

            // Blocks until the callback has delivered the offer content
            abTestingHelper.executeRequest(offerId, "", params) { configResponse ->  completeResponse(response, doneSignal, configResponse) }
            // Returns only once completeResponse has counted down, so ids are fetched one after
            // another on the caller's thread.
            doneSignal.await()

            try {
                // A null or empty reply becomes a null entry instead of being decoded.
                if (Strings.isNullOrEmpty(response.element)) {
                    response.element.toString()
                   null
                } else {
                    // The reply string is re-encoded as UTF-8 bytes because the decoder reads from
                    // a stream.
                    decoder.decode(response.element.toByteArray(Charsets.UTF_8).inputStream(), BriteRelResponse::class.java) as BriteRelResponse
                }
            } catch (e: JsonSyntaxException) {
                // Show nothing if the response can't be parsed
                response.element.toString()
                // Only JSON syntax errors are caught and become null; other decoder failures
                // propagate to the caller.
                null
            }
        }
    }.let {
        // A single missing offer is returned as one empty entry
        if (lobOfferIds.size == 1 && it[0] == null) listOf(null) else it
    }

    /**
     * Execute request synchronously.
     */
    @Throws(IOException::class)
    fun getPersonalizations(personalizationsRequest: PersonalizationsRequest): PersonalizationsResponse? {
        // Signed-in users are sent through guest authentication to "guest-personalizations", and
        // everyone else through public authentication to "personalizations". Both requests ask for
        // uncached data.
        val httpGetLB = if (authenticationManager.isUserAuthenticated) {
            oAuthApiClient.post(environment.getServiceBaseUrl(), PersonalizationsResponse::class.java).withGuestAuthentication()
                .withBody(personalizationsRequest)
                .appendPath("guest-personalizations")
                .withResponseDecoder(decoder)
                .acceptsJson()
                .withHeader("Cache-Control", "no-cache, max-age=0")
        } else {
            oAuthApiClient.post(environment.getServiceBaseUrl(), PersonalizationsResponse::class.java).withPublicAuthentication()
                .withBody(personalizationsRequest)
                .appendPath("personalizations")
                .withResponseDecoder(decoder)
                .acceptsJson()
                .withHeader("Cache-Control", "no-cache, max-age=0")
        }
        // Returns null when execute gives no response; otherwise the payload is cast to
        // PersonalizationsResponse.
        httpGetLB?.execute()?.let { return it.payload as PersonalizationsResponse }
        return null
    }
}
