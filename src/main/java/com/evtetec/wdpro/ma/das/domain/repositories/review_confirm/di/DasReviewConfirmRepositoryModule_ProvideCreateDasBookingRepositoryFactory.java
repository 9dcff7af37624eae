/*
 * Exposes CreateDASBookingRepository to the dependency graph by routing an implementation through
 * DasReviewConfirmRepositoryModule. get asks the provider for a CreateDASBookingRepositoryImpl,
 * passes it to the module's provideCreateDasBookingRepository and null-checks the returned value.
 * The module instance is fixed at construction, while the implementation is requested from its
 * provider on each get.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.review_confirm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.das.domain.repositories.review_confirm.CreateDASBookingRepository;
import com.evtetec.wdpro.ma.das.domain.repositories.review_confirm.CreateDASBookingRepositoryImpl;

import javax.inject.Provider;

public final class DasReviewConfirmRepositoryModule_ProvideCreateDasBookingRepositoryFactory implements Factory<CreateDASBookingRepository> {
    /**
     * Held as a plain reference, so the module's provide method runs on this one object for every
     * get.
     */
    private final DasReviewConfirmRepositoryModule module;
    private final Provider<CreateDASBookingRepositoryImpl> repositoryImplProvider;

    public DasReviewConfirmRepositoryModule_ProvideCreateDasBookingRepositoryFactory(DasReviewConfirmRepositoryModule dasReviewConfirmRepositoryModule, Provider<CreateDASBookingRepositoryImpl> provider) {
        this.module = dasReviewConfirmRepositoryModule;
        this.repositoryImplProvider = provider;
    }

    public static DasReviewConfirmRepositoryModule_ProvideCreateDasBookingRepositoryFactory create(DasReviewConfirmRepositoryModule dasReviewConfirmRepositoryModule, Provider<CreateDASBookingRepositoryImpl> provider) {
        return new DasReviewConfirmRepositoryModule_ProvideCreateDasBookingRepositoryFactory(dasReviewConfirmRepositoryModule, provider);
    }

    public static CreateDASBookingRepository provideCreateDasBookingRepository(DasReviewConfirmRepositoryModule dasReviewConfirmRepositoryModule, CreateDASBookingRepositoryImpl createDASBookingRepositoryImpl) {
        // If the module method returns null, this throws a NullPointerException instead of
        // returning null.
        return Preconditions.checkNotNullFromProvides(dasReviewConfirmRepositoryModule.provideCreateDasBookingRepository(createDASBookingRepositoryImpl));
    }

    @Override // javax.inject.Provider
    public CreateDASBookingRepository get() {
        return provideCreateDasBookingRepository(this.module, this.repositoryImplProvider.get());
    }
}
