/*
 * Dagger module that binds KeyStoreManager to KeyStoreManagerImpl as a singleton. Within the
 * component, every request for the interface therefore receives the same implementation instance.
 */
package com.evtetec.wdpro.locationservices.location_regions.security.di

import com.evtetec.wdpro.locationservices.location_regions.security.KeyStoreManager
import com.evtetec.wdpro.locationservices.location_regions.security.KeyStoreManagerImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Dagger module providing the key store manager.
 */
@Module
class LocationSecurityModule {

    @Provides
    @Singleton
    fun provideKeyStoreManager(keyStoreManagerImpl: KeyStoreManagerImpl): KeyStoreManager {
        return keyStoreManagerImpl
    }
}
