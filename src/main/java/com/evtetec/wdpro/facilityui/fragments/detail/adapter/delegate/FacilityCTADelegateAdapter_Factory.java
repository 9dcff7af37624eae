/*
 * Dagger factory that builds FacilityCTADelegateAdapter from a CTAProvider supplied through a
 * Provider.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import com.evtetec.wdpro.facilityui.fragments.detail.cta.CTAProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityCTADelegateAdapter_Factory implements Factory<FacilityCTADelegateAdapter> {
  private final Provider<CTAProvider> ctaProvider;

  public FacilityCTADelegateAdapter_Factory(Provider<CTAProvider> ctaProvider) {
    this.ctaProvider = ctaProvider;
  }

  @Override
  public FacilityCTADelegateAdapter get() {
    // Each call builds a new adapter and asks the Provider for a CTAProvider again.
    return provideInstance(ctaProvider);
  }

  public static FacilityCTADelegateAdapter provideInstance(Provider<CTAProvider> ctaProvider) {
    return new FacilityCTADelegateAdapter(ctaProvider.get());
  }

  /**
   * Only wraps the Provider; nothing is resolved until get() is called.
   */
  public static FacilityCTADelegateAdapter_Factory create(Provider<CTAProvider> ctaProvider) {
    return new FacilityCTADelegateAdapter_Factory(ctaProvider);
  }
}
