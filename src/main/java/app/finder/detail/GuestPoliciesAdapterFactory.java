/*
 * Dagger factory for GuestPoliciesAdapter. Each get() reads a Context, an AnalyticsTracker2 and a
 * GlueTextLocalizer from its providers and builds a new adapter, so no instance is cached here.
 * create() wraps the three providers in a factory; newInstance() builds an adapter from values the
 * caller already holds.
 */
package app.finder.detail;

import android.content.Context;

import analytics2.AnalyticsTracker2;

import app.glue.GlueTextLocalizer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestPoliciesAdapterFactory implements Factory<GuestPoliciesAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsTracker2> analyticsTrackerProvider;

  private final Provider<GlueTextLocalizer> glueTextUtilProvider;

  public GuestPoliciesAdapterFactory(Provider<Context> contextProvider,
      Provider<AnalyticsTracker2> analyticsTrackerProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider) {
    this.contextProvider = contextProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.glueTextUtilProvider = glueTextUtilProvider;
  }

  public static GuestPoliciesAdapterFactory create(Provider<Context> contextProvider,
      Provider<AnalyticsTracker2> analyticsTrackerProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider) {
    return new GuestPoliciesAdapterFactory(contextProvider, analyticsTrackerProvider, glueTextUtilProvider);
  }

  public static GuestPoliciesAdapter newInstance(Context context, AnalyticsTracker2 analyticsTracker,
      GlueTextLocalizer glueTextUtil) {
    return new GuestPoliciesAdapter(context, analyticsTracker, glueTextUtil);
  }

  @Override
  public GuestPoliciesAdapter get() {
    // Providers are read in constructor order: context, tracker, localizer. Each get() builds a
    // new adapter.
    return newInstance(contextProvider.get(), analyticsTrackerProvider.get(), glueTextUtilProvider.get());
  }
}
