/*
 * Turns a TodayEventRefurbDelegateAdapter into a DelegateAdapter through
 * provideTodayEventDelegateAdapter. The refurbishment factory in this package takes the same
 * adapter type but routes it through provideTodayRefurbishmentDelegateAdapter, so the same input
 * type yields two separate bindings. Each get() resolves the provider and calls the module again.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.TodayEventRefurbDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideTodayEventDelegateAdapterFactory implements Factory<DelegateAdapter> {
  private FacilityUIModule module;

  private Provider<TodayEventRefurbDelegateAdapter> todayEventRefurbDelegateAdapterProvider;

  /**
   * Stores the module and provider unchecked; neither is used until get() runs.
   */
  public FacilityUIModule_ProvideTodayEventDelegateAdapterFactory(FacilityUIModule module,
      Provider<TodayEventRefurbDelegateAdapter> todayEventRefurbDelegateAdapterProvider) {
    this.module = module;
    this.todayEventRefurbDelegateAdapterProvider = todayEventRefurbDelegateAdapterProvider;
  }

  /**
   * Only wraps the constructor, so it adds no caching.
   */
  public static FacilityUIModule_ProvideTodayEventDelegateAdapterFactory create(FacilityUIModule module,
      Provider<TodayEventRefurbDelegateAdapter> todayEventRefurbDelegateAdapterProvider) {
    return new FacilityUIModule_ProvideTodayEventDelegateAdapterFactory(module, todayEventRefurbDelegateAdapterProvider);
  }

  @Override
  public DelegateAdapter get() {
    return provideInstance(module, todayEventRefurbDelegateAdapterProvider);
  }

  public static DelegateAdapter provideInstance(FacilityUIModule module,
      Provider<TodayEventRefurbDelegateAdapter> todayEventRefurbDelegateAdapterProvider) {
    // The provider is called before the module method, so an exception from the provider prevents
    // the module call.
    return proxyProvideTodayEventDelegateAdapter(module, todayEventRefurbDelegateAdapterProvider.get());
  }

  public static DelegateAdapter proxyProvideTodayEventDelegateAdapter(FacilityUIModule instance,
      TodayEventRefurbDelegateAdapter todayEventRefurbDelegateAdapter) {
    // A null result from the module becomes a NullPointerException with this message, not a null
    // injection.
    return Preconditions.checkNotNull(instance.provideTodayEventDelegateAdapter(todayEventRefurbDelegateAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
