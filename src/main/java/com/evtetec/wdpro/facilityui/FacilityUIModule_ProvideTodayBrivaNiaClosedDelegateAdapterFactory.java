/*
 * Exposes the BrivaNiaClosedDelegateAdapter as a DelegateAdapter. get() asks the adapter provider
 * for an instance and hands it to the module, which decides what DelegateAdapter to return; the
 * result must not be null.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.BrivaNiaClosedDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out a BrivaNiaClosedDelegateAdapter under the DelegateAdapter type, going through
 * provideTodayBrivaNiaClosedDelegateAdapter on the module.
 */
public final class FacilityUIModule_ProvideTodayBrivaNiaClosedDelegateAdapterFactory implements Factory<DelegateAdapter> {
  /**
   * Receiver for provideTodayBrivaNiaClosedDelegateAdapter; get() reads it on every call.
   */
  private FacilityUIModule module;

  private Provider<BrivaNiaClosedDelegateAdapter> brivaNiaClosedDelegateAdapterProvider;

  /**
   * Stores both arguments unchecked, so a null provider surfaces only when get() calls it.
   */
  public FacilityUIModule_ProvideTodayBrivaNiaClosedDelegateAdapterFactory(FacilityUIModule module,
      Provider<BrivaNiaClosedDelegateAdapter> brivaNiaClosedDelegateAdapterProvider) {
    this.module = module;
    this.brivaNiaClosedDelegateAdapterProvider = brivaNiaClosedDelegateAdapterProvider;
  }

  @Override
  public DelegateAdapter get() {
    return provideInstance(module, brivaNiaClosedDelegateAdapterProvider);
  }

  public static DelegateAdapter provideInstance(FacilityUIModule module,
      Provider<BrivaNiaClosedDelegateAdapter> brivaNiaClosedDelegateAdapterProvider) {
    // The provider is asked for a new value on each call; whether that is a fresh adapter depends
    // on how the provider is scoped.
    return proxyProvideTodayBrivaNiaClosedDelegateAdapter(module, brivaNiaClosedDelegateAdapterProvider.get());
  }

  public static DelegateAdapter proxyProvideTodayBrivaNiaClosedDelegateAdapter(
      FacilityUIModule instance,
      BrivaNiaClosedDelegateAdapter brivaNiaClosedDelegateAdapter) {
    // A null return from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTodayBrivaNiaClosedDelegateAdapter(brivaNiaClosedDelegateAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
