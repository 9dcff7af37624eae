/*
 * Supplies DeepLinkManagerImpl objects to Dagger from a single DeepLinkConfig provider. Each get()
 * goes through provideInstance, which reads the provider at that moment and constructs a new
 * manager, while create() wraps the provider in a new factory.
 */
package com.evtetec.wdpro.commons.deeplink.manager;

import com.evtetec.wdpro.commons.deeplink.DeepLinkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkManagerImpl_Factory implements Factory<DeepLinkManagerImpl> {
  private final Provider<DeepLinkConfig> deepLinkConfigProvider;

  public DeepLinkManagerImpl_Factory(Provider<DeepLinkConfig> deepLinkConfigProvider) {
    this.deepLinkConfigProvider = deepLinkConfigProvider;
  }

  @Override
  public DeepLinkManagerImpl get() {
    return provideInstance(deepLinkConfigProvider);
  }

  public static DeepLinkManagerImpl provideInstance(
      Provider<DeepLinkConfig> deepLinkConfigProvider) {
    return new DeepLinkManagerImpl(deepLinkConfigProvider.get());
  }

  public static DeepLinkManagerImpl_Factory create(Provider<DeepLinkConfig> deepLinkConfigProvider) {
    return new DeepLinkManagerImpl_Factory(deepLinkConfigProvider);
  }
}
