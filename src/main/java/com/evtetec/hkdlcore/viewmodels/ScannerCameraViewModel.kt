/*
 * Keeps the state of a code scanner screen with optional manual entry. validateAndSendQrCodeResult
 * accepts one scan at a time through the isScanning latch, which the caller releases with
 * setIsScanning(false), and it reports failed scans on showInvalidPrompt. Manual text arrives
 * through onTextChange and is checked by validateText, which publishes a normal or error field
 * state. Closing manual input clears both the text and the field state.
 */
package com.evtetec.hkdlcore.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evtetec.hkdlcore.models.ui.ManualInputTextFieldUiState
import com.evtetec.hkdlcore.models.ui.ValidateTextResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class ScannerCameraViewModel(
    private val scannerRegex: String? = null,
    private val scannerValidator: ((String) -> List<String>?)? = null,
    private val manualInputRegex: String? = null,
    private val manualInputValidator: ((String) -> String?)? = null
) : ViewModel() {
    /**
     * Each value goes to one collector, and values sent before anyone collects wait in the buffer.
     */
    private val _showInvalidPrompt = Channel<Boolean>(Channel.BUFFERED)
    val showInvalidPrompt = _showInvalidPrompt.receiveAsFlow()

    private val _cameraState = MutableStateFlow<ScannerCameraState?>(null)
    val cameraState = _cameraState.asStateFlow()

    private val _isShowManualInput = MutableStateFlow(false)
    val isShowManualInput = _isShowManualInput.asStateFlow()

    private val _inputTextFieldUiState = MutableStateFlow<ManualInputTextFieldUiState>(ManualInputTextFieldUiState.NormalState())
    val inputTextFieldUiState = _inputTextFieldUiState.asStateFlow()

    private val _inputText = MutableStateFlow("")
    val inputText = _inputText.asStateFlow()

    private var isScanning = false
    private var isShowInvalidPrompt = false

    /**
     * Returns the accepted manual text. It is empty when manualInputRegex is null; otherwise it is
     * the validator's non-null result, or else the first case-insensitive match. For example,
     * regex \d{4} on "ab1234cd" gives "1234". Any exception, such as a bad pattern, also yields
     * empty.
     */
    private fun matchesWithRegex(input: String): String {
        val regex = manualInputRegex ?: return ""
        val result = runCatching {
            manualInputValidator?.let { it(input) }
                ?: Regex(regex, RegexOption.IGNORE_CASE).find(input)?.value.orEmpty()
        }
        return result.getOrDefault("")
    }

    fun clearText() {
        _inputText.value = ""
    }

    fun onTextChange(inputText: String) {
        _inputText.value = inputText
    }

    fun setCameraState(state: ScannerCameraState) {
        _cameraState.value = state
    }

    fun setIsScanning(isScan: Boolean) {
        isScanning = isScan
    }

    fun toggleManualInput() {
        _isShowManualInput.value = !_isShowManualInput.value
        if (!_isShowManualInput.value) {
            clearText()
            _inputTextFieldUiState.value = ManualInputTextFieldUiState.NormalState()
        }
    }

    /**
     * Emits the flipped flag and then stores it, so repeated calls emit true, false, true and so
     * on.
     */
    fun toggleShowInvalidPrompt() {
        _showInvalidPrompt.trySend(!isShowInvalidPrompt)
        isShowInvalidPrompt = !isShowInvalidPrompt
    }

    /**
     * Returns every capture group of every match, with group 0 first: regex (A)(\d+) on "A12"
     * gives [A12, A, 12]. Unmatched optional groups are dropped. A non-null scannerValidator
     * result replaces the regex, and an empty or failed result fires the invalid prompt.
     */
    fun validateAndSendQrCodeResult(qrCode: String): List<String> {
        if (isScanning) {
            return emptyList()
        }

        isScanning = true

        if (!scannerRegex.isNullOrBlank()) {
            val result = runCatching {
                scannerValidator?.let { it(qrCode) }
                    ?: Regex(scannerRegex!!, RegexOption.IGNORE_CASE)
                        .findAll(qrCode)
                        .map { it.groups }
                        .flatten()
                        .map { it?.value }
                        .toList()
            }
            var list = result.getOrNull()?.filterNotNull()
            if (list.isNullOrEmpty()) {
                toggleShowInvalidPrompt()
                list = emptyList()
            }
            return list
        }

        // Without a scanner regex, the validator is not consulted and the latch is released at
        // once.
        isScanning = false
        return emptyList()
    }

    fun validateText(): ValidateTextResult {
        val result = matchesWithRegex(_inputText.value)
        // An empty manualInputRegex fails here even if the validator returned text; a null one has
        // already made result empty.
        val state = if (_inputText.value.isNotEmpty() && result.isNotEmpty() && manualInputRegex?.isNotEmpty() == true) {
            ManualInputTextFieldUiState.NormalState(validatedText = result)
        } else {
            ManualInputTextFieldUiState.ErrorState()
        }
        _inputTextFieldUiState.value = state
        return when (state) {
            is ManualInputTextFieldUiState.NormalState -> ValidateTextResult(isValid = true, validatedText = result)
            else -> ValidateTextResult(isValid = false)
        }
    }

    companion object {
        fun Factory(
            scannerRegex: String? = null,
            scannerValidator: ((String) -> List<String>?)? = null,
            manualInputRegex: String? = null,
            manualInputValidator: ((String) -> String?)? = null
        ) = viewModelFactory {
            initializer {
                ScannerCameraViewModel(scannerRegex, scannerValidator, manualInputRegex, manualInputValidator)
            }
        }
    }
}
