/*
 * Performs the entitlement search as an authenticated GET whose URL is gamEnvironment's message.
 * It sends the user's swid as a header and the id as the id-value parameter. Responses are
 * Gson-decoded into GamSearchResponse, with EntitlementError as the error type.
 */
package linking

import com.evtetec.wdpro.httpclient.Decoder
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.HttpResponse
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import java.io.IOException
import javax.inject.Inject

internal class HttpGamSearchApi @Inject constructor(
    private val httpApiClient: HttpApiClient,
    private val gamEnvironment: ErrorDescribable,
    private val authenticaManager: AuthenticationManager
) : GamSearchApi {
    companion object

    @Throws(IOException::class)
    override fun fetchEntitlement(id: String, type: String?): HttpResponse<GamSearchResponse> {
        val httpBuilder = httpApiClient
            .get(gamEnvironment.message, GamSearchResponse::class.java)
            .withAuthentication()
            .withResponseDecoder(
                Decoder.GsonDecoder()
            )
            .withHeader("swid", authenticaManager.userSwid)
            .withParam("id-value", id)
            .withErrorClass(EntitlementError::class.java)
            .acceptsJson()

        // id-type is only added when a type is given, so a null type leaves the request keyed by
        // id-value alone.
        type?.let {
            httpBuilder.withParam("id-type", type)
        }

        return httpBuilder.execute()
    }
}
