/*
 * Supplies a DelegateAdapter built by the module's disclaimer provide method from a
 * DisclaimerDelegateAdapter. The provider and module are stored at construction, either directly
 * or through create(). On each get(), provideInstance resolves the provider and passes the
 * disclaimer adapter to the static proxy method. The proxy method calls the module and checks its
 * result for null.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.DisclaimerDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideBrivaNiaDisclaimerDelegateAdapterFactory implements Factory<DelegateAdapter> {
  private FacilityUIModule module;
  /**
   * Supplies the DisclaimerDelegateAdapter input; it is resolved anew on each get().
   */
  private Provider<DisclaimerDelegateAdapter>
          disclaimerDelegateAdapterProvider;

  public FacilityUIModule_ProvideBrivaNiaDisclaimerDelegateAdapterFactory(FacilityUIModule module,
      Provider<DisclaimerDelegateAdapter> disclaimerDelegateAdapterProvider) {
    this.module = module;
    this.disclaimerDelegateAdapterProvider = disclaimerDelegateAdapterProvider;
  }

  public static FacilityUIModule_ProvideBrivaNiaDisclaimerDelegateAdapterFactory create(
      FacilityUIModule module, Provider<DisclaimerDelegateAdapter> disclaimerDelegateAdapterProvider) {
    return new FacilityUIModule_ProvideBrivaNiaDisclaimerDelegateAdapterFactory(module, disclaimerDelegateAdapterProvider);
  }

  @Override
  public DelegateAdapter get() {
    return provideInstance(module, disclaimerDelegateAdapterProvider);
  }

  public static DelegateAdapter provideInstance(FacilityUIModule module,
      Provider<DisclaimerDelegateAdapter> disclaimerDelegateAdapterProvider) {
    // The provider is resolved here, so a provider that cannot build its adapter fails at this
    // point, before the module is called.
    return proxyProvideBrivaNiaDisclaimerDelegateAdapter(module, disclaimerDelegateAdapterProvider.get());
  }

  public static DelegateAdapter proxyProvideBrivaNiaDisclaimerDelegateAdapter(
          FacilityUIModule instance,
          DisclaimerDelegateAdapter disclaimerDelegateAdapter) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // null never reaches the caller.
    return Preconditions.checkNotNull(
        instance.provideBrivaNiaDisclaimerDelegateAdapter(disclaimerDelegateAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
