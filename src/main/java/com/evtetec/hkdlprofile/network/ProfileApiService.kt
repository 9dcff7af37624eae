/*
 * Declares the Retrofit endpoints for forgot-password, login, dashboard, collectables, the
 * auto-login path and the QR code. Each is a suspend function returning Retrofit's Response, so a
 * non-2xx reply arrives as an unsuccessful Response rather than an exception, and callers must
 * check isSuccessful themselves. The forgot-password, reset and login calls send only a request
 * body. The dashboard, collectables, auto-login and QR calls take no body and pass the session
 * string in the x-disney-hkdl-profile-session header.
 */
package com.evtetec.hkdlprofile.network

import com.evtetec.hkdlcore.models.responses.BaseServiceListResponse
import com.evtetec.hkdlcore.models.responses.BaseServiceResponse
import com.evtetec.hkdlprofile.forgotpassword.apimodels.ForgetPasswordAssertRequest
import com.evtetec.hkdlprofile.forgotpassword.apimodels.ForgetPasswordAssertResponse
import com.evtetec.hkdlprofile.forgotpassword.apimodels.ForgetPasswordVerifyOtpRequest
import com.evtetec.hkdlprofile.forgotpassword.apimodels.ForgetPasswordVerifyOtpResponse
import com.evtetec.hkdlprofile.forgotpassword.apimodels.ResetPasswordRequest
import com.evtetec.hkdlprofile.login.apimodels.LoginRequest
import com.evtetec.hkdlprofile.profile.apimodels.GetCollectablesResponse
import com.evtetec.hkdlprofile.profile.apimodels.GetQrCodeResponse
import com.evtetec.hkdlprofile.profile.apimodels.ProfileDashboardResponse
import com.evtetec.hkdlprofile.profile.apimodels.ProfileLoginResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ProfileApiService {
    @POST("uds/svc/profile/full/forget-password/identity/")
    suspend fun forgetPasswordAssert(
        @Body request: ForgetPasswordAssertRequest
    ): Response<BaseServiceResponse<ForgetPasswordAssertResponse>>

    @POST("uds/svc/profile/full/forget-password/otp/")
    suspend fun forgetPasswordVerifyOtp(
        @Body request: ForgetPasswordVerifyOtpRequest
    ): Response<BaseServiceResponse<ForgetPasswordVerifyOtpResponse>>

    @GET("uds/svc/profile/dashboard/")
    suspend fun getDashboardProfile(
        @Header("x-disney-hkdl-profile-session") profileSession: String
    ): Response<BaseServiceResponse<ProfileDashboardResponse>>

    /**
     * The payload type is Any, so a reset returns no typed data to the caller.
     */
    @POST("uds/svc/profile/full/forget-password/reset-password/")
    suspend fun resetPassword(
        @Body request: ResetPasswordRequest
    ): Response<BaseServiceResponse<Any>>

    @POST("uds/svc/profile/full/login/")
    suspend fun login(
        @Body request: LoginRequest
    ): Response<BaseServiceResponse<ProfileLoginResponse>>

    /**
     * Uses BaseServiceListResponse, unlike the other typed calls, which all use
     * BaseServiceResponse.
     */
    @GET("uds/svc/collectables/")
    suspend fun getCollectables(
        @Header("x-disney-hkdl-profile-session") profileSession: String
    ): Response<BaseServiceListResponse<GetCollectablesResponse>>

    /**
     * Returns the raw ResponseBody without parsing it, so the caller reads the content itself.
     * Accept-Language is sent together with the session header.
     */
    @GET("uds/svc/profile/session-swid/")
    suspend fun getAutoLoginPath(
        @Header("Accept-Language") acceptLanguage: String,
        @Header("x-disney-hkdl-profile-session") profileSession: String
    ): Response<ResponseBody>

    /**
     * Width and height become query parameters, so getQrCode(session, 300, 300) requests
     * ?width=300&height=300.
     */
    @GET("uds/svc/profile/barcode/base64-qr/")
    suspend fun getQrCode(
        @Header("x-disney-hkdl-profile-session") profileSession: String,
        @Query("width") width: Int,
        @Query("height") height: Int
    ): Response<BaseServiceResponse<GetQrCodeResponse>>
}
