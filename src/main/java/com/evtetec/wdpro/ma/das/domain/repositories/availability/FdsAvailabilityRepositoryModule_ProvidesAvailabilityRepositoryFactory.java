/*
 * Supplies the FdsExperienceAvailabilityRepository binding by passing an
 * FdsExperienceAvailabilityRepositoryImpl from its provider through the module's
 * providesAvailabilityRepository method. The module instance is fixed at construction and shared
 * by every get call. The implementation is fetched anew from the provider each time.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.availability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FdsAvailabilityRepositoryModule_ProvidesAvailabilityRepositoryFactory implements Factory<FdsExperienceAvailabilityRepository> {
    private final Provider<FdsExperienceAvailabilityRepositoryImpl> availabilityRepositoryImplProvider;
    private final FdsAvailabilityRepositoryModule module;

    @Override
    public FdsExperienceAvailabilityRepository get() {
        // This method adds no scoping or reuse of the implementation; any reuse depends on how the
        // provider is bound.
        return providesAvailabilityRepository(this.module, this.availabilityRepositoryImplProvider.get());
    }

    public FdsAvailabilityRepositoryModule_ProvidesAvailabilityRepositoryFactory(FdsAvailabilityRepositoryModule module, Provider<FdsExperienceAvailabilityRepositoryImpl> availabilityRepositoryImplProvider) {
        this.module = module;
        this.availabilityRepositoryImplProvider = availabilityRepositoryImplProvider;
    }

    public static FdsAvailabilityRepositoryModule_ProvidesAvailabilityRepositoryFactory create(FdsAvailabilityRepositoryModule module, Provider<FdsExperienceAvailabilityRepositoryImpl> availabilityRepositoryImplProvider) {
        return new FdsAvailabilityRepositoryModule_ProvidesAvailabilityRepositoryFactory(module, availabilityRepositoryImplProvider);
    }

    public static FdsExperienceAvailabilityRepository providesAvailabilityRepository(FdsAvailabilityRepositoryModule instance, FdsExperienceAvailabilityRepositoryImpl availabilityRepositoryImpl) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null, so callers never receive a null repository; otherwise the module's result is
        // returned unchanged.
        return Preconditions.checkNotNullFromProvides(instance.providesAvailabilityRepository(availabilityRepositoryImpl));
    }
}
