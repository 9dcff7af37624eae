package app.di4;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import locale.LocaleKey;

/**
 * Supplies LocaleKey from AppModule2.provideEnvironmentLocale, using the Context from
 * contextProvider.
 */
@SuppressWarnings("ALL")
public final class LocaleProviderFactory implements Factory<LocaleKey> {
  private final AppModule2 module;

  private final Provider<Context> contextProvider;

  public LocaleProviderFactory(AppModule2 module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is resolved on every call, and nothing is cached here.
   */
  @Override
  public LocaleKey get() {
  	return provideLocaleProvider(module, contextProvider.get());
    }

  public static LocaleProviderFactory create(AppModule2 module,
      Provider<Context> contextProvider) {
    return new LocaleProviderFactory(module, contextProvider);
  }

  public static LocaleKey provideLocaleProvider(AppModule2 instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideEnvironmentLocale(context));
  }
}
