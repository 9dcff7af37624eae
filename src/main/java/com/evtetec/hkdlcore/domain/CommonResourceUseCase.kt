/*
 * Fetches a map of configuration last-update times from the UDS_SVC domain through the network
 * manager's retrying GET with an authorization token. It then turns the network result into an
 * APIResponse.
 */
package com.evtetec.hkdlcore.domain

import com.evtetec.hkdlcore.data.datasource.entity.AkamaiResponse
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.HTTPMethod
import com.evtetec.hkdlcore.data.datasource.entity.HttpResult
import com.evtetec.hkdlcore.data.datasource.entity.NetworkDomain
import com.evtetec.hkdlcore.di.managers.NetworkManager
import com.evtetec.hkdlcore.models.bases.APIResponse
import com.squareup.moshi.Types
import javax.inject.Inject

class CommonResourceUseCase @Inject constructor( private val networkManager: NetworkManager ) {
    suspend fun getConfigLastUpdateTime() : APIResponse<Map<String, String>> {
        // Describes the generic type to parse, the response wrapper with a Map payload, so the
        // body's data is read as a map.
        val entityType = Types.newParameterizedType(
            AkamaiResponse::class.java,
            Map::class.java
        )
        return when (val response = networkManager.requestWithRetry(
            NetworkDomain.UDS_SVC,
            null,
            "/last-update-time/",
            HTTPMethod.GET,
            null,
            null,
            null,
            responseType = AkamaiResponse::class.java,
            subTypes = entityType,
            withAuthorizationToken = true
        )) {
            is HttpResult.Success -> {
                // A payload that is not a map throws instead of returning APIResponse.Error, so
                // callers must handle the exception.
                if ((response.data.data as Any) !is Map<*, *>) {
                    throw GenericError()
                }
                // Only the outer type is checked, and keys and values are cast to String without
                // inspection.
                return APIResponse.Success(
                    response.data.data as Map<String, String>
                )
            }
            is HttpResult.Failure -> {
                // Reports the cause of the failure's exception, and uses GenericError when either
                // the exception or its cause is null.
                return APIResponse.Error(
                    response.exception?.cause ?: GenericError()
                )
            }
        }
    }
}
