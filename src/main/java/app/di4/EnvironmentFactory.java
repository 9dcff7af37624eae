/*
 * Dagger factory whose get() returns a BrazeService by passing a FeedLabels value and a Context,
 * each fetched from its own provider, to the module's provideBrazeMessaging.
 */
package app.di4;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import analytics3.BrazeService;
import analytics3.FeedLabels;

@SuppressWarnings("ALL")
public final class EnvironmentFactory implements Factory<BrazeService> {
  private final FinderModule module;

  private final Provider<FeedLabels> environmentProvider;

  private final Provider<Context> contextProvider;

  public EnvironmentFactory(FinderModule module, Provider<FeedLabels> environmentProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BrazeService get() {
  	// Providers are called in argument order, FeedLabels first and then Context, on every get().
  	return provideEnvironment(module, environmentProvider.get(), contextProvider.get());
    }

  public static EnvironmentFactory create(FinderModule module,
      Provider<FeedLabels> environmentProvider, Provider<Context> contextProvider) {
    return new EnvironmentFactory(module, environmentProvider, contextProvider);
  }

  /**
   * The parameter order follows provideBrazeMessaging: FeedLabels, then Context. A null result
   * throws NullPointerException.
   */
  public static BrazeService provideEnvironment(FinderModule instance, FeedLabels environment,
      Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBrazeMessaging(environment, context));
  }
}
