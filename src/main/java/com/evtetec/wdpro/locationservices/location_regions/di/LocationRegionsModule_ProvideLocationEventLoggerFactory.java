/*
 * Builds a DisneyLocationEventLogger from a whole set of DisneyLocationEventHandler instances.
 * get() takes the set from its provider, passes it to the module's provideLocationEventLogger and
 * null-checks the result. create and the static provide method expose the same construction with
 * or without a factory instance.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventHandler;
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventLogger;

import java.util.Set;

public final class LocationRegionsModule_ProvideLocationEventLoggerFactory implements Factory<DisneyLocationEventLogger> {
    private final LocationRegionsModule module;
    /**
     * Supplies the full handler set in one call; an empty set is handed over as is, since nothing
     * here checks its size.
     */
    private final Provider<Set<DisneyLocationEventHandler>> eventHandlersProvider;

    @Override
    public DisneyLocationEventLogger get() {
        return provideLocationEventLogger(this.module, this.eventHandlersProvider.get());
    }

    private LocationRegionsModule_ProvideLocationEventLoggerFactory(LocationRegionsModule locationRegionsModule, Provider<Set<DisneyLocationEventHandler>> provider) {
        this.module = locationRegionsModule;
        this.eventHandlersProvider = provider;
    }

    public static LocationRegionsModule_ProvideLocationEventLoggerFactory create(LocationRegionsModule locationRegionsModule, Provider<Set<DisneyLocationEventHandler>> provider) {
        return new LocationRegionsModule_ProvideLocationEventLoggerFactory(locationRegionsModule, provider);
    }

    public static DisneyLocationEventLogger provideLocationEventLogger(LocationRegionsModule locationRegionsModule, Set<DisneyLocationEventHandler> set) {
        // A null from the module surfaces as a NullPointerException.
        return Preconditions.checkNotNullFromProvides(locationRegionsModule.provideLocationEventLogger(set));
    }
}
