/*
 * Wraps MmdpLearnMoreModule's provideBannerParentActivity$mmdp_lib_release as a Factory of
 * FragmentActivity bound to one module instance. get() goes through the static helper, so direct
 * callers and the factory share one null check.
 */
package com.evtetec.wdpro.mmdp.learnmore.di;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MmdpLearnMoreModule_ProvideBannerParentActivity$mmdp_lib_releaseFactory implements Factory<FragmentActivity> {
    private final MmdpLearnMoreModule module;

    public MmdpLearnMoreModule_ProvideBannerParentActivity$mmdp_lib_releaseFactory(MmdpLearnMoreModule module) {
        this.module = module;
    }

    @Override
    public FragmentActivity get() {
        return provideBannerParentActivity$mmdp_lib_release(module);
    }

    public static MmdpLearnMoreModule_ProvideBannerParentActivity$mmdp_lib_releaseFactory create(MmdpLearnMoreModule module) {
        return new MmdpLearnMoreModule_ProvideBannerParentActivity$mmdp_lib_releaseFactory(module);
    }

    public static FragmentActivity provideBannerParentActivity$mmdp_lib_release(MmdpLearnMoreModule instance) {
        // No providers are involved: the activity comes only from the module, and a null from it
        // throws NullPointerException.
        return Preconditions.checkNotNull(instance.provideBannerParentActivity$mmdp_lib_release());
    }
}
