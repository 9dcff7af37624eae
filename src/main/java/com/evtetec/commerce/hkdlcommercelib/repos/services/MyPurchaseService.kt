/*
 * Retrofit endpoint listing purchases. The profile session travels in a request header rather than
 * the URL, and failures come back inside Response.
 */
package com.evtetec.commerce.hkdlcommercelib.repos.services

import com.evtetec.commerce.hkdlcommercelib.models.responses.BaseServiceListResponse
import com.evtetec.commerce.hkdlcommercelib.models.responses.MyPurchaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface MyPurchaseService {
    @GET("/uds/svc/my-purchase/")
    suspend fun purchaseList(
        @Header("x-disney-hkdl-profile-session") profileSession: String
    ): Response<BaseServiceListResponse<MyPurchaseResponse>>
}
