/*
 * Runs a web sign-in screen. It builds a hybrid web coordinator that opens an authentication page,
 * with the app's login-success deep link as the callback. The returned JWT is exchanged for a
 * session token, and that token is used to fetch the dashboard. Screen state is exposed as
 * StateFlows holding View visibility constants and an optional error status, while one-shot events
 * (finish with a result, force a reload) go through buffered channels read as flows. A failed
 * exchange shows a system-error empty view, and refresh() clears it and asks the screen to reload.
 */
package com.evtetec.hkdlprofile.weblogin

import android.app.Activity.RESULT_OK
import android.app.Application
import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlprofile.di.HKDLProfileUIComponentProvider
import com.evtetec.hkdlprofile.domain.WebLoginUseCase
import com.evtetec.hkdlprofile.model.WebCoordinatorConfig
import com.evtetec.hkdlprofile.model.WebCoordinatorEntryPoint
import com.evtetec.hkdlprofile.model.WebCoordinatorPlugin
import com.evtetec.hkdlprofile.model.hkdlProfileEnvironment
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.welvilin.ee.ra.rahybrid.coordinator.HybridCoordinator
import com.welvilin.ee.ra.rahybrid.hybridFactory.HybridFactory
import com.welvilin.ee.ra.rahybrid.model.HybridWebConfig
import app.tracking.CrashHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpCookie
import java.net.URLEncoder

@Instrumented
class WebLoginViewModel(
    private val applicationContext: Context,
    private val webLoginUseCase: WebLoginUseCase,
    private val crashHelper: CrashHelper
) : ViewModel() {

    private val _toolBarTitle = MutableStateFlow(applicationContext.localize("Sign In"))
    val toolBarTitle: StateFlow<String> = _toolBarTitle

    /**
     * Holds View.GONE or View.VISIBLE so the screen can apply it straight to the loading
     * indicator.
     */
    private val _showLoading = MutableStateFlow(GONE)
    val showLoading: StateFlow<Int> = _showLoading

    private val _showWebView = MutableStateFlow(VISIBLE)
    val showWebView: StateFlow<Int> = _showWebView

    /**
     * With a buffered channel, an event sent while no collector is active waits until one collects
     * it, and each value reaches only one collector.
     */
    private val _finishWithResultEvent = Channel<Int>(Channel.BUFFERED)
    val finishWithResultEvent: Flow<Int> = _finishWithResultEvent.receiveAsFlow()

    private val _emptyViewStatus = MutableStateFlow<EmptyStatus?>(null)
    val emptyViewStatus: StateFlow<EmptyStatus?> = _emptyViewStatus

    private val _forceRefreshEvent = Channel<Unit>(Channel.BUFFERED)
    val forceRefreshEvent: Flow<Unit> = _forceRefreshEvent.receiveAsFlow()

    /**
     * If either the JWT exchange or the dashboard fetch throws, RESULT_OK is not sent; the error
     * view is shown and the exception is recorded instead. For an external intent, the web view is
     * swapped for the loader before the network calls start.
     */
    fun handleAuthCode(jwt: String, isExternalIntent: Boolean) {
        viewModelScope.launch {
            // The state flows are set from the IO thread here, which MutableStateFlow allows.
            withContext(Dispatchers.IO) {
                runCatching {
                    if (isExternalIntent) {
                        _showWebView.value = GONE
                        _showLoading.value = VISIBLE
                    }

                    // The dashboard fetch depends on the profileSessionToken from this exchange,
                    // so the two calls must run in this order.
                    val tokenData = webLoginUseCase.handleA2SAuthCodeJwt(jwt)
                    webLoginUseCase.fetchDashboard(tokenData.profileSessionToken)
                }.onSuccess {
                    _finishWithResultEvent.send(RESULT_OK)
                }.onFailure {
                    it.localizedMessage
                    _emptyViewStatus.value = EmptyStatus.SystemError
                    crashHelper.recordHandledException(Exception(it))
                }
            }
        }
    }

    /**
     * Puts together the config, the WebLoginPlugin class, the cookie list and the device data map
     * that HybridFactory needs to build the coordinator.
     */
    fun makeCoordinator(): HybridCoordinator {
        return HybridFactory.makeCoordinator(
            applicationContext,
            webConfig(),
            listOf(
                WebLoginPlugin::class.java
            ),
            createCookies(),
            HKDLProfileUtils().getDeviceDataForLoginParamHashMap(applicationContext)
        )
    }

    /**
     * Clears the error status and restores web-view visibility before sending the reload event, so
     * the reloaded page is not hidden behind the empty view or the loader.
     */
    fun refresh() {
        viewModelScope.launch {
            _emptyViewStatus.value = null
            _showWebView.value = VISIBLE
            _showLoading.value = GONE
            _forceRefreshEvent.send(Unit)
        }
    }

    private fun webConfig(): HybridWebConfig {
        val encodedUrl = URLEncoder.encode(
            CALLBACK,
            "utf-8"
        )
        val a2sBaseUrl: String = applicationContext.hkdlProfileEnvironment().hkdlProfileWebViewBaseUrl
        val urlStr = a2sBaseUrl + "/a2s/svc/authenticate/?callback=${encodedUrl}&client=hkdl-mobile&flow=profile"

        val gson = Gson()
        val webConfig = WebCoordinatorConfig(
            id = "hkdl_web_login_webview",
            plugins = listOf(
                WebCoordinatorPlugin("WebLoginPlugin")
            ),
            entryPoints = listOf(
                WebCoordinatorEntryPoint(
                    id = "hybridWebView",
                    startUrl = urlStr,
                    webViewFinishTimeoutInSec = 30,
                    readyMessageTimeoutInSec = 30
                )
            )
        )

        // Serialising the local model and parsing it back converts it into the library's
        // HybridWebConfig. This relies on the JSON field names matching, because Gson drops any
        // field that doesn't match without an error.
        val contentJson = gson.toJson(webConfig)
        return gson.fromJson(contentJson, HybridWebConfig::class.java)
    }

    private fun createCookies(): List<HttpCookie> {
        val cookies: MutableList<HttpCookie> = ArrayList()
        val newCookie = HttpCookie("use_hybrid_navigation_bar", "0")
        // With HttpOnly and secure set, the cookie is sent only over HTTPS and is hidden from page
        // scripts.
        newCookie.isHttpOnly = true
        newCookie.secure = true
        cookies.add(newCookie)
        return cookies
    }

    companion object {
        const val CALLBACK = "hkdl://hkdlprofile/login-success"

        @Suppress("UNCHECKED_CAST")
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // checkNotNull throws if the creation extras lack the Application, and the next
                // cast throws if the Application does not implement
                // HKDLProfileUIComponentProvider.
                val application = checkNotNull(get(APPLICATION_KEY)) as Application
                val componentProvider = application as HKDLProfileUIComponentProvider
                val hkdlProfileUIComponent = componentProvider.getHKDLProfileUiComponent()

                WebLoginViewModel(
                    applicationContext = application.applicationContext,
                    webLoginUseCase = hkdlProfileUIComponent.hkdlUseCaseManager().webLoginUseCase,
                    crashHelper = hkdlProfileUIComponent.hkdlCrashHelper()
                )
            }
        }
    }
}
