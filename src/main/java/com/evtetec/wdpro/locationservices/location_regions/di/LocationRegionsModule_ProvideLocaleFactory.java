/*
 * Supplies a Locale from the module's provideLocale, which takes no arguments, and rejects a null
 * result. create, get() and the static provide method all route to that one module call.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

public final class LocationRegionsModule_ProvideLocaleFactory implements Factory<Locale> {
    private final LocationRegionsModule module;

    @Override
    public Locale get() {
        // Calls the module each time, so the Locale is whatever the module returns when get()
        // runs, not a value fixed when the factory was built.
        return provideLocale(this.module);
    }

    private LocationRegionsModule_ProvideLocaleFactory(LocationRegionsModule locationRegionsModule) {
        this.module = locationRegionsModule;
    }

    public static LocationRegionsModule_ProvideLocaleFactory create(LocationRegionsModule locationRegionsModule) {
        return new LocationRegionsModule_ProvideLocaleFactory(locationRegionsModule);
    }

    public static Locale provideLocale(LocationRegionsModule locationRegionsModule) {
        return Preconditions.checkNotNullFromProvides(locationRegionsModule.provideLocale());
    }
}
