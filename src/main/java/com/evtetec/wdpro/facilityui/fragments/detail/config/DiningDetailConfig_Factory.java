/*
 * Dagger factory for DiningDetailConfig, taking three providers: the facility details data source,
 * a Vendomatic instance and the CTA provider. None is resolved when the factory is built. Each
 * get() call pulls one value from each provider through provideInstance and passes them in that
 * order to a new DiningDetailConfig, so every call produces a separate config object.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.config.Vendomatic;
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CTAProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiningDetailConfig_Factory implements Factory<DiningDetailConfig> {
  private final Provider<FacilityDetailsProvider<?>> providerProvider;

  private final Provider<Vendomatic> vendomaticProvider;

  private final Provider<CTAProvider> ctaProvider;

  public DiningDetailConfig_Factory(
      Provider<FacilityDetailsProvider<?>> providerProvider,
      Provider<Vendomatic> vendomaticProvider,
      Provider<CTAProvider> ctaProvider) {  
    this.providerProvider = providerProvider;
    this.vendomaticProvider = vendomaticProvider;
    this.ctaProvider = ctaProvider;
  }

  @Override
  public DiningDetailConfig get() {  
    return provideInstance(providerProvider, vendomaticProvider, ctaProvider);
  }

  /**
   * Argument order must stay details provider, Vendomatic, CTA provider to match
   * DiningDetailConfig's constructor.
   */
  public static DiningDetailConfig provideInstance(Provider<FacilityDetailsProvider<?>> providerProvider, Provider<Vendomatic> vendomaticProvider, Provider<CTAProvider> ctaProvider) {  
    return new DiningDetailConfig(providerProvider.get(), vendomaticProvider.get(), ctaProvider.get());
  }

  /**
   * Builds a factory around the given providers without resolving them.
   */
  public static DiningDetailConfig_Factory create(
      Provider<FacilityDetailsProvider<?>> providerProvider,
      Provider<Vendomatic> vendomaticProvider,
      Provider<CTAProvider> ctaProvider) {  
    return new DiningDetailConfig_Factory(providerProvider, vendomaticProvider, ctaProvider);
  }
}
