/*
 * Builds CommonResourceUseCase objects through Dagger's Factory interface. It keeps one Provider
 * of NetworkManager, and each get() takes a NetworkManager from it and hands it to newInstance,
 * which calls the constructor.
 */
package com.evtetec.hkdlcore.domain;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.di.managers.NetworkManager;

import javax.inject.Provider;

public final class CommonResourceUseCase_Factory implements Factory<CommonResourceUseCase> {
  private final Provider<NetworkManager> networkManagerProvider;

  public CommonResourceUseCase_Factory(Provider<NetworkManager> networkManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public CommonResourceUseCase get() {
    // The provider is asked on every call, so whether callers share one NetworkManager depends on
    // that provider, not on this class.
    return newInstance(networkManagerProvider.get());
  }

  public static CommonResourceUseCase_Factory create(Provider<NetworkManager> networkManagerProvider) {
    return new CommonResourceUseCase_Factory(networkManagerProvider);
  }

  public static CommonResourceUseCase newInstance(NetworkManager networkManager) {
    return new CommonResourceUseCase(networkManager);
  }
}
