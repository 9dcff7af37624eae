/*
 * Supplies DasGuestEligibilityRepositoryImpl instances to Dagger. create stores providers for the
 * API client and the crash helper, and each get resolves both and constructs a fresh repository
 * through newInstance. newInstance can also be called directly with objects that are already
 * resolved.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.party_selection;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.das.services.client.DasVasApiClient;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class DasGuestEligibilityRepositoryImpl_Factory implements Factory<DasGuestEligibilityRepositoryImpl> {
    private final Provider<CrashHelper> crashHelperProvider;
    private final Provider<DasVasApiClient> dasVasApiClientProvider;

    public DasGuestEligibilityRepositoryImpl_Factory(Provider<DasVasApiClient> provider, Provider<CrashHelper> provider2) {
        this.dasVasApiClientProvider = provider;
        this.crashHelperProvider = provider2;
    }

    public static DasGuestEligibilityRepositoryImpl_Factory create(Provider<DasVasApiClient> provider, Provider<CrashHelper> provider2) {
        return new DasGuestEligibilityRepositoryImpl_Factory(provider, provider2);
    }

    public static DasGuestEligibilityRepositoryImpl newInstance(DasVasApiClient dasVasApiClient, CrashHelper crashHelper) {
        return new DasGuestEligibilityRepositoryImpl(dasVasApiClient, crashHelper);
    }

    @Override // javax.inject.Provider
    public DasGuestEligibilityRepositoryImpl get() {
        // The API client is resolved before the crash helper, the same order as the repository
        // constructor's parameters.
        return newInstance(this.dasVasApiClientProvider.get(), this.crashHelperProvider.get());
    }
}
