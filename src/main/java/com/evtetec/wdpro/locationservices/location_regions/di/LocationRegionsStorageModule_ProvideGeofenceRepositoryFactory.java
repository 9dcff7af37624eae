/*
 * Supplies a geofence repository by passing a Context and a Room geofence repository to
 * LocationRegionsStorageModule.provideGeofenceRepository. create stores the module with the two
 * providers. get reads the Context first and the Room repository second, then calls the static
 * method, which forwards to the module and checks the result for null. The Room repository comes
 * from its own provider, so building this factory does not create it; it is requested only when
 * get runs.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evtetec.wdpro.locationservices.location_core.geofence.DisneyLocationGeofenceRepository;
import com.evtetec.wdpro.locationservices.location_core.geofence.DisneyLocationGeofenceRoomRepository;

public final class LocationRegionsStorageModule_ProvideGeofenceRepositoryFactory implements Factory<DisneyLocationGeofenceRepository> {
    private final Provider<Context> contextProvider;
    /**
     * Resolved on every get call together with the Context; the module decides how the two are
     * combined.
     */
    private final Provider<DisneyLocationGeofenceRoomRepository> geofenceRoomRepositoryProvider;
    private final LocationRegionsStorageModule module;

    private LocationRegionsStorageModule_ProvideGeofenceRepositoryFactory(LocationRegionsStorageModule module, Provider<Context> contextProvider, Provider<DisneyLocationGeofenceRoomRepository> geofenceRoomRepositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.geofenceRoomRepositoryProvider = geofenceRoomRepositoryProvider;
    }

    @Override
    public DisneyLocationGeofenceRepository get() {
        return provideGeofenceRepository(this.module, this.contextProvider.get(), this.geofenceRoomRepositoryProvider.get());
    }

    public static LocationRegionsStorageModule_ProvideGeofenceRepositoryFactory create(LocationRegionsStorageModule module, Provider<Context> contextProvider, Provider<DisneyLocationGeofenceRoomRepository> geofenceRoomRepositoryProvider) {
        return new LocationRegionsStorageModule_ProvideGeofenceRepositoryFactory(module, contextProvider, geofenceRoomRepositoryProvider);
    }

    public static DisneyLocationGeofenceRepository provideGeofenceRepository(LocationRegionsStorageModule instance, Context context, DisneyLocationGeofenceRoomRepository disneyLocationGeofenceRoomRepository) {
        // A null from the module makes checkNotNullFromProvides throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideGeofenceRepository(context, disneyLocationGeofenceRoomRepository));
    }
}
