/*
 * Each get() resolves a value from the stored Provider and builds a new adapter. The static
 * helpers do the same work without needing a factory instance.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import com.evtetec.wdpro.commons.config.LiveConfigurations;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds FacilityDisneyRenlaTixServiceDelegateAdapter with LiveConfigurations taken from its
 * Provider.
 */
public final class FacilityDisneyRenlaTixServiceDelegateAdapter_Factory implements Factory<FacilityDisneyRenlaTixServiceDelegateAdapter> {
  /**
   * Held unresolved, so the LiveConfigurations is read only when an adapter is built.
   */
  private final Provider<LiveConfigurations> liveConfigurationsProvider;

  public FacilityDisneyRenlaTixServiceDelegateAdapter_Factory(
      Provider<LiveConfigurations> liveConfigurationsProvider) {
    this.liveConfigurationsProvider = liveConfigurationsProvider;
  }

  @Override
  public FacilityDisneyRenlaTixServiceDelegateAdapter get() {
    return provideInstance(liveConfigurationsProvider);
  }

  public static FacilityDisneyRenlaTixServiceDelegateAdapter provideInstance(
      Provider<LiveConfigurations> liveConfigurationsProvider) {
    // Calls liveConfigurationsProvider.get() once and passes the result straight to the adapter's
    // constructor.
    return new FacilityDisneyRenlaTixServiceDelegateAdapter(liveConfigurationsProvider.get());
  }

  public static FacilityDisneyRenlaTixServiceDelegateAdapter_Factory create(
      Provider<LiveConfigurations> liveConfigurationsProvider) {
    // Each call makes a new factory around the given Provider.
    return new FacilityDisneyRenlaTixServiceDelegateAdapter_Factory(liveConfigurationsProvider);
  }
}
