/*
 * Exposes an int text color from the module as a boxed Integer binding, reading the module again
 * on each get().
 */
package com.evtetec.wdpro.mmdp.landing.di;

import dagger.internal.Factory;

public final class MmdpLandingFragmentModule_ProvideFeatureListTextColor$mmdp_lib_releaseFactory implements Factory<Integer> {
    private final MmdpLandingFragmentModule module;

    public MmdpLandingFragmentModule_ProvideFeatureListTextColor$mmdp_lib_releaseFactory(MmdpLandingFragmentModule module) {
        this.module = module;
    }

    @Override
    public Integer get() {
        // The int is boxed with Integer.valueOf. A primitive cannot be null, so no null check
        // applies here, unlike the object-returning module bindings in this package.
        return Integer.valueOf(provideFeatureListTextColor$mmdp_lib_release(module));
    }

    public static MmdpLandingFragmentModule_ProvideFeatureListTextColor$mmdp_lib_releaseFactory create(MmdpLandingFragmentModule module) {
        return new MmdpLandingFragmentModule_ProvideFeatureListTextColor$mmdp_lib_releaseFactory(module);
    }

    public static int provideFeatureListTextColor$mmdp_lib_release(MmdpLandingFragmentModule module) {
        return module.provideFeatureListTextColor$mmdp_lib_release();
    }
}
