/*
 * Dagger module that supplies DasUserEligibilityRepositoryImpl wherever
 * DasUserEligibilityRepository is injected, returning the injected instance unchanged.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.eligibility

import dagger.Module
import dagger.Provides

@Module
class FdsUserEligibilityRepositoryModule {

    @Provides
    fun provideDasUserEligibilityRepository(dasUserEligibilityRepositoryImpl: DasUserEligibilityRepositoryImpl): DasUserEligibilityRepository =
        dasUserEligibilityRepositoryImpl
}
