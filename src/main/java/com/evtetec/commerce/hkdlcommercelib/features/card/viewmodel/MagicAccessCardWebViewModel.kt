/*
 * Holds the state behind a hybrid web screen for the card: two readiness flags and a localized
 * title, each exposed as a read-only StateFlow, plus a web coordinator rebuilt on demand.
 * refreshCoordinator must run before coordinator is non-null. It wires the card web config, the
 * commerce cookie and device login data into a new coordinator that has the login plugin. The
 * companion Factory builds the view model from the application's dependency components.
 */
package com.evtetec.commerce.hkdlcommercelib.features.card.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evtetec.commerce.hkdlcommercelib.di.HKDLCommerceComponentProvider
import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlprofile.rahybrid.HKDLLoginPlugin
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.wdpro.commons.di.CommonsComponentProvider
import com.welvilin.ee.ra.rahybrid.coordinator.HybridCoordinator
import com.welvilin.ee.ra.rahybrid.hybridFactory.HybridFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class MagicAccessCardWebViewModel @Inject constructor(
    private val applicationContext: Context,
    private val commerceResourceManager: HKDLCommerceResourceManager,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * Both flags start false and only the setters below change them. Collectors see a new value
     * only when it differs from the current one.
     */
    private val _isTokenReady = MutableStateFlow(false)
    val isTokenReady: StateFlow<Boolean> = _isTokenReady
    private val _isCoordinatorReady = MutableStateFlow(false)
    val isCoordinatorReady: StateFlow<Boolean> = _isCoordinatorReady
    /**
     * Localized once at construction and never reassigned here, so the title keeps that value.
     */
    private val _title = MutableStateFlow(
        applicationContext.localize(
            "ma.link_copy.change_ma.text"
        )
    )

    val title: StateFlow<String>
        get() = _title

    fun setTokenReady(isReady: Boolean) {
        // The write is queued on viewModelScope, so it runs on that scope's dispatcher and never
        // runs once the view model is cleared.
        viewModelScope.launch {
            _isTokenReady.value = isReady
        }
    }

    fun setCoordinatorReady(isReady: Boolean) {
        viewModelScope.launch {
            _isCoordinatorReady.value = isReady
        }
    }

    /**
     * Null until refreshCoordinator is called; each call replaces it with a fresh instance.
     */
    var coordinator: HybridCoordinator? = null

    fun refreshCoordinator() {
        coordinator = HybridFactory.makeCoordinator(
            applicationContext,
            commerceResourceManager.webCoordinatorUseCase.getMACardHybridWebConfig(
                applicationContext
            ),
            listOf(HKDLLoginPlugin::class.java),
            commerceResourceManager.webCoordinatorUseCase.cookie,
            HKDLProfileUtils().getDeviceDataForLoginParamHashMap(
                applicationContext
            )
        )
    }

    fun sessionToken(): String {
        return commerceResourceManager.profileSessionUseCase.sessionToken
    }

    companion object {
        /**
         * checkNotNull throws IllegalStateException when the extras carry no Application. The
         * casts throw ClassCastException if the application or its context lacks the component
         * providers.
         */
        val Factory = viewModelFactory {
            initializer {
                val application =
                    checkNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                val commonsComponent = (application as CommonsComponentProvider).commonsComponent
                val commerceComponent =
                    (application.applicationContext as HKDLCommerceComponentProvider).hKDLCommerceComponent
                MagicAccessCardWebViewModel(
                    applicationContext = application.applicationContext,
                    commerceResourceManager = commerceComponent.commerceResourceManager,
                    analyticsTracker = AnalyticsTracker(commonsComponent.analyticsHelper),
                )
            }
        }
    }
}
