/*
 * Exposes a Lifecycle obtained from MmdpActivityModule's banner lifecycle owner method. get()
 * delegates to the static method, which null-checks the module's answer.
 */
package com.evtetec.wdpro.mmdp.di.header;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MmdpActivityModule_ProvideBannerLifecycleOwner$mmdp_lib_releaseFactory implements Factory<Lifecycle> {
    private final MmdpActivityModule module;


    @Override
    public Lifecycle get() {
        return provideBannerLifecycleOwner$mmdp_lib_release(module);
    }

    public MmdpActivityModule_ProvideBannerLifecycleOwner$mmdp_lib_releaseFactory(MmdpActivityModule module) {
        this.module = module;
    }

    public static MmdpActivityModule_ProvideBannerLifecycleOwner$mmdp_lib_releaseFactory create(MmdpActivityModule module) {
        return new MmdpActivityModule_ProvideBannerLifecycleOwner$mmdp_lib_releaseFactory(module);
    }

    /**
     * Static, so callers can get the value straight from a module without building this factory. A
     * null from the module raises NullPointerException.
     */
    public static Lifecycle provideBannerLifecycleOwner$mmdp_lib_release(MmdpActivityModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideBannerLifecycleOwner$mmdp_lib_release());
    }
}
