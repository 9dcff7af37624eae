package com.evtetec.wdpro.locationservices.location_regions.di;

import android.content.Context;

import cc0.e_2;
import cc0.i_2;
import cc0.j_2;

import com.evtetec.wdpro.locationservices.location_core.geofence.DisneyLocationGeofenceRepository;
import com.evtetec.wdpro.locationservices.location_core.geofence.DisneyLocationGeofenceRoomRepository;

/**
 * Supplies the DisneyLocationGeofenceRepository by passing a Context and a
 * DisneyLocationGeofenceRoomRepository to the module.
 */
public final class LocationRegionsStorageModule_ProvideGeofenceRepositoryFactory implements e_2<DisneyLocationGeofenceRepository> {
    private final j_2<Context> contextProvider;
    private final j_2<DisneyLocationGeofenceRoomRepository> geofenceRoomRepositoryProvider;
    private final LocationRegionsStorageModule module;

    private LocationRegionsStorageModule_ProvideGeofenceRepositoryFactory(LocationRegionsStorageModule module, j_2<Context> contextProvider, j_2<DisneyLocationGeofenceRoomRepository> geofenceRoomRepositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.geofenceRoomRepositoryProvider = geofenceRoomRepositoryProvider;
    }

    @Override
    public DisneyLocationGeofenceRepository get() {
        // Both providers are resolved on every call, so the room repository is obtained before the
        // module method runs.
        return provideGeofenceRepository(this.module, this.contextProvider.get(), this.geofenceRoomRepositoryProvider.get());
    }

    public static LocationRegionsStorageModule_ProvideGeofenceRepositoryFactory create(LocationRegionsStorageModule module, j_2<Context> contextProvider, j_2<DisneyLocationGeofenceRoomRepository> geofenceRoomRepositoryProvider) {
        return new LocationRegionsStorageModule_ProvideGeofenceRepositoryFactory(module, contextProvider, geofenceRoomRepositoryProvider);
    }

    /**
     * The module method receives the room-backed repository and returns the
     * DisneyLocationGeofenceRepository type. Callers depend only on that return type.
     */
    public static DisneyLocationGeofenceRepository provideGeofenceRepository(LocationRegionsStorageModule instance, Context context, DisneyLocationGeofenceRoomRepository disneyLocationGeofenceRoomRepository) {
        return i_2.e(instance.provideGeofenceRepository(context, disneyLocationGeofenceRoomRepository));
    }
}
