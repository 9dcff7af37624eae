/*
 * Binds the DasGuestEligibilityRepository interface to its implementation by delegating to
 * DasEligibilityRepositoryModule. get first resolves a DasGuestEligibilityRepositoryImpl from its
 * provider, then hands it to the module's provideDasGuestEligibilityRepository method, and checks
 * the result for null before it reaches callers. The module object is held directly rather than
 * through a provider, so the same module serves every call.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.party_selection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.das.domain.repositories.party_selection.DasGuestEligibilityRepository;
import com.evtetec.wdpro.ma.das.domain.repositories.party_selection.DasGuestEligibilityRepositoryImpl;

import javax.inject.Provider;

public final class DasEligibilityRepositoryModule_ProvideDasGuestEligibilityRepositoryFactory implements Factory<DasGuestEligibilityRepository> {
    private final Provider<DasGuestEligibilityRepositoryImpl> dasGuestEligibilityRepositoryImplProvider;
    private final DasEligibilityRepositoryModule module;

    public DasEligibilityRepositoryModule_ProvideDasGuestEligibilityRepositoryFactory(DasEligibilityRepositoryModule dasEligibilityRepositoryModule, Provider<DasGuestEligibilityRepositoryImpl> provider) {
        this.module = dasEligibilityRepositoryModule;
        this.dasGuestEligibilityRepositoryImplProvider = provider;
    }

    public static DasEligibilityRepositoryModule_ProvideDasGuestEligibilityRepositoryFactory create(DasEligibilityRepositoryModule dasEligibilityRepositoryModule, Provider<DasGuestEligibilityRepositoryImpl> provider) {
        return new DasEligibilityRepositoryModule_ProvideDasGuestEligibilityRepositoryFactory(dasEligibilityRepositoryModule, provider);
    }

    public static DasGuestEligibilityRepository provideDasGuestEligibilityRepository(DasEligibilityRepositoryModule dasEligibilityRepositoryModule, DasGuestEligibilityRepositoryImpl dasGuestEligibilityRepositoryImpl) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a null repository fails at injection time rather than later at a call site.
        return Preconditions.checkNotNullFromProvides(dasEligibilityRepositoryModule.provideDasGuestEligibilityRepository(dasGuestEligibilityRepositoryImpl));
    }

    @Override // javax.inject.Provider
    public DasGuestEligibilityRepository get() {
        return provideDasGuestEligibilityRepository(this.module, this.dasGuestEligibilityRepositoryImplProvider.get());
    }
}
