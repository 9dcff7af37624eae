/*
 * Constructs an ActionSheetViewModel from an AnalyticsHelper and a
 * DynamicActionSheetItemsProvider, each fetched from its provider on every get() call. create()
 * only stores the two providers, and construction waits until get() or provideInstance runs.
 */
package com.evtetec.wdpro.park.actionsheet.viewmodels;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.park.actionsheet.DynamicActionSheetItemsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionSheetViewModel_Factory implements Factory<ActionSheetViewModel> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Despite a name without the Provider suffix, this field holds a Provider and not a resolved
   * DynamicActionSheetItemsProvider.
   */
  private final Provider<DynamicActionSheetItemsProvider> dynamicActionSheetItemsProvider;

  public ActionSheetViewModel_Factory(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DynamicActionSheetItemsProvider> dynamicActionSheetItemsProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.dynamicActionSheetItemsProvider = dynamicActionSheetItemsProvider;
  }

  @Override
  public ActionSheetViewModel get() {
    return provideInstance(analyticsHelperProvider, dynamicActionSheetItemsProvider);
  }

  public static ActionSheetViewModel provideInstance(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DynamicActionSheetItemsProvider> dynamicActionSheetItemsProvider) {
    // A new view model is built on every call, with no reuse between calls.
    return new ActionSheetViewModel(analyticsHelperProvider.get(), dynamicActionSheetItemsProvider.get());
  }

  public static ActionSheetViewModel_Factory create(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DynamicActionSheetItemsProvider> dynamicActionSheetItemsProvider) {
    return new ActionSheetViewModel_Factory(analyticsHelperProvider, dynamicActionSheetItemsProvider);
  }
}
