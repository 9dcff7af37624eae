/*
 * Retrofit endpoints for products: the mobile-app catalogue in a given language, a price
 * calculation for a profile session, and one product's inventory. Each returns Response, so the
 * caller checks the HTTP status.
 */
package com.evtetec.commerce.hkdlcommercelib.repos.services

import com.evtetec.commerce.hkdlcommercelib.domain.entity.request.PricesCalculateProductRequest
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PricesCalculateData
import com.evtetec.commerce.hkdlcommercelib.models.responses.ProductInventoryResponse
import com.evtetec.commerce.hkdlcommercelib.models.responses.BaseServiceListResponse
import com.evtetec.commerce.hkdlcommercelib.models.responses.BaseServiceResponse
import com.evtetec.commerce.hkdlcommercelib.models.responses.ProductListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductService {
    /**
     * productChannel is fixed in the path and language is appended, giving a query like
     * ?productChannel=MOBILE_APP&language=en.
     */
    @GET("/uds/svc/v2/products/?productChannel=MOBILE_APP")
    suspend fun list(
        @Query("language") language: String
    ): Response<BaseServiceListResponse<ProductListResponse>>

    @POST("/uds/svc/prices/calculate/")
    suspend fun calculate(
        @Header("x-disney-hkdl-profile-session") profileSession: String,
        @Body request: PricesCalculateProductRequest
    ): Response<BaseServiceResponse<PricesCalculateData>>

    /**
     * Retrofit URL-encodes productId before placing it in the path, and skipDetails=true is always
     * sent.
     */
    @GET("/uds/svc/products/{productId}/inventory/?skipDetails=true")
    suspend fun inventory(
        @Path("productId") productId: String,
    ): Response<BaseServiceResponse<ProductInventoryResponse>>

}
