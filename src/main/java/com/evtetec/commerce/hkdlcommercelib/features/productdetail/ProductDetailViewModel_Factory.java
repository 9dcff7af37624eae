/*
 * Supplies ProductDetailViewModel instances to Dagger from the same four dependencies as the list
 * view model: application Context, the common and commerce resource managers, and an
 * AnalyticsTracker. Providers are stored at construction and only queried in get(), which forwards
 * the four values through newInstance() to the view model constructor.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail;

import android.content.Context;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager;
import com.evtetec.hkdlcore.analytics.AnalyticsTracker;
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager;

import javax.inject.Provider;

public final class ProductDetailViewModel_Factory implements Factory<ProductDetailViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<HKDLCommonResourceManager> commonResourceManagerProvider;

  private final Provider<HKDLCommerceResourceManager> commerceResourceManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Stores the Providers as given and resolves none of them here, so an exception thrown by a
   * Provider only appears once get() runs.
   */
  public ProductDetailViewModel_Factory(
      Provider<Context> applicationContextProvider,
      Provider<HKDLCommonResourceManager> commonResourceManagerProvider,
      Provider<HKDLCommerceResourceManager> commerceResourceManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.commonResourceManagerProvider = commonResourceManagerProvider;
    this.commerceResourceManagerProvider = commerceResourceManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ProductDetailViewModel get() {
    // Every call resolves all four Providers again and constructs a new ProductDetailViewModel.
    return newInstance(applicationContextProvider.get(), commonResourceManagerProvider.get(), commerceResourceManagerProvider.get(), analyticsTrackerProvider.get());
  }

  public static ProductDetailViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<HKDLCommonResourceManager> commonResourceManagerProvider,
      Provider<HKDLCommerceResourceManager> commerceResourceManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ProductDetailViewModel_Factory(applicationContextProvider, commonResourceManagerProvider, commerceResourceManagerProvider, analyticsTrackerProvider);
  }

  /**
   * Direct construction path for callers that already have the four values, taken in the same
   * order that get() passes them.
   */
  public static ProductDetailViewModel newInstance(Context applicationContext,
      HKDLCommonResourceManager commonResourceManager,
      HKDLCommerceResourceManager commerceResourceManager, AnalyticsTracker analyticsTracker) {
    return new ProductDetailViewModel(applicationContext, commonResourceManager, commerceResourceManager, analyticsTracker);
  }
}
