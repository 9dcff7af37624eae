/*
 * Creates CenterSmoothScroller instances for Dagger from a Context provider and an Integer
 * provider used as the scroll duration. get reads both providers on every call and passes them to
 * newInstance, which only calls the constructor.
 */
package com.evtetec.wdpro.mmdp.changetheme.custom.selection;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CenterSmoothScroller_Factory implements Factory<CenterSmoothScroller> {
    private final Provider<Context> contextProvider;
    private final Provider<Integer> scrollDurationProvider;

    public CenterSmoothScroller_Factory(Provider<Context> contextProvider, Provider<Integer> scrollDurationProvider) {
        this.contextProvider = contextProvider;
        this.scrollDurationProvider = scrollDurationProvider;
    }

    public static CenterSmoothScroller_Factory create(Provider<Context> contextProvider, Provider<Integer> scrollDurationProvider) {
        return new CenterSmoothScroller_Factory(contextProvider, scrollDurationProvider);
    }

    public static CenterSmoothScroller newInstance(Context context, int i) {
        return new CenterSmoothScroller(context, i);
    }

    @Override // javax.inject.Provider
    public CenterSmoothScroller get() {
        // intValue throws NullPointerException if the duration provider returns null, and a new
        // scroller is built on each call.
        return newInstance(this.contextProvider.get(), this.scrollDurationProvider.get().intValue());
    }
}
