/*
 * Dagger factory that assembles an HttpClient.Builder. get() resolves the secret config, locale
 * key, speed-tracking interceptor, app config, Context, connectivity interceptor and the list of
 * app-specific interceptors, then forwards them in that order to the module's
 * provideHttpClientBuilder via a static helper. The helper rejects a null builder with
 * NullPointerException. No builder is cached, so each get() yields whatever the module returns for
 * freshly fetched inputs.
 */
package app.di4;

import android.content.Context;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.AppConfig;
import com.evtetec.wdpro.httpclient.ConnectivityInterceptor;
import com.evtetec.wdpro.httpclient.HttpClient;
import com.evtetec.wdpro.httpclient.Interceptor;

import java.util.List;

import javax.inject.Provider;

import config.SecretConfig;
import locale.LocaleKey;
import network.SpeedTrackingInterceptor;

/**
 * Supplies HttpClient.Builder from FinderModule.provideHttpClientBuilder. Each of the seven inputs
 * comes from its own provider.
 */
@SuppressWarnings("ALL")
public final class HttpClientBuilderFactory implements Factory<HttpClient.Builder> {
  /**
   * Held because provideHttpClientBuilder is an instance method on the module.
   */
  private final FinderModule module;

  private final Provider<SecretConfig> secretConfigProvider;

  private final Provider<LocaleKey> localeProvider;

  private final Provider<SpeedTrackingInterceptor> speedInterceptorProvider;

  private final Provider<com.evtetec.wdpro.commons.AppConfig> parkAppConfigurationProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ConnectivityInterceptor> connectivityInterceptorProvider;

  /**
   * The List itself comes from a provider, so its contents depend entirely on the binding that
   * supplies it.
   */
  private final Provider<List<Interceptor>> appSpecificInterceptorsProvider;

  /**
   * Providers are only stored here; none is resolved until get().
   */
  public HttpClientBuilderFactory(FinderModule module, Provider<SecretConfig> secretConfigProvider,
      Provider<LocaleKey> localeProvider, Provider<SpeedTrackingInterceptor> speedInterceptorProvider,
      Provider<com.evtetec.wdpro.commons.AppConfig> parkAppConfigurationProvider,
      Provider<Context> contextProvider,
      Provider<ConnectivityInterceptor> connectivityInterceptorProvider,
      Provider<List<Interceptor>> appSpecificInterceptorsProvider) {
    this.module = module;
    this.secretConfigProvider = secretConfigProvider;
    this.localeProvider = localeProvider;
    this.speedInterceptorProvider = speedInterceptorProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    this.contextProvider = contextProvider;
    this.connectivityInterceptorProvider = connectivityInterceptorProvider;
    this.appSpecificInterceptorsProvider = appSpecificInterceptorsProvider;
  }

  @Override
  public HttpClient.Builder get() {
  	// Arguments are evaluated left to right, so the providers are called in field order. If one
  	// throws, the later providers are not called and no builder is made.
  	return provideHttpClientBuilder(module, secretConfigProvider.get(), localeProvider.get(), speedInterceptorProvider.get(), parkAppConfigurationProvider.get(), contextProvider.get(), connectivityInterceptorProvider.get(), appSpecificInterceptorsProvider.get());
    }

  public static HttpClientBuilderFactory create(FinderModule module,
      Provider<SecretConfig> secretConfigProvider, Provider<LocaleKey> localeProvider,
      Provider<SpeedTrackingInterceptor> speedInterceptorProvider,
      Provider<com.evtetec.wdpro.commons.AppConfig> parkAppConfigurationProvider,
      Provider<Context> contextProvider,
      Provider<ConnectivityInterceptor> connectivityInterceptorProvider,
      Provider<List<Interceptor>> appSpecificInterceptorsProvider) {
    // Static alias for the constructor; it adds no checks.
    return new HttpClientBuilderFactory(module, secretConfigProvider, localeProvider, speedInterceptorProvider, parkAppConfigurationProvider, contextProvider, connectivityInterceptorProvider, appSpecificInterceptorsProvider);
  }

  /**
   * Parameter order must match FinderModule.provideHttpClientBuilder. The result passes through
   * c30.i_2.e before it is returned.
   */
  public static HttpClient.Builder provideHttpClientBuilder(FinderModule instance,
      SecretConfig secretConfig, LocaleKey locale, SpeedTrackingInterceptor speedInterceptor,
      AppConfig parkAppConfiguration, Context context,
      ConnectivityInterceptor connectivityInterceptor, List<Interceptor> appSpecificInterceptors) {
    // Forwards the seven values by position; a null from the module raises NullPointerException
    // from checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideHttpClientBuilder(secretConfig, locale, speedInterceptor, parkAppConfiguration, context, connectivityInterceptor, appSpecificInterceptors));
  }
}
