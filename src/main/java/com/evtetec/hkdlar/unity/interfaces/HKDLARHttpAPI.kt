/*
 * Retrofit service of suspend calls that each take the whole request URL at call time and send the
 * caller's profile session as a header.
 */
package com.evtetec.hkdlar.unity.interfaces

import com.evtetec.hkdlcore.models.responses.BaseServiceResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface HKDLARHttpAPI {
    @GET
    suspend fun getRequest(@Header("x-disney-hkdl-profile-session") profileSession: String,@Url url: String): Response<BaseServiceResponse<Any>>

    @POST
    suspend fun postRequest(@Header("x-disney-hkdl-profile-session") profileSession: String,@Url url: String, @Body params: Map<String, String>): Response<BaseServiceResponse<Any>>

    /**
     * Same as postRequest, but the JSON body is a list of strings rather than a map.
     */
    @POST
    suspend fun postArrayRequest(@Header("x-disney-hkdl-profile-session") profileSession: String,@Url url: String, @Body params: List<String>): Response<BaseServiceResponse<Any>>
}
