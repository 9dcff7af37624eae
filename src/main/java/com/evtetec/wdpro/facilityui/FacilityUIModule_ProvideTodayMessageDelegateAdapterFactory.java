/*
 * Supplies the DelegateAdapter that provideTodayMessageDelegateAdapter builds from a
 * TodayMessageDelegateAdapter. create() or the constructor stores the module and provider. Each
 * get() resolves the message adapter, calls the module with it and refuses a null result.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.TodayMessageDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideTodayMessageDelegateAdapterFactory implements Factory<DelegateAdapter> {
  private FacilityUIModule module;

  private Provider<TodayMessageDelegateAdapter> todayMessageDelegateAdapterProvider;

  /**
   * Stores both references without validation; errors from a null show up only on get().
   */
  public FacilityUIModule_ProvideTodayMessageDelegateAdapterFactory(FacilityUIModule module,
      Provider<TodayMessageDelegateAdapter> todayMessageDelegateAdapterProvider) {
    this.module = module;
    this.todayMessageDelegateAdapterProvider = todayMessageDelegateAdapterProvider;
  }

  /**
   * Adds nothing beyond calling the constructor with the same argument order.
   */
  public static FacilityUIModule_ProvideTodayMessageDelegateAdapterFactory create(FacilityUIModule module,
      Provider<TodayMessageDelegateAdapter> todayMessageDelegateAdapterProvider) {
    return new FacilityUIModule_ProvideTodayMessageDelegateAdapterFactory(module, todayMessageDelegateAdapterProvider);
  }

  @Override
  public DelegateAdapter get() {
    return provideInstance(module, todayMessageDelegateAdapterProvider);
  }

  public static DelegateAdapter provideInstance(FacilityUIModule module,
      Provider<TodayMessageDelegateAdapter> todayMessageDelegateAdapterProvider) {
    // Resolves the message adapter first; if the provider throws, the module method is not called.
    return proxyProvideTodayMessageDelegateAdapter(module, todayMessageDelegateAdapterProvider.get());
  }

  public static DelegateAdapter proxyProvideTodayMessageDelegateAdapter(FacilityUIModule instance,
      TodayMessageDelegateAdapter todayMessageDelegateAdapter) {
    // The module's return value passes through unchanged unless it is null, in which case a
    // NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(instance.provideTodayMessageDelegateAdapter(todayMessageDelegateAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
