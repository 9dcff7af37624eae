package com.evtetec.commerce.hkdlcommercelib.repos.services

import com.evtetec.commerce.hkdlcommercelib.models.requests.OrderCreateRequest
import com.evtetec.commerce.hkdlcommercelib.models.responses.BaseServiceListResponse
import com.evtetec.commerce.hkdlcommercelib.models.responses.BaseServiceResponse
import com.evtetec.commerce.hkdlcommercelib.models.responses.OrderCreationResponse
import com.evtetec.commerce.hkdlcommercelib.models.responses.OrderDetailResponse
import com.evtetec.commerce.hkdlcommercelib.models.responses.OrderListResponse

import r40.Response

import u40.Body
import u40.GET
import u40.Header
import u40.POST
import u40.Path
import u40.Query

interface OrderService {

    /**
     * The trailing slash is part of the path. The profile session header is a per-call argument,
     * so every caller must supply it.
     */
    @POST("/uds/svc/orders/")
    suspend fun create(
        @Header("x-disney-hkdl-profile-session") profileSession: String,
        @Body request: OrderCreateRequest
    ): Response<BaseServiceResponse<OrderCreationResponse>>

    /**
     * orderId is substituted into the path. This call uses the v2 prefix, unlike create.
     */
    @GET("/uds/svc/v2/orders/{orderId}/")
    suspend fun detail(@Header("x-disney-hkdl-profile-session") profileSession: String, @Path("orderId") orderId: String): Response<BaseServiceResponse<OrderDetailResponse>>

    /**
     * All four filters are non-null, so each is always sent. createdDatetimeFrom is passed as an
     * already formatted string.
     */
    @GET("/uds/svc/v2/orders/")
    suspend fun list(
        @Header("x-disney-hkdl-profile-session") profileSession: String,
        @Query("productType") productType: String,
        @Query("productSubType") productSubType: String,
        @Query("salesChannel") salesChannel: String,
        @Query("createdDatetimeFrom") createdDatetimeFrom: String
    ): Response<BaseServiceListResponse<OrderListResponse>>
}
