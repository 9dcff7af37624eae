/*
 * Builds WalletIdApiClient for Dagger from an OAuth API client, the profile configuration and the
 * app configuration. The constructor only stores the three providers. Each get() call reads all
 * three and constructs a fresh client through newInstance.
 */
package com.evtetec.wdpro.profile_ui.wallet.rest;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.AppConfig;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;

import javax.inject.Provider;

public final class WalletIdApiClient_Factory implements Factory<WalletIdApiClient> {
  private final Provider<OAuthApiClient> oAuthApiClientProvider;

  private final Provider<ProfileConfiguration> profileConfigProvider;

  /**
   * Its value becomes the third constructor argument, after the OAuth client and the profile
   * configuration.
   */
  private final Provider<AppConfig> parkAppConfigurationProvider;

  public WalletIdApiClient_Factory(Provider<OAuthApiClient> oAuthApiClientProvider,
      Provider<ProfileConfiguration> profileConfigProvider,
      Provider<AppConfig> parkAppConfigurationProvider) {
    this.oAuthApiClientProvider = oAuthApiClientProvider;
    this.profileConfigProvider = profileConfigProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
  }

  /**
   * Providers are read left to right as Java evaluates arguments. An exception from any of them
   * propagates before a client is built.
   */
  @Override
  public WalletIdApiClient get() {
    return newInstance(oAuthApiClientProvider.get(), profileConfigProvider.get(), parkAppConfigurationProvider.get());
  }

  public static WalletIdApiClient_Factory create(Provider<OAuthApiClient> oAuthApiClientProvider,
      Provider<ProfileConfiguration> profileConfigProvider,
      Provider<AppConfig> parkAppConfigurationProvider) {
    return new WalletIdApiClient_Factory(oAuthApiClientProvider, profileConfigProvider, parkAppConfigurationProvider);
  }

  /**
   * All three arguments are passed positionally, so their order must match WalletIdApiClient's
   * constructor.
   */
  public static WalletIdApiClient newInstance(OAuthApiClient oAuthApiClient,
      ProfileConfiguration profileConfig, AppConfig parkAppConfiguration) {
    return new WalletIdApiClient(oAuthApiClient, profileConfig, parkAppConfiguration);
  }
}
