/*
 * Supplies an UploadSingleGuestGPSLocationsRepository built by
 * LocationRegionsRepositoryModule.provideUploadSingleGuestGPSLocationRepository$location_regions_release
 * from an API client and a DTOToUploadSingleGuestGPSRequestMapper. create stores the module and
 * both providers. Each get call then resolves the client before the mapper and delegates to the
 * static provide method. No instance is kept between calls, so every get runs the module method
 * again.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.UploadSingleGuestGPSLocationsRepository;
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.mapper.DTOToUploadSingleGuestGPSRequestMapper;
import com.evtetec.wdpro.locationservices.location_regions.services.client.LocationRegionsApiClient;

public final class LocationRegionsRepositoryModule_ProvideUploadSingleGuestGPSLocationRepository$location_regions_releaseFactory implements Factory<UploadSingleGuestGPSLocationsRepository> {
    private final LocationRegionsRepositoryModule module;

    private final Provider<com.evtetec.wdpro.locationservices.location_regions.services.client.LocationRegionsApiClient> apiClientProvider;

    /**
     * Supplies the request mapper passed as the module method's second argument. It is queried
     * only after the API client provider has returned without throwing.
     */
    private final Provider<DTOToUploadSingleGuestGPSRequestMapper> requestMapperProvider;

    @Override
    public UploadSingleGuestGPSLocationsRepository get() {
        return provideUploadSingleGuestGPSLocationRepository$location_regions_release(module, apiClientProvider.get(), requestMapperProvider.get());
    }

    /**
     * Private constructor that only keeps references, so a null provider fails later, when get
     * dereferences it.
     */
    private LocationRegionsRepositoryModule_ProvideUploadSingleGuestGPSLocationRepository$location_regions_releaseFactory(
            LocationRegionsRepositoryModule module,
            Provider<com.evtetec.wdpro.locationservices.location_regions.services.client.LocationRegionsApiClient> apiClientProvider,
            Provider<DTOToUploadSingleGuestGPSRequestMapper> requestMapperProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.requestMapperProvider = requestMapperProvider;
    }

    public static LocationRegionsRepositoryModule_ProvideUploadSingleGuestGPSLocationRepository$location_regions_releaseFactory create(
            LocationRegionsRepositoryModule module,
            Provider<com.evtetec.wdpro.locationservices.location_regions.services.client.LocationRegionsApiClient> apiClientProvider,
            Provider<DTOToUploadSingleGuestGPSRequestMapper> requestMapperProvider) {
        return new LocationRegionsRepositoryModule_ProvideUploadSingleGuestGPSLocationRepository$location_regions_releaseFactory(module, apiClientProvider, requestMapperProvider);
    }

    /**
     * Can be used without providers when both dependencies are already at hand. A null return from
     * the module is turned into a NullPointerException by checkNotNullFromProvides rather than
     * handed to callers.
     */
    public static UploadSingleGuestGPSLocationsRepository provideUploadSingleGuestGPSLocationRepository$location_regions_release(
            LocationRegionsRepositoryModule instance,
            LocationRegionsApiClient apiClient,
            DTOToUploadSingleGuestGPSRequestMapper requestMapper) {
        return Preconditions.checkNotNullFromProvides(instance.provideUploadSingleGuestGPSLocationRepository$location_regions_release(apiClient, requestMapper));
    }
}
