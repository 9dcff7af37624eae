package com.evtetec.wdpro.mmdp.services

import com.evtetec.wdpro.httpclient.ApiClient
import com.evtetec.wdpro.httpclient.DiningDetailConfig
import com.evtetec.wdpro.httpclient.Response
import com.evtetec.wdpro.httpclient.TieredDaoBase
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

class MmdpApiClientImpl @Inject constructor(
        private val apiClient: ApiClient,
        private val environment: MmdpEnvironment
) : MmdpApiClient {

    @Throws(IOException::class)
    override fun checkGuestForPasses(): Response<MmdpEligibilityResponse> {
        // Only this call uses the orchestration base URL. The other calls use mmdpServiceUrl. It
        // is a GET with no body.
        return apiClient.get(environment.mmdpOrchestrationServicesUrl, MmdpEligibilityResponse::class.java)
                .withDefaults()
                .withEncoder(TieredDaoBase.Default())
                .withDecoder(DiningDetailConfig.Default())
                .appendPath("eligibility/magic-mobile")
                .prepare()
                .build()
                .execute()
    }

    @Throws(IOException::class)
    override fun getPassCredentialsForGuest(identifiers: List<Identifier>, platform: MmdpPlatform): Response<PassCredentialsResponse> {
        // Sends the identifiers and platform together as a single GetPassesBody.
        return apiClient.post(environment.mmdpServiceUrl, PassCredentialsResponse::class.java)
                .withDefaults()
                .withBody(GetPassesBody(identifiers = identifiers, platform = platform))
                .withEncoder(TieredDaoBase.Default())
                .withDecoder(DiningDetailConfig.Default())
                .appendPath("passes/guest/credentialInfo")
                .prepare()
                .build()
                .execute()
    }

    @Throws(IOException::class)
    override fun savePasses(passes: List<PassBody>, platform: MmdpPlatform): Response<PassUriResponse> {
        // The request wraps the passes and platform in a PassesBody. The response decodes into
        // PassUriResponse.
        return apiClient.post(environment.mmdpServiceUrl, PassUriResponse::class.java)
                .withDefaults()
                .withBody(PassesBody(passes = passes, platform = platform))
                .withEncoder(TieredDaoBase.Default())
                .withDecoder(DiningDetailConfig.Default())
                .appendPath("passes/jwt")
                .prepare()
                .build()
                .execute()
    }

    @Throws(IOException::class)
    override fun setPassThemesAndAffiliations(passes: List<PassBody>): Response<Void> {
        // The response type is Void and no decoder is set, so no response body is read.
        return apiClient.post(environment.mmdpServiceUrl, Void::class.java)
                .withDefaults()
                .withBody(UpdateThemesBody(passes))
                .withEncoder(TieredDaoBase.Default())
                .appendPath("passes/themes")
                .prepare()
                .build()
                .execute()
    }

}
