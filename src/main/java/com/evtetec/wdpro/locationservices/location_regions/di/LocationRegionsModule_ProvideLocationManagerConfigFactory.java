/*
 * Produces a LocationManagerConfig from an Android Context. get() fetches the Context from its
 * provider, passes it to the module's provideLocationManagerConfig and null-checks what comes
 * back. create builds the factory, and the static provide method runs the same step for callers
 * that already hold the module and a Context.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evtetec.wdpro.locationservices.location_core.LocationManagerConfig;

public final class LocationRegionsModule_ProvideLocationManagerConfigFactory implements Factory<LocationManagerConfig> {
    private final LocationRegionsModule module;
    private final Provider<Context> contextProvider;

    @Override
    public LocationManagerConfig get() {
        // There is no caching here, so each call goes back through the module for the config.
        return provideLocationManagerConfig(this.module, this.contextProvider.get());
    }

    private LocationRegionsModule_ProvideLocationManagerConfigFactory(LocationRegionsModule locationRegionsModule, Provider<Context> provider) {
        this.module = locationRegionsModule;
        this.contextProvider = provider;
    }

    public static LocationRegionsModule_ProvideLocationManagerConfigFactory create(LocationRegionsModule locationRegionsModule, Provider<Context> provider) {
        return new LocationRegionsModule_ProvideLocationManagerConfigFactory(locationRegionsModule, provider);
    }

    public static LocationManagerConfig provideLocationManagerConfig(LocationRegionsModule locationRegionsModule, Context context) {
        // Throws a NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(locationRegionsModule.provideLocationManagerConfig(context));
    }
}
