/*
 * Builds a CheckOutViewModel from ViewModel CreationExtras by taking the Application out of the
 * extras and reading dependencies from the components it exposes. The Application must implement
 * CommonsComponentProvider, and its applicationContext must implement both
 * HKDLCommerceComponentProvider and HKDLCoreComponentProvider, or the casts throw
 * ClassCastException.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.evtetec.commerce.hkdlcommercelib.di.HKDLCommerceComponentProvider
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import com.evtetec.wdpro.commons.di.CommonsComponentProvider

internal object CheckOutViewModelInitializer : (CreationExtras) -> CheckOutViewModel {
    override fun invoke(initializer: CreationExtras): CheckOutViewModel {
        // checkNotNull throws IllegalStateException when the extras carry no Application under
        // APPLICATION_KEY.
        val app = checkNotNull(initializer[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
        val commonsComponent = (app as CommonsComponentProvider).commonsComponent
        val hkdlCommerceManager =
            (app.applicationContext as HKDLCommerceComponentProvider).hKDLCommerceComponent
        val hkdlCoreManager = (app.applicationContext as HKDLCoreComponentProvider).getHKDLCoreComponent().manager()
        return CheckOutViewModel(
            applicationContext = app.applicationContext,
            commonResourceManager = hkdlCommerceManager.commonResourceManager,
            commerceResourceManager = hkdlCommerceManager.commerceResourceManager,
            maintenanceUseCase = hkdlCoreManager.maintenanceUseCase,
            analyticsTracker = AnalyticsTracker(commonsComponent.analyticsHelper),
        )
    }
}
