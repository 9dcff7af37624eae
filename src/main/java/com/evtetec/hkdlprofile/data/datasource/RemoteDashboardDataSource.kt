/*
 * Loads the profile dashboard for an access token and returns the typed dashboard payload. A GET
 * to /profile/dashboard/ on UDS_SVC goes through NetworkManager.requestWithRetry. A success is
 * unwrapped from its AkamaiResponse envelope, and a failure is rethrown.
 */
package com.evtetec.hkdlprofile.data.datasource

import com.evtetec.hkdlcore.data.datasource.entity.AkamaiResponse
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.HTTPMethod
import com.evtetec.hkdlcore.data.datasource.entity.HttpResult
import com.evtetec.hkdlcore.data.datasource.entity.NetworkDomain
import com.evtetec.hkdlcore.di.managers.NetworkManager
import com.evtetec.hkdlprofile.profile.apimodels.ProfileDashboardResponse
import com.squareup.moshi.Types
import javax.inject.Inject

class RemoteDashboardDataSource @Inject constructor(
    private val networkManager: NetworkManager
) {
    suspend fun dashboard(
        accessToken: String?
    ): ProfileDashboardResponse {
        // The access token is forwarded as the manager's profileSession argument.
        val result = networkManager.requestWithRetry(
            httpMethod = HTTPMethod.GET,
            domain = NetworkDomain.UDS_SVC,
            endPoint = "/profile/dashboard/",
            profileSession = accessToken,
            responseType = AkamaiResponse::class.java,
            subTypes = Types.newParameterizedType(
                AkamaiResponse::class.java,
                ProfileDashboardResponse::class.java
            )
        )
        return when (result) {
            is HttpResult.Success -> {
                // If the data is some other type, casting through Any to the star-projected
                // AkamaiResponse throws ClassCastException, not GenericError.
                val response = (result.data as Any) as AkamaiResponse<*>
                // Inner data that is null or of another type turns into GenericError.
                response.data as? ProfileDashboardResponse ?: throw GenericError()
            }
            is HttpResult.Failure -> throw result.exception ?: GenericError()
        }
    }
}
