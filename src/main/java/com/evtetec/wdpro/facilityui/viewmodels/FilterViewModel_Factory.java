/*
 * Builds FilterViewModel for Dagger from three providers stored at construction. Each get() passes
 * them through static provideInstance, which reads one value from each and calls the view model
 * constructor with the context, analytics helper and facility manager, in that order.
 */
package com.evtetec.wdpro.facilityui.viewmodels;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterViewModel_Factory implements Factory<FilterViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<FacilityUIManager> facilityUIManagerProvider;

  public FilterViewModel_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<FacilityUIManager> facilityUIManagerProvider) {
    this.contextProvider = contextProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.facilityUIManagerProvider = facilityUIManagerProvider;
  }

  @Override
  public FilterViewModel get() {
    return provideInstance(contextProvider, analyticsHelperProvider, facilityUIManagerProvider);
  }

  /**
   * Static, so a caller holding the providers can build a view model without a factory. A null
   * provider or a throwing get() stops construction before the view model exists.
   */
  public static FilterViewModel provideInstance(Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<FacilityUIManager> facilityUIManagerProvider) {
    return new FilterViewModel(contextProvider.get(), analyticsHelperProvider.get(),
        facilityUIManagerProvider.get());
  }

  /**
   * Equivalent to calling the public constructor; no provider is read until get().
   */
  public static FilterViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<FacilityUIManager> facilityUIManagerProvider) {
    return new FilterViewModel_Factory(contextProvider, analyticsHelperProvider,
        facilityUIManagerProvider);
  }
}
