/*
 * Dagger Factory for FacilityScheduleDelegateAdapter that keeps providers for the Context, the
 * Time and the ExtendedScheduleUIHelper. get() passes them to the static provideInstance, which
 * resolves all three and calls the constructor, so each call yields a new adapter. create builds a
 * factory from the three providers.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facilityui.util.ExtendedScheduleUIHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityScheduleDelegateAdapter_Factory implements Factory<FacilityScheduleDelegateAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<Time> timeProvider;

  private final Provider<ExtendedScheduleUIHelper> extendedScheduleUIHelperProvider;

  /**
   * Only stores the providers; nothing is resolved until an adapter is requested.
   */
  public FacilityScheduleDelegateAdapter_Factory(Provider<Context> contextProvider,
      Provider<Time> timeProvider,
      Provider<ExtendedScheduleUIHelper> extendedScheduleUIHelperProvider) {
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
    this.extendedScheduleUIHelperProvider = extendedScheduleUIHelperProvider;
  }

  @Override
  public FacilityScheduleDelegateAdapter get() {
    return provideInstance(contextProvider, timeProvider, extendedScheduleUIHelperProvider);
  }

  public static FacilityScheduleDelegateAdapter provideInstance(Provider<Context> contextProvider,
      Provider<Time> timeProvider,
      Provider<ExtendedScheduleUIHelper> extendedScheduleUIHelperProvider) {
    // Arguments follow the adapter constructor's order: context, then time, then the schedule
    // helper.
    return new FacilityScheduleDelegateAdapter(contextProvider.get(), timeProvider.get(), extendedScheduleUIHelperProvider.get());
  }

  public static FacilityScheduleDelegateAdapter_Factory create(Provider<Context> contextProvider,
      Provider<Time> timeProvider,
      Provider<ExtendedScheduleUIHelper> extendedScheduleUIHelperProvider) {
    return new FacilityScheduleDelegateAdapter_Factory(contextProvider, timeProvider, extendedScheduleUIHelperProvider);
  }
}
