/*
 * Dagger factory for TourTimesAdapter. Each get() reads a Context, a DateUtils and a
 * GlueTextLocalizer from its three providers and builds a new adapter, so adapters are never
 * shared through this factory. create() wraps the providers, and newInstance() builds an adapter
 * from values already in hand.
 */
package app.finder.detail;

import android.content.Context;

import com.evtetec.wdpro.commons.DateUtils;

import app.glue.GlueTextLocalizer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TourTimesAdapterFactory implements Factory<TourTimesAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<DateUtils> timeProvider;

  private final Provider<GlueTextLocalizer> glueTextUtilProvider;

  public TourTimesAdapterFactory(Provider<Context> contextProvider,
      Provider<DateUtils> timeProvider, Provider<GlueTextLocalizer> glueTextUtilProvider) {
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
    this.glueTextUtilProvider = glueTextUtilProvider;
  }

  public static TourTimesAdapterFactory create(Provider<Context> contextProvider,
      Provider<DateUtils> timeProvider, Provider<GlueTextLocalizer> glueTextUtilProvider) {
    return new TourTimesAdapterFactory(contextProvider, timeProvider, glueTextUtilProvider);
  }

  public static TourTimesAdapter newInstance(Context context, DateUtils time,
      GlueTextLocalizer glueTextUtil) {
    return new TourTimesAdapter(context, time, glueTextUtil);
  }

  @Override
  public TourTimesAdapter get() {
    // Provider values are passed in constructor order: context, DateUtils, localizer.
    return newInstance(contextProvider.get(), timeProvider.get(), glueTextUtilProvider.get());
  }
}
