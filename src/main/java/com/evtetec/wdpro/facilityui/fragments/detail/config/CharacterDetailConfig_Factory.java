/*
 * Dagger factory for CharacterDetailConfig, holding one provider for the facility details data
 * source and one for the CTA provider. Nothing is resolved at construction; each get() call pulls
 * a fresh value from both providers and passes them, data source first, to a new
 * CharacterDetailConfig.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CTAProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CharacterDetailConfig_Factory implements Factory<CharacterDetailConfig> {
  private final Provider<FacilityDetailsProvider<?>> providerProvider;

  private final Provider<CTAProvider> ctaProvider;

  public CharacterDetailConfig_Factory(
      Provider<FacilityDetailsProvider<?>> providerProvider,
      Provider<CTAProvider> ctaProvider) {  
    this.providerProvider = providerProvider;
    this.ctaProvider = ctaProvider;
  }

  @Override
  public CharacterDetailConfig get() {  
    return provideInstance(providerProvider, ctaProvider);
  }

  /**
   * The argument order here must match CharacterDetailConfig's constructor: details provider, then
   * CTA provider.
   */
  public static CharacterDetailConfig provideInstance(Provider<FacilityDetailsProvider<?>> providerProvider, Provider<CTAProvider> ctaProvider) {  
    return new CharacterDetailConfig(providerProvider.get(), ctaProvider.get());
  }

  public static CharacterDetailConfig_Factory create(
      Provider<FacilityDetailsProvider<?>> providerProvider,
      Provider<CTAProvider> ctaProvider) {  
    return new CharacterDetailConfig_Factory(providerProvider, ctaProvider);
  }
}
