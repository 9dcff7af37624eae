/*
 * Exposes a GPSPointsCacheManager by taking the concrete GPSPointsCacheManagerImpl from its
 * provider and letting the module method return it as the interface type. get() drives that path
 * for each request, while create and the static provide method are the entry points for wiring the
 * factory or calling the step directly.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.GPSPointsCacheManager;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.GPSPointsCacheManagerImpl;

public final class LocationRegionsModule_ProvideGPSPointsCacheManagerFactory implements Factory<GPSPointsCacheManager> {
    private final LocationRegionsModule module;
    /**
     * Supplies the concrete implementation, and the module decides what it returns for the
     * interface.
     */
    private final Provider<GPSPointsCacheManagerImpl> gpsPointsCacheManagerImplProvider;

    @Override
    public GPSPointsCacheManager get() {
        // Nothing is stored between calls, so repeated get() calls run the module method again
        // with whatever the provider hands back.
        return provideGPSPointsCacheManager(this.module, this.gpsPointsCacheManagerImplProvider.get());
    }

    private LocationRegionsModule_ProvideGPSPointsCacheManagerFactory(LocationRegionsModule locationRegionsModule, Provider<GPSPointsCacheManagerImpl> provider) {
        this.module = locationRegionsModule;
        this.gpsPointsCacheManagerImplProvider = provider;
    }

    public static LocationRegionsModule_ProvideGPSPointsCacheManagerFactory create(LocationRegionsModule locationRegionsModule, Provider<GPSPointsCacheManagerImpl> provider) {
        return new LocationRegionsModule_ProvideGPSPointsCacheManagerFactory(locationRegionsModule, provider);
    }

    public static GPSPointsCacheManager provideGPSPointsCacheManager(LocationRegionsModule locationRegionsModule, GPSPointsCacheManagerImpl gPSPointsCacheManagerImpl) {
        // A null result from the module fails fast with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(locationRegionsModule.provideGPSPointsCacheManager(gPSPointsCacheManagerImpl));
    }
}
