/*
 * Supplies DiningMealPeriodsDelegateAdapter instances through Dagger's Factory interface by
 * querying three providers, for a Context, a Time and an EarlyAdmissionNavigationProvider, and
 * passing the results to the adapter's injected constructor in that order.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facilityui.model.brivania.EarlyAdmissionNavigationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiningMealPeriodsDelegateAdapter_Factory
	implements Factory<DiningMealPeriodsDelegateAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<Time> timeProvider;

  private final Provider<EarlyAdmissionNavigationProvider> navigationProvider;

  public DiningMealPeriodsDelegateAdapter_Factory(
      Provider<Context> contextProvider,
      Provider<Time> timeProvider,
      Provider<EarlyAdmissionNavigationProvider> navigationProvider) {
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
    this.navigationProvider = navigationProvider;
  }

  @Override
  public DiningMealPeriodsDelegateAdapter get() {
    // Delegates to provideInstance, so each call builds a new adapter with freshly provided
    // arguments.
    return provideInstance(contextProvider, timeProvider, navigationProvider);
  }

  /**
   * The static form lets callers build an adapter from providers without creating a factory
   * instance. Each provider is queried once per call.
   */
  public static DiningMealPeriodsDelegateAdapter provideInstance(
      Provider<Context> contextProvider,
      Provider<Time> timeProvider,
      Provider<EarlyAdmissionNavigationProvider> navigationProvider) {
    return new DiningMealPeriodsDelegateAdapter(
        contextProvider.get(), timeProvider.get(), navigationProvider.get());
  }

  /**
   * Only wraps the providers; nothing is queried until get or provideInstance runs.
   */
  public static DiningMealPeriodsDelegateAdapter_Factory create(
      Provider<Context> contextProvider,
      Provider<Time> timeProvider,
      Provider<EarlyAdmissionNavigationProvider> navigationProvider) {
    return new DiningMealPeriodsDelegateAdapter_Factory(
        contextProvider, timeProvider, navigationProvider);
  }
}
