/*
 * Builds ClosedFacetStatusStrategy objects from three providers: a Context, a DateUtils and a
 * GlueTextLocalizer. get() reads every provider once per call and hands the values to newInstance,
 * so each call returns a newly constructed strategy. create wraps a set of providers in a factory,
 * and newInstance builds a strategy directly from plain values without any provider.
 */
package app.facet.status;

import android.content.Context;

import app.glue.GlueTextLocalizer;

import com.evtetec.wdpro.commons.DateUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClosedFacetStatusStrategyFactory implements Factory<ClosedFacetStatusStrategy> {
  private final Provider<Context> contextProvider;

  private final Provider<DateUtils> timeProvider;

  private final Provider<GlueTextLocalizer> glueTextUtilProvider;

  public ClosedFacetStatusStrategyFactory(Provider<Context> contextProvider, Provider<DateUtils> timeProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider) {
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
    this.glueTextUtilProvider = glueTextUtilProvider;
  }

  @Override
  public ClosedFacetStatusStrategy get() {
    // Providers are queried in constructor-argument order. Whether repeated calls share a context
    // or localizer depends entirely on what those providers return.
    return newInstance(contextProvider.get(), timeProvider.get(), glueTextUtilProvider.get());
  }

  public static ClosedFacetStatusStrategyFactory create(Provider<Context> contextProvider,
      Provider<DateUtils> timeProvider, Provider<GlueTextLocalizer> glueTextUtilProvider) {
    // Equivalent to calling the public constructor; no providers are read until get() is called.
    return new ClosedFacetStatusStrategyFactory(contextProvider, timeProvider, glueTextUtilProvider);
  }

  public static ClosedFacetStatusStrategy newInstance(Context context, DateUtils time, GlueTextLocalizer glueTextUtil) {
    return new ClosedFacetStatusStrategy(context, time, glueTextUtil);
  }
}
