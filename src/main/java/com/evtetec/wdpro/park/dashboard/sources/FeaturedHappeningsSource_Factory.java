/*
 * Builds FeaturedHappeningsSource objects for Dagger from providers of an Android Context, a
 * FeaturedHappeningRepository and an AnalyticsUtil. The providers are held from construction;
 * get() routes them to the static provideInstance, which obtains the three values in that order
 * and passes them to a new FeaturedHappeningsSource, so no source object is shared between calls.
 */
package com.evtetec.wdpro.park.dashboard.sources;

import android.content.Context;

import com.evtetec.wdpro.facility.repository.FeaturedHappeningRepository;
import com.evtetec.wdpro.park.analytics.AnalyticsUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturedHappeningsSource_Factory implements Factory<FeaturedHappeningsSource> {
  /**
   * The only factory among these sources that needs an Android Context; it is resolved when get()
   * runs, not when the factory is made.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FeaturedHappeningRepository> featureHappeningRepositoryProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  public FeaturedHappeningsSource_Factory(Provider<Context> contextProvider,
      Provider<FeaturedHappeningRepository> featureHappeningRepositoryProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    this.contextProvider = contextProvider;
    this.featureHappeningRepositoryProvider = featureHappeningRepositoryProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
  }

  @Override
  public FeaturedHappeningsSource get() {
    return provideInstance(contextProvider, featureHappeningRepositoryProvider, analyticsUtilProvider);
  }

  public static FeaturedHappeningsSource provideInstance(Provider<Context> contextProvider,
      Provider<FeaturedHappeningRepository> featureHappeningRepositoryProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    return new FeaturedHappeningsSource(contextProvider.get(), featureHappeningRepositoryProvider.get(), analyticsUtilProvider.get());
  }

  /**
   * Stores the three providers without reading any of them.
   */
  public static FeaturedHappeningsSource_Factory create(Provider<Context> contextProvider,
      Provider<FeaturedHappeningRepository> featureHappeningRepositoryProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    return new FeaturedHappeningsSource_Factory(contextProvider, featureHappeningRepositoryProvider, analyticsUtilProvider);
  }
}
