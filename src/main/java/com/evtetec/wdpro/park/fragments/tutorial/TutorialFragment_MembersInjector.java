/*
 * Fills a TutorialFragment's injected fields with a Dagger MembersInjector. The instance first
 * goes through the base Fragment injector, then receives an AnalyticsHelper and an
 * AnalyticsTimeTracker from their providers. The static create method is the factory that builds
 * it from those three dependencies.
 */
package com.evtetec.wdpro.park.fragments.tutorial;

import android.support.v4.app.Fragment;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.monitor.AnalyticsTimeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("JavaDoc")
public final class TutorialFragment_MembersInjector implements MembersInjector<TutorialFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<AnalyticsTimeTracker> analyticsTimeTrackerProvider;

  public TutorialFragment_MembersInjector(
      MembersInjector<Fragment> supertypeInjector,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AnalyticsTimeTracker> analyticsTimeTrackerProvider) {
    // These asserts only run when assertions are enabled; otherwise null dependencies are stored
    // without a check.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert analyticsTimeTrackerProvider != null;
    this.analyticsTimeTrackerProvider = analyticsTimeTrackerProvider;
  }

  @Override
  public void injectMembers(TutorialFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injects the base class members first, so the subclass fields are set afterwards.
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again, so whether instances are shared depends on how the
    // provider is scoped.
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.analyticsTimeTracker = analyticsTimeTrackerProvider.get();
  }

  public static MembersInjector<TutorialFragment> create(
      MembersInjector<Fragment> supertypeInjector,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AnalyticsTimeTracker> analyticsTimeTrackerProvider) {
    return
        new TutorialFragment_MembersInjector(
            supertypeInjector, analyticsHelperProvider, analyticsTimeTrackerProvider);
  }
}
