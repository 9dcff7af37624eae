/*
 * Builds CancelPlansRepositoryImpl from a single DasVasApiClient provider. create stores the
 * provider, and each get call asks it for a client and passes that client to newInstance,
 * producing a new repository per call.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.cancel;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.das.services.client.DasVasApiClient;

import javax.inject.Provider;

public final class CancelPlansRepositoryImpl_Factory implements Factory<CancelPlansRepositoryImpl> {
    private final Provider<DasVasApiClient> apiClientProvider;

    @Override
    public CancelPlansRepositoryImpl get() {
        return newInstance(this.apiClientProvider.get());
    }

    public CancelPlansRepositoryImpl_Factory(Provider<DasVasApiClient> apiClientProvider) {
        this.apiClientProvider = apiClientProvider;
    }

    public static CancelPlansRepositoryImpl_Factory create(Provider<DasVasApiClient> apiClientProvider) {
        return new CancelPlansRepositoryImpl_Factory(apiClientProvider);
    }

    /**
     * A direct construction path for code that already holds a client and needs no provider.
     */
    public static CancelPlansRepositoryImpl newInstance(DasVasApiClient apiClient) {
        return new CancelPlansRepositoryImpl(apiClient);
    }
}
