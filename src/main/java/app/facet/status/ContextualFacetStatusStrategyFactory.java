/*
 * Builds ContextualFacetStatusStrategy objects from a Context provider and a GlueTextLocalizer
 * provider. Each get() reads both providers and passes the values to newInstance, which calls the
 * strategy's constructor, so no instance is reused between calls. create is the static way to
 * obtain the factory.
 */
package app.facet.status;

import android.content.Context;

import app.glue.GlueTextLocalizer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextualFacetStatusStrategyFactory implements Factory<ContextualFacetStatusStrategy> {
  private final Provider<Context> contextProvider;

  private final Provider<GlueTextLocalizer> glueTextUtilProvider;

  public ContextualFacetStatusStrategyFactory(Provider<Context> contextProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider) {
    this.contextProvider = contextProvider;
    this.glueTextUtilProvider = glueTextUtilProvider;
  }

  @Override
  public ContextualFacetStatusStrategy get() {
    // Both providers are read on every call; any caching is the providers' own.
    return newInstance(contextProvider.get(), glueTextUtilProvider.get());
  }

  public static ContextualFacetStatusStrategyFactory create(Provider<Context> contextProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider) {
    return new ContextualFacetStatusStrategyFactory(contextProvider, glueTextUtilProvider);
  }

  public static ContextualFacetStatusStrategy newInstance(Context context, GlueTextLocalizer glueTextUtil) {
    return new ContextualFacetStatusStrategy(context, glueTextUtil);
  }
}
