/*
 * Builds MmdpLandingViewTypeFactory objects from an int text color read from an injected provider.
 * The provider is queried on every get(), so each new instance takes the color the provider gives
 * at that call.
 */
package com.evtetec.wdpro.mmdp.landing.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MmdpLandingViewTypeFactory_Factory implements Factory<MmdpLandingViewTypeFactory> {
    private final Provider<Integer> featureListTextColorProvider;

    public MmdpLandingViewTypeFactory_Factory(Provider<Integer> featureListTextColorProvider) {
        this.featureListTextColorProvider = featureListTextColorProvider;
    }

    @Override
    public MmdpLandingViewTypeFactory get() {
        // The provided Integer is unboxed to int here, so a null from the provider would throw
        // NullPointerException before any construction.
        return newInstance(featureListTextColorProvider.get().intValue());
    }

    public static MmdpLandingViewTypeFactory_Factory create(Provider<Integer> featureListTextColorProvider) {
        return new MmdpLandingViewTypeFactory_Factory(featureListTextColorProvider);
    }

    public static MmdpLandingViewTypeFactory newInstance(int featureListTextColor) {
        return new MmdpLandingViewTypeFactory(featureListTextColor);
    }
}
