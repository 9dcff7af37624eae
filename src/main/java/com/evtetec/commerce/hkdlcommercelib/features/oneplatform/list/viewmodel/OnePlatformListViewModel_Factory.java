/*
 * Builds OnePlatformListViewModel objects for Dagger from four injected Providers: an application
 * Context, the common and commerce resource managers, and an AnalyticsTracker. The constructor or
 * create() only stores the Providers. Each get() pulls one value from every Provider and hands
 * them to newInstance(), which calls the view model's constructor.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager;
import com.evtetec.hkdlcore.analytics.AnalyticsTracker;
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager;

import javax.inject.Provider;

public final class OnePlatformListViewModel_Factory implements Factory<OnePlatformListViewModel> {
  /**
   * Each Provider field is read only inside get(), so values are resolved when a view model is
   * requested, not when the factory is built.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<HKDLCommonResourceManager> commonResourceManagerProvider;

  private final Provider<HKDLCommerceResourceManager> commerceResourceManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public OnePlatformListViewModel_Factory(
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
  public OnePlatformListViewModel get() {
    // Arguments are evaluated left to right, so the Providers are asked in the order Context,
    // common manager, commerce manager, tracker. Because newInstance() uses new, every call
    // returns a new view model.
    return newInstance(applicationContextProvider.get(), commonResourceManagerProvider.get(), commerceResourceManagerProvider.get(), analyticsTrackerProvider.get());
  }

  public static OnePlatformListViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<HKDLCommonResourceManager> commonResourceManagerProvider,
      Provider<HKDLCommerceResourceManager> commerceResourceManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new OnePlatformListViewModel_Factory(applicationContextProvider, commonResourceManagerProvider, commerceResourceManagerProvider, analyticsTrackerProvider);
  }

  /**
   * Bypasses the Providers, letting a caller that already holds the four values build the view
   * model with the same argument order.
   */
  public static OnePlatformListViewModel newInstance(Context applicationContext,
      HKDLCommonResourceManager commonResourceManager,
      HKDLCommerceResourceManager commerceResourceManager, AnalyticsTracker analyticsTracker) {
    return new OnePlatformListViewModel(applicationContext, commonResourceManager, commerceResourceManager, analyticsTracker);
  }
}
