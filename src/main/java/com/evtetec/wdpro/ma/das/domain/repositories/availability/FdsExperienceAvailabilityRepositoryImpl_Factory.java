/*
 * Creates FdsExperienceAvailabilityRepositoryImpl objects from providers of an API client, an
 * AuthenticationManager and an availability response mapper. The create method only stores the
 * providers. The dependencies are resolved when get runs, and a new repository is built each time.
 * newInstance offers the same construction to callers that already hold the three values.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.availability;

import dagger.internal.Factory;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.ma.das.domain.repositories.availability.mapper.FdsAvailabilityResponseMapper;
import com.evtetec.wdpro.ma.das.services.client.DasVasApiClient;

import javax.inject.Provider;

public final class FdsExperienceAvailabilityRepositoryImpl_Factory implements Factory<FdsExperienceAvailabilityRepositoryImpl> {
    private final Provider<DasVasApiClient> apiClientProvider;
    /**
     * Like the other providers, this one is resolved on every get call. Whether the same manager
     * comes back each time depends on how this provider is bound.
     */
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final Provider<FdsAvailabilityResponseMapper> responseMapperProvider;

    @Override
    public FdsExperienceAvailabilityRepositoryImpl get() {
        // The provider order here matches the constructor: client, then authentication manager,
        // then mapper.
        return newInstance(this.apiClientProvider.get(), this.authenticationManagerProvider.get(), this.responseMapperProvider.get());
    }

    public FdsExperienceAvailabilityRepositoryImpl_Factory(Provider<DasVasApiClient> apiClientProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<FdsAvailabilityResponseMapper> responseMapperProvider) {
        this.apiClientProvider = apiClientProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.responseMapperProvider = responseMapperProvider;
    }

    public static FdsExperienceAvailabilityRepositoryImpl_Factory create(Provider<DasVasApiClient> apiClientProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<FdsAvailabilityResponseMapper> responseMapperProvider) {
        return new FdsExperienceAvailabilityRepositoryImpl_Factory(apiClientProvider, authenticationManagerProvider, responseMapperProvider);
    }

    public static FdsExperienceAvailabilityRepositoryImpl newInstance(DasVasApiClient apiClient, AuthenticationManager authenticationManager, FdsAvailabilityResponseMapper responseMapper) {
        return new FdsExperienceAvailabilityRepositoryImpl(apiClient, authenticationManager, responseMapper);
    }
}
