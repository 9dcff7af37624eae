/*
 * Builds CheckOutViewModel objects through Dagger's Factory interface from five providers: a
 * Context, the common and commerce resource managers, a maintenance use case and an analytics
 * tracker. The constructor stores the providers, get resolves all five on each call and forwards
 * them to newInstance, and newInstance calls the view model constructor with the same argument
 * order. create is a static shortcut for the constructor.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout;

import android.content.Context;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager;
import com.evtetec.hkdlcore.analytics.AnalyticsTracker;
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager;
import com.evtetec.hkdlcore.domain.MaintenanceUseCase;

import javax.inject.Provider;

public final class CheckOutViewModel_Factory implements Factory<CheckOutViewModel> {
  /**
   * Held as a provider so the Context is looked up only when a view model is built, not when the
   * factory is made.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<HKDLCommonResourceManager> commonResourceManagerProvider;

  private final Provider<HKDLCommerceResourceManager> commerceResourceManagerProvider;

  private final Provider<MaintenanceUseCase> maintenanceUseCaseProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public CheckOutViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<HKDLCommonResourceManager> commonResourceManagerProvider,
      Provider<HKDLCommerceResourceManager> commerceResourceManagerProvider,
      Provider<MaintenanceUseCase> maintenanceUseCaseProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.commonResourceManagerProvider = commonResourceManagerProvider;
    this.commerceResourceManagerProvider = commerceResourceManagerProvider;
    this.maintenanceUseCaseProvider = maintenanceUseCaseProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public CheckOutViewModel get() {
    // Providers are resolved left to right in the order of the view model's constructor
    // parameters; each call yields a new view model even if the providers return shared objects.
    return newInstance(applicationContextProvider.get(), commonResourceManagerProvider.get(), commerceResourceManagerProvider.get(), maintenanceUseCaseProvider.get(), analyticsTrackerProvider.get());
  }

  public static CheckOutViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<HKDLCommonResourceManager> commonResourceManagerProvider,
      Provider<HKDLCommerceResourceManager> commerceResourceManagerProvider,
      Provider<MaintenanceUseCase> maintenanceUseCaseProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new CheckOutViewModel_Factory(applicationContextProvider, commonResourceManagerProvider, commerceResourceManagerProvider, maintenanceUseCaseProvider, analyticsTrackerProvider);
  }

  /**
   * Lets callers that already hold the five objects build a view model without providers; it makes
   * no checks of its own.
   */
  public static CheckOutViewModel newInstance(Context applicationContext,
      HKDLCommonResourceManager commonResourceManager,
      HKDLCommerceResourceManager commerceResourceManager, MaintenanceUseCase maintenanceUseCase,
      AnalyticsTracker analyticsTracker) {
    return new CheckOutViewModel(applicationContext, commonResourceManager, commerceResourceManager, maintenanceUseCase, analyticsTracker);
  }
}
