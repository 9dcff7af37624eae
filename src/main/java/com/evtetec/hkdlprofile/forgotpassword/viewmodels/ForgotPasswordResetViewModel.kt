/*
 * Runs the new-password step of a password reset. Each assignment to password re-runs validation
 * and posts a PasswordValidation to isValid. resetPassword sends token and password to the profile
 * API on the IO dispatcher and reports Loading, then Success or a localized Error, through
 * apiStatus. Set token before calling resetPassword, because it starts as an empty string.
 */
package com.evtetec.hkdlprofile.forgotpassword.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.models.bases.APIResponse
import com.evtetec.hkdlcore.models.bases.UDSErrorResponse
import com.evtetec.hkdlcore.models.bases.safeAPICall
import com.evtetec.hkdlprofile.common.HKDLProfileBaseViewModel
import com.evtetec.hkdlprofile.forgotpassword.apimodels.ResetPasswordRequest
import com.evtetec.hkdlprofile.network.ApiStatus
import com.evtetec.hkdlprofile.utils.SingleLiveEvent
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForgotPasswordResetViewModel(application: Application) : HKDLProfileBaseViewModel(application) {
    private val _isValid = MutableLiveData<PasswordValidation>()
    var token = ""

    val isValid: LiveData<PasswordValidation> = _isValid

    var password = ""
        set(value) {
            field = value
            validateInput()
        }

    private val _apiStatus = SingleLiveEvent<ApiStatus<Any>>()
    val apiStatus: LiveData<ApiStatus<Any>> = _apiStatus

    // Password must be 8-25 characters with an uppercase letter, a lowercase letter and a digit
    private fun validateInput() {
        // Each lookahead pattern with .+ needs a non-empty string containing that character class;
        // for example "abcdefg1" gives length true, uppercase false, lowercase true, digit true.
        val validation = PasswordValidation(
            password.length in 8..25,
            password.matches(Regex("(?=.*[A-Z]).+")),
            password.matches(Regex("(?=.*[a-z]).+")),
            password.matches(Regex("(?=.*[0-9]).+"))
        )

        // postValue works from any thread but delivers asynchronously, so rapid edits may reach
        // observers only as the latest result.
        _isValid.postValue(validation)
    }

    fun resetPassword() {
        trackAction("ResetPassword", "Done", mapOf("pagename" to "tools/login/newpassword"))
        // The work runs off the main thread, which is why every status update uses postValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _apiStatus.postValue(ApiStatus.Loading)
                val result = safeAPICall {
                    profileApi.resetPassword(ResetPasswordRequest(token, password))
                }

                when (result) {
                    is APIResponse.Success -> {
                        _apiStatus.postValue(ApiStatus.Success(result.data))
                    }

                    is APIResponse.Error -> {
                        // The error's message is read as a JSON error body; if parsing fails, the
                        // catch below reports the generic RUNTIME_EXCEPTION text instead.
                        val errorResponse = GsonInstrumentation.fromJson(
                            Gson(),
                            result.error.localizedMessage,
                            UDSErrorResponse::class.java
                        )
                        _apiStatus.postValue(
                            ApiStatus.Error(
                                localizedString(errorResponse.errorDescription))
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                _apiStatus.postValue(
                    ApiStatus.Error(
                        getApplication<Application>().applicationContext.localize("RUNTIME_EXCEPTION"))
                )
            }
        }
    }

    /**
     * Uses the same page name as the action tracked in resetPassword.
     */
    fun trackPage() {
        trackPage("tools/login/newpassword")
    }
}
