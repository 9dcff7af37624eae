/*
 * Declares a Retrofit endpoint that posts a UDSAuthTokenRequest body. It is not a suspend function
 * and returns a Call that the caller must execute or enqueue.
 */
package com.evtetec.hkdlcore.services

import com.evtetec.hkdlcore.data.datasource.entity.UDSTokenResponse
import com.evtetec.hkdlcore.models.bases.UDSBaseObjectResponse
import com.evtetec.hkdlcore.models.requests.UDSAuthTokenRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface UDSService {

  @POST("/a2s/svc/token/")
  fun token(
    @Body authTokenRequest: UDSAuthTokenRequest,
  ): Call<UDSBaseObjectResponse<UDSTokenResponse>>

}
