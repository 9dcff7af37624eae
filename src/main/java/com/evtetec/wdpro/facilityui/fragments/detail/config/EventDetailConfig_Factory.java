/*
 * Dagger factory for EventDetailConfig, storing a provider of the facility details data source and
 * a provider of CTAs. Each get() call resolves both and hands them, data source first, to a new
 * EventDetailConfig, so repeated calls never share an instance.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CTAProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailConfig_Factory implements Factory<EventDetailConfig> {
  private final Provider<FacilityDetailsProvider<?>> providerProvider;

  private final Provider<CTAProvider> ctaProvider;

  public EventDetailConfig_Factory(
      Provider<FacilityDetailsProvider<?>> providerProvider,
      Provider<CTAProvider> ctaProvider) {  
    this.providerProvider = providerProvider;
    this.ctaProvider = ctaProvider;
  }

  @Override
  public EventDetailConfig get() {  
    return provideInstance(providerProvider, ctaProvider);
  }

  /**
   * Static entry so a caller holding the two providers can build a config without a factory.
   */
  public static EventDetailConfig provideInstance(Provider<FacilityDetailsProvider<?>> providerProvider, Provider<CTAProvider> ctaProvider) {  
    return new EventDetailConfig(providerProvider.get(), ctaProvider.get());
  }

  public static EventDetailConfig_Factory create(
      Provider<FacilityDetailsProvider<?>> providerProvider,
      Provider<CTAProvider> ctaProvider) {  
    return new EventDetailConfig_Factory(providerProvider, ctaProvider);
  }
}
