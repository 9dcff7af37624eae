/*
 * Produces a GeocoderHelper from an Android Context. get() takes the Context from its provider,
 * hands it to the module's provideGeocoderHelper and rejects a null result. create and the static
 * provide method let the same construction happen with or without a factory instance.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evtetec.wdpro.locationservices.location_core.geocoder.GeocoderHelper;

public final class LocationRegionsModule_ProvideGeocoderHelperFactory implements Factory<GeocoderHelper> {
    private final LocationRegionsModule module;
    /**
     * Source of the Context that is passed unchanged to the module.
     */
    private final Provider<Context> appContextProvider;

    @Override
    public GeocoderHelper get() {
        return provideGeocoderHelper(this.module, this.appContextProvider.get());
    }

    private LocationRegionsModule_ProvideGeocoderHelperFactory(LocationRegionsModule locationRegionsModule, Provider<Context> provider) {
        this.module = locationRegionsModule;
        this.appContextProvider = provider;
    }

    public static LocationRegionsModule_ProvideGeocoderHelperFactory create(LocationRegionsModule locationRegionsModule, Provider<Context> provider) {
        return new LocationRegionsModule_ProvideGeocoderHelperFactory(locationRegionsModule, provider);
    }

    public static GeocoderHelper provideGeocoderHelper(LocationRegionsModule locationRegionsModule, Context context) {
        // Throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(locationRegionsModule.provideGeocoderHelper(context));
    }
}
