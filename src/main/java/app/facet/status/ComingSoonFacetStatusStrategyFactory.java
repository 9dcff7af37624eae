/*
 * Builds ComingSoonFacetStatusStrategy objects from a Context provider and a GlueTextLocalizer
 * provider. get() reads both providers on every call and constructs a new strategy through
 * newInstance. create wraps the providers in a factory, and newInstance skips the providers
 * entirely.
 */
package app.facet.status;

import android.content.Context;

import app.glue.GlueTextLocalizer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComingSoonFacetStatusStrategyFactory implements Factory<ComingSoonFacetStatusStrategy> {
  private final Provider<Context> contextProvider;

  private final Provider<GlueTextLocalizer> glueTextUtilProvider;

  public ComingSoonFacetStatusStrategyFactory(Provider<Context> contextProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider) {
    this.contextProvider = contextProvider;
    this.glueTextUtilProvider = glueTextUtilProvider;
  }

  @Override
  public ComingSoonFacetStatusStrategy get() {
    // Context is fetched before the localizer, matching the constructor's argument order.
    return newInstance(contextProvider.get(), glueTextUtilProvider.get());
  }

  public static ComingSoonFacetStatusStrategyFactory create(Provider<Context> contextProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider) {
    return new ComingSoonFacetStatusStrategyFactory(contextProvider, glueTextUtilProvider);
  }

  public static ComingSoonFacetStatusStrategy newInstance(Context context, GlueTextLocalizer glueTextUtil) {
    return new ComingSoonFacetStatusStrategy(context, glueTextUtil);
  }
}
