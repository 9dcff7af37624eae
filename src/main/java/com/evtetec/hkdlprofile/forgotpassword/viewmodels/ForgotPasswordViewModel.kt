/*
 * Backs the forgot-password screen: the caller sets areaCode and userInput, then calls
 * validateInput and forgetPasswordAssert. Both methods treat input containing '@' as an email
 * address and anything else as a mobile number. validateInput posts a validity flag and a
 * localized message to isValid. forgetPasswordAssert sends a reset request and reports its
 * progress through requestApiStatus: Loading first, then Success or Error. Error text comes from
 * the server's error description when it can be parsed, otherwise from a generic runtime-exception
 * string.
 */
package com.evtetec.hkdlprofile.forgotpassword.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.models.bases.APIResponse
import com.evtetec.hkdlcore.models.bases.safeAPICall
import com.evtetec.hkdlcore.models.bases.UDSErrorResponse
import com.evtetec.hkdlprofile.common.HKDLProfileBaseViewModel
import com.evtetec.hkdlprofile.forgotpassword.apimodels.ForgetPasswordAssertRequest
import com.evtetec.hkdlprofile.forgotpassword.apimodels.ForgetPasswordAssertResponse
import com.evtetec.hkdlprofile.network.ApiStatus
import com.evtetec.hkdlprofile.utils.HKDLEmailValidator
import com.evtetec.hkdlprofile.utils.HKDLPhoneValidator
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.hkdlprofile.utils.SingleLiveEvent
import com.google.gson.Gson
import kotlinx.coroutines.launch

class ForgotPasswordViewModel(application: Application) : HKDLProfileBaseViewModel(application) {

    private val emailValidator by lazy {
        HKDLEmailValidator()
    }

    private val phoneValidator by lazy {
        HKDLPhoneValidator()
    }

    /**
     * The first value is the validity flag and the second is the localized error message, which is
     * empty when the input is valid.
     */
    private val _isValid = MutableLiveData<Pair<Boolean, String>>()
    val isValid: LiveData<Pair<Boolean, String>>
        get() = _isValid

    /**
     * validateInput sets this to an empty string for email input, so a later forgetPasswordAssert
     * sends an empty countryCode.
     */
    var areaCode: String = ""
    var userInput: String = ""

    private val _requestApiStatus = SingleLiveEvent<ApiStatus<ForgetPasswordAssertResponse>>()
    val requestApiStatus: LiveData<ApiStatus<ForgetPasswordAssertResponse>>
        get() = _requestApiStatus

    fun forgetPasswordAssert() {
        trackAction(
            "ResetPassword",
            "Next",
            mapOf("pagename" to "tools/login/resetpassword")
        )
        // Input containing '@' is treated as an email address, otherwise as a mobile number
        val isEmail = userInput.contains("@")
        try {
            // Loading is posted before the coroutine starts, so observers receive it before either
            // result.
            _requestApiStatus.postValue(ApiStatus.Loading)
            viewModelScope.launch {
                val apiResponse = safeAPICall {
                    val type = if(isEmail) "email" else "mobile"
                    val request = ForgetPasswordAssertRequest(
                        assertType = type,
                        email = if(isEmail) userInput else "",
                        mobile = if(isEmail) "" else userInput,
                        countryCode = areaCode,
                        languagePreference = HKDLProfileUtils.getLocale()
                    )
                    profileApi.forgetPasswordAssert(request)
                }

                when (apiResponse) {
                    is APIResponse.Success -> {
                        // The response wrapper is unwrapped twice to reach the payload.
                        _requestApiStatus.postValue(ApiStatus.Success(apiResponse.data.data))
                    }

                    is APIResponse.Error -> {
                        // The error's localizedMessage is parsed as a UDSErrorResponse JSON body,
                        // and any parse exception becomes null.
                        val error = try {
                            Gson().fromJson(
                                apiResponse.error.localizedMessage,
                                UDSErrorResponse::class.java
                            )
                        } catch (e: Exception) {
                            null
                        }
                        // errorDescription is used as a localization key; if it is missing or
                        // parsing failed, the RUNTIME_EXCEPTION string is shown instead.
                        _requestApiStatus.postValue(
                            ApiStatus.Error(
                                error?.errorDescription?.let { localizedString(it) }
                                    ?: getApplication<Application>().applicationContext.localize(
                                        "RUNTIME_EXCEPTION"
                                    )
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            _requestApiStatus.postValue(
                ApiStatus.Error(
                    getApplication<Application>().applicationContext.localize(
                        "RUNTIME_EXCEPTION"
                    )
                )
            )
        }
    }

    fun trackPage() {
        trackPage("tools/login/resetpassword")
    }

    fun validateInput() {
        val isEmail = userInput.contains("@")
        val (isValid, message) = if (isEmail) {
            val isValid = emailValidator.validate(userInput)
            val message = if (!isValid) localizedString("sign_in_as_guest_form_invalid_email_format") else ""
            // Clearing areaCode here keeps a country code entered for a phone number from being
            // sent with an email reset.
            areaCode = ""
            Pair(isValid, message)
        } else {
            phoneValidator.areaCode = areaCode
            // The validator is given the area code and also the joined string, e.g. "852" +
            // "91234567" becomes "85291234567".
            val isValid = phoneValidator.validate(areaCode + userInput)
            val message = if (!isValid) localizedString("sign_in_as_guest_form_invalid_mobile_phone_format") else ""
            Pair(isValid, message)
        }
        _isValid.postValue(Pair(isValid, message))
    }
}
