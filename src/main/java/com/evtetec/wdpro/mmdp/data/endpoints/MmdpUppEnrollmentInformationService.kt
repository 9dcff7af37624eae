/*
 * Asks the API client on the IO dispatcher whether the guest has passes and returns the converted
 * Result unchanged. The guestIds argument is not sent. Any Exception thrown by the call becomes
 * Result.Failure, so callers handle only the returned Result.
 */
package com.evtetec.wdpro.mmdp.data.endpoints

import com.evtetec.wdpro.httpclient.InterceptException as HttpClientException
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.core.result.toResult
import com.evtetec.wdpro.mmdp.services.MmdpApiClient
import com.evtetec.wdpro.mmdp.services.models.check_for_passes.MmdpEligibilityResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import javax.inject.Inject

class MmdpUppEnrollmentInformationService @Inject constructor(
    private val mmdpApiClient: MmdpApiClient
) : MmdpEnrollmentInformationService {

    override suspend fun invoke(guestIds: List<String>): Result<MmdpEligibilityResponse> {
        return withContext(Dispatchers.IO) {
            try {
                mmdpApiClient.checkGuestForPasses().toResult()
            } catch (e: HttpClientException) {
                Result.Failure(e)
            } catch (e: Exception) {
                Result.Failure(e)
            }
        }
    }
}
