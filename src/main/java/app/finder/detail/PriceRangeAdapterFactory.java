/*
 * Dagger factory for PriceRangeAdapter. Each get() reads a Context and a GlueTextLocalizer from
 * its providers and builds a new adapter. create() wraps the providers, and newInstance() builds
 * an adapter from values already in hand.
 */
package app.finder.detail;

import android.content.Context;

import app.glue.GlueTextLocalizer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceRangeAdapterFactory implements Factory<PriceRangeAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<GlueTextLocalizer> glueTextUtilProvider;

  public PriceRangeAdapterFactory(Provider<Context> contextProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider) {
    this.contextProvider = contextProvider;
    this.glueTextUtilProvider = glueTextUtilProvider;
  }

  public static PriceRangeAdapterFactory create(Provider<Context> contextProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider) {
    return new PriceRangeAdapterFactory(contextProvider, glueTextUtilProvider);
  }

  public static PriceRangeAdapter newInstance(Context context, GlueTextLocalizer glueTextUtil) {
    return new PriceRangeAdapter(context, glueTextUtil);
  }

  @Override
  public PriceRangeAdapter get() {
    // Each call builds a new adapter; nothing is cached.
    return newInstance(contextProvider.get(), glueTextUtilProvider.get());
  }
}
