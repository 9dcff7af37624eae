package com.evtetec.wdpro.mmdp.di.header;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.valdelio.Navigator;

/**
 * Despite the provideNavigator name, this factory produces a Navigator. The declared type
 * is what it supplies, whatever the method name suggests.
 */
public final class MmdpActivityModule_ProvideNavigator$mmdp_lib_releaseFactory implements Factory<Navigator> {

    private final MmdpActivityModule module;

    @Override
    public Navigator get() {
        return provideNavigator$mmdp_lib_release(module);
    }

    public MmdpActivityModule_ProvideNavigator$mmdp_lib_releaseFactory(MmdpActivityModule module) {
        this.module = module;
    }

    public static MmdpActivityModule_ProvideNavigator$mmdp_lib_releaseFactory create(MmdpActivityModule module) {
        return new MmdpActivityModule_ProvideNavigator$mmdp_lib_releaseFactory(module);
    }

    public static Navigator provideNavigator$mmdp_lib_release(MmdpActivityModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideNavigator$mmdp_lib_release());
    }
}
