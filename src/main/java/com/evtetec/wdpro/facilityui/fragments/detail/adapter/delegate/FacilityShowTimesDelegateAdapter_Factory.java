/*
 * Dagger factory for FacilityShowTimesDelegateAdapter. It holds providers for the Context, the
 * Time and the ExtendedScheduleUIHelper, and on each request it reads all three and builds a new
 * adapter, with no caching.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facilityui.util.ExtendedScheduleUIHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityShowTimesDelegateAdapter_Factory implements Factory<FacilityShowTimesDelegateAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<Time> timeProvider;

  private final Provider<ExtendedScheduleUIHelper> extendedScheduleUIHelperProvider;

  public FacilityShowTimesDelegateAdapter_Factory(Provider<Context> contextProvider,
      Provider<Time> timeProvider, Provider<ExtendedScheduleUIHelper> extendedScheduleUIHelperProvider) {
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
    this.extendedScheduleUIHelperProvider = extendedScheduleUIHelperProvider;
  }

  @Override
  public FacilityShowTimesDelegateAdapter get() {
    // Each call builds a fresh adapter, so any scoping has to come from the component that uses
    // this factory.
    return provideInstance(contextProvider, timeProvider, extendedScheduleUIHelperProvider);
  }

  public static FacilityShowTimesDelegateAdapter provideInstance(
      Provider<Context> contextProvider,  Provider<Time> timeProvider, Provider<ExtendedScheduleUIHelper> extendedScheduleUIHelperProvider) {
    // Reads the providers in constructor order: context, then time, then helper.
    return new FacilityShowTimesDelegateAdapter(contextProvider.get(),timeProvider.get(), extendedScheduleUIHelperProvider.get());
  }

  public static FacilityShowTimesDelegateAdapter_Factory create(
      Provider<Context> contextProvider, Provider<Time> timeProvider, Provider<ExtendedScheduleUIHelper> extendedScheduleUIHelperProvider) {
    // Static entry point that wraps the three providers without reading them yet.
    return new FacilityShowTimesDelegateAdapter_Factory(contextProvider, timeProvider, extendedScheduleUIHelperProvider);
  }
}
