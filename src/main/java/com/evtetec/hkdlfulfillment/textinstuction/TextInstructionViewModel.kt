/*
 * Fetches a text document from a URL through StandardRemoteAssetsUseCase and exposes loading, text
 * and error-state flows for a screen to observe. getTextFromUrl runs in viewModelScope. It clears
 * the error state and raises loading, then either publishes the text or publishes a SystemError
 * empty state with the text cleared, and finally lowers loading. The companion Factory builds the
 * view model from the Application, which must implement HKDLFulfillmentComponentProvider.
 */
package com.evtetec.hkdlfulfillment.textinstuction

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evtetec.hkdlcore.data.datasource.entity.CustomError
import com.evtetec.hkdlcore.networks.HKDLCoreApiErrorHelper
import com.evtetec.hkdlfulfillment.constants.HKDLFulfillmentComponentProvider
import com.evtetec.hkdlfulfillment.model.EmptyStateType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import usecase.StandardRemoteAssetsUseCase

class TextInstructionViewModel @Inject constructor(
    private val standardRemoteAssetsUseCase: StandardRemoteAssetsUseCase
) : ViewModel() {

    private val mutableLoading = MutableStateFlow(false)
    val isLoading = mutableLoading as StateFlow<Boolean>

    private val mutableContent = MutableStateFlow("")
    val content: StateFlow<String> = mutableContent

    private val mutableEmptyViewStatus = MutableStateFlow<EmptyStateType?>(null)
    val emptyViewStatus = mutableEmptyViewStatus as StateFlow<EmptyStateType?>

    companion object {
        private val viewModelInitializer = viewModelFactory {
            initializer {
                val application = (this[APPLICATION_KEY] as Application).applicationContext
                // If the application does not implement HKDLFulfillmentComponentProvider, this
                // cast throws ClassCastException when the view model is created.
                val useCase = (application as HKDLFulfillmentComponentProvider).resourceComponent.fulfillmentResourceManager.standardRemoteAssetsUseCase

                TextInstructionViewModel(
                    standardRemoteAssetsUseCase = useCase
                )
            }
        }

        val Factory get() = viewModelInitializer
    }

    fun getTextFromUrl(url: String) {
        viewModelScope.launch {
            // Clearing the error first means a retry hides the previous failure's empty view while
            // the new request is loading.
            mutableEmptyViewStatus.value = null
            mutableLoading.value = true
            try {
                val content = standardRemoteAssetsUseCase.getTextFromUrl(url)
                mutableContent.value = content
            } catch (exception: Throwable) {
                // SystemError is an object or enum entry, so each failure gets the same instance;
                // title and content are reset to defaults so that server text from an earlier
                // failure does not carry over.
                val emptyStateType = EmptyStateType.SystemError
                emptyStateType.title = emptyStateType.defaultTitle
                emptyStateType.content = emptyStateType.defaultContent
                // Only a CustomError with a non-null errorResponse replaces the defaults, using
                // the helper's titles under the "tnc" key; any other Throwable keeps the default
                // text.
                if (exception is CustomError) {
                    exception.errorResponse?.let {
                        val (title, description) = HKDLCoreApiErrorHelper.getErrorTitleResAndDescriptionRes(it, "tnc")
                        emptyStateType.title = title
                        emptyStateType.content = description
                    }
                }

                mutableEmptyViewStatus.value = emptyStateType
                mutableContent.value = ""
                exception.localizedMessage
            }
            // Runs after success and after any failure, because the catch takes every Throwable.
            mutableLoading.value = false
        }
    }
}
