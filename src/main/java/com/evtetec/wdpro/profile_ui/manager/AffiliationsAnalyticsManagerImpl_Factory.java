/*
 * Produces AffiliationsAnalyticsManagerImpl objects by taking a ProfileManagerAsyncApiCalls and an
 * AnalyticsHelper from their providers and passing them to the implementation's constructor. Each
 * get call creates a new manager and asks both providers again. newInstance is the one place that
 * constructor is called.
 */
package com.evtetec.wdpro.profile_ui.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

public final class AffiliationsAnalyticsManagerImpl_Factory implements Factory<AffiliationsAnalyticsManagerImpl> {
  private final Provider<ProfileManagerAsyncApiCalls> profileManagerAsyncApiCallsProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public AffiliationsAnalyticsManagerImpl_Factory(
      Provider<ProfileManagerAsyncApiCalls> profileManagerAsyncApiCallsProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.profileManagerAsyncApiCallsProvider = profileManagerAsyncApiCallsProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public AffiliationsAnalyticsManagerImpl get() {
    // The async API calls dependency is obtained before the analytics helper, matching the
    // constructor's parameter order.
    return newInstance(profileManagerAsyncApiCallsProvider.get(), analyticsHelperProvider.get());
  }

  public static AffiliationsAnalyticsManagerImpl_Factory create(
      Provider<ProfileManagerAsyncApiCalls> profileManagerAsyncApiCallsProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AffiliationsAnalyticsManagerImpl_Factory(profileManagerAsyncApiCallsProvider, analyticsHelperProvider);
  }

  public static AffiliationsAnalyticsManagerImpl newInstance(
      ProfileManagerAsyncApiCalls profileManagerAsyncApiCalls, AnalyticsHelper analyticsHelper) {
    // A constructor call always produces an object, so no null check is needed, unlike the
    // module-based factories.
    return new AffiliationsAnalyticsManagerImpl(profileManagerAsyncApiCalls, analyticsHelper);
  }
}
