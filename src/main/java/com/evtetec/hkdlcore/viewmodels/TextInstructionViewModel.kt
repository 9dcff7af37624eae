/*
 * Loads a text body from a URL through the remote-assets use case and exposes loading, content and
 * an empty-view error status as state flows for a screen to observe. A call to getTextFromUrl
 * clears the previous status and raises the loading flag. It then either stores the text or, on
 * failure, builds a system-error status and empties the content, and afterwards lowers the flag.
 * The companion Factory builds the view model from the application's core component.
 */
package com.evtetec.hkdlcore.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evtetec.hkdlcore.data.datasource.entity.CustomError
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import com.evtetec.hkdlcore.domain.StandardRemoteAssetsUseCase
import com.evtetec.hkdlcore.models.ui.EmptyStatus
import com.evtetec.hkdlcore.networks.HKDLCoreApiErrorHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TextInstructionViewModel @Inject constructor(
    private val standardRemoteAssetsUseCase: StandardRemoteAssetsUseCase
) : ViewModel() {

    // region properties
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _content = MutableStateFlow("")
    val content: StateFlow<String> = _content

    // region EmptyViewStatus
    private val _emptyViewStatus = MutableStateFlow<EmptyStatus?>(null)
    val emptyViewStatus: StateFlow<EmptyStatus?> = _emptyViewStatus
    // endregion
    // endregion

    fun getTextFromUrl(url: String) {
        viewModelScope.launch {
            // Cleared first so that a status from an earlier failed load is not shown while this
            // load runs.
            _emptyViewStatus.value = null
            _isLoading.value = true
            runCatching {
                _content.value = standardRemoteAssetsUseCase.getTextFromUrl(url)
            }
                .onFailure {
                    // The default texts stay unless the failure is a CustomError carrying a server
                    // error response, in which case the helper, keyed with "tnc", supplies the
                    // title and content.
                    val status = EmptyStatus.SystemError.withDefaultTexts()
                    if (it is CustomError) {
                        if (it.errorResponse != null){
                            HKDLCoreApiErrorHelper.getErrorTitleResAndDescriptionRes(
                                it.errorResponse!!,
                                "tnc"
                            ).apply {
                                status.title = this.first
                                status.content = this.second
                            }
                        }
                    }

                    _emptyViewStatus.value = status
                    // Content is reset so that text from an earlier successful load is not shown
                    // alongside the error status.
                    _content.value = ""
                    it.localizedMessage
                }
            _isLoading.value = false
        }
    }

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val application = (this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application)
                val coreComponent = (application.applicationContext as HKDLCoreComponentProvider).getHKDLCoreComponent()
                val componentManager = coreComponent.manager()
                TextInstructionViewModel(componentManager.standardRemoteAssetsUseCase)
            }
        }
    }
}
