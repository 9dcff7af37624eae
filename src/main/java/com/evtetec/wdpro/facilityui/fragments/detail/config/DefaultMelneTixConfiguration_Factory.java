/*
 * Dagger factory for DefaultMelneTixConfiguration that stores a provider of
 * FacilityDetailScreenConfigsWrapper. Each get() call resolves that provider and constructs a new
 * configuration object through provideInstance; create offers the same setup as a static method.
 * The class's @Singleton scope has no effect inside this factory, which builds a new instance on
 * every call.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facilityui.model.FacilityDetailScreenConfigsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultMelneTixConfiguration_Factory implements Factory<DefaultMelneTixConfiguration> {
  private final Provider<FacilityDetailScreenConfigsWrapper> facilityDetailScreenConfigsWrapperProvider;

  public DefaultMelneTixConfiguration_Factory(
      Provider<FacilityDetailScreenConfigsWrapper> facilityDetailScreenConfigsWrapperProvider) {  
    this.facilityDetailScreenConfigsWrapperProvider = facilityDetailScreenConfigsWrapperProvider;
  }

  @Override
  public DefaultMelneTixConfiguration get() {  
    return provideInstance(facilityDetailScreenConfigsWrapperProvider);
  }

  /**
   * Static form of get(), usable by callers holding only the provider.
   */
  public static DefaultMelneTixConfiguration provideInstance(Provider<FacilityDetailScreenConfigsWrapper> facilityDetailScreenConfigsWrapperProvider) {  
    return new DefaultMelneTixConfiguration(facilityDetailScreenConfigsWrapperProvider.get());
  }

  public static DefaultMelneTixConfiguration_Factory create(
      Provider<FacilityDetailScreenConfigsWrapper> facilityDetailScreenConfigsWrapperProvider) {  
    return new DefaultMelneTixConfiguration_Factory(facilityDetailScreenConfigsWrapperProvider);
  }
}
