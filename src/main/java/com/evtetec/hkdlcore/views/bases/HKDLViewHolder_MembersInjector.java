/*
 * Fills the config field of an HKDLViewHolder that already exists, through Dagger's
 * MembersInjector interface. Each injectMembers call pulls an HKDLCoreConfig from the stored
 * provider and writes it with injectConfig.
 */
package com.evtetec.hkdlcore.views.bases;

import dagger.MembersInjector;

import com.evtetec.hkdlcore.di.HKDLCoreConfig;

import javax.inject.Provider;

public final class HKDLViewHolder_MembersInjector implements MembersInjector<HKDLViewHolder> {
  private final Provider<HKDLCoreConfig> configProvider;

  public HKDLViewHolder_MembersInjector(Provider<HKDLCoreConfig> configProvider) {
    this.configProvider = configProvider;
  }

  public static MembersInjector<HKDLViewHolder> create(Provider<HKDLCoreConfig> configProvider) {
    return new HKDLViewHolder_MembersInjector(configProvider);
  }

  @Override
  public void injectMembers(HKDLViewHolder instance) {
    injectConfig(instance, configProvider.get());
  }

  public static void injectConfig(HKDLViewHolder instance, HKDLCoreConfig config) {
    // Because the field is assigned directly, config must not be private, and a second call
    // overwrites the earlier value.
    instance.config = config;
  }
}
