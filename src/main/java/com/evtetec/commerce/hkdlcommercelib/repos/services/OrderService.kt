/*
 * Declares the Retrofit calls for creating an order, reading one order's detail and listing
 * orders. Each is a suspend function that takes the profile session as a header and returns the
 * raw Retrofit Response around a service envelope, so callers must check the HTTP status and
 * unwrap the body themselves.
 */
package com.evtetec.commerce.hkdlcommercelib.repos.services

import com.evtetec.commerce.hkdlcommercelib.models.requests.OrderCreateRequest
import com.evtetec.commerce.hkdlcommercelib.models.responses.BaseServiceListResponse
import com.evtetec.commerce.hkdlcommercelib.models.responses.BaseServiceResponse
import com.evtetec.commerce.hkdlcommercelib.models.responses.OrderCreationResponse
import com.evtetec.commerce.hkdlcommercelib.models.responses.OrderDetailResponse
import com.evtetec.commerce.hkdlcommercelib.models.responses.OrderListResponse

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderService {

    /**
     * The leading slash makes Retrofit resolve this path against the host alone, dropping any path
     * in the base URL. The created order comes back inside a single-item envelope.
     */
    @POST("/uds/svc/orders/")
    suspend fun create(
        @Header("x-disney-hkdl-profile-session") profileSession: String,
        @Body request: OrderCreateRequest
    ): Response<BaseServiceResponse<OrderCreationResponse>>

    /**
     * orderId is placed into the path segment and URL-encoded by Retrofit, so it should be passed
     * as a bare id without slashes.
     */
    @GET("/uds/svc/v2/orders/{orderId}/")
    suspend fun detail(@Header("x-disney-hkdl-profile-session") profileSession: String, @Path("orderId") orderId: String): Response<BaseServiceResponse<OrderDetailResponse>>

    /**
     * A null filter is left out of the query (the order history passes null for an empty config
     * list). createdDatetimeFrom is passed as an already formatted string.
     */
    @GET("/uds/svc/v2/orders/")
    suspend fun list(
        @Header("x-disney-hkdl-profile-session") profileSession: String,
        @Query("productType") productType: String?,
        @Query("productSubType") productSubType: String?,
        @Query("salesChannel") salesChannel: String?,
        @Query("createdDatetimeFrom") createdDatetimeFrom: String
    ): Response<BaseServiceListResponse<OrderListResponse>>
}
