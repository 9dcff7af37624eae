/*
 * Exposes a LocationServicesEventHandler by taking a LocationServicesEventHandlerImpl from its
 * provider and passing it to the module's provideLocationServiceEventHandler. The module returns
 * it as the interface type, and the result is null-checked. create and the static provide method
 * let the factory be wired, or the step called, without get().
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_regions.analytics.LocationServicesEventHandler;
import com.evtetec.wdpro.locationservices.location_regions.analytics.LocationServicesEventHandlerImpl;

public final class LocationRegionsModule_ProvideLocationServiceEventHandlerFactory implements Factory<LocationServicesEventHandler> {
    private final LocationRegionsModule module;
    private final Provider<LocationServicesEventHandlerImpl> locationServicesEventHandlerImplProvider;

    @Override
    public LocationServicesEventHandler get() {
        // Each get() asks the provider again and re-runs the module method.
        return provideLocationServiceEventHandler(this.module, this.locationServicesEventHandlerImplProvider.get());
    }

    private LocationRegionsModule_ProvideLocationServiceEventHandlerFactory(LocationRegionsModule locationRegionsModule, Provider<LocationServicesEventHandlerImpl> provider) {
        this.module = locationRegionsModule;
        this.locationServicesEventHandlerImplProvider = provider;
    }

    public static LocationRegionsModule_ProvideLocationServiceEventHandlerFactory create(LocationRegionsModule locationRegionsModule, Provider<LocationServicesEventHandlerImpl> provider) {
        return new LocationRegionsModule_ProvideLocationServiceEventHandlerFactory(locationRegionsModule, provider);
    }

    public static LocationServicesEventHandler provideLocationServiceEventHandler(LocationRegionsModule locationRegionsModule, LocationServicesEventHandlerImpl locationServicesEventHandlerImpl) {
        // A null result fails with a NullPointerException before it reaches callers.
        return Preconditions.checkNotNullFromProvides(locationRegionsModule.provideLocationServiceEventHandler(locationServicesEventHandlerImpl));
    }
}
