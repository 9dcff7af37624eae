/*
 * Creates OnePlatformListViewModel from CreationExtras and can be passed to a view model factory
 * as a plain function. It needs the Application under APPLICATION_KEY, and checkNotNull throws
 * IllegalStateException when it is missing. The casts fail with ClassCastException unless the
 * application implements ComponentHolder and its application context implements
 * HKDLCommerceComponentProvider. Each call builds a new AnalyticsTracker.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.evtetec.commerce.hkdlcommercelib.di.HKDLCommerceComponentProvider
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import app.injection3.ComponentHolder

internal object OnePlatformListViewModelInitializer :
    (CreationExtras) -> OnePlatformListViewModel {
    override fun invoke(extras: CreationExtras): OnePlatformListViewModel {
        //1. Get Application
        val application: Application =
            checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
        //2. Get App Component
        val appComponent = (application as ComponentHolder).getComponent()
        //3. Get Dagger Component
        val hkdlCommerceComponent =
            (application.applicationContext as HKDLCommerceComponentProvider).hKDLCommerceComponent
        //4. Create View Model Instance
        return OnePlatformListViewModel(
            applicationContext = application.applicationContext,

            commonResourceManager = hkdlCommerceComponent.commonResourceManager,
            commerceResourceManager = hkdlCommerceComponent.commerceResourceManager,
            analyticsTracker = AnalyticsTracker(appComponent.analyticsHelper),
        )
    }
}
