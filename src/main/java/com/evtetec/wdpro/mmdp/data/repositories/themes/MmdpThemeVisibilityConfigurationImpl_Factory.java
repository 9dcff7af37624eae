/*
 * Supplies MmdpThemeVisibilityConfigurationImpl instances to Dagger. get() pulls one
 * MmdpSecretConfig and one MmdpDynamicData<MmdpConfigDocument> from the two stored providers and
 * passes them to newInstance, which calls the constructor. create() and the constructor only keep
 * the providers, so neither dependency is resolved until get() runs.
 */
package com.evtetec.wdpro.mmdp.data.repositories.themes;

import dagger.internal.Factory;

import com.evtetec.wdpro.mmdp.data.common.MmdpSecretConfig;
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData;
import com.evtetec.wdpro.mmdp.data.dynamic_data.config.MmdpConfigDocument;

import javax.inject.Provider;

public final class MmdpThemeVisibilityConfigurationImpl_Factory implements Factory<MmdpThemeVisibilityConfigurationImpl> {
  private final Provider<MmdpSecretConfig> secretConfigProvider;

  private final Provider<MmdpDynamicData<MmdpConfigDocument>> dynamicConfigDynamicDataDAOProvider;

  public MmdpThemeVisibilityConfigurationImpl_Factory(Provider<MmdpSecretConfig> secretConfigProvider,
      Provider<MmdpDynamicData<MmdpConfigDocument>> dynamicConfigDynamicDataDAOProvider) {
    this.secretConfigProvider = secretConfigProvider;
    this.dynamicConfigDynamicDataDAOProvider = dynamicConfigDynamicDataDAOProvider;
  }

  @Override
  public MmdpThemeVisibilityConfigurationImpl get() {
    // The providers are queried in constructor-argument order, secret config first. Each call
    // builds a new configuration object, but whether its dependencies are shared depends on how
    // the providers are bound.
    return newInstance(secretConfigProvider.get(), dynamicConfigDynamicDataDAOProvider.get());
  }

  public static MmdpThemeVisibilityConfigurationImpl_Factory create(
      Provider<MmdpSecretConfig> secretConfigProvider,
      Provider<MmdpDynamicData<MmdpConfigDocument>> dynamicConfigDynamicDataDAOProvider) {
    return new MmdpThemeVisibilityConfigurationImpl_Factory(secretConfigProvider, dynamicConfigDynamicDataDAOProvider);
  }

  public static MmdpThemeVisibilityConfigurationImpl newInstance(MmdpSecretConfig secretConfig,
      MmdpDynamicData<MmdpConfigDocument> dynamicConfigDynamicDataDAO) {
    return new MmdpThemeVisibilityConfigurationImpl(secretConfig, dynamicConfigDynamicDataDAO);
  }
}
