/*
 * Supplies the FragmentActivity that MmdpActivityModule names as the banner's parent. get() passes
 * the stored module to the static provide method, which returns the module's activity after
 * checking that it is not null.
 */
package com.evtetec.wdpro.mmdp.di.header;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MmdpActivityModule_ProvideBannerParentActivity$mmdp_lib_releaseFactory implements Factory<FragmentActivity> {
    private final MmdpActivityModule module;


    @Override
    public FragmentActivity get() {
        return provideBannerParentActivity$mmdp_lib_release(module);
    }

    /**
     * The module is the only state, and the activity is asked for afresh on every get().
     */
    public MmdpActivityModule_ProvideBannerParentActivity$mmdp_lib_releaseFactory(MmdpActivityModule module) {
        this.module = module;
    }

    public static MmdpActivityModule_ProvideBannerParentActivity$mmdp_lib_releaseFactory create(MmdpActivityModule module) {
        return new MmdpActivityModule_ProvideBannerParentActivity$mmdp_lib_releaseFactory(module);
    }

    public static FragmentActivity provideBannerParentActivity$mmdp_lib_release(MmdpActivityModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideBannerParentActivity$mmdp_lib_release());
    }
}
