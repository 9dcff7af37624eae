/*
 * Declares the four synchronous calls of the pass service client: an eligibility check for the
 * current guest, saving passes for a platform, setting pass themes, and fetching pass credentials
 * for a list of identifiers.
 */
package com.evtetec.wdpro.mmdp.services

import com.evtetec.wdpro.httpclient.HttpException
import com.evtetec.wdpro.httpclient.Response
import com.evtetec.wdpro.mmdp.services.models.Identifier
import com.evtetec.wdpro.mmdp.services.models.PassBody
import com.evtetec.wdpro.mmdp.services.models.PassUriResponse
import com.evtetec.wdpro.mmdp.services.models.check_for_passes.MmdpEligibilityResponse
import com.evtetec.wdpro.mmdp.services.models.get_passes.MmdpPlatform
import com.evtetec.wdpro.mmdp.services.models.get_passes.PassCredentialsResponse
import java.io.IOException

interface MmdpApiClient {

    /**
     * Every method declares both HttpException and IOException, so Java callers must catch both
     * checked types.
     */
    @Throws(HttpException::class, IOException::class)
    fun checkGuestForPasses(): Response<MmdpEligibilityResponse>
    @Throws(HttpException::class, IOException::class)
    fun savePasses(passes: List<PassBody>, platform: MmdpPlatform): Response<PassUriResponse>
    @Throws(HttpException::class, IOException::class)
    fun setPassThemesAndAffiliations(passes: List<PassBody>): Response<Void>
    @Throws(HttpException::class, IOException::class)
    fun getPassCredentialsForGuest(identifiers: List<Identifier>, platform: MmdpPlatform): Response<PassCredentialsResponse>
}
