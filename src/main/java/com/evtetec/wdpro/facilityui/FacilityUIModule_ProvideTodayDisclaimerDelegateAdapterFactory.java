/*
 * Turns a DisclaimerDelegateAdapter into a DelegateAdapter through the module. create() or the
 * constructor stores the module and the adapter provider, and each get() runs provideInstance.
 * provideInstance resolves the adapter and passes it to the proxy, which calls
 * provideTodayDisclaimerDelegateAdapter and refuses a null result.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.DisclaimerDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideTodayDisclaimerDelegateAdapterFactory implements Factory<DelegateAdapter> {
  private FacilityUIModule module;

  private Provider<DisclaimerDelegateAdapter> disclaimerDelegateAdapterProvider;

  /**
   * Keeps both references without checks; a null here fails only on the first get().
   */
  public FacilityUIModule_ProvideTodayDisclaimerDelegateAdapterFactory(FacilityUIModule module,
      Provider<DisclaimerDelegateAdapter> disclaimerDelegateAdapterProvider) {
    this.module = module;
    this.disclaimerDelegateAdapterProvider = disclaimerDelegateAdapterProvider;
  }

  /**
   * Static factory method that does nothing but call the constructor with the same argument order.
   */
  public static FacilityUIModule_ProvideTodayDisclaimerDelegateAdapterFactory create(FacilityUIModule module,
      Provider<DisclaimerDelegateAdapter> disclaimerDelegateAdapterProvider) {
    return new FacilityUIModule_ProvideTodayDisclaimerDelegateAdapterFactory(module, disclaimerDelegateAdapterProvider);
  }

  @Override
  public DelegateAdapter get() {
    return provideInstance(module, disclaimerDelegateAdapterProvider);
  }

  public static DelegateAdapter provideInstance(FacilityUIModule module,
      Provider<DisclaimerDelegateAdapter> disclaimerDelegateAdapterProvider) {
    // Resolves the disclaimer adapter before the module is called; if the provider throws, the
    // module method is never reached.
    return proxyProvideTodayDisclaimerDelegateAdapter(module, disclaimerDelegateAdapterProvider.get());
  }

  public static DelegateAdapter proxyProvideTodayDisclaimerDelegateAdapter(FacilityUIModule instance,
      DisclaimerDelegateAdapter disclaimerDelegateAdapter) {
    // Dagger's checkNotNull turns a null from the module into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideTodayDisclaimerDelegateAdapter(disclaimerDelegateAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
