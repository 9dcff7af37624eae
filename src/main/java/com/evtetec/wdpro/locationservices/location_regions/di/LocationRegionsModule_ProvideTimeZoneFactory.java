/*
 * Supplies a TimeZone from the module's no-argument provideTimeZone and null-checks it. create,
 * get() and the static provide method all lead to that single call.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.TimeZone;

public final class LocationRegionsModule_ProvideTimeZoneFactory implements Factory<TimeZone> {
    private final LocationRegionsModule module;

    @Override
    public TimeZone get() {
        // Evaluated on every call rather than once, so the returned TimeZone is whatever the
        // module yields when get() runs.
        return provideTimeZone(this.module);
    }

    private LocationRegionsModule_ProvideTimeZoneFactory(LocationRegionsModule locationRegionsModule) {
        this.module = locationRegionsModule;
    }

    public static LocationRegionsModule_ProvideTimeZoneFactory create(LocationRegionsModule locationRegionsModule) {
        return new LocationRegionsModule_ProvideTimeZoneFactory(locationRegionsModule);
    }

    public static TimeZone provideTimeZone(LocationRegionsModule locationRegionsModule) {
        return Preconditions.checkNotNullFromProvides(locationRegionsModule.provideTimeZone());
    }
}
