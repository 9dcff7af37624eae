/*
 * Assembles MmdpEnrollmentStatusPreCachingTask from six dependencies, each held behind its own
 * Provider. They cover authentication state and events, the guest-eligibility lookup, a
 * pre-caching enabled check, an enrollment-flow completion cache and clearing of the refresh
 * timestamp. create() and the constructor only store the providers, so nothing is resolved until
 * get(). get() then resolves all six and hands them to newInstance, which calls the task
 * constructor.
 */
package com.evtetec.wdpro.mmdp.data.task.precaching;

import androidx.lifecycle.LiveData;

import dagger.internal.Factory;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.ma.support.authentication.AuthenticationEvent;
import com.evtetec.wdpro.mmdp.data.cache.MmdpEnrollmentFlowCompletionCache;
import com.evtetec.wdpro.mmdp.data.use_case.enrollment.MmdpClearEnrollmentStatusRefreshTimestampUseCase;
import com.evtetec.wdpro.mmdp.data.use_case.enrollment.MmdpGetEnrollmentInformationPreCachingEnabledUseCase;
import com.evtetec.wdpro.mmdp.data.use_case.enrollment.MmdpGetGuestEligibilityInformation;

import javax.inject.Provider;

public final class MmdpEnrollmentStatusPreCachingTask_Factory implements Factory<MmdpEnrollmentStatusPreCachingTask> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * Typed as LiveData<AuthenticationEvent> rather than AuthenticationLiveData. This matches the
   * type produced by MmpdPreCachingModule_ProvideAuthenticationLiveData$mmdp_data_releaseFactory,
   * which wraps an AuthenticationLiveData.
   */
  private final Provider<LiveData<AuthenticationEvent>> authenticationLiveDataProvider;

  /**
   * Requests the interface type, which is the same type supplied by
   * MmpdPreCachingModule_ProvideGetEnrollmentStatusUseCase$mmdp_data_releaseFactory from the
   * cache-refresh use case.
   */
  private final Provider<MmdpGetGuestEligibilityInformation> getGuestEligibilityInformationProvider;

  private final Provider<MmdpGetEnrollmentInformationPreCachingEnabledUseCase> preCachingEnabledUseCaseProvider;

  private final Provider<MmdpEnrollmentFlowCompletionCache> enrollmentFlowCompletionCacheProvider;

  /**
   * Supplies the use case that clears the stored refresh timestamp. Like the other five, it is not
   * resolved until get() runs.
   */
  private final Provider<MmdpClearEnrollmentStatusRefreshTimestampUseCase> clearEnrollmentStatusRefreshTimestampUseCaseProvider;

  public MmdpEnrollmentStatusPreCachingTask_Factory(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<LiveData<AuthenticationEvent>> authenticationLiveDataProvider,
      Provider<MmdpGetGuestEligibilityInformation> getGuestEligibilityInformationProvider,
      Provider<MmdpGetEnrollmentInformationPreCachingEnabledUseCase> preCachingEnabledUseCaseProvider,
      Provider<MmdpEnrollmentFlowCompletionCache> enrollmentFlowCompletionCacheProvider,
      Provider<MmdpClearEnrollmentStatusRefreshTimestampUseCase> clearEnrollmentStatusRefreshTimestampUseCaseProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.authenticationLiveDataProvider = authenticationLiveDataProvider;
    this.getGuestEligibilityInformationProvider = getGuestEligibilityInformationProvider;
    this.preCachingEnabledUseCaseProvider = preCachingEnabledUseCaseProvider;
    this.enrollmentFlowCompletionCacheProvider = enrollmentFlowCompletionCacheProvider;
    this.clearEnrollmentStatusRefreshTimestampUseCaseProvider = clearEnrollmentStatusRefreshTimestampUseCaseProvider;
  }

  @Override
  public MmdpEnrollmentStatusPreCachingTask get() {
    // Java evaluates these arguments left to right, so the providers are called in
    // constructor-parameter order. A provider that throws stops construction before the later
    // providers are queried.
    return newInstance(authenticationManagerProvider.get(), authenticationLiveDataProvider.get(), getGuestEligibilityInformationProvider.get(), preCachingEnabledUseCaseProvider.get(), enrollmentFlowCompletionCacheProvider.get(), clearEnrollmentStatusRefreshTimestampUseCaseProvider.get());
  }

  public static MmdpEnrollmentStatusPreCachingTask_Factory create(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<LiveData<AuthenticationEvent>> authenticationLiveDataProvider,
      Provider<MmdpGetGuestEligibilityInformation> getGuestEligibilityInformationProvider,
      Provider<MmdpGetEnrollmentInformationPreCachingEnabledUseCase> preCachingEnabledUseCaseProvider,
      Provider<MmdpEnrollmentFlowCompletionCache> enrollmentFlowCompletionCacheProvider,
      Provider<MmdpClearEnrollmentStatusRefreshTimestampUseCase> clearEnrollmentStatusRefreshTimestampUseCaseProvider) {
    return new MmdpEnrollmentStatusPreCachingTask_Factory(authenticationManagerProvider, authenticationLiveDataProvider, getGuestEligibilityInformationProvider, preCachingEnabledUseCaseProvider, enrollmentFlowCompletionCacheProvider, clearEnrollmentStatusRefreshTimestampUseCaseProvider);
  }

  /**
   * Static route for callers that already hold all six objects. It adds no checks and forwards
   * each argument unchanged to the task constructor.
   */
  public static MmdpEnrollmentStatusPreCachingTask newInstance(
      AuthenticationManager authenticationManager,
      LiveData<AuthenticationEvent> authenticationLiveData,
      MmdpGetGuestEligibilityInformation getGuestEligibilityInformation,
      MmdpGetEnrollmentInformationPreCachingEnabledUseCase preCachingEnabledUseCase,
      MmdpEnrollmentFlowCompletionCache enrollmentFlowCompletionCache,
      MmdpClearEnrollmentStatusRefreshTimestampUseCase clearEnrollmentStatusRefreshTimestampUseCase) {
    return new MmdpEnrollmentStatusPreCachingTask(authenticationManager, authenticationLiveData, getGuestEligibilityInformation, preCachingEnabledUseCase, enrollmentFlowCompletionCache, clearEnrollmentStatusRefreshTimestampUseCase);
  }
}
