/*
 * Builds a DisneyLocationEventHandler from a DisneyLocationEventDebugHandler. get() pulls the
 * debug handler from its provider and passes it to the module's provideEventHandler, and the
 * result is null-checked before it is returned. The static create and provide methods mirror the
 * instance path, so the handler can be built or obtained without going through get().
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventDebugHandler;
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventHandler;

public final class LocationRegionsModule_ProvideEventHandlerFactory implements Factory<DisneyLocationEventHandler> {
    private final LocationRegionsModule module;
    private final Provider<DisneyLocationEventDebugHandler> eventDebugHandlerProvider;

    @Override
    public DisneyLocationEventHandler get() {
        // Each call asks the provider again and re-runs the module method; no result is cached
        // here.
        return provideEventHandler(this.module, this.eventDebugHandlerProvider.get());
    }

    private LocationRegionsModule_ProvideEventHandlerFactory(LocationRegionsModule locationRegionsModule, Provider<DisneyLocationEventDebugHandler> provider) {
        this.module = locationRegionsModule;
        this.eventDebugHandlerProvider = provider;
    }

    public static LocationRegionsModule_ProvideEventHandlerFactory create(LocationRegionsModule locationRegionsModule, Provider<DisneyLocationEventDebugHandler> provider) {
        return new LocationRegionsModule_ProvideEventHandlerFactory(locationRegionsModule, provider);
    }

    public static DisneyLocationEventHandler provideEventHandler(LocationRegionsModule locationRegionsModule, DisneyLocationEventDebugHandler disneyLocationEventDebugHandler) {
        // A null from the module becomes a NullPointerException here rather than a null handler.
        return Preconditions.checkNotNullFromProvides(locationRegionsModule.provideEventHandler(disneyLocationEventDebugHandler));
    }
}
