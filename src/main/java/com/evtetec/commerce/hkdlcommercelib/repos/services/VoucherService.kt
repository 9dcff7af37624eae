/*
 * Retrofit endpoint looking up vouchers for a profile session. voucherCodes is sent exactly as
 * passed, as a single voucherCode query value alongside poiCode.
 */
package com.evtetec.commerce.hkdlcommercelib.repos.services

import com.evtetec.commerce.hkdlcommercelib.models.responses.BaseServiceListResponse
import com.evtetec.commerce.hkdlcommercelib.models.responses.VoucherResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface VoucherService {
    @GET("/uds/svc/voucher/")
    suspend fun list(
        @Header("x-disney-hkdl-profile-session") profileSession: String,
        @Query("voucherCode") voucherCodes: String,
        @Query("poiCode") poiCode: String
    ): Response<BaseServiceListResponse<VoucherResponse>>
}
