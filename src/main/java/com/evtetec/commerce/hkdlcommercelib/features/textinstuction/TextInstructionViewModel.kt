/*
 * Loads a text document from a URL through StandardRemoteAssetsUseCase and exposes the result as
 * three state flows: a loading flag, the text and an optional empty-view status. Each
 * getTextFromUrl call clears any earlier error and marks loading. It then either stores the text
 * or, on failure, publishes a SystemError status and empties the text. The companion factory
 * builds the ViewModel from the application's commerce component.
 */
package com.evtetec.commerce.hkdlcommercelib.features.textinstuction

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evtetec.commerce.hkdlcommercelib.di.HKDLCommerceComponentProvider
import com.evtetec.commerce.hkdlcommercelib.models.ui.EmptyStatus
import com.evtetec.hkdlcore.data.datasource.entity.CustomError
import com.evtetec.hkdlcore.networks.HKDLCoreApiErrorHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TextInstructionViewModel  @Inject constructor(
    private val standardRemoteAssetsUseCase: StandardRemoteAssetsUseCase
) : ViewModel() {

    /**
     * True from the start of a request until it succeeds or fails.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _content = MutableStateFlow("")
    val content: StateFlow<String> = _content

    /**
     * Null means no error view; it is reset at the start of every request so a retry hides the
     * previous error.
     */
    private val _emptyViewStatus = MutableStateFlow<EmptyStatus?>(null)
    val emptyViewStatus: StateFlow<EmptyStatus?> = _emptyViewStatus

    /**
     * Fetches text content from a given URL using the standard remote assets use case.
     * Updates [isLoading] while the request is in progress and sets [content] on success.
     * If an exception occurs, it updates [emptyViewStatus] accordingly.
     */
    fun getTextFromUrl(url: String) {
        viewModelScope.launch {
            _emptyViewStatus.value = null

            runCatching {
                _isLoading.value = true
                val urlContent = standardRemoteAssetsUseCase.getTextFromUrl(url)
                _content.value = urlContent
            }.onFailure { exception ->
                val status = EmptyStatus.SystemError.withDefaultTexts()
                if (exception is CustomError) {
                    val stringMap = "tnc"
                    val errorResponse = exception.errorResponse
                    // Without an error response, SystemError keeps its default title and content.
                    if (errorResponse != null) {
                        // Title and description come from the API error helper only for a
                        // CustomError carrying a response; any other exception keeps the defaults.
                        val errorTitleAndContent = HKDLCoreApiErrorHelper.getErrorTitleResAndDescriptionRes(
                            errorResponse,
                            stringMap
                        )
                        status.title = errorTitleAndContent.first as String
                        status.content = errorTitleAndContent.second as String
                    }
                }
                _emptyViewStatus.value = status
                // Clearing the text keeps content from an earlier successful load from showing
                // beside the error.
                _content.value = ""
                exception.localizedMessage
            }
            // Reached after success and failure alike, because runCatching absorbs the exception.
            _isLoading.value = false
        }
    }

    companion object {
        // Define ViewModel factory in a companion object
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // The application context must implement HKDLCommerceComponentProvider, or this
                // cast throws when the ViewModel is first created.
                val application = (this[APPLICATION_KEY] as Application).applicationContext as HKDLCommerceComponentProvider
                val commerceResourceManager = application.hKDLCommerceComponent.commerceResourceManager
                TextInstructionViewModel(commerceResourceManager.standardRemoteAssetsUseCase)
            }
        }
    }
}
