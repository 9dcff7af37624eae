/*
 * Fetches whatever URL is given per call and returns the raw, unparsed response body.
 */
package com.evtetec.commerce.hkdlcommercelib.repos.services

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface StaticAssetsService {
    @GET
    suspend fun get(@Url url: String): Response<ResponseBody>
}
