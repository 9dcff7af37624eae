/*
 * Makes the module's FragmentActivity available for injection as the banner parent binding. Every
 * get() calls the module again and enforces a non-null result.
 */
package com.evtetec.wdpro.mmdp.landing.di;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MmdpLandingFragmentModule_ProvideBannerParentActivity$mmdp_lib_releaseFactory implements Factory<FragmentActivity> {
    private final MmdpLandingFragmentModule module;

    public MmdpLandingFragmentModule_ProvideBannerParentActivity$mmdp_lib_releaseFactory(MmdpLandingFragmentModule module) {
        this.module = module;
    }

    @Override
    public FragmentActivity get() {
        return provideBannerParentActivity$mmdp_lib_release(module);
    }

    public static MmdpLandingFragmentModule_ProvideBannerParentActivity$mmdp_lib_releaseFactory create(MmdpLandingFragmentModule module) {
        return new MmdpLandingFragmentModule_ProvideBannerParentActivity$mmdp_lib_releaseFactory(module);
    }

    public static FragmentActivity provideBannerParentActivity$mmdp_lib_release(MmdpLandingFragmentModule module) {
        // The activity comes straight from the module with no wrapping; the only step between it
        // and the caller is the null check, which throws NullPointerException on null.
        return Preconditions.checkNotNullFromProvides(module.provideBannerParentActivity$mmdp_lib_release());
    }
}
