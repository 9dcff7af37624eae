/*
 * Supplies BranchIoInitializer objects to Dagger, built from the app configuration, a
 * BranchIoEnvironment and the park library config. The constructor and create only keep the three
 * providers. get resolves them in that order on every call and passes the results to newInstance,
 * which calls the initializer's constructor.
 */
package app.deeplink;

import com.evtetec.wdpro.commons.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.dashboard3.ParkLibSecretConfig;

public final class BranchConfigFactory implements Factory<BranchIoInitializer> {
  private final Provider<AppConfig> parkAppConfigurationProvider;

  private final Provider<BranchIoEnvironment> branchIoEnvironmentProvider;

  private final Provider<ParkLibSecretConfig> parkLibSecretConfigProvider;

  public BranchConfigFactory(Provider<AppConfig> parkAppConfigurationProvider, Provider<BranchIoEnvironment> branchIoEnvironmentProvider, Provider<ParkLibSecretConfig> parkLibSecretConfigProvider) {
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    this.branchIoEnvironmentProvider = branchIoEnvironmentProvider;
    this.parkLibSecretConfigProvider = parkLibSecretConfigProvider;
  }

  @Override
  public BranchIoInitializer get() {
    // No instance is kept here, so two get calls construct two separate initializers.
    return newInstance(parkAppConfigurationProvider.get(), branchIoEnvironmentProvider.get(), parkLibSecretConfigProvider.get());
  }

  public static BranchConfigFactory create(Provider<AppConfig> parkAppConfigurationProvider, Provider<BranchIoEnvironment> branchIoEnvironmentProvider, Provider<ParkLibSecretConfig> parkLibSecretConfigProvider) {
    return new BranchConfigFactory(parkAppConfigurationProvider, branchIoEnvironmentProvider, parkLibSecretConfigProvider);
  }

  /**
   * Usable without providers when the three values are already at hand.
   */
  public static BranchIoInitializer newInstance(AppConfig parkAppConfiguration, BranchIoEnvironment branchIoEnvironment, ParkLibSecretConfig parkLibSecretConfig) {
    return new BranchIoInitializer(parkAppConfiguration, branchIoEnvironment, parkLibSecretConfig);
  }
}
