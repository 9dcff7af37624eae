/*
 * Exposes the Lifecycle that the module supplies for banner use as an injectable binding. The
 * factory keeps only the module reference, so every get() asks the module again rather than
 * caching a Lifecycle.
 */
package com.evtetec.wdpro.mmdp.landing.di;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MmdpLandingFragmentModule_ProvideBannerLifecycleOwner$mmdp_lib_releaseFactory implements Factory<Lifecycle> {
    private final MmdpLandingFragmentModule module;

    public MmdpLandingFragmentModule_ProvideBannerLifecycleOwner$mmdp_lib_releaseFactory(MmdpLandingFragmentModule module) {
        this.module = module;
    }

    @Override
    public Lifecycle get() {
        return provideBannerLifecycleOwner$mmdp_lib_release(module);
    }

    public static MmdpLandingFragmentModule_ProvideBannerLifecycleOwner$mmdp_lib_releaseFactory create(MmdpLandingFragmentModule module) {
        return new MmdpLandingFragmentModule_ProvideBannerLifecycleOwner$mmdp_lib_releaseFactory(module);
    }

    /**
     * The module's Lifecycle passes through Preconditions.e before it is returned.
     */
    public static Lifecycle provideBannerLifecycleOwner$mmdp_lib_release(MmdpLandingFragmentModule module) {
        // A null from the module fails fast with NullPointerException, so injection sites typed as
        // Lifecycle can rely on getting a non-null value.
        return Preconditions.checkNotNullFromProvides(module.provideBannerLifecycleOwner$mmdp_lib_release());
    }
}
