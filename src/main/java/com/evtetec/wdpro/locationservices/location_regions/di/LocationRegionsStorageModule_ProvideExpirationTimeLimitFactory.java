package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;

/**
 * Supplies the expiration time limit as a Long by calling
 * LocationRegionsStorageModule.provideExpirationTimeLimit on each get.
 */
public final class LocationRegionsStorageModule_ProvideExpirationTimeLimitFactory implements Factory<Long> {
    private final LocationRegionsStorageModule module;

    @Override
    public Long get() {
        return provideExpirationTimeLimit(module);
    }

    private LocationRegionsStorageModule_ProvideExpirationTimeLimitFactory(LocationRegionsStorageModule module) {
        this.module = module;
    }

    public static LocationRegionsStorageModule_ProvideExpirationTimeLimitFactory create(
            LocationRegionsStorageModule module) {
        return new LocationRegionsStorageModule_ProvideExpirationTimeLimitFactory(module);
    }

    /**
     * The module returns a primitive long, which cannot be null, so no null check is made here;
     * get autoboxes it into the Long that the Factory type requires.
     */
    public static long provideExpirationTimeLimit(LocationRegionsStorageModule instance) {
        return instance.provideExpirationTimeLimit();
    }
}
