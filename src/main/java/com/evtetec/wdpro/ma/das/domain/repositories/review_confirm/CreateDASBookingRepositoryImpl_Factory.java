/*
 * Creates CreateDASBookingRepositoryImpl for Dagger. get resolves one DasVasApiClient from the
 * stored provider and passes it to the repository constructor through newInstance, giving a new
 * repository on each call.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.review_confirm;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.das.services.client.DasVasApiClient;

import javax.inject.Provider;

public final class CreateDASBookingRepositoryImpl_Factory implements Factory<CreateDASBookingRepositoryImpl> {
    private final Provider<DasVasApiClient> apiClientProvider;

    public CreateDASBookingRepositoryImpl_Factory(Provider<DasVasApiClient> provider) {
        this.apiClientProvider = provider;
    }

    public static CreateDASBookingRepositoryImpl_Factory create(Provider<DasVasApiClient> provider) {
        return new CreateDASBookingRepositoryImpl_Factory(provider);
    }

    /**
     * Builds the repository from a client that is already resolved, without going through the
     * provider.
     */
    public static CreateDASBookingRepositoryImpl newInstance(DasVasApiClient dasVasApiClient) {
        return new CreateDASBookingRepositoryImpl(dasVasApiClient);
    }

    @Override // javax.inject.Provider
    public CreateDASBookingRepositoryImpl get() {
        return newInstance(this.apiClientProvider.get());
    }
}
