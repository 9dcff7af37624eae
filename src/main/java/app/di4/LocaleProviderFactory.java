/*
 * Dagger factory whose get() fetches a Context and returns the LocaleKey that the module's
 * provideEnvironmentLocale builds from it.
 */
package app.di4;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import locale.LocaleKey;

/**
 * Supplies LocaleKey from FinderModule.provideEnvironmentLocale, using the Context from
 * contextProvider.
 */
@SuppressWarnings("ALL")
public final class LocaleProviderFactory implements Factory<LocaleKey> {
  private final FinderModule module;

  private final Provider<Context> contextProvider;

  public LocaleProviderFactory(FinderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocaleKey get() {
  	// No caching: each get() asks the provider for a Context and the module for a fresh result.
  	return provideLocaleProvider(module, contextProvider.get());
    }

  public static LocaleProviderFactory create(FinderModule module,
      Provider<Context> contextProvider) {
    return new LocaleProviderFactory(module, contextProvider);
  }

  /**
   * A null LocaleKey from the module makes checkNotNullFromProvides throw NullPointerException.
   */
  public static LocaleKey provideLocaleProvider(FinderModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideEnvironmentLocale(context));
  }
}
