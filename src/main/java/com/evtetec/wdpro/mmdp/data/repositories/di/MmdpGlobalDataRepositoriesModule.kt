/*
 * Dagger module that binds the eligibility information interface to its cached implementation.
 */
package com.evtetec.wdpro.mmdp.data.repositories.di

import com.evtetec.wdpro.mmdp.data.repositories.enrollment.MmdpCachedEligibilityInformationRepository
import com.evtetec.wdpro.mmdp.data.repositories.enrollment.MmdpEligibilityInformationRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class MmdpGlobalDataRepositoriesModule {

    @Singleton
    @Provides
    @JvmName("provideEnrollmentInformationRepository\$mmdp_data_release")
    internal fun provideEnrollmentInformationRepository(
        enrollmentInformationRepository: MmdpCachedEligibilityInformationRepository
    ): MmdpEligibilityInformationRepository = enrollmentInformationRepository
}
