/*
 * Dagger Factory that builds TourPricesDelegateAdapter through its constructor, passing in the
 * context taken from the provider.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TourPricesDelegateAdapter_Factory implements Factory<TourPricesDelegateAdapter> {
    private final Provider<Context> contextProvider;

    public TourPricesDelegateAdapter_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public TourPricesDelegateAdapter get() {
        return provideInstance(contextProvider);
    }

    /**
     * Each call creates a new adapter and requests the context from the provider at that moment.
     */
    public static TourPricesDelegateAdapter provideInstance(Provider<Context> contextProvider) {
        return new TourPricesDelegateAdapter(contextProvider.get());
    }

    /**
     * Stores the provider; nothing is resolved until get() is called.
     */
    public static TourPricesDelegateAdapter_Factory create(Provider<Context> contextProvider) {
        return new TourPricesDelegateAdapter_Factory(contextProvider);
    }
}
