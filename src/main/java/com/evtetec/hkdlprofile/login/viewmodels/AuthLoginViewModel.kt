/*
 * Runs a web login screen. configure loads a return URL, using a regex from the common resource
 * manager, and tries a token migration. login then runs an assertion, a credential login, a JWT
 * fetch, auth-code handling and a dashboard fetch, in that order. Screen state is exposed as
 * StateFlows for loading visibility, the return URL and the empty view. One-off results and error
 * texts go out through channels. login needs a return URL stored by a successful configure, and
 * onResourceStateChanged reruns configure once common resources finish loading, whether they
 * succeeded or failed.
 */
package com.evtetec.hkdlprofile.login.viewmodels

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import com.evtetec.hkdlcore.di.managers.CommonResourceStatus
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.di.managers.StandardRegexKey
import com.evtetec.hkdlprofile.di.HKDLProfileUIComponentProvider
import com.evtetec.hkdlprofile.domain.TranslationUseCase
import com.evtetec.hkdlprofile.domain.WebLoginUseCase
import com.evtetec.hkdlprofile.login.viewmodels.entity.LoginAPIError
import com.evtetec.hkdlprofile.login.viewmodels.entity.LoginInfo
import com.evtetec.hkdlprofile.login.viewmodels.entity.LoginResult
import com.evtetec.hkdlprofile.login.viewmodels.entity.TokenMigrationError
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.hkdlprofile.weblogin.EmptyStatus
import app.tracking.CrashHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * When signOutIfNeeded is true, the init block signs out once, during construction, before any
 * configure or login call can run.
 */
