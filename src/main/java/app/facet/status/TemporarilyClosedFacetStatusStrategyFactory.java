/*
 * Builds TemporarilyClosedFacetStatusStrategy objects from a Context provider and a
 * GlueTextLocalizer provider. get() reads both providers each time and constructs a new strategy
 * through newInstance. create wraps the providers in a factory, and newInstance builds a strategy
 * from plain values.
 */
package app.facet.status;

import android.content.Context;

import app.glue.GlueTextLocalizer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemporarilyClosedFacetStatusStrategyFactory implements Factory<TemporarilyClosedFacetStatusStrategy> {
  private final Provider<Context> contextProvider;

  private final Provider<GlueTextLocalizer> glueTextUtilProvider;

  public TemporarilyClosedFacetStatusStrategyFactory(Provider<Context> contextProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider) {
    this.contextProvider = contextProvider;
    this.glueTextUtilProvider = glueTextUtilProvider;
  }

  @Override
  public TemporarilyClosedFacetStatusStrategy get() {
    // Context is read before the localizer, matching the constructor's argument order; any caching
    // is the providers' own.
    return newInstance(contextProvider.get(), glueTextUtilProvider.get());
  }

  public static TemporarilyClosedFacetStatusStrategyFactory create(Provider<Context> contextProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider) {
    return new TemporarilyClosedFacetStatusStrategyFactory(contextProvider, glueTextUtilProvider);
  }

  public static TemporarilyClosedFacetStatusStrategy newInstance(Context context, GlueTextLocalizer glueTextUtil) {
    return new TemporarilyClosedFacetStatusStrategy(context, glueTextUtil);
  }
}
