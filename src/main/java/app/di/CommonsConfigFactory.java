/*
 * Creates AppConfig: get() reads a Gson and a StringResolver from their providers, in that order,
 * and passes both to AppModule.provideAppConfiguration through the static method below. The
 * factory stores no result, so every get() runs the module method again.
 */
package app.di;

import javax.inject.Provider;

import com.evtetec.wdpro.commons.AppConfig;
import com.google.gson.Gson;
import app.crypto.StringResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonsConfigFactory implements Factory<AppConfig> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<StringResolver> decryptionHandlerProvider;

  public CommonsConfigFactory(
      AppModule module,
      Provider<Gson> gsonProvider,
      Provider<StringResolver> decryptionHandlerProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.decryptionHandlerProvider = decryptionHandlerProvider;
  }

  @Override
  public AppConfig get() {
    return provideAppConfiguration(module, gsonProvider.get(), decryptionHandlerProvider.get());
  }

  public static CommonsConfigFactory create(
      AppModule module,
      Provider<Gson> gsonProvider,
      Provider<StringResolver> decryptionHandlerProvider) {
    return new CommonsConfigFactory(module, gsonProvider, decryptionHandlerProvider);
  }

  public static AppConfig provideAppConfiguration(
      AppModule module, Gson gson, StringResolver decryptionHandler) {
    // Null from the module becomes a NullPointerException here; the module method receives the
    // Gson first and the resolver second.
    return Preconditions.checkNotNull(module.provideAppConfiguration(gson, decryptionHandler));
  }
}
