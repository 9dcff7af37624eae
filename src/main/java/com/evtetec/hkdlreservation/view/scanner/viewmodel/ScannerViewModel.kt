/*
 * Drives a code-scanner screen: setDeeplinkInfo loads a ScannerConfig and an optional validation
 * pattern from the config callback flow, setIsGranted publishes the camera state, and onScanCode
 * turns a scanned code into a deep link. Screen state is exposed as StateFlows, while one-off
 * results go through buffered channels that are read as flows. onScanCode does nothing until
 * setDeeplinkInfo has stored a config, so the config must be loaded first. If no config can be
 * obtained, or the load does not finish within 30 seconds, a finish event is emitted.
 */
package com.evtetec.hkdlreservation.view.scanner.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.evtetec.hkdlreservation.HKDLReservationComponentProvider
import com.evtetec.hkdlreservation.domain.ConfigInfoUseCase
import com.evtetec.hkdlreservation.domain.ScannerUseCase
import com.evtetec.hkdlreservation.domain.TranslationUseCase
import com.evtetec.hkdlreservation.domain.entity.ScannerConfig
import com.evtetec.hkdlreservation.extension.throttleFirst
import com.evtetec.hkdlreservation.view.scanner.entity.ScannerDeepLink
import com.evtetec.hkdluilib.view.scanner.CameraState
import com.evtetec.hkdluilib.view.scanner.FloatingPromptDisplayModel

import javax.inject.Inject

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class ScannerViewModel @Inject constructor(
    private val translationUseCase: TranslationUseCase,
    private val configInfoUseCase: ConfigInfoUseCase,
    private val scannerUseCase: ScannerUseCase
): ViewModel() {
    companion object {
        /**
         * Key in configInfo.data whose value is a map from a config key to a regex string.
         */
        private const val KEY_INPUT_REGEX = "inputRegex"

        /**
         * Builds the view model by hand from the Application in the creation extras; the cast
         * requires that Application to implement HKDLReservationComponentProvider.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val application = checkNotNull(
                    this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]
                )
                val translationUseCase = TranslationUseCase(application)
                val scannerComponent = (application as HKDLReservationComponentProvider)
                    .getHKDLReservationComponent().scannerComponent
                ScannerViewModel(
                    translationUseCase,
                    scannerComponent.configInfoUseCase,
                    scannerComponent.scannerUseCase
                )
            }
        }
    }

    private val _title = MutableStateFlow(translationUseCase.localize("scanner.title.scan.text"))
    val title = _title.asStateFlow()

    private val _scanState = MutableStateFlow<CameraState?>(null)
    val scanState = _scanState.asStateFlow()

    private val _scannerConfig = MutableStateFlow<ScannerConfig?>(null)
    val scannerConfig = _scannerConfig.asStateFlow()

    /**
     * Pattern the scanned code must fully match when the config has a key; when it is null, every
     * such scan is invalid.
     */
    private val _inputRegex = MutableStateFlow<String?>(null)

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    /**
     * trySend on these buffered channels never suspends, and receiveAsFlow hands each element to
     * only one collector, so each event is consumed once.
     */
    private val _validationEvent = Channel<FloatingPromptDisplayModel>(Channel.BUFFERED)
    val validationEvent = _validationEvent.receiveAsFlow().throttleFirst(2000)

    private val _routeDeepLinkEvent = Channel<ScannerDeepLink>(Channel.BUFFERED)
    val routeDeepLinkEvent = _routeDeepLinkEvent.receiveAsFlow().throttleFirst(2000)

    private val _finishEvent = Channel<Unit>(Channel.BUFFERED)
    val finishEvent = _finishEvent.receiveAsFlow()

    fun onScanCode(code: String) {
        viewModelScope.launch {
            if (code.isBlank()) {
                return@launch
            }

            // Scans are dropped if they arrive before setDeeplinkInfo has stored a config, or if
            // the config lacks a type or value.
            val config = _scannerConfig.value ?: return@launch
            val type = config.type ?: return@launch
            val value = config.value ?: return@launch

            var link = value

            // When there is no key, no validation or prompt happens and the template is routed
            // unchanged.
            var isValid = true
            if (!config.key.isNullOrBlank()) {
                link = link.replace(":${config.key}", code)

                // matches requires the whole code to fit the pattern, not just a substring; having
                // no stored pattern counts as invalid.
                isValid = _inputRegex.value?.let {
                    Regex(it).matches(code)
                } ?: false

                // A prompt is sent for both outcomes, so the user gets feedback whether the code
                // is valid or invalid.
                _validationEvent.trySend(FloatingPromptDisplayModel(
                    isValid,
                    if (isValid) {
                        translationUseCase.localize("scanner.label.valid.text")
                    } else {
                        translationUseCase.localize("scanner.label.invalid.text")
                    }
                ))
            }

            if (isValid) {
                _routeDeepLinkEvent.trySend(ScannerDeepLink(type, link))
            }
        }
    }

    fun setDeeplinkInfo(subFeature: String, mode: String) {
        viewModelScope.launch {
            // Stays true until a usable config arrives; the failure paths leave it set and rely on
            // the finish event instead.
            _isLoading.value = true
            // configInfo is loading from deeplink, please wait. if 30 seconds timeout, finish the app.
            try {
                withTimeout(30000) {
                    // collectLatest cancels the handling of an earlier emission when a newer one
                    // arrives, so the latest config info wins.
                    configInfoUseCase.configInfoCallbackFlow().collectLatest {
                        if (it.isSuccess) {
                            it.configInfo?.let { configInfo ->
                                val config = scannerUseCase.getDeeplinkConfig(
                                    configInfo,
                                    subFeature,
                                    mode
                                )

                                if (config != null) {
                                    _scannerConfig.value = config
                                    // Reads data["inputRegex"][config.key]; a missing entry, or a
                                    // value that is not a map or not a string, yields null.
                                    _inputRegex.value = (configInfo.data.getOrDefault(KEY_INPUT_REGEX, null) as? Map<*, *>)
                                        ?.getOrDefault(config.key, null) as? String
                                    _isLoading.value = false
                                } else {
                                    _finishEvent.trySend(Unit)
                                }
                            }
                        } else {
                            _finishEvent.trySend(Unit)
                        }
                    }
                }
            } catch (e: TimeoutCancellationException) {
                _finishEvent.trySend(Unit)
            }
        }
    }

    fun setIsGranted(isGranted: Boolean) {
        viewModelScope.launch {
            // Each grant result produces a fresh CameraState with localized text: either scan
            // tips, or a settings hint plus a button label.
            _scanState.value = if (isGranted) {
                CameraState.AvailableToUseCamera(translationUseCase.localize("scanner.label.tips.text"))
            } else {
                CameraState.PermissionDenied(
                    translationUseCase.localize("page_detail.label.scanner_tips_setting.text"),
                    translationUseCase.localize("page_detail.btn.go_to_setting.text")
                )
            }
        }
    }
}
