/*
 * Dagger Factory that creates SpecialTicketsEventDelegateAdapter with its no-argument constructor
 * and then fills its analyticsHelper field through
 * SpecialTicketsEventDelegateAdapter_MembersInjector.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialTicketsEventDelegateAdapter_Factory implements Factory<SpecialTicketsEventDelegateAdapter> {
    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    public SpecialTicketsEventDelegateAdapter_Factory(Provider<AnalyticsHelper> analyticsHelperProvider) {
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    @Override
    public SpecialTicketsEventDelegateAdapter get() {
        return provideInstance(analyticsHelperProvider);
    }

    /**
     * Every call returns a new adapter and makes a fresh provider lookup; injection happens after
     * the constructor returns.
     */
    public static SpecialTicketsEventDelegateAdapter provideInstance(Provider<AnalyticsHelper> analyticsHelperProvider) {
        SpecialTicketsEventDelegateAdapter instance = new SpecialTicketsEventDelegateAdapter();
        SpecialTicketsEventDelegateAdapter_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
        return instance;
    }

    /**
     * Wraps the provider without resolving it.
     */
    public static SpecialTicketsEventDelegateAdapter_Factory create(Provider<AnalyticsHelper> analyticsHelperProvider) {
        return new SpecialTicketsEventDelegateAdapter_Factory(analyticsHelperProvider);
    }
}
