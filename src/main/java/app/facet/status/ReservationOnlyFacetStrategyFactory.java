/*
 * Builds ReservationOnlyFacetStrategy objects from a Context provider and a GlueTextLocalizer
 * provider. Each get() reads both providers and calls newInstance, which constructs a new
 * strategy, so nothing is cached here. create wraps the providers in a factory, and newInstance
 * takes plain values.
 */
package app.facet.status;

import android.content.Context;

import app.glue.GlueTextLocalizer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationOnlyFacetStrategyFactory implements Factory<ReservationOnlyFacetStrategy> {
  private final Provider<Context> contextProvider;

  private final Provider<GlueTextLocalizer> glueTextUtilProvider;

  public ReservationOnlyFacetStrategyFactory(Provider<Context> contextProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider) {
    this.contextProvider = contextProvider;
    this.glueTextUtilProvider = glueTextUtilProvider;
  }

  @Override
  public ReservationOnlyFacetStrategy get() {
    // Both providers are queried on every call, in argument order.
    return newInstance(contextProvider.get(), glueTextUtilProvider.get());
  }

  public static ReservationOnlyFacetStrategyFactory create(Provider<Context> contextProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider) {
    return new ReservationOnlyFacetStrategyFactory(contextProvider, glueTextUtilProvider);
  }

  public static ReservationOnlyFacetStrategy newInstance(Context context, GlueTextLocalizer glueTextUtil) {
    return new ReservationOnlyFacetStrategy(context, glueTextUtil);
  }
}
