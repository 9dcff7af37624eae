/*
 * Builds DigitalPassImpl objects from six dependency providers. The constructor or create stores
 * the providers once. Each call to get resolves all six and passes the results to newInstance,
 * which calls the DigitalPassImpl constructor. Nothing is cached here, so every get call yields a
 * new DigitalPassImpl. Whether its dependencies are shared instances depends on the providers
 * supplied.
 */
package com.evtetec.wdpro.mmdp.api;

import dagger.internal.Factory;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.mmdp.data.cache.MmdpEnrollmentFlowCompletionCache;
import com.evtetec.wdpro.mmdp.data.task.executor.MmdpAppStartupTaskExecutor;
import com.evtetec.wdpro.mmdp.data.use_case.configuration.MmdpIsDigitalPassEnabledForAppVersionUseCase;
import com.evtetec.wdpro.mmdp.data.use_case.configuration.MmdpIsEnrollmentStatusApiEnabledUseCase;
import com.evtetec.wdpro.mmdp.data.use_case.enrollment.MmdpGetGuestEligibilityInformation;

import javax.inject.Provider;

public final class DigitalPassImpl_Factory implements Factory<DigitalPassImpl> {
  /**
   * None of the six providers is asked for a value at construction time, only on each get call, so
   * a dependency that cannot be built fails only when get runs.
   */
  private final Provider<MmdpGetGuestEligibilityInformation> getGuestEligibilityInformationProvider;

  private final Provider<MmdpEnrollmentFlowCompletionCache> enrollmentFlowCompletionCacheProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<MmdpAppStartupTaskExecutor> appStartupTaskExecutorProvider;

  private final Provider<MmdpIsDigitalPassEnabledForAppVersionUseCase> getDigitalPassEnabledForAppVersionProvider;

  private final Provider<MmdpIsEnrollmentStatusApiEnabledUseCase> isEnrollmentStatusApiEnabledUseCaseProvider;

  /**
   * Only stores the providers. A null provider is kept as is and surfaces as a
   * NullPointerException only when get calls it.
   */
  public DigitalPassImpl_Factory(
      Provider<MmdpGetGuestEligibilityInformation> getGuestEligibilityInformationProvider,
      Provider<MmdpEnrollmentFlowCompletionCache> enrollmentFlowCompletionCacheProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<MmdpAppStartupTaskExecutor> appStartupTaskExecutorProvider,
      Provider<MmdpIsDigitalPassEnabledForAppVersionUseCase> getDigitalPassEnabledForAppVersionProvider,
      Provider<MmdpIsEnrollmentStatusApiEnabledUseCase> isEnrollmentStatusApiEnabledUseCaseProvider) {
    this.getGuestEligibilityInformationProvider = getGuestEligibilityInformationProvider;
    this.enrollmentFlowCompletionCacheProvider = enrollmentFlowCompletionCacheProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.appStartupTaskExecutorProvider = appStartupTaskExecutorProvider;
    this.getDigitalPassEnabledForAppVersionProvider = getDigitalPassEnabledForAppVersionProvider;
    this.isEnrollmentStatusApiEnabledUseCaseProvider = isEnrollmentStatusApiEnabledUseCaseProvider;
  }

  @Override
  public DigitalPassImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order:
    // eligibility information first, the enrollment status use case last. If one throws, the later
    // ones are not called and no DigitalPassImpl is built.
    return newInstance(getGuestEligibilityInformationProvider.get(), enrollmentFlowCompletionCacheProvider.get(), authenticationManagerProvider.get(), appStartupTaskExecutorProvider.get(), getDigitalPassEnabledForAppVersionProvider.get(), isEnrollmentStatusApiEnabledUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor, with the same parameter order, and it adds no checks of
   * its own.
   */
  public static DigitalPassImpl_Factory create(
      Provider<MmdpGetGuestEligibilityInformation> getGuestEligibilityInformationProvider,
      Provider<MmdpEnrollmentFlowCompletionCache> enrollmentFlowCompletionCacheProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<MmdpAppStartupTaskExecutor> appStartupTaskExecutorProvider,
      Provider<MmdpIsDigitalPassEnabledForAppVersionUseCase> getDigitalPassEnabledForAppVersionProvider,
      Provider<MmdpIsEnrollmentStatusApiEnabledUseCase> isEnrollmentStatusApiEnabledUseCaseProvider) {
    return new DigitalPassImpl_Factory(getGuestEligibilityInformationProvider, enrollmentFlowCompletionCacheProvider, authenticationManagerProvider, appStartupTaskExecutorProvider, getDigitalPassEnabledForAppVersionProvider, isEnrollmentStatusApiEnabledUseCaseProvider);
  }

  /**
   * Builds the object directly from values the caller already holds, skipping the providers.
   * Arguments go positionally to the DigitalPassImpl constructor, so the parameter order here must
   * follow that constructor.
   */
  public static DigitalPassImpl newInstance(
      MmdpGetGuestEligibilityInformation getGuestEligibilityInformation,
      MmdpEnrollmentFlowCompletionCache enrollmentFlowCompletionCache,
      AuthenticationManager authenticationManager, MmdpAppStartupTaskExecutor appStartupTaskExecutor,
      MmdpIsDigitalPassEnabledForAppVersionUseCase getDigitalPassEnabledForAppVersion,
      MmdpIsEnrollmentStatusApiEnabledUseCase isEnrollmentStatusApiEnabledUseCase) {
    return new DigitalPassImpl(getGuestEligibilityInformation, enrollmentFlowCompletionCache, authenticationManager, appStartupTaskExecutor, getDigitalPassEnabledForAppVersion, isEnrollmentStatusApiEnabledUseCase);
  }
}
