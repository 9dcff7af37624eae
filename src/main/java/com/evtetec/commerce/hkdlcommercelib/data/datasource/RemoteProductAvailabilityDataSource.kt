/*
 * Fetches product availability with a GET through NetworkManager.requestWithRetry. The domain is
 * NetworkDomain.NONE and the caller's full url is the endPoint. There is no envelope here: the
 * body is decoded straight into ProductAvailability, which is also passed as subTypes. A success
 * returns that object, and a failure throws its own exception or GenericError.
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource

import com.evtetec.commerce.hkdlcommercelib.domain.entity.ProductAvailability
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.HTTPMethod
import com.evtetec.hkdlcore.data.datasource.entity.HttpResult
import com.evtetec.hkdlcore.data.datasource.entity.NetworkDomain
import com.evtetec.hkdlcore.di.managers.NetworkManager

import javax.inject.Inject

class RemoteProductAvailabilityDataSource @Inject constructor(
    private val networkManager: NetworkManager,
) {
    /**
     * The url is used as given, and nothing is added to its path or query here.
     */
    suspend fun getAvailability(url: String): ProductAvailability {
        return when (
            val result = networkManager.requestWithRetry<ProductAvailability>(
                domain = NetworkDomain.NONE,
                endPoint = url,
                httpMethod = HTTPMethod.GET,
                responseType = ProductAvailability::class.java,
                subTypes = ProductAvailability::class.java,
            )
        ) {
            // A missing body fails the non-null cast before the error check.
            is HttpResult.Success -> result.data as Any as? ProductAvailability ?: throw GenericError()
            is HttpResult.Failure -> throw result.exception ?: GenericError()
        }
    }
}
