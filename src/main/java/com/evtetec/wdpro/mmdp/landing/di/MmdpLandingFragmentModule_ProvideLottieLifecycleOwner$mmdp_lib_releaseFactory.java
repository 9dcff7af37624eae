package com.evtetec.wdpro.mmdp.landing.di;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This binding is separate from the banner Lifecycle binding. The module supplies each
 * through its own method, so the two owners can differ.
 */
public final class MmdpLandingFragmentModule_ProvideLottieLifecycleOwner$mmdp_lib_releaseFactory implements Factory<Lifecycle> {
    private final MmdpLandingFragmentModule module;

    public MmdpLandingFragmentModule_ProvideLottieLifecycleOwner$mmdp_lib_releaseFactory(MmdpLandingFragmentModule module) {
        this.module = module;
    }

    @Override
    public Lifecycle get() {
        return provideLottieLifecycleOwner$mmdp_lib_release(module);
    }

    public static MmdpLandingFragmentModule_ProvideLottieLifecycleOwner$mmdp_lib_releaseFactory create(MmdpLandingFragmentModule module) {
        return new MmdpLandingFragmentModule_ProvideLottieLifecycleOwner$mmdp_lib_releaseFactory(module);
    }

    public static Lifecycle provideLottieLifecycleOwner$mmdp_lib_release(MmdpLandingFragmentModule module) {
        // The module's owner passes through Preconditions.e before it is returned.
        return Preconditions.checkNotNullFromProvides(module.provideLottieLifecycleOwner$mmdp_lib_release());
    }
}
