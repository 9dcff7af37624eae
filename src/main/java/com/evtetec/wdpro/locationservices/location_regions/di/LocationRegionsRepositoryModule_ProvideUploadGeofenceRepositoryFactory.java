/*
 * Supplies an UploadGeofenceEventRepository by taking an UploadGeofenceEventRepositoryImpl from
 * its provider and handing it to LocationRegionsRepositoryModule.provideUploadGeofenceRepository,
 * whose result is exposed under the interface type. Each get call queries the provider and calls
 * the module again, and no instance is cached.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.geofence_event.UploadGeofenceEventRepository;
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.geofence_event.UploadGeofenceEventRepositoryImpl;

public final class LocationRegionsRepositoryModule_ProvideUploadGeofenceRepositoryFactory implements Factory<UploadGeofenceEventRepository> {
    private final LocationRegionsRepositoryModule module;

    /**
     * Yields the concrete implementation; code that asks for the interface reaches it only through
     * the module method.
     */
    private final Provider<com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.geofence_event.UploadGeofenceEventRepositoryImpl> repoImplProvider;

    @Override
    public UploadGeofenceEventRepository get() {
        return provideUploadGeofenceRepository(module, repoImplProvider.get());
    }

    /**
     * Private, so create is the only way to build this factory; it stores the two references and
     * checks neither.
     */
    private LocationRegionsRepositoryModule_ProvideUploadGeofenceRepositoryFactory(
            LocationRegionsRepositoryModule module,
            Provider<com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.geofence_event.UploadGeofenceEventRepositoryImpl> repoImplProvider) {
        this.module = module;
        this.repoImplProvider = repoImplProvider;
    }

    public static LocationRegionsRepositoryModule_ProvideUploadGeofenceRepositoryFactory create(
            LocationRegionsRepositoryModule module,
            Provider<com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.geofence_event.UploadGeofenceEventRepositoryImpl> repoImplProvider) {
        return new LocationRegionsRepositoryModule_ProvideUploadGeofenceRepositoryFactory(module, repoImplProvider);
    }

    /**
     * Direct path without providers. The module's result passes through checkNotNullFromProvides,
     * which throws NullPointerException on null instead of returning it.
     */
    public static UploadGeofenceEventRepository provideUploadGeofenceRepository(
            LocationRegionsRepositoryModule instance,
            UploadGeofenceEventRepositoryImpl repoImpl) {
        return Preconditions.checkNotNullFromProvides(instance.provideUploadGeofenceRepository(repoImpl));
    }
}
