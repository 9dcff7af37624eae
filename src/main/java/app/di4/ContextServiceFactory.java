/*
 * Dagger factory that yields a ProductListFormatter by calling FinderModule.provideDefaultSettings
 * with a Context and a CrashHelper taken from two providers.
 */
package app.di4;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import analytics.products.ProductListFormatter;
import app.tracking.CrashHelper;

public final class ContextServiceFactory implements Factory<ProductListFormatter> {
  private final FinderModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  public ContextServiceFactory(FinderModule module, Provider<Context> contextProvider,
      Provider<CrashHelper> crashHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.crashHelperProvider = crashHelperProvider;
  }

  public static ContextServiceFactory create(FinderModule module,
      Provider<Context> contextProvider, Provider<CrashHelper> crashHelperProvider) {
    return new ContextServiceFactory( module, contextProvider, crashHelperProvider);
  }

  /**
   * Static path usable without a factory instance; checkNotNullFromProvides throws a
   * NullPointerException if the module method returns null, so callers never receive null.
   */
  public static ProductListFormatter provideContextService(FinderModule module, Context context,
      CrashHelper crashHelper) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDefaultSettings( context, crashHelper));
  }

  /**
   * Pulls both dependencies from their providers and reruns the module method on every call;
   * nothing is cached in this class.
   */
  @Override
  public ProductListFormatter get() {
    return provideContextService(module, contextProvider.get(), crashHelperProvider.get());
  }
}
