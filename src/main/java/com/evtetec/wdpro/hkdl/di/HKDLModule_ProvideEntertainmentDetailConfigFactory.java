/*
 * Assembles an EntertainmentDetailConfig from an HKDLConfig, a DefaultFacilityDetailsProvider and
 * a CTAProvider, which are passed to HKDLModule.provideEntertainmentDetailConfig. The three
 * providers are fixed at construction. get() sends them to provideInstance, which unwraps each one
 * and calls the static proxy, and the proxy rejects a null result from the module. Each get() runs
 * the full chain again and makes a new module call.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.facilityui.fragments.detail.config.EntertainmentDetailConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider.DefaultFacilityDetailsProvider;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CTAProvider;
import com.evtetec.wdpro.hkdl.settings.HKDLConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvideEntertainmentDetailConfigFactory implements Factory<EntertainmentDetailConfig> {
  private final HKDLModule module;
  
  private final Provider<HKDLConfig> configProvider;
  
  /**
   * Holds the source of the DefaultFacilityDetailsProvider that the module receives as its
   * provider argument.
   */
  private final Provider<DefaultFacilityDetailsProvider> providerProvider;
  
  private final Provider<CTAProvider> ctaProvider;

  public HKDLModule_ProvideEntertainmentDetailConfigFactory(HKDLModule module,
      Provider<HKDLConfig> configProvider, Provider<DefaultFacilityDetailsProvider> providerProvider,
      Provider<CTAProvider> ctaProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.providerProvider = providerProvider;
    this.ctaProvider = ctaProvider;
  }

  @Override
  public EntertainmentDetailConfig get() {
    return provideInstance(module, configProvider, providerProvider, ctaProvider);
  }

  public static EntertainmentDetailConfig provideInstance(HKDLModule module,
      Provider<HKDLConfig> configProvider, Provider<DefaultFacilityDetailsProvider> providerProvider,
      Provider<CTAProvider> ctaProvider) {
    // Arguments are evaluated left to right, so the config is resolved first, then the facility
    // details provider, then the CTA provider. An exception in any one of these stops the lookups
    // after it and the module call.
    return proxyProvideEntertainmentDetailConfig(module, configProvider.get(), providerProvider.get(), ctaProvider.get());
  }

  public static HKDLModule_ProvideEntertainmentDetailConfigFactory create(HKDLModule module,
      Provider<HKDLConfig> configProvider, Provider<DefaultFacilityDetailsProvider> providerProvider,
      Provider<CTAProvider> ctaProvider) {
    // create only wraps the constructor, giving callers a static way to build this factory from
    // the module and its three providers.
    return new HKDLModule_ProvideEntertainmentDetailConfigFactory(module, configProvider, providerProvider, ctaProvider);
  }

  public static EntertainmentDetailConfig proxyProvideEntertainmentDetailConfig(HKDLModule instance,
      HKDLConfig config, DefaultFacilityDetailsProvider provider, CTAProvider ctaProvider) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideEntertainmentDetailConfig(config, provider, ctaProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
