/*
 * Dagger members injector that fills a PushAlertAdapter's themer and analytics fields from two
 * providers.
 */
package com.evtetec.wdpro.virtualqueue.ui.my_queues;

import com.evtetec.wdpro.virtualqueue.core.manager.VirtualQueueAnalytics;
import com.evtetec.wdpro.virtualqueue.themer.VirtualQueueThemer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushAlertAdapter_MembersInjector implements MembersInjector<PushAlertAdapter> {
    private final Provider<VirtualQueueAnalytics> virtualQueueAnalyticsProvider;
    private final Provider<VirtualQueueThemer> vqThemerProvider;

    /**
     * Argument order matters: the themer provider comes first and the analytics provider second,
     * the reverse of the field declaration order.
     */
    public PushAlertAdapter_MembersInjector(Provider<VirtualQueueThemer> provider, Provider<VirtualQueueAnalytics> provider2) {
        this.vqThemerProvider = provider;
        this.virtualQueueAnalyticsProvider = provider2;
    }

    public static MembersInjector<PushAlertAdapter> create(Provider<VirtualQueueThemer> provider, Provider<VirtualQueueAnalytics> provider2) {
        return new PushAlertAdapter_MembersInjector(provider, provider2);
    }

    /**
     * The static setters write the adapter's fields directly, so those fields must be visible from
     * this package; they can also be called without an injector instance.
     */
    public static void injectVirtualQueueAnalytics(PushAlertAdapter pushAlertAdapter, VirtualQueueAnalytics virtualQueueAnalytics) {
        pushAlertAdapter.virtualQueueAnalytics = virtualQueueAnalytics;
    }

    public static void injectVqThemer(PushAlertAdapter pushAlertAdapter, VirtualQueueThemer virtualQueueThemer) {
        pushAlertAdapter.vqThemer = virtualQueueThemer;
    }

    /**
     * Calls get() on each provider once per adapter, themer first, then analytics.
     */
    public void injectMembers(PushAlertAdapter pushAlertAdapter) {
        injectVqThemer(pushAlertAdapter, this.vqThemerProvider.get());
        injectVirtualQueueAnalytics(pushAlertAdapter, this.virtualQueueAnalyticsProvider.get());
    }
}
