/*
 * Dagger factory for `ParkAppsAnalyticsListener`. `create` keeps providers for the feedback
 * handler, the feedback config and the authentication manager. `get` delegates to the static
 * `provideInstance`, which builds a new listener on each call. The first two dependencies are
 * resolved at construction. The authentication manager is handed over as a lazy wrapper and is not
 * created until the listener first asks for it.
 */
package com.evtetec.wdpro.park.analytics;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkAppsAnalyticsListener_Factory implements Factory<ParkAppsAnalyticsListener> {
  private final Provider<FeedbackHandler> feedbackHandlerProvider;

  private final Provider<FeedbackConfig> feedbackConfigProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public ParkAppsAnalyticsListener_Factory(Provider<FeedbackHandler> feedbackHandlerProvider,
      Provider<FeedbackConfig> feedbackConfigProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.feedbackHandlerProvider = feedbackHandlerProvider;
    this.feedbackConfigProvider = feedbackConfigProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public ParkAppsAnalyticsListener get() {
    return provideInstance(feedbackHandlerProvider, feedbackConfigProvider, authenticationManagerProvider);
  }

  public static ParkAppsAnalyticsListener provideInstance(
      Provider<FeedbackHandler> feedbackHandlerProvider,
      Provider<FeedbackConfig> feedbackConfigProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    // `DoubleCheck.lazy` memoizes the provider, so the listener's first `get()` resolves the
    // authentication manager and later calls return that same object. Each listener built here
    // gets its own wrapper.
    return new ParkAppsAnalyticsListener(feedbackHandlerProvider.get(), feedbackConfigProvider.get(), DoubleCheck.lazy(authenticationManagerProvider));
  }

  public static ParkAppsAnalyticsListener_Factory create(
      Provider<FeedbackHandler> feedbackHandlerProvider,
      Provider<FeedbackConfig> feedbackConfigProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new ParkAppsAnalyticsListener_Factory(feedbackHandlerProvider, feedbackConfigProvider, authenticationManagerProvider);
  }
}
