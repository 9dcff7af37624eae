/*
 * Supplies an Integer by calling MmdpLearnMoreModule's
 * provideFeatureListTextColor$mmdp_lib_release on the module instance stored at construction.
 */
package com.evtetec.wdpro.mmdp.learnmore.di;

import dagger.internal.Factory;

public final class MmdpLearnMoreModule_ProvideFeatureListTextColor$mmdp_lib_releaseFactory implements Factory<Integer> {
    private final MmdpLearnMoreModule module;

    public MmdpLearnMoreModule_ProvideFeatureListTextColor$mmdp_lib_releaseFactory(MmdpLearnMoreModule module) {
        this.module = module;
    }

    @Override
    public Integer get() {
        return provideFeatureListTextColor$mmdp_lib_release(module);
    }

    public static MmdpLearnMoreModule_ProvideFeatureListTextColor$mmdp_lib_releaseFactory create(MmdpLearnMoreModule module) {
        return new MmdpLearnMoreModule_ProvideFeatureListTextColor$mmdp_lib_releaseFactory(module);
    }

    /**
     * Returns a primitive int, so no null check is needed. get() boxes the value to Integer to
     * satisfy Factory<Integer>.
     */
    public static int provideFeatureListTextColor$mmdp_lib_release(MmdpLearnMoreModule instance) {
        return instance.provideFeatureListTextColor$mmdp_lib_release();
    }
}
