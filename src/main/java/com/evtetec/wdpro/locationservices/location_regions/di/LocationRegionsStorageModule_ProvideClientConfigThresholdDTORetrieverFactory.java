/*
 * Supplies a ClientConfigThresholdDTORetriever from
 * LocationRegionsStorageModule.provideClientConfigThresholdDTORetriever, which needs no
 * dependencies. get calls the module on every invocation and caches nothing, so any reuse of one
 * retriever is decided by the module method.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.retriever.ClientConfigThresholdDTORetriever;

public final class LocationRegionsStorageModule_ProvideClientConfigThresholdDTORetrieverFactory implements Factory<ClientConfigThresholdDTORetriever> {
    private final LocationRegionsStorageModule module;

    @Override
    public ClientConfigThresholdDTORetriever get() {
        return provideClientConfigThresholdDTORetriever(module);
    }

    /**
     * Private, so create is the sole entry point and the constructor only keeps the module
     * reference.
     */
    private LocationRegionsStorageModule_ProvideClientConfigThresholdDTORetrieverFactory(
            LocationRegionsStorageModule module) {
        this.module = module;
    }

    public static LocationRegionsStorageModule_ProvideClientConfigThresholdDTORetrieverFactory create(
            LocationRegionsStorageModule module) {
        return new LocationRegionsStorageModule_ProvideClientConfigThresholdDTORetrieverFactory(module);
    }

    public static ClientConfigThresholdDTORetriever provideClientConfigThresholdDTORetriever(
            LocationRegionsStorageModule instance) {
        // checkNotNullFromProvides turns a null module result into a NullPointerException, so
        // neither get nor direct callers ever see null.
        return Preconditions.checkNotNullFromProvides(instance.provideClientConfigThresholdDTORetriever());
    }
}
