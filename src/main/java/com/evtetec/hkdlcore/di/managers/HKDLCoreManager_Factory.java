/*
 * Creates HKDLCoreManager from the common resource manager, a config-info repository, a
 * maintenance use case and a standard remote-assets use case. Resolving the first argument may
 * build a whole HKDLCommonResourceManager, with its network manager, environment, config and use
 * cases. A core manager therefore sits on top of the dependencies assembled by the other factories
 * here. No null checks are made anywhere in the path.
 */
package com.evtetec.hkdlcore.di.managers;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.couchbase.HKDLConfigInfoRepository;
import com.evtetec.hkdlcore.domain.MaintenanceUseCase;
import com.evtetec.hkdlcore.domain.StandardRemoteAssetsUseCase;

import javax.inject.Provider;

public final class HKDLCoreManager_Factory implements Factory<HKDLCoreManager> {
  /**
   * Its get() may be the costliest of the four, since the common resource manager needs eight
   * dependencies of its own.
   */
  private final Provider<HKDLCommonResourceManager> commonResourceProvider;

  private final Provider<HKDLConfigInfoRepository> configInfoRepositoryProvider;

  private final Provider<MaintenanceUseCase> maintenanceUseCaseProvider;

  private final Provider<StandardRemoteAssetsUseCase> standardRemoteAssetsUseCaseProvider;

  public HKDLCoreManager_Factory(Provider<HKDLCommonResourceManager> commonResourceProvider,
      Provider<HKDLConfigInfoRepository> configInfoRepositoryProvider,
      Provider<MaintenanceUseCase> maintenanceUseCaseProvider,
      Provider<StandardRemoteAssetsUseCase> standardRemoteAssetsUseCaseProvider) {
    this.commonResourceProvider = commonResourceProvider;
    this.configInfoRepositoryProvider = configInfoRepositoryProvider;
    this.maintenanceUseCaseProvider = maintenanceUseCaseProvider;
    this.standardRemoteAssetsUseCaseProvider = standardRemoteAssetsUseCaseProvider;
  }

  /**
   * Nothing is cached, so each call builds a new HKDLCoreManager and asks every provider again.
   * Repeated calls can also rebuild the common resource manager unless its provider returns a
   * shared instance.
   */
  @Override
  public HKDLCoreManager get() {
    // Java evaluates the arguments left to right: the common resource manager, then the config
    // repository, then the maintenance use case, then the remote assets use case.
    return newInstance(commonResourceProvider.get(), configInfoRepositoryProvider.get(), maintenanceUseCaseProvider.get(), standardRemoteAssetsUseCaseProvider.get());
  }

  public static HKDLCoreManager_Factory create(
      Provider<HKDLCommonResourceManager> commonResourceProvider,
      Provider<HKDLConfigInfoRepository> configInfoRepositoryProvider,
      Provider<MaintenanceUseCase> maintenanceUseCaseProvider,
      Provider<StandardRemoteAssetsUseCase> standardRemoteAssetsUseCaseProvider) {
    return new HKDLCoreManager_Factory(commonResourceProvider, configInfoRepositoryProvider, maintenanceUseCaseProvider, standardRemoteAssetsUseCaseProvider);
  }

  /**
   * A null from any provider reaches the HKDLCoreManager constructor unchanged.
   */
  public static HKDLCoreManager newInstance(HKDLCommonResourceManager commonResource,
      HKDLConfigInfoRepository configInfoRepository, MaintenanceUseCase maintenanceUseCase,
      StandardRemoteAssetsUseCase standardRemoteAssetsUseCase) {
    return new HKDLCoreManager(commonResource, configInfoRepository, maintenanceUseCase, standardRemoteAssetsUseCase);
  }
}
