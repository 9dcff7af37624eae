/*
 * Builds OrderHistoryViewModel objects from four providers: application Context,
 * HKDLCommonResourceManager, HKDLCommerceResourceManager and AnalyticsTracker. The factory keeps
 * the providers. get sends them through provideInstance, which resolves each one and passes the
 * results to the constructor in that fixed order. newOrderHistoryViewModel offers the same
 * construction for values the caller already has.
 */
package com.evtetec.commerce.hkdlcommercelib.features.order.list;

import android.content.Context;

import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager;
import com.evtetec.hkdlcore.analytics.AnalyticsTracker;
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OrderHistoryViewModel_Factory implements Factory<OrderHistoryViewModel> {
    private final Provider<Context> applicationContextProvider;

    /**
     * The shared resource manager from the core package, kept apart from the commerce-specific one
     * below. Both are passed on and neither replaces the other.
     */
    private final Provider<HKDLCommonResourceManager> commonResourceManagerProvider;

    /**
     * The commerce resource manager comes third in every parameter list here, after the common
     * one; keep that order if parameters are added.
     */
    private final Provider<HKDLCommerceResourceManager> commerceResourceManagerProvider;

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public OrderHistoryViewModel_Factory(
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
    public OrderHistoryViewModel get() {
        return provideInstance(
                applicationContextProvider,
                commonResourceManagerProvider,
                commerceResourceManagerProvider,
                analyticsTrackerProvider);
    }

    public static OrderHistoryViewModel_Factory create(
            Provider<Context> applicationContextProvider,
            Provider<HKDLCommonResourceManager> commonResourceManagerProvider,
            Provider<HKDLCommerceResourceManager> commerceResourceManagerProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new OrderHistoryViewModel_Factory(
                applicationContextProvider,
                commonResourceManagerProvider,
                commerceResourceManagerProvider,
                analyticsTrackerProvider);
    }

    /**
     * Accepts resolved objects in the same order as provideInstance, so a caller outside Dagger
     * builds the same view model without providers.
     */
    public static OrderHistoryViewModel newOrderHistoryViewModel(
            Context applicationContext,
            HKDLCommonResourceManager commonResourceManager,
            HKDLCommerceResourceManager commerceResourceManager,
            AnalyticsTracker analyticsTracker) {
        return new OrderHistoryViewModel(
                applicationContext, commonResourceManager, commerceResourceManager, analyticsTracker);
    }

    public static OrderHistoryViewModel provideInstance(
            Provider<Context> applicationContextProvider,
            Provider<HKDLCommonResourceManager> commonResourceManagerProvider,
            Provider<HKDLCommerceResourceManager> commerceResourceManagerProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider) {
        // Each provider's get is called exactly once per view model, in argument order from
        // context to tracker.
        return new OrderHistoryViewModel(
                applicationContextProvider.get(),
                commonResourceManagerProvider.get(),
                commerceResourceManagerProvider.get(),
                analyticsTrackerProvider.get());
    }
}
