/*
 * Supplies a coroutine dispatcher from MmdpActivityModule's IO dispatcher method. get() delegates
 * to the static method, which returns the module's dispatcher or throws NullPointerException if it
 * is null.
 */
package com.evtetec.wdpro.mmdp.di.header;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MmdpActivityModule_ProvideDispatcherIO$mmdp_lib_releaseFactory implements Factory<CoroutineDispatcher> {

    private final MmdpActivityModule module;

    @Override
    public CoroutineDispatcher get() {
        return provideDispatcherIO$mmdp_lib_release(module);
    }

    /**
     * Holds only the module, and every get() asks it again. Whether one dispatcher is reused
     * therefore depends on the module.
     */
    public MmdpActivityModule_ProvideDispatcherIO$mmdp_lib_releaseFactory(MmdpActivityModule module) {
        this.module = module;
    }

    public static MmdpActivityModule_ProvideDispatcherIO$mmdp_lib_releaseFactory create(MmdpActivityModule module) {
      return new MmdpActivityModule_ProvideDispatcherIO$mmdp_lib_releaseFactory(module);
    }

    public static CoroutineDispatcher provideDispatcherIO$mmdp_lib_release(MmdpActivityModule module) {
      return Preconditions.checkNotNullFromProvides(module.provideDispatcherIO$mmdp_lib_release());
    }
}
