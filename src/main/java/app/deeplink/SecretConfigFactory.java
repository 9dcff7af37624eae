/*
 * Supplies AssuranceDeepLinkHandler objects to Dagger from one provider, which get resolves on
 * each call and passes to newInstance. The provider's type is the imported
 * app.dashboard3.AppConfig, although the field and parameter names say secret config.
 */
package app.deeplink;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.dashboard3.AppConfig;

public final class SecretConfigFactory implements Factory<AssuranceDeepLinkHandler> {
  private final Provider<AppConfig> parkLibSecretConfigProvider;

  public SecretConfigFactory(Provider<AppConfig> parkLibSecretConfigProvider) {
    this.parkLibSecretConfigProvider = parkLibSecretConfigProvider;
  }

  @Override
  public AssuranceDeepLinkHandler get() {
    return newInstance(parkLibSecretConfigProvider.get());
  }

  public static SecretConfigFactory create(Provider<AppConfig> parkLibSecretConfigProvider) {
    return new SecretConfigFactory(parkLibSecretConfigProvider);
  }

  public static AssuranceDeepLinkHandler newInstance(AppConfig parkLibSecretConfig) {
    return new AssuranceDeepLinkHandler(parkLibSecretConfig);
  }
}
