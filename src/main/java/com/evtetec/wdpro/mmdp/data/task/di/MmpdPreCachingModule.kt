/*
 * Supplies the bindings the pre-caching path depends on: the eligibility use case implementation,
 * the authentication event stream, the timestamp preference key and the cache lifetime read from
 * configuration. Each is a singleton, so the task and the timestamp delegate share one instance.
 */
package com.evtetec.wdpro.mmdp.data.task.di

import androidx.lifecycle.LiveData

import com.evtetec.wdpro.ma.support.authentication.AuthenticationEvent
import com.evtetec.wdpro.ma.support.authentication.AuthenticationLiveData
import com.evtetec.wdpro.mmdp.data.repositories.content.configuration.MmdpConfigurationProvider
import com.evtetec.wdpro.mmdp.data.use_case.enrollment.MmdpGetGuestEligibilityInformation
import com.evtetec.wdpro.mmdp.data.use_case.enrollment.MmdpGetGuestEligibilityInformationWithCacheRefreshUseCase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
internal class MmpdPreCachingModule {
    /**
     * Binds the interface to the cache-refreshing variant, so the task's eligibility call goes
     * through it.
     */
    @Provides
    @Singleton
    @JvmName("provideGetEnrollmentStatusUseCase\$mmdp_data_release")
    internal fun provideGetEnrollmentStatusUseCase(impl: MmdpGetGuestEligibilityInformationWithCacheRefreshUseCase): MmdpGetGuestEligibilityInformation =
        impl

    @Provides
    @Singleton
    @JvmName("provideAuthenticationLiveData\$mmdp_data_release")
    internal fun provideAuthenticationLiveData(authenticationLiveData: AuthenticationLiveData): LiveData<AuthenticationEvent> =
        authenticationLiveData

    /**
     * A constant key, so the stored timestamp is found again after the process restarts.
     */
    @Provides
    @Singleton
    @MmdpEnrollmentStatusRefreshTimestampPreferenceKey
    @JvmName("provideEnrollmentStatusRefreshTimestampPreferenceKey\$mmdp_data_release")
    internal fun provideEnrollmentStatusRefreshTimestampPreferenceKey(): String =
        ENROLLMENT_STATUS_REFRESH_TIMESTAMP_KEY

    @Provides
    @Singleton
    @MmdpEligibilityCacheTtl
    @JvmName("provideEnrollmentStatusCacheTtl\$mmdp_data_release")
    internal fun provideEnrollmentStatusCacheTtl(configurationProvider: MmdpConfigurationProvider): Long? {
        // Because of @Singleton this is read from configuration once; a null lifetime is passed on
        // unchanged to whatever injects it.
        return configurationProvider.getEnrollmentStatusPreCachingConfiguration().cacheTtlInMillis
    }

    companion object {
        private const val ENROLLMENT_STATUS_REFRESH_TIMESTAMP_KEY = "ENROLLMENT_STATUS_REFRESH_TIMESTAMP_KEY"
    }
}
