/*
 * Assembles an AttractionDetailConfig by handing an HKDLConfig, a DefaultFacilityDetailsProvider
 * and a CTAProvider to HKDLModule.provideAttractionDetailConfig. get() passes its stored providers
 * to provideInstance. provideInstance resolves each provider and calls the static proxy, where the
 * module result is checked for null. No result is cached, so every get() repeats the whole chain,
 * including a fresh module call.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.facilityui.fragments.detail.config.AttractionDetailConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider.DefaultFacilityDetailsProvider;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CTAProvider;
import com.evtetec.wdpro.hkdl.settings.HKDLConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvideAttractionDetailConfigFactory implements Factory<AttractionDetailConfig> {
  private final HKDLModule module;
  
  private final Provider<HKDLConfig> configProvider;
  
  /**
   * Supplies the value passed to the module as its provider argument, which feeds facility details
   * into the config.
   */
  private final Provider<DefaultFacilityDetailsProvider> providerProvider;
  
  private final Provider<CTAProvider> ctaProvider;

  public HKDLModule_ProvideAttractionDetailConfigFactory(HKDLModule module, Provider<HKDLConfig> configProvider, Provider<DefaultFacilityDetailsProvider> providerProvider, Provider<CTAProvider> ctaProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.providerProvider = providerProvider;
    this.ctaProvider = ctaProvider;
  }

  @Override
  public AttractionDetailConfig get() {
    return provideInstance(module, configProvider, providerProvider, ctaProvider);
  }

  public static AttractionDetailConfig provideInstance(HKDLModule module, Provider<HKDLConfig> configProvider, Provider<DefaultFacilityDetailsProvider> providerProvider, Provider<CTAProvider> ctaProvider) {
    // Java evaluates arguments left to right, so the providers are resolved in the order config,
    // facility details, CTA. If an earlier one throws, the later ones are never asked.
    return proxyProvideAttractionDetailConfig(module, configProvider.get(), providerProvider.get(), ctaProvider.get());
  }

  public static HKDLModule_ProvideAttractionDetailConfigFactory create(HKDLModule module, Provider<HKDLConfig> configProvider, Provider<DefaultFacilityDetailsProvider> providerProvider, Provider<CTAProvider> ctaProvider) {
    return new HKDLModule_ProvideAttractionDetailConfigFactory(module, configProvider, providerProvider, ctaProvider);
  }

  public static AttractionDetailConfig proxyProvideAttractionDetailConfig(HKDLModule instance, HKDLConfig config, DefaultFacilityDetailsProvider provider, CTAProvider ctaProvider) {
    // A null from the module is turned into a NullPointerException that carries this message.
    return Preconditions.checkNotNull(instance.provideAttractionDetailConfig(config, provider, ctaProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
