/*
 * Supplies the DasSingleExperienceAvailabilityRepository binding. Each get call fetches a
 * DasSingleExperienceAvailabilityRepositoryImpl from its provider and runs it through the module's
 * providesDasSingleExperienceAvailabilityRepository method. The module is supplied once at
 * construction and reused for every call, so any state it holds is shared across those calls. The
 * static helper can also be called directly with an explicit module and implementation.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.availability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FdsAvailabilityRepositoryModule_ProvidesDasSingleExperienceAvailabilityRepositoryFactory implements Factory<DasSingleExperienceAvailabilityRepository> {
    private final Provider<DasSingleExperienceAvailabilityRepositoryImpl> dasSingleExperienceAvailabilityRepositoryImplProvider;
    /**
     * This is the module instance whose method decides what is exposed for the interface. It must
     * be non-null before get is called, because get invokes a method on it.
     */
    private final FdsAvailabilityRepositoryModule module;

    @Override
    public DasSingleExperienceAvailabilityRepository get() {
        return providesDasSingleExperienceAvailabilityRepository(this.module, this.dasSingleExperienceAvailabilityRepositoryImplProvider.get());
    }

    public FdsAvailabilityRepositoryModule_ProvidesDasSingleExperienceAvailabilityRepositoryFactory(FdsAvailabilityRepositoryModule module, Provider<DasSingleExperienceAvailabilityRepositoryImpl> dasSingleExperienceAvailabilityRepositoryImplProvider) {
        this.module = module;
        this.dasSingleExperienceAvailabilityRepositoryImplProvider = dasSingleExperienceAvailabilityRepositoryImplProvider;
    }

    public static FdsAvailabilityRepositoryModule_ProvidesDasSingleExperienceAvailabilityRepositoryFactory create(FdsAvailabilityRepositoryModule module, Provider<DasSingleExperienceAvailabilityRepositoryImpl> dasSingleExperienceAvailabilityRepositoryImplProvider) {
        return new FdsAvailabilityRepositoryModule_ProvidesDasSingleExperienceAvailabilityRepositoryFactory(module, dasSingleExperienceAvailabilityRepositoryImplProvider);
    }

    public static DasSingleExperienceAvailabilityRepository providesDasSingleExperienceAvailabilityRepository(FdsAvailabilityRepositoryModule instance, DasSingleExperienceAvailabilityRepositoryImpl dasSingleExperienceAvailabilityRepositoryImpl) {
        // Turns a null from the module method into an exception here, so the null never reaches
        // injection sites.
        return Preconditions.checkNotNullFromProvides(instance.providesDasSingleExperienceAvailabilityRepository(dasSingleExperienceAvailabilityRepositoryImpl));
    }
}
