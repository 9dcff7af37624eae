/*
 * Supplies the LocationRegionsDatabase that the DAO factories here read from, by passing a Context
 * to LocationRegionsStorageModule.provideLocationRegionsDatabase. create stores the module and the
 * Context provider without resolving the provider. get fetches the Context and delegates to the
 * static method.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.LocationRegionsDatabase;

public final class LocationRegionsStorageModule_ProvideLocationRegionsDatabaseFactory implements Factory<LocationRegionsDatabase> {
    private final Provider<Context> contextProvider;
    private final LocationRegionsStorageModule module;

    private LocationRegionsStorageModule_ProvideLocationRegionsDatabaseFactory(LocationRegionsStorageModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public LocationRegionsDatabase get() {
        // This factory keeps no instance, so each get call asks the module again.
        return provideLocationRegionsDatabase(this.module, this.contextProvider.get());
    }

    public static LocationRegionsStorageModule_ProvideLocationRegionsDatabaseFactory create(LocationRegionsStorageModule module, Provider<Context> contextProvider) {
        return new LocationRegionsStorageModule_ProvideLocationRegionsDatabaseFactory(module, contextProvider);
    }

    public static LocationRegionsDatabase provideLocationRegionsDatabase(LocationRegionsStorageModule instance, Context context) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideLocationRegionsDatabase(context));
    }
}
