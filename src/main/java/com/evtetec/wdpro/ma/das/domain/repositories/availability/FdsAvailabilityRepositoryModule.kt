package com.evtetec.wdpro.ma.das.domain.repositories.availability

import dagger.Module
import dagger.Provides

@Module
class FdsAvailabilityRepositoryModule {

    /**
     * There is no scope annotation on this binding, so it adds no caching of its own.
     */
    @Provides
    fun providesAvailabilityRepository(
        availabilityRepositoryImpl: FdsExperienceAvailabilityRepositoryImpl
    ): FdsExperienceAvailabilityRepository =
        availabilityRepositoryImpl

    /**
     * Consumers inject the interface, and Dagger hands them this implementation.
     */
    @Provides
    fun providesDasSingleExperienceAvailabilityRepository(
        dasSingleExperienceAvailabilityRepositoryImpl: DasSingleExperienceAvailabilityRepositoryImpl
    ): DasSingleExperienceAvailabilityRepository =
        dasSingleExperienceAvailabilityRepositoryImpl
}
