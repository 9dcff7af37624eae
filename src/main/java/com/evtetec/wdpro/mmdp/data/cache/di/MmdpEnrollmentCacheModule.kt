/*
 * Dagger module that binds each cache interface to its shared-preference implementation, so
 * injecting MmdpEnrollmentInformationCache or MmdpEnrollmentFlowCompletionCache yields the
 * internal classes.
 */
package com.evtetec.wdpro.mmdp.data.cache.di

import com.evtetec.wdpro.mmdp.data.cache.MmdpEnrollmentFlowCompletionCache
import com.evtetec.wdpro.mmdp.data.cache.MmdpEnrollmentFlowCompletionPreferenceCache
import com.evtetec.wdpro.mmdp.data.cache.MmdpEnrollmentInformationCache
import com.evtetec.wdpro.mmdp.data.cache.MmdpEnrollmentInformationPreferencesCache
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class MmdpEnrollmentCacheModule {

    @Binds
    @Singleton
    internal abstract fun provideEnrollmentInformationCache(
        enrollmentInformationPreferencesCache: MmdpEnrollmentInformationPreferencesCache
    ): MmdpEnrollmentInformationCache

    @Binds
    @Singleton
    internal abstract fun provideEnrollmentCompletionCache(
        enrollmentFlowCompletionCache: MmdpEnrollmentFlowCompletionPreferenceCache
    ): MmdpEnrollmentFlowCompletionCache

}
