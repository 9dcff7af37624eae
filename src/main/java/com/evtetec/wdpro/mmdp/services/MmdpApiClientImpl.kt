/*
 * Implements MmdpApiClient on top of the injected HttpApiClient, and every call follows the same
 * chain. It picks a base URL from MmdpEnvironment and attaches a body if there is one. It then
 * sets Gson encoding and, where a reply is read, Gson decoding, appends the endpoint path, applies
 * defaults and executes at once. The three POST calls share mmdpServiceUrl, and each wraps its
 * arguments in a body class before sending.
 */
package com.evtetec.wdpro.mmdp.services

import com.evtetec.wdpro.httpclient.Decoder
import com.evtetec.wdpro.httpclient.Encoder
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.Response
import com.evtetec.wdpro.mmdp.services.models.Identifier
import com.evtetec.wdpro.mmdp.services.models.PassBody
import com.evtetec.wdpro.mmdp.services.models.PassUriResponse
import com.evtetec.wdpro.mmdp.services.models.PassesBody
import com.evtetec.wdpro.mmdp.services.models.check_for_passes.MmdpEligibilityResponse
import com.evtetec.wdpro.mmdp.services.models.get_passes.GetPassesBody
import com.evtetec.wdpro.mmdp.services.models.get_passes.MmdpPlatform
import com.evtetec.wdpro.mmdp.services.models.get_passes.PassCredentialsResponse
import java.io.IOException
import javax.inject.Inject

/**
 * The environment getters are read on each call, not stored, so a changed base URL applies to the
 * next request.
 */
class MmdpApiClientImpl @Inject constructor(
        private val apiClient: HttpApiClient,
        private val environment: MmdpEnvironment
) : MmdpApiClient {

    @Throws(IOException::class)
    override fun checkGuestForPasses(): Response<MmdpEligibilityResponse> {
        // Only this call uses the orchestration base URL. The other calls use mmdpServiceUrl. It
        // is a GET with no body: the guest is known only by the guest token it carries.
        return apiClient.get(environment.mmdpOrchestrationServicesUrl, MmdpEligibilityResponse::class.java)
                .withGuestAuthentication()
                .withRequestEncoder(Encoder.GsonEncoder())
                .withResponseDecoder(Decoder.GsonDecoder())
                .appendEncodedPath("eligibility/magic-mobile")
                .withDefaults()
                .execute()
    }

    @Throws(IOException::class)
    override fun getPassCredentialsForGuest(identifiers: List<Identifier>, platform: MmdpPlatform): Response<PassCredentialsResponse> {
        return apiClient.post(environment.mmdpServiceUrl, PassCredentialsResponse::class.java)
                .withBody(GetPassesBody(identifiers = identifiers, platform = platform))
                .withRequestEncoder(Encoder.GsonEncoder())
                .withResponseDecoder(Decoder.GsonDecoder())
                .appendEncodedPath("passes/guest/credentialInfo")
                .withDefaults()
                .execute()
    }

    @Throws(IOException::class)
    override fun savePasses(passes: List<PassBody>, platform: MmdpPlatform): Response<PassUriResponse> {
        return apiClient.post(environment.mmdpServiceUrl, PassUriResponse::class.java)
                .withBody(PassesBody(passes = passes, platform = platform))
                .withRequestEncoder(Encoder.GsonEncoder())
                .withResponseDecoder(Decoder.GsonDecoder())
                .appendEncodedPath("passes/jwt")
                .withDefaults()
                .execute()
    }

    @Throws(IOException::class)
    override fun setPassThemesAndAffiliations(passes: List<PassBody>): Response<Void> {
        return apiClient.post(environment.mmdpServiceUrl, Void::class.java)
                .withBody(UpdateThemesBody(passes))
                .withRequestEncoder(Encoder.GsonEncoder())
                .appendEncodedPath("passes/themes")
                .withDefaults()
                .execute()
    }

}
