/*
 * Cancels plans by sending all their IDs in one delete-entitlements request on the IO dispatcher.
 * cancelPlans builds the payload and makes the call, and toResult turns the HTTP status into a
 * Result, so callers get a Result instead of an exception.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.cancel

import com.evtetec.wdpro.httpclient.HttpResponse
import com.evtetec.wdpro.ma.das.services.client.DasVasApiClient
import com.evtetec.wdpro.ma.das.services.client.entitlement.DeleteEntitlementsPayload
import com.evtetec.wdpro.ma.support.core.result.NetworkStatusException
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.core.result.isSuccess2XX
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CancelPlansRepositoryImpl @Inject constructor(
    private val apiClient: DasVasApiClient,
) : CancelPlansRepository {

    /**
     * A status passing isSuccess2XX becomes Success; any other status, such as 404, becomes a
     * Failure carrying that status code.
     */
    private fun HttpResponse<Unit>.toResult(): Result<Unit> = if (statusCode.isSuccess2XX) {
        Result.Success(Unit)
    } else {
        Result.Failure(NetworkStatusException(statusCode))
    }

    /**
     * Exceptions thrown while building or sending the request, except cancellation, are returned as
     * Result.Failure instead of propagating to the caller.
     */
    override suspend fun cancelPlans(planIds: List<String>): Result<Unit> = try {
        withContext(Dispatchers.IO) {
            // Every ID from planIds goes into the path parameters of a single request rather than
            // one request per plan.
            val payload = DeleteEntitlementsPayload(
                DeleteEntitlementsPayload.PathParameters(entitlementIds = planIds)
            )
            apiClient.entitlementResource().deleteEntitlements(payload).toResult()
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation still propagates; without this catch the broader
        // Exception catch below would turn it into a Failure.
        throw e
    } catch (e: Exception) {
        Result.Failure(e)
    }
}
