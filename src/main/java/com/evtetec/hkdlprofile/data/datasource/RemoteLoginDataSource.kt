/*
 * Signs a profile in by POSTing a LoginRequest to /profile/full/login/ on UDS_SVC and returns the
 * ProfileLoginResponse from the reply's envelope. Unlike the GET sources, it passes no
 * profileSession; the request object goes as requestBody. A success is unwrapped and checked for
 * type, and a failure rethrows its exception.
 */
package com.evtetec.hkdlprofile.data.datasource

import com.evtetec.hkdlcore.data.datasource.entity.AkamaiResponse
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.HTTPMethod
import com.evtetec.hkdlcore.data.datasource.entity.HttpResult
import com.evtetec.hkdlcore.data.datasource.entity.NetworkDomain
import com.evtetec.hkdlcore.di.managers.NetworkManager
import com.evtetec.hkdlprofile.login.apimodels.LoginRequest
import com.evtetec.hkdlprofile.profile.apimodels.ProfileLoginResponse
import com.squareup.moshi.Types
import javax.inject.Inject

class RemoteLoginDataSource @Inject constructor(
    private val networkManager: NetworkManager
) {
    suspend fun login(
        request: LoginRequest?
    ): ProfileLoginResponse {
        // A null request is forwarded unchanged as the body, and what is then sent is left to
        // NetworkManager.
        val result = networkManager.requestWithRetry(
            httpMethod = HTTPMethod.POST,
            domain = NetworkDomain.UDS_SVC,
            endPoint = "/profile/full/login/",
            requestBody = request,
            responseType = AkamaiResponse::class.java,
            subTypes = Types.newParameterizedType(
                AkamaiResponse::class.java,
                ProfileLoginResponse::class.java
            )
        )
        return when (result) {
            is HttpResult.Success -> {
                val response = (result.data as Any) as AkamaiResponse<*>
                // Missing or mistyped data becomes GenericError, and a failure with no exception
                // also falls back to GenericError below.
                response.data as? ProfileLoginResponse ?: throw GenericError()
            }
            is HttpResult.Failure -> throw result.exception ?: GenericError()
        }
    }
}
