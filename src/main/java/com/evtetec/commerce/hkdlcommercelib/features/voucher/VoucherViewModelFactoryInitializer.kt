/*
 * Builds a VoucherViewModel from ViewModel creation extras, taking its dependencies from the
 * application's component providers.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.evtetec.commerce.hkdlcommercelib.di.HKDLCommerceComponentProvider
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import com.evtetec.wdpro.commons.di.CommonsComponentProvider

object VoucherViewModelFactoryInitializer : (CreationExtras) -> VoucherViewModel {
    override fun invoke(initializer: CreationExtras): VoucherViewModel {
        // Throws IllegalStateException when the extras carry no application.
        val app = (initializer[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] ?: error("Required value was null."))
        // The application itself must implement CommonsComponentProvider, while its
        // applicationContext must implement the commerce and core providers. Any mismatch throws
        // ClassCastException.
        val hkdlComponent = (app as CommonsComponentProvider).commonsComponent
        val commerceComponent = (app.applicationContext as HKDLCommerceComponentProvider).hKDLCommerceComponent
        val coreComponent = (app.applicationContext as HKDLCoreComponentProvider).getHKDLCoreComponent()

        // Each view model gets a new AnalyticsTracker built from the commons analytics helper.
        return VoucherViewModel(
            app.applicationContext,
            commerceComponent.commonResourceManager,
            commerceComponent.commerceResourceManager,
            coreComponent.manager().maintenanceUseCase,
            AnalyticsTracker(hkdlComponent.analyticsHelper)
        )
    }
}
