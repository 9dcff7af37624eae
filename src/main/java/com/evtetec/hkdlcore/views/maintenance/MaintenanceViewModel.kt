/*
 * Backs a maintenance screen with a fixed localized state, a caller-set domain and title, and a
 * channel of dismiss results. Two collectors pair the chosen domain with the use case's commerce
 * or fulfillment maintenance flag and send 0 when the matching flag is false, while close sends
 * -1. The domain starts as null, so nothing is dismissed automatically until setDomain supplies
 * one.
 */
package com.evtetec.hkdlcore.views.maintenance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evtetec.hkdlcore.R
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import com.evtetec.hkdlcore.domain.MaintenanceUseCase
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import com.evtetec.hkdlcore.extensions.getNonNullKeyValue
import com.evtetec.hkdlcore.views.maintenance.entity.MaintenanceState
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class MaintenanceViewModel @Inject constructor(
    private val maintenanceUseCase: MaintenanceUseCase,
    private val localizations: @JvmSuppressWildcards Map<String, String>
) : ViewModel() {
    private val _domain: MutableStateFlow<MaintenanceDomain?> = MutableStateFlow(null)
    val domain = _domain.asStateFlow()

    /**
     * Buffered so a send does not suspend until the buffer fills; receiveAsFlow hands each result
     * to only one collector, unlike the state flows.
     */
    private val _dismissWithResult = Channel<Int>(Channel.BUFFERED)
    val dismissWithResult = _dismissWithResult.receiveAsFlow()

    /**
     * The text is read once at construction, so later localization changes are not reflected in
     * the state.
     */
    private val _state =
        MutableStateFlow(
            MaintenanceState(
                title = localizations.getNonNullKeyValue("page.title.maintenance.text"),
                desc = localizations.getNonNullKeyValue("page.paragraph.maintenance.text"),
                imageResourceId = R.drawable.maintenance,
            )
        )

    val state = _state.asStateFlow()

    private val _title: MutableStateFlow<String?> = MutableStateFlow(null)
    val title = _title.asStateFlow()

    init {
        viewModelScope.launch {
            // Example: with domain COMMERCE and isCommerceMaintenance emitting false, 0 is sent;
            // with domain null or FULFILLMENT this collector sends nothing. Every emission of
            // either flow while the condition holds sends another 0.
            combine(
                domain,
                maintenanceUseCase.isCommerceMaintenance
            ) { domain, commerceMaintenance ->
                domain to commerceMaintenance
            }.collect { (domain, commerceMaintenance) ->
                if (domain == MaintenanceDomain.COMMERCE && !commerceMaintenance) _dismissWithResult.send(0)
            }
        }

        viewModelScope.launch {
            // Same rule for FULFILLMENT, independent of the commerce collector.
            combine(
                domain,
                maintenanceUseCase.isFulfillmentMaintenance
            ) { domain, fulfillmentMaintenance ->
                domain to fulfillmentMaintenance
            }.collect { (domain, fulfillmentMaintenance) ->
                if (domain == MaintenanceDomain.FULFILLMENT && !fulfillmentMaintenance) _dismissWithResult.send(
                    0
                )
            }
        }
    }

    fun close() {
        viewModelScope.launch {
            // -1 marks a manual close, apart from the 0 sent when maintenance ends.
            _dismissWithResult.send(-1)
        }
    }

    fun setDomain(maintenanceDomain: MaintenanceDomain?) {
        viewModelScope.launch {
            // Setting null stops both collectors from dismissing.
            _domain.value = maintenanceDomain
        }
    }

    fun setTitle(title: String?) {
        viewModelScope.launch {
            _title.value = title
        }
    }

    companion object {
        val Factory: ViewModelProvider.Factory =
            viewModelFactory {
                initializer {
                    val application =
                        checkNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]).applicationContext as HKDLCoreComponentProvider

                    with(application.getHKDLCoreComponent()) {
                        MaintenanceViewModel(
                            manager().maintenanceUseCase,
                            config().localizations.toMap(),
                        )
                    }
                }
            }
    }
}
