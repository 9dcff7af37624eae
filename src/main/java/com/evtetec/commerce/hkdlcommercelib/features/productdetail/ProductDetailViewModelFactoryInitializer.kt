package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.ViewModelInitializer
import com.evtetec.commerce.hkdlcommercelib.di.HKDLCommerceComponentProvider
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.wdpro.commons.di.CommonsComponentProvider

/**
 * Builds the view model from creation extras. It needs the Application to provide both DI
 * components. (ViewModelInitializer is final in lifecycle 2.8: this is an instance of it.)
 */
public val ProductDetailViewModelFactoryInitializer = ViewModelInitializer<ProductDetailViewModel>(
    ProductDetailViewModel::class.java,
    {
        /**
         * Throws IllegalStateException when the extras carry no Application.
         */
        val application = checkNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]) as Application

        val commonsComponent = (application as CommonsComponentProvider).commonsComponent

        /**
         * Casts throw ClassCastException if the context does not implement the provider.
         */
        val hkdlCommerceComponent = (application.applicationContext as HKDLCommerceComponentProvider).hKDLCommerceComponent

        ProductDetailViewModel(
            application.applicationContext,
            hkdlCommerceComponent.commonResourceManager,
            hkdlCommerceComponent.commerceResourceManager,
            AnalyticsTracker(commonsComponent.analyticsHelper)
        )
    }
)