internal class AuthLoginViewModel(
    private val applicationContext: Context,
    private val commonResourceManager: HKDLCommonResourceManager,
    private val webLoginUseCase: WebLoginUseCase,
    private val translationUseCase: TranslationUseCase,
    private val signOutIfNeeded: Boolean = false,
    private val crashHelper: CrashHelper
) : ViewModel() {

    /**
     * Holds a View visibility constant rather than a boolean, so it can be bound straight to a
     * view's visibility.
     */
    private val _isLoading = MutableStateFlow(View.GONE)
    val isLoading = _isLoading.asStateFlow()
    /**
     * Stays null until configure succeeds, and is reset to null by configure failures and by login
     * failures that are not LoginAPIError.
     */
    private val _returnUrl = MutableStateFlow<String?>(null)
    val returnUrl = _returnUrl.asStateFlow()
    /**
     * A null value means no empty view is shown, and SystemError is set after configure or login
     * fails.
     */
    private val _emptyViewStatus = MutableStateFlow<EmptyStatus?>(null)
    val emptyViewStatus: StateFlow<EmptyStatus?> = _emptyViewStatus
    /**
     * distinctUntilChanged drops repeated equal statuses before they reach the Flow, so
     * onResourceStateChanged is not driven twice by the same status.
     */
    val isResourceUpdated: Flow<CommonResourceStatus> =
        commonResourceManager.isResourceUpdated().distinctUntilChanged().asFlow()

    /**
     * The buffered channels let send return without waiting for a collector.
     */
    val errorBannerChannel = Channel<String>(Channel.BUFFERED)
    /**
     * With RENDEZVOUS, each send suspends until a receiver takes the result, so the code after it,
     * including the reset of isLoading, waits for the UI.
     */
    val loginResultChannel = Channel<LoginResult>(Channel.RENDEZVOUS)
    val onConfigurationFailed = Channel<LoginResult>(Channel.BUFFERED)

    init {
        if (signOutIfNeeded) {
            HKDLProfileUtils.signOut(applicationContext, null)
        }
    }

    fun configure(dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        viewModelScope.launch(dispatcher) {
            runCatching {
                _isLoading.value = View.VISIBLE
                _emptyViewStatus.value = null
                val regex = commonResourceManager.getStandardRegex(StandardRegexKey.MobileGetA2sReturnUrl)
                // The IllegalArgumentException from require is caught below, so a blank regex ends
                // in FAILED on onConfigurationFailed plus SystemError.
                require(regex.isNotBlank()) { "Blank regex" }
                val returnUrl = webLoginUseCase.fetchReturnUrl(regex)
                _returnUrl.value = returnUrl
                val isMigration = webLoginUseCase.tokenMigration(returnUrl)
                // A false migration result sends nothing, and the screen just stops loading and
                // waits for login.
                if (isMigration) {
                    loginResultChannel.send(LoginResult.SUCCESS.apply { needCleanUpOldToken = true })
                }
            }.onFailure { error ->
                crashHelper.recordHandledException(Exception(error))
                // Only TokenMigrationError cleans the old token and flags needCleanUpOldToken on
                // FAILED, while any other error sends a plain FAILED.
                when(error) {
                    is TokenMigrationError -> {
                        error.cause?.message
                        webLoginUseCase.cleanOldToken()
                        onConfigurationFailed.send(LoginResult.FAILED.apply { needCleanUpOldToken = true })
                    }
                    else -> {
                        error.message
                        onConfigurationFailed.send(LoginResult.FAILED)
                    }
                }

                // Clearing the URL makes a later login fail at requireNotNull and show the system
                // error until configure succeeds again.
                _returnUrl.value = null
                _emptyViewStatus.value = EmptyStatus.SystemError
            }
            // This runs after both outcomes, because runCatching absorbs the exception.
            _isLoading.value = View.GONE
        }
    }

    fun login(userName: String, password: String, dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        viewModelScope.launch(dispatcher) {
            // Keeps the exception from the assertion or login call, because the LoginAPIError
            // thrown in its place carries no cause.
            var apiFailure: Throwable? = null
            runCatching {
                // This is checked before loading is shown, and a missing URL takes the non-API
                // failure branch.
                val returnUrl = requireNotNull(_returnUrl.value) { "returnUrl is null" }
                val regex = commonResourceManager.getStandardRegex(StandardRegexKey.MobileGetA2sAuthCodeJwt)
                require(regex.isNotBlank()) { "Blank regex" }

                _isLoading.value = View.VISIBLE
                _emptyViewStatus.value = null
                // Any failure or null result here becomes a LoginAPIError, which is reported as a
                // banner and keeps the return URL so the user can retry.
                val assertionResponse = runCatching {
                    webLoginUseCase.loginAssertion(userName)
                }.onFailure { apiFailure = it }.getOrNull() ?: throw LoginAPIError(message = "Error while login")
                val loginResponse = runCatching {
                    webLoginUseCase.login(assertionResponse.loginToken, userName, password)
                }.onFailure { apiFailure = it }.getOrNull() ?: throw LoginAPIError(message = "Error while login")
                // These later steps are not wrapped, so their failures clear the return URL, clean
                // the old token and show SystemError.
                val data = webLoginUseCase.fetchJWT(returnUrl, loginResponse.accessToken, regex)
                webLoginUseCase.cleanOldToken()
                val codeJwt = webLoginUseCase.handleA2SAuthCodeJwt(data)
                webLoginUseCase.fetchDashboard(codeJwt.profileSessionToken)
                loginResultChannel.send(LoginResult.SUCCESS.apply { loginInfo = LoginInfo(userName, password) })
            }.onFailure { error ->
                crashHelper.recordHandledException(Exception(error))
                error.localizedMessage
                // Falls back to the localized generic text unless the cause, or the failed API
                // call, is a GenericError carrying its own message.
                var errorMessage = translationUseCase.localize(GENERAL_EXCEPTION)
                (error.cause ?: apiFailure)?.let {
                    // Example: if the login call throws a GenericError whose error.message is
                    // "Wrong password", that text replaces the localized fallback and is sent to
                    // both channels.
                    if (it is GenericError) {
                        it.error?.message?.let {
                            errorMessage = it
                        }
                    }
                }

                // FAILED is sent before the banner or empty state is updated, and because the
                // channel is rendezvous, those updates wait until the result is received.
                loginResultChannel.send(LoginResult.FAILED.apply { this.errorMessage = errorMessage })
                when(error) {
                    is LoginAPIError -> {
                        errorBannerChannel.send(errorMessage)
                    }
                    else -> {
                        _returnUrl.value = null
                        webLoginUseCase.cleanOldToken()
                        _emptyViewStatus.value = EmptyStatus.SystemError
                    }
                }
            }
            _isLoading.value = View.GONE
        }
    }

    /**
     * The loading status only shows the spinner, and both terminal statuses rerun configure on its
     * default IO dispatcher.
     */
    fun onResourceStateChanged(status: CommonResourceStatus) {
        viewModelScope.launch {
            when(status) {
                CommonResourceStatus.loading -> {
                    _isLoading.value = View.VISIBLE
                }
                CommonResourceStatus.success, CommonResourceStatus.failure -> {
                    configure()
                }
            }
        }
    }

    companion object {
        /**
         * Translation key passed to translationUseCase.localize for the fallback login error text.
         */
        private const val GENERAL_EXCEPTION = "RUNTIME_EXCEPTION"

        fun provideFactory(
            signOutIfNeeded: Boolean = false
        ): ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // checkNotNull throws if the creation extras carry no Application, and both casts
                // below throw if the application does not implement both provider interfaces.
                val application = checkNotNull(this[APPLICATION_KEY])
                val component = (application as HKDLCoreComponentProvider).getHKDLCoreComponent()
                val profileComponent = (application as HKDLProfileUIComponentProvider).hkdlProfileUiComponent
                val hkdlUseCaseManager = profileComponent.hkdlUseCaseManager()
                val crashHelper = profileComponent.hkdlCrashHelper()
                AuthLoginViewModel(
                    applicationContext = application.applicationContext,
                    commonResourceManager = component.manager().getCommonResource(),
                    webLoginUseCase = hkdlUseCaseManager.getWebLoginUseCase(),
                    translationUseCase = hkdlUseCaseManager.getTranslationUseCase(),
                    signOutIfNeeded = signOutIfNeeded,
                    crashHelper = crashHelper
                )
            }
        }
    }
}
