/*
 * Supplies a DelegateAdapter built from a SpecialTicketsEventDelegateAdapter, which is resolved
 * from its Provider and passed to the module's providespecialTicketsAvailableAdapter. get()
 * forwards to the static provideInstance, which resolves the delegate and calls
 * proxyProvidespecialTicketsAvailableAdapter, where a null result is rejected. The adapter is
 * returned as the general DelegateAdapter type rather than the specific delegate type.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.SpecialTicketsEventDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no adapter. Each get() resolves the delegate provider again and calls the module, so reuse
 * depends on the Provider supplied.
 */
public final class FacilityDetailModule_ProvidespecialTicketsAvailableAdapterFactory implements Factory<DelegateAdapter> {
  private final FacilityDetailModule module;

  private final Provider<SpecialTicketsEventDelegateAdapter> specialTicketsEventDelegateAdapterProvider;

  public FacilityDetailModule_ProvidespecialTicketsAvailableAdapterFactory(
      FacilityDetailModule module,
      Provider<SpecialTicketsEventDelegateAdapter> specialTicketsEventDelegateAdapterProvider) {
    this.module = module;
    this.specialTicketsEventDelegateAdapterProvider = specialTicketsEventDelegateAdapterProvider;
  }

  @Override
  public DelegateAdapter get() {
    return provideInstance(module, specialTicketsEventDelegateAdapterProvider);
  }

  public static DelegateAdapter provideInstance(
      FacilityDetailModule module,
      Provider<SpecialTicketsEventDelegateAdapter> specialTicketsEventDelegateAdapterProvider) {
    // The delegate is resolved from its provider before the module method runs. If the provider
    // throws, the module is never called.
    return proxyProvidespecialTicketsAvailableAdapter(module, specialTicketsEventDelegateAdapterProvider.get());
  }

  public static FacilityDetailModule_ProvidespecialTicketsAvailableAdapterFactory create(
      FacilityDetailModule module,
      Provider<SpecialTicketsEventDelegateAdapter> specialTicketsEventDelegateAdapterProvider) {
    return new FacilityDetailModule_ProvidespecialTicketsAvailableAdapterFactory(module, specialTicketsEventDelegateAdapterProvider);
  }

  public static DelegateAdapter proxyProvidespecialTicketsAvailableAdapter(
      FacilityDetailModule instance,
      SpecialTicketsEventDelegateAdapter specialTicketsEventDelegateAdapter) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // the DelegateAdapter handed out is never null.
    return Preconditions.checkNotNull(instance.providespecialTicketsAvailableAdapter(specialTicketsEventDelegateAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
