/*
 * Creates HKDLCommonResourceManager instances from eight dependencies: a network manager, an
 * Android context, the environment, the config, three use cases and a token manager. Unlike the
 * module factories, it performs no null checks. Each value goes to the constructor exactly as its
 * provider returns it.
 */
package com.evtetec.hkdlcore.di.managers;

import android.content.Context;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.di.HKDLCoreConfig;
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreEnvironmentProvider;
import com.evtetec.hkdlcore.domain.CommonResourceUseCase;
import com.evtetec.hkdlcore.domain.DataResourceUseCase;
import com.evtetec.hkdlcore.domain.TranslationUseCase;
import com.evtetec.hkdlcore.networks.AuthTokenManager;

import javax.inject.Provider;

public final class HKDLCommonResourceManager_Factory implements Factory<HKDLCommonResourceManager> {
  /**
   * When this is bound through NetworkManager_Factory, the network manager is itself built from an
   * AuthTokenManager and the environment provider. The resource manager therefore holds those
   * types both directly and through the network manager; whether they are the same objects depends
   * on how the providers are bound.
   */
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<HKDLCoreEnvironmentProvider> envProvider;

  private final Provider<HKDLCoreConfig> configProvider;

  private final Provider<DataResourceUseCase> dataResourceUseCaseProvider;

  private final Provider<TranslationUseCase> translationUseCaseProvider;

  private final Provider<AuthTokenManager> authTokenManagerProvider;

  private final Provider<CommonResourceUseCase> commonResourceUseCaseProvider;

  public HKDLCommonResourceManager_Factory(Provider<NetworkManager> networkManagerProvider,
                                           Provider<Context> contextProvider,
      Provider<HKDLCoreEnvironmentProvider> envProvider, Provider<HKDLCoreConfig> configProvider,
      Provider<DataResourceUseCase> dataResourceUseCaseProvider,
      Provider<TranslationUseCase> translationUseCaseProvider,
      Provider<AuthTokenManager> authTokenManagerProvider,
      Provider<CommonResourceUseCase> commonResourceUseCaseProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.contextProvider = contextProvider;
    this.envProvider = envProvider;
    this.configProvider = configProvider;
    this.dataResourceUseCaseProvider = dataResourceUseCaseProvider;
    this.translationUseCaseProvider = translationUseCaseProvider;
    this.authTokenManagerProvider = authTokenManagerProvider;
    this.commonResourceUseCaseProvider = commonResourceUseCaseProvider;
  }

  /**
   * All eight providers are resolved left to right before the constructor runs. If one throws, the
   * later providers are never called and no manager is built. Each call yields a new manager,
   * because nothing is cached here.
   */
  @Override
  public HKDLCommonResourceManager get() {
    return newInstance(networkManagerProvider.get(), contextProvider.get(), envProvider.get(), configProvider.get(), dataResourceUseCaseProvider.get(), translationUseCaseProvider.get(), authTokenManagerProvider.get(), commonResourceUseCaseProvider.get());
  }

  /**
   * The eight parameters all have distinct types. Passing them in the wrong order fails to compile
   * instead of wiring the wrong object.
   */
  public static HKDLCommonResourceManager_Factory create(
          Provider<NetworkManager> networkManagerProvider,
          Provider<Context> contextProvider,
          Provider<HKDLCoreEnvironmentProvider> envProvider,
          Provider<HKDLCoreConfig> configProvider,
          Provider<DataResourceUseCase> dataResourceUseCaseProvider,
          Provider<TranslationUseCase> translationUseCaseProvider,
          Provider<AuthTokenManager> authTokenManagerProvider,
          Provider<CommonResourceUseCase> commonResourceUseCaseProvider) {
    return new HKDLCommonResourceManager_Factory(networkManagerProvider, contextProvider, envProvider, configProvider, dataResourceUseCaseProvider, translationUseCaseProvider, authTokenManagerProvider, commonResourceUseCaseProvider);
  }

  /**
   * Builds the manager straight from ready values, such as test doubles, with no providers
   * involved.
   */
  public static HKDLCommonResourceManager newInstance(
          NetworkManager networkManager,
          Context context,
          HKDLCoreEnvironmentProvider env,
          HKDLCoreConfig config,
          DataResourceUseCase dataResourceUseCase,
          TranslationUseCase translationUseCase,
          AuthTokenManager authTokenManager,
          CommonResourceUseCase commonResourceUseCase) {
    return new HKDLCommonResourceManager(networkManager, context, env, config, dataResourceUseCase, translationUseCase, authTokenManager, commonResourceUseCase);
  }
}
