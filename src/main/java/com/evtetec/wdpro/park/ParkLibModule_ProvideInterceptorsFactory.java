/*
 * Supplies an HttpApiClient.InterceptorFactory from ParkLibModule.provideInterceptors, which
 * receives the secret configuration, the locale, a SpeedInterceptor, the park app configuration
 * and a Context. get() calls provideInstance, which resolves the five providers left to right in
 * that order and passes the values to proxyProvideInterceptors. That method calls the module and
 * rejects a null. Nothing is cached, so every get() resolves all five inputs and asks the module
 * again.
 */
package com.evtetec.wdpro.park;

import android.content.Context;

import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.commons.i18n.DisneyLocale;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.park.httpclient.interceptors.SpeedInterceptor;
import com.evtetec.wdpro.park.settings.ParkLibSecretConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvideInterceptorsFactory implements Factory<HttpApiClient.InterceptorFactory> {
  private final ParkLibModule module;

  /**
   * This class only passes the secret configuration on to the module and never reads its values.
   */
  private final Provider<ParkLibSecretConfig> secretConfigProvider;

  private final Provider<DisneyLocale> localeProvider;

  /**
   * The SpeedInterceptor is resolved here as a ready instance and handed to the module unchanged.
   */
  private final Provider<SpeedInterceptor> speedInterceptorProvider;

  private final Provider<ParkAppConfiguration> parkAppConfigurationProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the providers without calling them, so building the factory needs no Context or
   * configuration yet.
   */
  public ParkLibModule_ProvideInterceptorsFactory(ParkLibModule module,
      Provider<ParkLibSecretConfig> secretConfigProvider, Provider<DisneyLocale> localeProvider,
      Provider<SpeedInterceptor> speedInterceptorProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.secretConfigProvider = secretConfigProvider;
    this.localeProvider = localeProvider;
    this.speedInterceptorProvider = speedInterceptorProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HttpApiClient.InterceptorFactory get() {
    return provideInstance(module, secretConfigProvider, localeProvider, speedInterceptorProvider, parkAppConfigurationProvider, contextProvider);
  }

  /**
   * Java evaluates the arguments left to right. If, say, localeProvider.get() throws, then
   * speedInterceptorProvider, parkAppConfigurationProvider and contextProvider are never asked,
   * and the module is not called.
   */
  public static HttpApiClient.InterceptorFactory provideInstance(ParkLibModule module,
      Provider<ParkLibSecretConfig> secretConfigProvider, Provider<DisneyLocale> localeProvider,
      Provider<SpeedInterceptor> speedInterceptorProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<Context> contextProvider) {
    return proxyProvideInterceptors(module, secretConfigProvider.get(), localeProvider.get(), speedInterceptorProvider.get(), parkAppConfigurationProvider.get(), contextProvider.get());
  }

  public static ParkLibModule_ProvideInterceptorsFactory create(ParkLibModule module,
      Provider<ParkLibSecretConfig> secretConfigProvider, Provider<DisneyLocale> localeProvider,
      Provider<SpeedInterceptor> speedInterceptorProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<Context> contextProvider) {
    return new ParkLibModule_ProvideInterceptorsFactory(module, secretConfigProvider, localeProvider, speedInterceptorProvider, parkAppConfigurationProvider, contextProvider);
  }

  /**
   * checkNotNull throws a NullPointerException with the quoted message if provideInterceptors
   * returns null.
   */
  public static HttpApiClient.InterceptorFactory proxyProvideInterceptors(ParkLibModule instance,
      ParkLibSecretConfig secretConfig, DisneyLocale locale, SpeedInterceptor speedInterceptor,
      ParkAppConfiguration parkAppConfiguration, Context context) {
    return Preconditions.checkNotNull(instance.provideInterceptors(secretConfig, locale, speedInterceptor, parkAppConfiguration, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
