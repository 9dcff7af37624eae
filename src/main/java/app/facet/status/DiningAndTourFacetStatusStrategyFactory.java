/*
 * Builds DiningAndTourFacetStatusStrategy objects from four providers: context, DateUtils,
 * DiningFacetFormatter and localizer. get() reads every provider once and forwards the values to
 * newInstance, which calls the constructor, so each call yields a new strategy. Whether strategies
 * share one formatter depends on what the formatter provider returns. create is a static shorthand
 * for the constructor, and newInstance builds a strategy from plain values.
 */
package app.facet.status;

import android.content.Context;

import app.glue.GlueTextLocalizer;

import com.evtetec.wdpro.commons.DateUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiningAndTourFacetStatusStrategyFactory implements Factory<DiningAndTourFacetStatusStrategy> {
  private final Provider<Context> contextProvider;

  private final Provider<DateUtils> timeProvider;

  private final Provider<DiningFacetFormatter> diningFacetStrategyProvider;

  private final Provider<GlueTextLocalizer> glueTextUtilProvider;

  public DiningAndTourFacetStatusStrategyFactory(Provider<Context> contextProvider,
      Provider<DateUtils> timeProvider, Provider<DiningFacetFormatter> diningFacetStrategyProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider) {
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
    this.diningFacetStrategyProvider = diningFacetStrategyProvider;
    this.glueTextUtilProvider = glueTextUtilProvider;
  }

  @Override
  public DiningAndTourFacetStatusStrategy get() {
    // Providers are read in constructor-argument order, so a failure in an earlier provider stops
    // the later ones from being queried.
    return newInstance(contextProvider.get(), timeProvider.get(), diningFacetStrategyProvider.get(), glueTextUtilProvider.get());
  }

  public static DiningAndTourFacetStatusStrategyFactory create(Provider<Context> contextProvider,
      Provider<DateUtils> timeProvider, Provider<DiningFacetFormatter> diningFacetStrategyProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider) {
    // Only stores the providers; nothing is built until get() is called.
    return new DiningAndTourFacetStatusStrategyFactory(contextProvider, timeProvider, diningFacetStrategyProvider, glueTextUtilProvider);
  }

  public static DiningAndTourFacetStatusStrategy newInstance(Context context, DateUtils time,
      DiningFacetFormatter diningFacetStrategy, GlueTextLocalizer glueTextUtil) {
    // Takes values that already exist, so a caller can build a strategy without any Provider.
    return new DiningAndTourFacetStatusStrategy(context, time, diningFacetStrategy, glueTextUtil);
  }
}
