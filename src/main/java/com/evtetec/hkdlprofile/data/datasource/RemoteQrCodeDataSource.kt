/*
 * Requests a QR code for a profile session at a given width and height from
 * /profile/barcode/base64-qr/ on UDS_SVC. The GET goes through NetworkManager.requestWithRetry
 * with the size as request params. A success is unwrapped from its AkamaiResponse envelope into
 * GetQrCodeResponse, and a failure rethrows its exception or GenericError.
 */
package com.evtetec.hkdlprofile.data.datasource

import com.evtetec.hkdlcore.data.datasource.entity.AkamaiResponse
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.HTTPMethod
import com.evtetec.hkdlcore.data.datasource.entity.HttpResult
import com.evtetec.hkdlcore.data.datasource.entity.NetworkDomain
import com.evtetec.hkdlcore.di.managers.NetworkManager
import com.evtetec.hkdlprofile.profile.apimodels.GetQrCodeResponse
import com.squareup.moshi.Types
import javax.inject.Inject

class RemoteQrCodeDataSource @Inject constructor(
    private val networkManager: NetworkManager
) {
    suspend fun qrCode(
        profileSession: String?,
        width: Int,
        height: Int
    ): GetQrCodeResponse {
        val result = networkManager.requestWithRetry(
            httpMethod = HTTPMethod.GET,
            domain = NetworkDomain.UDS_SVC,
            endPoint = "/profile/barcode/base64-qr/",
            profileSession = profileSession,
            requestParams = mapOf(
                "width" to width.toString(),
                "height" to height.toString()
            ),
            responseType = AkamaiResponse::class.java,
            subTypes = Types.newParameterizedType(
                AkamaiResponse::class.java,
                GetQrCodeResponse::class.java
            )
        )
        return when (result) {
            is HttpResult.Success -> {
                val response = (result.data as Any) as AkamaiResponse<*>
                response.data as? GetQrCodeResponse ?: throw GenericError()
            }
            is HttpResult.Failure -> throw result.exception ?: GenericError()
        }
    }
}
