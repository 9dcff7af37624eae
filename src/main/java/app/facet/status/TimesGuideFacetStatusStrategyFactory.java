/*
 * Builds TimesGuideFacetStatusStrategy objects from four providers: context, DateUtils,
 * DiningFacetFormatter and localizer. get() reads every provider once and forwards the values to
 * newInstance, which calls the constructor, so each call yields a new strategy. Whether strategies
 * share a formatter depends on what that provider returns. create is a static shorthand for the
 * constructor, and newInstance takes plain values instead of providers.
 */
package app.facet.status;

import android.content.Context;

import app.glue.GlueTextLocalizer;

import com.evtetec.wdpro.commons.DateUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimesGuideFacetStatusStrategyFactory implements Factory<TimesGuideFacetStatusStrategy> {
  private final Provider<Context> contextProvider;

  private final Provider<DateUtils> timeProvider;

  private final Provider<DiningFacetFormatter> diningFacetStrategyProvider;

  private final Provider<GlueTextLocalizer> glueTextUtilProvider;

  public TimesGuideFacetStatusStrategyFactory(Provider<Context> contextProvider, Provider<DateUtils> timeProvider,
      Provider<DiningFacetFormatter> diningFacetStrategyProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider) {
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
    this.diningFacetStrategyProvider = diningFacetStrategyProvider;
    this.glueTextUtilProvider = glueTextUtilProvider;
  }

  @Override
  public TimesGuideFacetStatusStrategy get() {
    // Providers are read in constructor-argument order, so an exception from an earlier one stops
    // the later ones from being queried.
    return newInstance(contextProvider.get(), timeProvider.get(), diningFacetStrategyProvider.get(), glueTextUtilProvider.get());
  }

  public static TimesGuideFacetStatusStrategyFactory create(Provider<Context> contextProvider,
      Provider<DateUtils> timeProvider, Provider<DiningFacetFormatter> diningFacetStrategyProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider) {
    // Only stores the providers; nothing is built until get() is called.
    return new TimesGuideFacetStatusStrategyFactory(contextProvider, timeProvider, diningFacetStrategyProvider, glueTextUtilProvider);
  }

  public static TimesGuideFacetStatusStrategy newInstance(Context context, DateUtils time,
      DiningFacetFormatter diningFacetStrategy, GlueTextLocalizer glueTextUtil) {
    // Lets a caller build a strategy from objects it already holds.
    return new TimesGuideFacetStatusStrategy(context, time, diningFacetStrategy, glueTextUtil);
  }
}
