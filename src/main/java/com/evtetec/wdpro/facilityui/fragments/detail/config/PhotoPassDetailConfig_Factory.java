/*
 * Creates PhotoPassDetailConfig instances. The factory keeps two providers, and each get() routes
 * through provideInstance, which fetches one FacilityDetailsProvider and one CTAProvider and
 * passes them to the config constructor.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CTAProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoPassDetailConfig_Factory implements Factory<PhotoPassDetailConfig> {
  /**
   * Wildcard type, so a FacilityDetailsProvider of any parameterization is accepted and passed on
   * as is.
   */
  private final javax.inject.Provider<FacilityDetailsProvider<?>> providerProvider;

  private final javax.inject.Provider<CTAProvider> ctaProvider;

  public PhotoPassDetailConfig_Factory(javax.inject.Provider<FacilityDetailsProvider<?>> providerProvider, javax.inject.Provider<CTAProvider> ctaProvider) {
    this.providerProvider = providerProvider;
    this.ctaProvider = ctaProvider;
  }

  @Override
  public PhotoPassDetailConfig get() {
    return provideInstance(providerProvider, ctaProvider);
  }

  public static PhotoPassDetailConfig provideInstance(javax.inject.Provider<FacilityDetailsProvider<?>> providerProvider, javax.inject.Provider<CTAProvider> ctaProvider) {
    // Arguments resolve left to right, so the details provider is asked before the CTA provider,
    // and an exception from the first skips the second.
    return new PhotoPassDetailConfig(providerProvider.get(), ctaProvider.get());
  }

  public static PhotoPassDetailConfig_Factory create(javax.inject.Provider<FacilityDetailsProvider<?>> providerProvider, javax.inject.Provider<CTAProvider> ctaProvider) {
    return new PhotoPassDetailConfig_Factory(providerProvider, ctaProvider);
  }
}
