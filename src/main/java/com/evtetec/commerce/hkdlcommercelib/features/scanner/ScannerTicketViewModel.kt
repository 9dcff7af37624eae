/*
 * Builds the text for a manual ticket-input screen. On creation, the view model resolves a store
 * type from the POI location config URL, then fetches five localized strings whose translation
 * keys embed that type's code. The strings are published through a read-only state flow that
 * starts as a default ManualInputDisplayModel and is replaced once, only if the lookup succeeds.
 * The companion Factory takes both use cases from the application's commerce and core DI
 * components, so the application context must implement both provider interfaces.
 */
package com.evtetec.commerce.hkdlcommercelib.features.scanner

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.evtetec.commerce.hkdlcommercelib.di.HKDLCommerceComponentProvider
import com.evtetec.commerce.hkdlcommercelib.domain.TranslationUseCase
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import com.evtetec.hkdlcore.domain.StoreTypeUseCase
import com.evtetec.hkdlcore.models.ui.ManualInputDisplayModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import javax.inject.Inject

class ScannerTicketViewModel @Inject constructor(
    private val poiLocationConfigUrl: String,
    private val translationUseCase: TranslationUseCase,
    private val storeTypeUseCase: StoreTypeUseCase
) : ViewModel() {

    private val _manualInputDisplayModel = MutableStateFlow(
        ManualInputDisplayModel()
    )
    val manualInputDisplayModel = _manualInputDisplayModel.asStateFlow()

    init {
        viewModelScope.launch {
            // Any exception from the store-type lookup is caught and turned into null, so a failed
            // lookup leaves the default model in place instead of failing the coroutine.
            val type = runCatching {
                storeTypeUseCase.getStoreTypeFromPoiLocation(poiLocationConfigUrl)
            }.getOrNull()

            type?.let {
                val storeTypeCode = it.code
                // Each key is formed by inserting the store type code, e.g. a code of "abc" gives
                // "scanner.title.abc_manual_input.text" for the title.
                _manualInputDisplayModel.value = ManualInputDisplayModel(
                    titleText = translationUseCase.localize(
                        "scanner.title.${storeTypeCode}_manual_input.text",
                    ),
                    descriptionText = translationUseCase.localize(
                        "scanner.description.${storeTypeCode}_manual_input.text",
                    ),
                    inputHintText = translationUseCase.localize(
                        "scanner.label.${storeTypeCode}_manual_input_field.text",
                    ),
                    invalidMessageText = translationUseCase.localize(
                        "scanner.label.${storeTypeCode}_manual_input_invalid.text",
                    ),
                    buttonText = translationUseCase.localize(
                        "scanner.cta.${storeTypeCode}_manual_input.text",
                    )
                )
            }
        }
    }

    companion object {
        fun Factory(poiLocationConfigUrl: String): ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // Reads the Application from the creation extras; checkNotNull throws if the key
                // is missing, and the cast requires the value to be an Application.
                val application =
                    checkNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]) as Application
                // Both casts throw ClassCastException if the application context does not
                // implement the matching provider interface.
                val component =
                    (application.applicationContext as HKDLCommerceComponentProvider).hKDLCommerceComponent
                val providedComponent =
                    (application.applicationContext as HKDLCoreComponentProvider).hkdlCoreComponent

                ScannerTicketViewModel(
                    poiLocationConfigUrl = poiLocationConfigUrl,
                    translationUseCase = component.commerceResourceManager.translationUseCase,
                    storeTypeUseCase = providedComponent.manager().storeTypeUseCase,
                )
            }
        }
    }
}
