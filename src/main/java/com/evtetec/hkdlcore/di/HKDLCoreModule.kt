/*
 * Supplies one shared HKDLCoreConfig and Retrofit service proxies for UDSService and
 * CommonResourceService. Each proxy is created from the Retrofit instance that HKDLRetrofitManager
 * returns from uds() or commonResource(), respectively.
 */
package com.evtetec.hkdlcore.di

import com.evtetec.hkdlcore.di.managers.HKDLRetrofitManager
import com.evtetec.hkdlcore.services.CommonResourceService
import com.evtetec.hkdlcore.services.UDSService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class HKDLCoreModule {

    @Provides
    @Singleton
    fun provideConfig(): HKDLCoreConfig {
        // The config starts empty. Because it is @Singleton, every holder within the scope shares
        // one instance and sees the others' changes.
        return HKDLCoreConfig()
    }

    @Singleton
    @Provides
    fun provideUDSAuthService(retrofit: HKDLRetrofitManager): UDSService {
        return retrofit.uds()
            .create(UDSService::class.java)
    }

    @Singleton
    @Provides
    fun provideCommonResourceService(retrofit: HKDLRetrofitManager): CommonResourceService {
        return retrofit.commonResource()
            .create(CommonResourceService::class.java)
    }
}
