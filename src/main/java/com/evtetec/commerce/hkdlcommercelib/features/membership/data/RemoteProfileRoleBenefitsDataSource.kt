/*
 * Fetches the profile role benefits for one poiCode with a GET sent through the network manager's
 * retrying request, with the profile access token attached and the call marked as Akamai. The
 * reply is decoded as an AkamaiResponse wrapping ProfileRoleBenefitsResponse, and only the inner
 * data is returned. Any failure reaches the caller as a thrown exception.
 */
package com.evtetec.commerce.hkdlcommercelib.features.membership.data

import com.evtetec.commerce.hkdlcommercelib.features.membership.data.response.ProfileRoleBenefitsResponse
import com.evtetec.hkdlcore.data.datasource.entity.AkamaiResponse
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.HTTPMethod
import com.evtetec.hkdlcore.data.datasource.entity.HttpResult
import com.evtetec.hkdlcore.data.datasource.entity.NetworkDomain
import com.evtetec.hkdlcore.di.managers.NetworkManager
import com.squareup.moshi.Types
import javax.inject.Inject

/**
 * Data source for retrieving Profile Role Benefits via Akamai secure network layer.
 *
 * Handles building the request, ensuring the Profile A2S token is attached,
 * issuing the GET call, and deserializing the wrapped response.
 *
 * @property networkManager The manager responsible for executing authenticated network requests.
 */
class RemoteProfileRoleBenefitsDataSource @Inject constructor(
    private val networkManager: NetworkManager,
) {
    /**
     * The token is passed in by the caller, and nothing here keeps the result, so every call goes
     * to the network.
     */
    suspend fun getProfileRoleBenefits(
        profileA2SAccessToken: String,
        poiCode: String
    ): ProfileRoleBenefitsResponse {
        // customType carries the generic argument that responseClass alone loses to erasure, so
        // Moshi can decode the wrapper's data as ProfileRoleBenefitsResponse.
        val result = networkManager.requestWithRetry<AkamaiResponse<ProfileRoleBenefitsResponse>>(
            networkDomain = NetworkDomain.UDS_SVC,
            profileAccessToken = profileA2SAccessToken,
            method = HTTPMethod.GET,
            path = ENDPOINT_PROFILE_ROLE_BENEFITS,
            queryParams = mapOf(REQUEST_PARAM_POI_CODE to poiCode),
            responseClass = AkamaiResponse::class.java,
            customType = Types.newParameterizedType(
                AkamaiResponse::class.java,
                ProfileRoleBenefitsResponse::class.java
            ),
            isAkamai = true,
        )

        // A Failure rethrows its own exception, or a GenericError when it has none.
        return when (result) {
            is HttpResult.Success -> {
                // A Success whose data is not an AkamaiResponse becomes a GenericError.
                val response = result.data as Any as? AkamaiResponse<ProfileRoleBenefitsResponse>
                    ?: throw GenericError()
                response.data
            }
            is HttpResult.Failure -> throw result.exception ?: GenericError()
        }
    }

    companion object {
        const val ENDPOINT_PROFILE_ROLE_BENEFITS = "/profile/role-benefits"
        const val REQUEST_PARAM_POI_CODE = "poiCode"
    }
}
