/*
 * Supplies ScreenNavigationHelper from MmdpActivityModule's navigation provider method. get()
 * hands the stored module to the static method, which returns the helper and throws
 * NullPointerException if the module yields null.
 */
package com.evtetec.wdpro.mmdp.di.header;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.common.navigation.ScreenNavigationHelper;

public final class MmdpActivityModule_ProvidesNavigationProvider$mmdp_lib_releaseFactory implements Factory<ScreenNavigationHelper> {

    private final MmdpActivityModule module;

    @Override
    public ScreenNavigationHelper get() {
        return providesNavigationProvider$mmdp_lib_release(module);
    }

    public MmdpActivityModule_ProvidesNavigationProvider$mmdp_lib_releaseFactory(MmdpActivityModule module) {
        this.module = module;
    }

    public static MmdpActivityModule_ProvidesNavigationProvider$mmdp_lib_releaseFactory create(MmdpActivityModule module) {
        return new MmdpActivityModule_ProvidesNavigationProvider$mmdp_lib_releaseFactory(module);
    }

    /**
     * Static, so it works with any module instance. Each call reaches the module again rather than
     * returning a cached helper.
     */
    public static ScreenNavigationHelper providesNavigationProvider$mmdp_lib_release(MmdpActivityModule module) {
        return Preconditions.checkNotNullFromProvides(module.providesNavigationProvider$mmdp_lib_release());
    }
}
