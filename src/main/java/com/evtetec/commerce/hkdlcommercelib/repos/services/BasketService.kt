/*
 * Retrofit endpoint that posts a BasketCreateRequest to create a basket. Because it returns
 * Response, an HTTP error status arrives as a value rather than an exception.
 */
package com.evtetec.commerce.hkdlcommercelib.repos.services

import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateRequest
import com.evtetec.commerce.hkdlcommercelib.models.responses.BaseServiceResponse
import com.evtetec.commerce.hkdlcommercelib.models.responses.BasketCreateResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface BasketService {
    @POST("/uds/svc/basket/")
    suspend fun create(
        @Body request: BasketCreateRequest
    ): Response<BaseServiceResponse<BasketCreateResponse>>
}
