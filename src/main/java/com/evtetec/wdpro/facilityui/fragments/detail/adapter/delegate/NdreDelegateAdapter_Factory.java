/*
 * Dagger Factory that builds NdreDelegateAdapter by field injection. The adapter is created with
 * its no-argument constructor, and then its analyticsHelper and context fields are set through
 * NdreDelegateAdapter_MembersInjector.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NdreDelegateAdapter_Factory implements Factory<NdreDelegateAdapter> {
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<Context> contextProvider;

    public NdreDelegateAdapter_Factory(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Context> contextProvider) {
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public NdreDelegateAdapter get() {
        return provideInstance(analyticsHelperProvider, contextProvider);
    }

    /**
     * Each call builds a new adapter and asks both providers for a value. The injector calls run
     * after construction, so neither field has been assigned by this code while the constructor
     * runs.
     */
    public static NdreDelegateAdapter provideInstance(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Context> contextProvider) {
        NdreDelegateAdapter instance = new NdreDelegateAdapter();
        NdreDelegateAdapter_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
        NdreDelegateAdapter_MembersInjector.injectContext(instance, contextProvider.get());
        return instance;
    }

    /**
     * Only stores the providers; nothing is resolved until get() is called.
     */
    public static NdreDelegateAdapter_Factory create(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Context> contextProvider) {
        return new NdreDelegateAdapter_Factory(analyticsHelperProvider, contextProvider);
    }
}
