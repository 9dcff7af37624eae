/*
 * Supplies a DTOToUploadSingleGuestGPSRequestMapper from the repository module's no-argument
 * provide method and rejects null. create builds the factory, get() is the per-request entry
 * point, and the static provide method makes the same single module call for direct use.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.mapper.DTOToUploadSingleGuestGPSRequestMapper;

public final class LocationRegionsRepositoryModule_ProvideDTOToUploadSingleGuestGPSRequestMapper$location_regions_releaseFactory implements Factory<DTOToUploadSingleGuestGPSRequestMapper> {
    /**
     * The module is the only state held; no mapper instance is kept between calls.
     */
    private final LocationRegionsRepositoryModule module;

    @Override
    public DTOToUploadSingleGuestGPSRequestMapper get() {
        // Delegates to the static method, so the instance path and the static path share one
        // null-checked call.
        return provideDTOToUploadSingleGuestGPSRequestMapper$location_regions_release(this.module);
    }

    private LocationRegionsRepositoryModule_ProvideDTOToUploadSingleGuestGPSRequestMapper$location_regions_releaseFactory(LocationRegionsRepositoryModule locationRegionsRepositoryModule) {
        this.module = locationRegionsRepositoryModule;
    }

    public static LocationRegionsRepositoryModule_ProvideDTOToUploadSingleGuestGPSRequestMapper$location_regions_releaseFactory create(LocationRegionsRepositoryModule locationRegionsRepositoryModule) {
        return new LocationRegionsRepositoryModule_ProvideDTOToUploadSingleGuestGPSRequestMapper$location_regions_releaseFactory(locationRegionsRepositoryModule);
    }

    public static DTOToUploadSingleGuestGPSRequestMapper provideDTOToUploadSingleGuestGPSRequestMapper$location_regions_release(LocationRegionsRepositoryModule locationRegionsRepositoryModule) {
        // Throws a NullPointerException if the module yields null.
        return Preconditions.checkNotNullFromProvides(locationRegionsRepositoryModule.provideDTOToUploadSingleGuestGPSRequestMapper$location_regions_release());
    }
}
