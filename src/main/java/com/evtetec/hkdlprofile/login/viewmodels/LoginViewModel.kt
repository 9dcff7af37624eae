/*
 * Holds the sign-in form state (area code, user input, password) and validates it into two
 * LiveData streams. validateInput uses an "@" in the input to choose the email or phone check. It
 * posts per-field validity with a localized message, plus an overall flag that also requires a
 * non-empty password. loginApi runs on the IO dispatcher and posts Loading, then calls login and
 * then dashboard with the returned access token. Only after both calls does it post Success. Any
 * throwable becomes Error, carrying a message taken from a GenericError cause or a localized
 * fallback.
 */
package com.evtetec.hkdlprofile.login.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.di.managers.StandardRegexKey
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlprofile.common.HKDLProfileBaseViewModel
import com.evtetec.hkdlprofile.data.datasource.RemoteCollectableDataSource
import com.evtetec.hkdlprofile.data.datasource.RemoteDashboardDataSource
import com.evtetec.hkdlprofile.data.datasource.RemoteLoginDataSource
import com.evtetec.hkdlprofile.domain.ProfileUseCase
import com.evtetec.hkdlprofile.network.ApiStatus
import com.evtetec.hkdlprofile.profile.apimodels.ProfileLoginResponse
import com.evtetec.hkdlprofile.utils.HKDLEmailValidator
import com.evtetec.hkdlprofile.utils.HKDLPhoneValidator
import com.evtetec.hkdlprofile.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginViewModel(application: Application) : HKDLProfileBaseViewModel(application) {

    var areaCode: String = ""
    var userInput: String = ""
    var password: String = ""

    private val emailValidator: HKDLEmailValidator by lazy { HKDLEmailValidator() }
    /**
     * Lazy, so the validator is created on first phone validation.
     */
    private val phoneValidator: HKDLPhoneValidator by lazy { HKDLPhoneValidator() }

    private val profileUseCase: ProfileUseCase

    private val _isValidUserInput = MutableLiveData<Pair<Boolean, String>>()
    val isValidUserInput: LiveData<Pair<Boolean, String>> = _isValidUserInput

    private val _isValid = MutableLiveData<Boolean>()
    val isValid: LiveData<Boolean> = _isValid

    init {
        val appContext = application.applicationContext
        val loginSource = RemoteLoginDataSource(networkManager)
        val dashboardSource = RemoteDashboardDataSource(networkManager)
        val collectableSource = RemoteCollectableDataSource(networkManager)
        profileUseCase = ProfileUseCase(appContext, loginSource, dashboardSource, collectableSource)
    }

    /**
     * The pattern is fetched from the core manager on every call, and matches requires the whole
     * input to fit it, not just a substring.
     */
    private fun isValidEmail(input: String): Boolean {
        val standardEmailRegex =
                coreManager.commonResource.getStandardRegex(StandardRegexKey.Email)
        val standardEmailRegexPattern = Regex(standardEmailRegex)
        val matchesResult = standardEmailRegexPattern.matches(input)
        return matchesResult
    }

    private fun isValidPassword(): Boolean {
        return password.isNotEmpty()
    }

    private fun isValidPhone(input: String): Boolean {
        // Copies the current area code into the shared validator before each check, so a changed
        // area code takes effect on the next validation.
        phoneValidator.areaCode = areaCode
        return phoneValidator.validate(input)
    }

    fun getUsername(): String {
        return if (userInput.contains("@")) {
            userInput
        } else {
            "$areaCode$userInput"
        }
    }

    private val _apiStatus = SingleLiveEvent<ApiStatus<ProfileLoginResponse>>()
    val apiStatus: LiveData<ApiStatus<ProfileLoginResponse>> = _apiStatus
    fun loginApi(
            username: String,
            password: String,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _apiStatus.postValue(ApiStatus.Loading)
                // Both calls must succeed for Success. If dashboard throws after a successful
                // login, the observer still receives Error.
                val loginResponse = profileUseCase.login(username, password)
                profileUseCase.dashboard(loginResponse.accessToken)
                _apiStatus.postValue(ApiStatus.Success(loginResponse))
            } catch (e: Throwable) {
                e.printStackTrace()
                val message = getApplication<Application>().applicationContext.localize("RUNTIME_EXCEPTION")

                // Only the cause is inspected. With no cause, or a GenericError whose error or
                // message is null, the let yields null and the elvis falls back to the localized
                // RUNTIME_EXCEPTION text.
                val defaultMsg = e.cause?.let {
                    when (it) {
                        is GenericError -> {
                            val error = it.error
                            error?.message
                        }
                        else -> message
                    }
                } ?: message
                _apiStatus.postValue(ApiStatus.Error(defaultMsg))
            }
        }
    }

    fun validateInput() {
        val isValidInput: Boolean
        var message = ""

        // Any "@" sends the input down the email path; everything else is treated as a phone
        // number.
        if (userInput.contains("@")) {
            isValidInput = isValidEmail(userInput)

            if (!isValidInput) {
                message = localizedString("sign_in_as_guest_form_invalid_email_format")
            }

        } else {
            isValidInput = isValidPhone(areaCode + userInput)

            if (!isValidInput) {
                message = localizedString("sign_in_as_guest_form_invalid_mobile_phone_format")
            }

        }

        _isValidUserInput.postValue(Pair(isValidInput, message))
        // The overall flag combines both checks. For example, a valid email with an empty password
        // posts (true, "") for the field but false here.
        _isValid.postValue(isValidInput && isValidPassword())

    }
}
