/*
 * Wraps MmdpLearnMoreModule's provideBannerLifecycleOwner$mmdp_lib_release as a Factory of
 * Lifecycle. A static helper does the module call and the null check.
 */
package com.evtetec.wdpro.mmdp.learnmore.di;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's Lifecycle for banners. The same module instance is kept, so every
 * get() asks that module again.
 */
public final class MmdpLearnMoreModule_ProvideBannerLifecycleOwner$mmdp_lib_releaseFactory implements Factory<Lifecycle> {
    private final MmdpLearnMoreModule module;

    public MmdpLearnMoreModule_ProvideBannerLifecycleOwner$mmdp_lib_releaseFactory(MmdpLearnMoreModule module) {
        this.module = module;
    }

    @Override
    public Lifecycle get() {
        return provideBannerLifecycleOwner$mmdp_lib_release(module);
    }

    public static MmdpLearnMoreModule_ProvideBannerLifecycleOwner$mmdp_lib_releaseFactory create(MmdpLearnMoreModule module) {
        return new MmdpLearnMoreModule_ProvideBannerLifecycleOwner$mmdp_lib_releaseFactory(module);
    }

    public static Lifecycle provideBannerLifecycleOwner$mmdp_lib_release(MmdpLearnMoreModule instance) {
        // The module method takes no arguments, so the result depends only on the module's own
        // state at call time. A null result throws NullPointerException.
        return Preconditions.checkNotNull(instance.provideBannerLifecycleOwner$mmdp_lib_release());
    }
}
