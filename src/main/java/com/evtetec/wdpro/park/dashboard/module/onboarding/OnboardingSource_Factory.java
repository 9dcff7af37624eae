/*
 * Supplies OnboardingSource objects built from app version utilities, an OnboardingManager and a
 * Time dependency, each fetched through its provider. The constructor and create only keep the
 * three providers. get() forwards them to provideInstance, which resolves version utilities, then
 * the manager, then time, and constructs a new OnboardingSource. If any provider throws, no source
 * is returned and the providers after it are not queried.
 */
package com.evtetec.wdpro.park.dashboard.module.onboarding;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.utils.AppVersionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingSource_Factory implements Factory<OnboardingSource> {
  private final Provider<AppVersionUtils> appVersionUtilsProvider;

  private final Provider<OnboardingManager> onboardingManagerProvider;

  private final Provider<Time> timeProvider;

  public OnboardingSource_Factory(Provider<AppVersionUtils> appVersionUtilsProvider,
      Provider<OnboardingManager> onboardingManagerProvider, Provider<Time> timeProvider) {
    this.appVersionUtilsProvider = appVersionUtilsProvider;
    this.onboardingManagerProvider = onboardingManagerProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public OnboardingSource get() {
    return provideInstance(appVersionUtilsProvider, onboardingManagerProvider, timeProvider);
  }

  /**
   * This can be called without a factory instance by code that already holds the three providers.
   */
  public static OnboardingSource provideInstance(
      Provider<AppVersionUtils> appVersionUtilsProvider,
      Provider<OnboardingManager> onboardingManagerProvider, Provider<Time> timeProvider) {
    return new OnboardingSource(appVersionUtilsProvider.get(), onboardingManagerProvider.get(), timeProvider.get());
  }

  public static OnboardingSource_Factory create(Provider<AppVersionUtils> appVersionUtilsProvider,
      Provider<OnboardingManager> onboardingManagerProvider, Provider<Time> timeProvider) {
    return new OnboardingSource_Factory(appVersionUtilsProvider, onboardingManagerProvider, timeProvider);
  }
}
