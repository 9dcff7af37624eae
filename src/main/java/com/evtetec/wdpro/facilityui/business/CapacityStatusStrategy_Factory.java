/*
 * Dagger factory that builds a CapacityStatusStrategy from a Context and LiveConfigurations, each
 * taken from its Provider at the moment of construction. get() delegates to provideInstance, so
 * each call creates a new instance; create only wraps the providers and resolves nothing until
 * get() is called.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;

import com.evtetec.wdpro.commons.config.LiveConfigurations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CapacityStatusStrategy_Factory implements Factory<CapacityStatusStrategy> {
  private final Provider<Context> contextProvider;

  private final Provider<LiveConfigurations> liveConfigurationsProvider;

  public CapacityStatusStrategy_Factory(Provider<Context> contextProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider) {
    this.contextProvider = contextProvider;
    this.liveConfigurationsProvider = liveConfigurationsProvider;
  }

  @Override
  public CapacityStatusStrategy get() {
    return provideInstance(contextProvider, liveConfigurationsProvider);
  }

  /**
   * Calls both providers in argument order, the context first and then the live configurations.
   */
  public static CapacityStatusStrategy provideInstance(
      Provider<Context> contextProvider, Provider<LiveConfigurations> liveConfigurationsProvider) {
    return new CapacityStatusStrategy(contextProvider.get(), liveConfigurationsProvider.get());
  }

  public static CapacityStatusStrategy_Factory create(
      Provider<Context> contextProvider, Provider<LiveConfigurations> liveConfigurationsProvider) {
    return new CapacityStatusStrategy_Factory(contextProvider, liveConfigurationsProvider);
  }
}
