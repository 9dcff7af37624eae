/*
 * Runs a two-step forgot-password flow. The first step sends the user's email or mobile number
 * with the area code and locale, and gets back an assertion. The second step sends the entered OTP
 * together with that assertion. Callers set areaCode, userInput and otp first.
 * forgetPasswordAssert must succeed before forgetPasswordVerifyOtp, because only it fills
 * signedIdentity. Each step's outcome is posted as an ApiStatus on its own LiveData, and server
 * errors are parsed from JSON into localized messages.
 */
package com.evtetec.hkdlprofile.forgotpassword.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.models.bases.APIResponse
import com.evtetec.hkdlcore.models.bases.UDSErrorResponse
import com.evtetec.hkdlcore.models.bases.safeAPICall
import com.evtetec.hkdlprofile.common.HKDLProfileBaseViewModel
import com.evtetec.hkdlprofile.forgotpassword.apimodels.ForgetPasswordAssertRequest
import com.evtetec.hkdlprofile.forgotpassword.apimodels.ForgetPasswordAssertResponse
import com.evtetec.hkdlprofile.forgotpassword.apimodels.ForgetPasswordVerifyOtpRequest
import com.evtetec.hkdlprofile.forgotpassword.apimodels.ForgetPasswordVerifyOtpResponse
import com.evtetec.hkdlprofile.network.ApiStatus
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.hkdlprofile.utils.SingleLiveEvent
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ForgotPasswordVerifyViewModel(application: Application) :
    HKDLProfileBaseViewModel(application) {
    var areaCode = ""
    var userInput = ""
    var otp = ""
    /**
     * Set only when the assertion call succeeds. Until then it stays empty, and the verify request
     * sends whatever it holds.
     */
    var signedIdentity = ""

    /**
     * Only forgetPasswordAssert posts here, and it never posts a Loading state.
     */
    private val _requestApiStatus = SingleLiveEvent<ApiStatus<ForgetPasswordAssertResponse>>()
    val requestApiStatus: LiveData<ApiStatus<ForgetPasswordAssertResponse>>
        get() = _requestApiStatus

    private val _verifyApiStatus = SingleLiveEvent<ApiStatus<ForgetPasswordVerifyOtpResponse>>()
    val verifyApiStatus: LiveData<ApiStatus<ForgetPasswordVerifyOtpResponse>>
        get() = _verifyApiStatus

    fun forgetPasswordAssert() {
        val usernameType = if (userInput.contains("@")) "email" else "mobile"
        val email = if (usernameType == "email") userInput else ""
        val mobileNum = if (usernameType == "mobile") userInput else ""

        // Blocks the calling thread until the assertion request has finished.
        runBlocking {
            when (
                val response = safeAPICall {
                    profileApi.forgetPasswordAssert(
                        ForgetPasswordAssertRequest(usernameType, email, mobileNum, areaCode, HKDLProfileUtils.getLocale())
                    )
                }
            ) {
                is APIResponse.Success -> {
                    // The assertion is saved before success is posted, so an observer reacting to
                    // success can go straight to the verify step.
                    signedIdentity = response.data.data.assertion
                    _requestApiStatus.postValue(ApiStatus.Success(response.data.data))
                }
                is APIResponse.Error -> {
                    try {
                        // The error's message is expected to carry a JSON error body. If parsing
                        // or reading it throws, the catch posts a generic localized
                        // RUNTIME_EXCEPTION message instead.
                        val udsErrorResponse = Gson().fromJson(
                            response.error.localizedMessage,
                            UDSErrorResponse::class.java
                        )
                        _requestApiStatus.postValue(ApiStatus.Error(localizedString(udsErrorResponse.errorDescription)))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        _requestApiStatus.postValue(ApiStatus.Error(getApplication<Application>().applicationContext.localize("RUNTIME_EXCEPTION")))
                    }
                }
            }
        }
    }

    fun forgetPasswordVerifyOtp() {
        trackAction("EnterPinCode", "Submit", mapOf("pagename" to "tools/login/enterpincode"))

        // Unlike the assertion step, this runs on the IO dispatcher inside viewModelScope, so it
        // does not block the caller and is cancelled with the ViewModel.
        viewModelScope.launch(Dispatchers.IO) {
            // This try covers the request and the error parsing, so any exception posts the
            // generic message.
            try {
                _verifyApiStatus.postValue((ApiStatus.Loading))
                val response = safeAPICall {
                    profileApi.forgetPasswordVerifyOtp(ForgetPasswordVerifyOtpRequest(otp, signedIdentity))
                }

                when (response) {
                    is APIResponse.Success -> {
                        _verifyApiStatus.postValue(ApiStatus.Success(response.data.data))
                    }
                    is APIResponse.Error -> {
                        val udsErrorResponse = Gson().fromJson(
                            response.error.localizedMessage,
                            UDSErrorResponse::class.java
                        )
                        _verifyApiStatus.postValue(ApiStatus.Error(localizedString(udsErrorResponse.errorDescription)))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                _verifyApiStatus.postValue(ApiStatus.Error(getApplication<Application>().applicationContext.localize("RUNTIME_EXCEPTION")))
            }
        }
    }

    /**
     * Uses the same page name as the submit action tracked in forgetPasswordVerifyOtp.
     */
    fun trackVerifyPage() {
        trackPage("tools/login/enterpincode")
    }
}
