/*
 * Supplies the geofence Room database by handing a Context from its provider to
 * LocationRegionsStorageModule.provideGeofenceDatabase. create stores the module and the provider.
 * get resolves the Context on each call and delegates to the static method, which code already
 * holding a Context can also call without a factory instance.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evtetec.wdpro.locationservices.location_core.geofence.storage.room.DisneyGeofenceDatabase;

public final class LocationRegionsStorageModule_ProvideGeofenceDatabaseFactory implements Factory<DisneyGeofenceDatabase> {
    private final Provider<Context> contextProvider;
    private final LocationRegionsStorageModule module;

    private LocationRegionsStorageModule_ProvideGeofenceDatabaseFactory(LocationRegionsStorageModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public DisneyGeofenceDatabase get() {
        return provideGeofenceDatabase(this.module, this.contextProvider.get());
    }

    public static LocationRegionsStorageModule_ProvideGeofenceDatabaseFactory create(LocationRegionsStorageModule module, Provider<Context> contextProvider) {
        return new LocationRegionsStorageModule_ProvideGeofenceDatabaseFactory(module, contextProvider);
    }

    public static DisneyGeofenceDatabase provideGeofenceDatabase(LocationRegionsStorageModule instance, Context context) {
        // A null database from the module is turned into a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideGeofenceDatabase(context));
    }
}
