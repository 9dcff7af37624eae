/*
 * Builds MmdpCachedEligibilityInformationRepository instances from three dependencies: an
 * MmdpEnrollmentInformationService, an MmdpEnrollmentInformationCache and an
 * EnrollmentStatusRefreshTimeStampDelegate. No module is involved; the factory calls the
 * repository's constructor directly. The three Providers are stored at construction. Every get()
 * resolves each of them and passes the results to newInstance, so the factory itself keeps no
 * repository between calls.
 */
package com.evtetec.wdpro.mmdp.data.repositories.enrollment;

import dagger.internal.Factory;

import com.evtetec.wdpro.mmdp.data.cache.MmdpEnrollmentInformationCache;
import com.evtetec.wdpro.mmdp.data.endpoints.MmdpEnrollmentInformationService;
import com.evtetec.wdpro.mmdp.data.task.delegate.EnrollmentStatusRefreshTimeStampDelegate;

import javax.inject.Provider;

public final class MmdpCachedEligibilityInformationRepository_Factory implements Factory<MmdpCachedEligibilityInformationRepository> {
    private final Provider<MmdpEnrollmentInformationService> enrollmentInformationServiceProvider;

    private final Provider<MmdpEnrollmentInformationCache> enrollmentInformationCacheProvider;

    /**
     * Supplies the EnrollmentStatusRefreshTimeStampDelegate that is passed as the repository's
     * third constructor argument, named lastCacheRefreshDelegate.
     */
    private final Provider<EnrollmentStatusRefreshTimeStampDelegate> lastCacheRefreshDelegateProvider;

    public MmdpCachedEligibilityInformationRepository_Factory(
            Provider<MmdpEnrollmentInformationService> enrollmentInformationServiceProvider,
            Provider<MmdpEnrollmentInformationCache> enrollmentInformationCacheProvider,
            Provider<EnrollmentStatusRefreshTimeStampDelegate> lastCacheRefreshDelegateProvider) {
        this.enrollmentInformationServiceProvider = enrollmentInformationServiceProvider;
        this.enrollmentInformationCacheProvider = enrollmentInformationCacheProvider;
        this.lastCacheRefreshDelegateProvider = lastCacheRefreshDelegateProvider;
    }

    @Override
    public MmdpCachedEligibilityInformationRepository get() {
        // Java evaluates arguments from left to right, so the service Provider is queried first,
        // then the cache Provider and then the delegate Provider. If one of them throws, the later
        // ones are not called and no repository is built.
        return newInstance(enrollmentInformationServiceProvider.get(), enrollmentInformationCacheProvider.get(), lastCacheRefreshDelegateProvider.get());
    }

    /**
     * Static counterpart of the constructor. It only stores the Providers, so it can be called
     * before any of them can resolve.
     */
    public static MmdpCachedEligibilityInformationRepository_Factory create(
            Provider<MmdpEnrollmentInformationService> enrollmentInformationServiceProvider,
            Provider<MmdpEnrollmentInformationCache> enrollmentInformationCacheProvider,
            Provider<EnrollmentStatusRefreshTimeStampDelegate> lastCacheRefreshDelegateProvider) {
        return new MmdpCachedEligibilityInformationRepository_Factory(enrollmentInformationServiceProvider, enrollmentInformationCacheProvider, lastCacheRefreshDelegateProvider);
    }

    /**
     * Calls the constructor with exactly the arguments given, in the same order (service, cache,
     * delegate). Unlike the module-backed factories, it does no null check of its own.
     */
    public static MmdpCachedEligibilityInformationRepository newInstance(MmdpEnrollmentInformationService enrollmentInformationService, MmdpEnrollmentInformationCache enrollmentInformationCache, EnrollmentStatusRefreshTimeStampDelegate lastCacheRefreshDelegate) {
        return new MmdpCachedEligibilityInformationRepository(enrollmentInformationService, enrollmentInformationCache, lastCacheRefreshDelegate);
    }
}
