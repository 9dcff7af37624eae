/*
 * Creates MmdpLearnMoreViewTypeFactory instances from a Provider of an Integer text color and a
 * Provider of a spacer Size. get() reads both and passes them to newInstance, which calls the
 * constructor.
 */
package com.evtetec.wdpro.mmdp.learnmore.adapter;

import dagger.internal.Factory;

import com.evtetec.wdpro.mmdp.common.model.Size;

import javax.inject.Provider;

public final class MmdpLearnMoreViewTypeFactory_Factory implements Factory<MmdpLearnMoreViewTypeFactory> {
    private final Provider<Integer> featureListTextColorProvider;

    private final Provider<Size> spacerSizeProvider;

    public MmdpLearnMoreViewTypeFactory_Factory(Provider<Integer> featureListTextColorProvider, Provider<Size> spacerSizeProvider) {
        this.featureListTextColorProvider = featureListTextColorProvider;
        this.spacerSizeProvider = spacerSizeProvider;
    }

    @Override
    public MmdpLearnMoreViewTypeFactory get() {
        // intValue() unboxes the provided Integer to the int the constructor takes. A null from
        // that provider would throw NullPointerException here, before the Size provider is asked.
        return newInstance(featureListTextColorProvider.get().intValue(), spacerSizeProvider.get());
    }

    public static MmdpLearnMoreViewTypeFactory_Factory create(Provider<Integer> featureListTextColorProvider, Provider<Size> spacerSizeProvider) {
        return new MmdpLearnMoreViewTypeFactory_Factory(featureListTextColorProvider, spacerSizeProvider);
    }

    public static MmdpLearnMoreViewTypeFactory newInstance(int featureListTextColor, Size spacerSize) {
        return new MmdpLearnMoreViewTypeFactory(featureListTextColor, spacerSize);
    }
}
