/*
 * Creates MagicAccessCardWebViewModel objects from three providers: the application Context, the
 * HKDLCommerceResourceManager and the AnalyticsTracker. create captures the providers once. Every
 * get then calls provideInstance, which resolves each provider in constructor order and builds a
 * new view model. newMagicAccessCardWebViewModel takes the three values directly when they are
 * already at hand.
 */
package com.evtetec.commerce.hkdlcommercelib.features.card.viewmodel;

import android.content.Context;

import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager;
import com.evtetec.hkdlcore.analytics.AnalyticsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MagicAccessCardWebViewModel_Factory implements Factory<MagicAccessCardWebViewModel> {
    /**
     * The Context is pulled from its provider on each get, so the factory holds no Context itself
     * between calls.
     */
    private final Provider<Context> applicationContextProvider;

    private final Provider<HKDLCommerceResourceManager> commerceResourceManagerProvider;

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public MagicAccessCardWebViewModel_Factory(
            Provider<Context> applicationContextProvider,
            Provider<HKDLCommerceResourceManager> commerceResourceManagerProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.applicationContextProvider = applicationContextProvider;
        this.commerceResourceManagerProvider = commerceResourceManagerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public MagicAccessCardWebViewModel get() {
        return provideInstance(
                applicationContextProvider, commerceResourceManagerProvider, analyticsTrackerProvider);
    }

    public static MagicAccessCardWebViewModel_Factory create(
            Provider<Context> applicationContextProvider,
            Provider<HKDLCommerceResourceManager> commerceResourceManagerProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new MagicAccessCardWebViewModel_Factory(
                applicationContextProvider, commerceResourceManagerProvider, analyticsTrackerProvider);
    }

    /**
     * A direct path with no Provider indirection, useful when the caller has already resolved the
     * dependencies, such as in a test or a hand-built graph.
     */
    public static MagicAccessCardWebViewModel newMagicAccessCardWebViewModel(
            Context applicationContext,
            HKDLCommerceResourceManager commerceResourceManager,
            AnalyticsTracker analyticsTracker) {
        return new MagicAccessCardWebViewModel(
                applicationContext, commerceResourceManager, analyticsTracker);
    }

    public static MagicAccessCardWebViewModel provideInstance(
            Provider<Context> applicationContextProvider,
            Provider<HKDLCommerceResourceManager> commerceResourceManagerProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider) {
        // The arguments resolve left to right: context, then resource manager, then tracker. A
        // failure in one provider stops the later ones from being asked.
        return new MagicAccessCardWebViewModel(
                applicationContextProvider.get(),
                commerceResourceManagerProvider.get(),
                analyticsTrackerProvider.get());
    }
}
