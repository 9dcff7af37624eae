/*
 * Supplies the app.tracking AnalyticsTracker2 binding, which AppModule.provideCrashHandler makes
 * from a BrazeFeedbackHandler. get() fetches the handler from its provider and passes it through
 * the static provideCrashHandler, which delegates to the module and rejects a null result.
 */
package app.di;

import javax.inject.Provider;

import app.tracking.AnalyticsTracker2;
import app.injection2.BrazeFeedbackHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsListenerFactory implements Factory<AnalyticsTracker2> {
  private final AppModule module;

  private final Provider<BrazeFeedbackHandler> hkdlAnalyticsListenerProvider;

  public AnalyticsListenerFactory(
      AppModule module, Provider<BrazeFeedbackHandler> hkdlAnalyticsListenerProvider) {
    this.module = module;
    this.hkdlAnalyticsListenerProvider = hkdlAnalyticsListenerProvider;
  }

  @Override
  public AnalyticsTracker2 get() {
    return provideCrashHandler(module, hkdlAnalyticsListenerProvider.get());
  }

  public static AnalyticsListenerFactory create(
      AppModule module, Provider<BrazeFeedbackHandler> hkdlAnalyticsListenerProvider) {
    return new AnalyticsListenerFactory(module, hkdlAnalyticsListenerProvider);
  }

  public static AnalyticsTracker2 provideCrashHandler(
      AppModule module, BrazeFeedbackHandler hkdlAnalyticsListener) {
    // checkNotNull turns a null from the module into a NullPointerException here, instead of
    // letting null reach the injection site.
    return Preconditions.checkNotNull(module.provideCrashHandler(hkdlAnalyticsListener));
  }
}
