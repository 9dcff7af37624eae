/*
 * Routes a TodayEventRefurbDelegateAdapter through provideTodayRefurbishmentDelegateAdapter and
 * exposes the result as a DelegateAdapter. The event factory in this package takes the same
 * adapter type into a different module method. Each get() resolves the provider, calls the module
 * and rejects null.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.TodayEventRefurbDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideTodayRefurbishmentDelegateAdapterFactory implements Factory<DelegateAdapter> {
  private FacilityUIModule module;

  /**
   * Despite its name, this holds a provider of TodayEventRefurbDelegateAdapter; the type, not the
   * name, decides what is injected.
   */
  private Provider<TodayEventRefurbDelegateAdapter> todayClosedDelegateAdapterProvider;

  /**
   * Stores the references as given, with no null checks.
   */
  public FacilityUIModule_ProvideTodayRefurbishmentDelegateAdapterFactory(FacilityUIModule module,
      Provider<TodayEventRefurbDelegateAdapter> todayClosedDelegateAdapterProvider) {
    this.module = module;
    this.todayClosedDelegateAdapterProvider = todayClosedDelegateAdapterProvider;
  }

  public static FacilityUIModule_ProvideTodayRefurbishmentDelegateAdapterFactory create(
      FacilityUIModule module,
      Provider<TodayEventRefurbDelegateAdapter> todayClosedDelegateAdapterProvider) {
    return new FacilityUIModule_ProvideTodayRefurbishmentDelegateAdapterFactory(module, todayClosedDelegateAdapterProvider);
  }

  @Override
  public DelegateAdapter get() {
    return provideInstance(module, todayClosedDelegateAdapterProvider);
  }

  public static DelegateAdapter provideInstance(FacilityUIModule module,
      Provider<TodayEventRefurbDelegateAdapter> todayClosedDelegateAdapterProvider) {
    // The provider is queried on every get(), so the module may receive a different adapter each
    // time if the provider is unscoped.
    return proxyProvideTodayRefurbishmentDelegateAdapter(module, todayClosedDelegateAdapterProvider.get());
  }

  public static DelegateAdapter proxyProvideTodayRefurbishmentDelegateAdapter(
      FacilityUIModule instance,
      TodayEventRefurbDelegateAdapter todayClosedDelegateAdapter) {
    // A null from the module method raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTodayRefurbishmentDelegateAdapter(todayClosedDelegateAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
