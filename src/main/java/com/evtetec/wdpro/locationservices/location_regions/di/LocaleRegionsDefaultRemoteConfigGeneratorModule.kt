/*
 * Provides the default remote config generator pieces as component singletons. One
 * DefaultRemoteConfigHolderProvider, built from DeviceInfo, is shared by both the generator
 * services and the generator data. The mapper has no dependencies and feeds only the generator
 * data. Dagger orders construction from these parameter dependencies, so the order of the methods
 * in this class does not matter.
 */
package com.evtetec.wdpro.locationservices.location_regions.di

import com.evtetec.wdpro.locationservices.location_regions.commons.DeviceInfo
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.DefaultRemoteConfigHolderProvider
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.DefaultRemoteConfigHolderProviderImpl
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.default_config_generator.DefaultRemoteConfigGeneratorData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.default_config_generator.DefaultRemoteConfigGeneratorDataMapper
import com.evtetec.wdpro.locationservices.location_regions.services.client.remote_config.default_config_generator.DefaultRemoteConfigGeneratorServices

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class LocaleRegionsDefaultRemoteConfigGeneratorModule {

    @Singleton
    @Provides
    fun provideDefaultRemoteConfigGenerator(
        holderProvider: DefaultRemoteConfigHolderProvider
    ): DefaultRemoteConfigGeneratorServices {
        return DefaultRemoteConfigGeneratorServices(holderProvider)
    }

    /**
     * Pairs the same holder provider with the mapper, so the data and the services read one
     * holder.
     */
    @Singleton
    @Provides
    fun provideDefaultRemoteConfigGeneratorData(
        holderProvider: DefaultRemoteConfigHolderProvider,
        mapper: DefaultRemoteConfigGeneratorDataMapper
    ): DefaultRemoteConfigGeneratorData {
        return DefaultRemoteConfigGeneratorData(holderProvider, mapper)
    }

    @Singleton
    @Provides
    fun provideDefaultRemoteConfigGeneratorDataMapper(): DefaultRemoteConfigGeneratorDataMapper {
        return DefaultRemoteConfigGeneratorDataMapper()
    }

    /**
     * Exposes the implementation under its interface, so every consumer above receives this one
     * instance.
     */
    @Singleton
    @Provides
    fun provideDefaultRemoteConfigHolderProvider(
        deviceInfo: DeviceInfo
    ): DefaultRemoteConfigHolderProvider {
        return DefaultRemoteConfigHolderProviderImpl(deviceInfo)
    }
}
