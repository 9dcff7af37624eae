/*
 * Supplies the DelegateAdapter that the module's provideTodayHeaderDelegateAdapter makes from a
 * TodayHeaderDelegateAdapter. get() goes to provideInstance, which resolves the header adapter and
 * hands it to the proxy. The proxy calls the module and rejects null, and nothing is cached
 * between calls.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.TodayHeaderDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideTodayHeaderDelegateAdapterFactory implements Factory<DelegateAdapter> {
  private FacilityUIModule module;

  private Provider<TodayHeaderDelegateAdapter> todayHeaderDelegateAdapterProvider;

  /**
   * Keeps the references as given; a null provider only fails when get() calls it.
   */
  public FacilityUIModule_ProvideTodayHeaderDelegateAdapterFactory(FacilityUIModule module,
      Provider<TodayHeaderDelegateAdapter> todayHeaderDelegateAdapterProvider) {
    this.module = module;
    this.todayHeaderDelegateAdapterProvider = todayHeaderDelegateAdapterProvider;
  }

  /**
   * Static entry point that forwards to the constructor with the arguments in the same order.
   */
  public static FacilityUIModule_ProvideTodayHeaderDelegateAdapterFactory create(FacilityUIModule module,
      Provider<TodayHeaderDelegateAdapter> todayHeaderDelegateAdapterProvider) {
    return new FacilityUIModule_ProvideTodayHeaderDelegateAdapterFactory(module, todayHeaderDelegateAdapterProvider);
  }

  @Override
  public DelegateAdapter get() {
    return provideInstance(module, todayHeaderDelegateAdapterProvider);
  }

  public static DelegateAdapter provideInstance(FacilityUIModule module,
      Provider<TodayHeaderDelegateAdapter> todayHeaderDelegateAdapterProvider) {
    // The header adapter is obtained anew from its provider on every call, then passed on.
    return proxyProvideTodayHeaderDelegateAdapter(module, todayHeaderDelegateAdapterProvider.get());
  }

  public static DelegateAdapter proxyProvideTodayHeaderDelegateAdapter(FacilityUIModule instance,
      TodayHeaderDelegateAdapter todayHeaderDelegateAdapter) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideTodayHeaderDelegateAdapter(todayHeaderDelegateAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
