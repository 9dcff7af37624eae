/*
 * Builds VirtualQueueFacetStrategy objects from a Context provider and a GlueTextLocalizer
 * provider. get() reads both providers on each call and constructs a new strategy through
 * newInstance. create is the static way to obtain the factory, and newInstance skips the providers
 * entirely.
 */
package app.facet.status;

import android.content.Context;

import app.glue.GlueTextLocalizer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VirtualQueueFacetStrategyFactory implements Factory<VirtualQueueFacetStrategy> {
  private final Provider<Context> contextProvider;

  private final Provider<GlueTextLocalizer> glueTextUtilProvider;

  public VirtualQueueFacetStrategyFactory(Provider<Context> contextProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider) {
    this.contextProvider = contextProvider;
    this.glueTextUtilProvider = glueTextUtilProvider;
  }

  @Override
  public VirtualQueueFacetStrategy get() {
    // Both providers are queried on every call, in argument order.
    return newInstance(contextProvider.get(), glueTextUtilProvider.get());
  }

  public static VirtualQueueFacetStrategyFactory create(Provider<Context> contextProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider) {
    return new VirtualQueueFacetStrategyFactory(contextProvider, glueTextUtilProvider);
  }

  public static VirtualQueueFacetStrategy newInstance(Context context, GlueTextLocalizer glueTextUtil) {
    return new VirtualQueueFacetStrategy(context, glueTextUtil);
  }
}
