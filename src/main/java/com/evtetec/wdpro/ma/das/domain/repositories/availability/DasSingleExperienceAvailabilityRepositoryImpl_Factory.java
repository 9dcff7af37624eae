/*
 * Builds DasSingleExperienceAvailabilityRepositoryImpl instances from three Provider objects: one
 * for an API client and two for response mappers. The static create method wraps the providers in
 * a factory. Each get call then asks every provider for a value and passes the values to
 * newInstance, which calls the repository constructor. Nothing is cached, so every get yields a
 * fresh repository.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.availability;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.das.domain.repositories.availability.mapper.SingleExperienceAvailabilityResponseForGuestsMapper;
import com.evtetec.wdpro.ma.das.domain.repositories.availability.mapper.SingleExperienceAvailabilityResponseMapper;
import com.evtetec.wdpro.ma.das.services.client.DasVasApiClient;

import javax.inject.Provider;

public final class DasSingleExperienceAvailabilityRepositoryImpl_Factory implements Factory<DasSingleExperienceAvailabilityRepositoryImpl> {
    /**
     * The providers themselves are held rather than their values, so resolution waits until get
     * runs and happens again on each call.
     */
    private final Provider<DasVasApiClient> apiClientProvider;
    private final Provider<SingleExperienceAvailabilityResponseForGuestsMapper> responseForGuestsMapperProvider;
    private final Provider<SingleExperienceAvailabilityResponseMapper> responseMapperProvider;

    @Override
    public DasSingleExperienceAvailabilityRepositoryImpl get() {
        // Arguments follow the repository constructor's order (client, plain mapper, guests
        // mapper), not the order the fields are declared in.
        return newInstance(this.apiClientProvider.get(), this.responseMapperProvider.get(), this.responseForGuestsMapperProvider.get());
    }

    public DasSingleExperienceAvailabilityRepositoryImpl_Factory(Provider<DasVasApiClient> apiClientProvider, Provider<SingleExperienceAvailabilityResponseMapper> responseMapperProvider, Provider<SingleExperienceAvailabilityResponseForGuestsMapper> responseForGuestsMapperProvider) {
        this.apiClientProvider = apiClientProvider;
        this.responseMapperProvider = responseMapperProvider;
        this.responseForGuestsMapperProvider = responseForGuestsMapperProvider;
    }

    public static DasSingleExperienceAvailabilityRepositoryImpl_Factory create(Provider<DasVasApiClient> apiClientProvider, Provider<SingleExperienceAvailabilityResponseMapper> responseMapperProvider, Provider<SingleExperienceAvailabilityResponseForGuestsMapper> responseForGuestsMapperProvider) {
        return new DasSingleExperienceAvailabilityRepositoryImpl_Factory(apiClientProvider, responseMapperProvider, responseForGuestsMapperProvider);
    }

    /**
     * Lets a caller that already holds the three dependencies build a repository directly, without
     * going through the providers.
     */
    public static DasSingleExperienceAvailabilityRepositoryImpl newInstance(DasVasApiClient apiClient, SingleExperienceAvailabilityResponseMapper responseMapper, SingleExperienceAvailabilityResponseForGuestsMapper responseForGuestsMapper) {
        return new DasSingleExperienceAvailabilityRepositoryImpl(apiClient, responseMapper, responseForGuestsMapper);
    }
}
