/*
 * Posts an authorize request to /authorize/ on the A2S_SVC domain and unwraps the reply. The
 * manager is given the parameterized type AkamaiResponse<AuthorizeResponse>, so the generic data
 * field is decoded as an AuthorizeResponse, and the method returns only that inner object.
 */
package com.evtetec.hkdlprofile.data.datasource

import com.evtetec.hkdlcore.data.datasource.entity.AkamaiResponse
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.HTTPMethod
import com.evtetec.hkdlcore.data.datasource.entity.HttpResult
import com.evtetec.hkdlcore.data.datasource.entity.NetworkDomain
import com.evtetec.hkdlcore.di.managers.NetworkManager
import com.evtetec.hkdlprofile.entity.network.AuthorizeRequest
import com.evtetec.hkdlprofile.entity.network.AuthorizeResponse
import com.squareup.moshi.Types
import javax.inject.Inject

/**
 * Remotely authorize and fetch access/session tokens
 */
class RemoteLoginTokenDataSource @Inject constructor(private val networkManager: NetworkManager) {

    suspend fun authorize(request: AuthorizeRequest): AuthorizeResponse {
        val res = networkManager.requestWithRetry(
            domain = NetworkDomain.A2S_SVC,
            endPoint = "/authorize/",
            httpMethod = HTTPMethod.POST,
            requestBody = request,
            responseType = AkamaiResponse::class.java,
            subTypes = Types.newParameterizedType(AkamaiResponse::class.java, AuthorizeResponse::class.java)
        )
        return when (res) {
            is HttpResult.Failure -> throw res.exception ?: GenericError()
            is HttpResult.Success -> (res.data as Any as? AkamaiResponse<AuthorizeResponse>)?.data ?: throw GenericError()
        }
    }
}
