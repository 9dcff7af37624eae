/*
 * Supplies a String by calling MmdpLearnMoreModule's provideLearnMoreCallingClass$mmdp_lib_release
 * on the module instance given at construction. It needs no other dependency.
 */
package com.evtetec.wdpro.mmdp.learnmore.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MmdpLearnMoreModule_ProvideLearnMoreCallingClass$mmdp_lib_releaseFactory implements Factory<String> {
    private final MmdpLearnMoreModule module;

    public MmdpLearnMoreModule_ProvideLearnMoreCallingClass$mmdp_lib_releaseFactory(MmdpLearnMoreModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideLearnMoreCallingClass$mmdp_lib_release(module);
    }

    public static MmdpLearnMoreModule_ProvideLearnMoreCallingClass$mmdp_lib_releaseFactory create(MmdpLearnMoreModule module) {
        return new MmdpLearnMoreModule_ProvideLearnMoreCallingClass$mmdp_lib_releaseFactory(module);
    }

    public static String provideLearnMoreCallingClass$mmdp_lib_release(MmdpLearnMoreModule instance) {
        // A null from the module throws NullPointerException, so every consumer of this binding
        // receives a non-null String.
        return Preconditions.checkNotNull(instance.provideLearnMoreCallingClass$mmdp_lib_release());
    }
}
