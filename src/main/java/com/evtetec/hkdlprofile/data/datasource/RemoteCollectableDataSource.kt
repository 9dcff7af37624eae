/*
 * Fetches the collectables for a profile session from the UDS_SVC domain and returns them as typed
 * items. The single method sends a GET through NetworkManager.requestWithRetry. It then unwraps
 * the list from a success result, or rethrows the failure.
 */
package com.evtetec.hkdlprofile.data.datasource

import com.evtetec.hkdlcore.data.datasource.entity.AkamaiListResponse
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.HTTPMethod
import com.evtetec.hkdlcore.data.datasource.entity.HttpResult
import com.evtetec.hkdlcore.data.datasource.entity.NetworkDomain
import com.evtetec.hkdlcore.di.managers.NetworkManager
import com.evtetec.hkdlprofile.profile.apimodels.GetCollectablesResponse
import com.squareup.moshi.Types
import javax.inject.Inject

class RemoteCollectableDataSource @Inject constructor(
    private val networkManager: NetworkManager
) {
    suspend fun collectable(
        profileSession: String? = null
    ): List<GetCollectablesResponse> {
        // subTypes carries the full generic Type AkamaiListResponse<GetCollectablesResponse>,
        // which the raw responseType class alone cannot express.
        val result = networkManager.requestWithRetry(
            httpMethod = HTTPMethod.GET,
            domain = NetworkDomain.UDS_SVC,
            endPoint = "/collectables/",
            profileSession = profileSession,
            responseType = AkamaiListResponse::class.java,
            subTypes = Types.newParameterizedType(
                AkamaiListResponse::class.java,
                GetCollectablesResponse::class.java
            )
        )
        return when (result) {
            is HttpResult.Success -> {
                // Keeps only elements that are GetCollectablesResponse, so any other elements are
                // dropped without error, and an empty payload yields an empty list.
                result.data.data.filterIsInstance<GetCollectablesResponse>()
            }
            is HttpResult.Failure -> throw result.exception ?: GenericError()
        }
    }
}
