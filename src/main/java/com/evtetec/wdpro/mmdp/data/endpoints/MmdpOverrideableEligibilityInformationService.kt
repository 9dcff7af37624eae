/*
 * Fetches pass eligibility through the API client on the IO dispatcher. When the secret config's
 * overrideEligibility flag is set, a successful response is rebuilt so that hasDigitalPass is kept
 * and the second field is forced to true. The guestIds argument is not sent with the call. A
 * failed call, or any Exception thrown along the way, is returned as Result.Failure rather than
 * thrown.
 */
package com.evtetec.wdpro.mmdp.data.endpoints

import com.evtetec.wdpro.httpclient.InterceptException as HttpClientException
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.core.result.toResult
import com.evtetec.wdpro.mmdp.data.common.MmdpSecretConfig
import com.evtetec.wdpro.mmdp.services.MmdpApiClient
import com.evtetec.wdpro.mmdp.services.models.check_for_passes.MmdpEligibilityResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MmdpOverrideableEligibilityInformationService(
    private val mmdpApiClient: MmdpApiClient,
    private val mmdpSecretConfig: MmdpSecretConfig
) : MmdpEnrollmentInformationService {

    override suspend fun invoke(guestIds: List<String>): Result<MmdpEligibilityResponse> {
        return withContext(Dispatchers.IO) {
            try {
                // The flag is read once before the request, so the whole result follows that
                // single reading.
                val shouldOverride = mmdpSecretConfig.overrideEligibility
                val result = mmdpApiClient.checkGuestForPasses().toResult()
                if (shouldOverride) {
                    when (result) {
                        is Result.Success -> {
                            // shouldOverride is true on this branch, so the second field is always
                            // true here; for example, a response with hasDigitalPass = false comes
                            // back with hasDigitalPass = false and true as its second value.
                            val alteredResponse = MmdpEligibilityResponse(result.data.hasDigitalPass, shouldOverride)
                            Result.Success(alteredResponse)
                        }
                        is Result.Failure -> Result.Failure(result.exception)
                    }
                } else {
                    result
                }
            } catch (e: HttpClientException) {
                Result.Failure(e)
            } catch (e: Exception) {
                Result.Failure(e)
            }
        }
    }
}
