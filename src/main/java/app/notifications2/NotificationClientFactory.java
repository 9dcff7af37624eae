/*
 * A Dagger factory for NotificationService that holds five providers and resolves all of them on
 * every get(). Each call therefore builds a fresh service from whatever instances the providers
 * return at that time. The static create is an alternate path to the constructor. newInstance
 * takes dependencies that are already resolved, for callers that hold them directly. The
 * NotificationHost dependency supplies the notification host. AppEnvironment implements that
 * interface, and its getHost returns its mobileNotificationServiceBaseUrl field.
 */
package app.notifications2;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.settings.SecretConfig;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import javax.inject.Provider;

import app.facility4.LiveConfigurations;

public final class NotificationClientFactory implements Factory<NotificationService> {
  private final Provider<HttpApiClient> httpApiClientProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * Typed as the NotificationHost interface, so any implementer can be bound to it, whatever the
   * field name suggests.
   */
  private final Provider<NotificationHost> mobileNotificationEnvironmentProvider;

  private final Provider<LiveConfigurations> liveConfigurationsProvider;

  private final Provider<SecretConfig> secretConfigProvider;

  public NotificationClientFactory(Provider<HttpApiClient> httpApiClientProvider,
                                         Provider<AuthenticationManager> authenticationManagerProvider,
                                         Provider<NotificationHost> mobileNotificationEnvironmentProvider,
                                         Provider<LiveConfigurations> liveConfigurationsProvider,
                                         Provider<SecretConfig> secretConfigProvider) {
    this.httpApiClientProvider = httpApiClientProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.mobileNotificationEnvironmentProvider = mobileNotificationEnvironmentProvider;
    this.liveConfigurationsProvider = liveConfigurationsProvider;
    this.secretConfigProvider = secretConfigProvider;
  }

  public static NotificationClientFactory create(
      Provider<HttpApiClient> httpApiClientProvider,
          Provider<AuthenticationManager> authenticationManagerProvider,
              Provider<NotificationHost> mobileNotificationEnvironmentProvider,
                  Provider<LiveConfigurations> liveConfigurationsProvider,
                      Provider<SecretConfig> secretConfigProvider) {
    return new NotificationClientFactory(httpApiClientProvider,
        authenticationManagerProvider,
        mobileNotificationEnvironmentProvider,
        liveConfigurationsProvider,
        secretConfigProvider);
  }

  public static NotificationService newInstance(HttpApiClient httpApiClient,
      AuthenticationManager authenticationManager,
          NotificationHost mobileNotificationEnvironment, LiveConfigurations liveConfigurations,
              SecretConfig secretConfig) {
    return new NotificationService(httpApiClient,
                                        authenticationManager,
                                        mobileNotificationEnvironment,
                                        liveConfigurations,
                                        secretConfig);
  }

  /**
   * Providers are called in constructor-argument order; if one throws, construction stops and the
   * exception propagates out of get().
   */
  @Override
  public NotificationService get() {
    return newInstance(httpApiClientProvider.get(),
        authenticationManagerProvider.get(),
        mobileNotificationEnvironmentProvider.get(),
        liveConfigurationsProvider.get(),
        secretConfigProvider.get());
  }
}
