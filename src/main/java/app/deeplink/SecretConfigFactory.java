package app.deeplink;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.dashboard3.ParkLibSecretConfig;

/**
 * Factory whose product is an AssuranceDeepLinkHandler. Each get() call builds a new one from the
 * secret config provider.
 */
public final class SecretConfigFactory implements Factory<AssuranceDeepLinkHandler> {
  private final Provider<ParkLibSecretConfig> parkLibSecretConfigProvider;

  public SecretConfigFactory(Provider<ParkLibSecretConfig> parkLibSecretConfigProvider) {
    this.parkLibSecretConfigProvider = parkLibSecretConfigProvider;
  }

  @Override
  public AssuranceDeepLinkHandler get() {
    return newInstance(parkLibSecretConfigProvider.get());
  }

  public static SecretConfigFactory create(Provider<ParkLibSecretConfig> parkLibSecretConfigProvider) {
    return new SecretConfigFactory(parkLibSecretConfigProvider);
  }

  /**
   * Builds directly from a given secret config without a provider.
   */
  public static AssuranceDeepLinkHandler newInstance(ParkLibSecretConfig parkLibSecretConfig) {
    return new AssuranceDeepLinkHandler(parkLibSecretConfig);
  }
}
