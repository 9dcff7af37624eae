/*
 * Supplies an AppCoroutineScope taken from MmdpActivityModule, with no other inputs. get()
 * delegates to the static method, which calls the module and throws NullPointerException on a null
 * result.
 */
package com.evtetec.wdpro.mmdp.di.header;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.support.core.AppCoroutineScope;

public final class MmdpActivityModule_ProvideAppCoroutineScope$mmdp_lib_releaseFactory implements Factory<AppCoroutineScope> {

    private final MmdpActivityModule module;

    @Override
    public AppCoroutineScope get() {
        return provideAppCoroutineScope$mmdp_lib_release(module);
    }

    /**
     * The module is stored and consulted on every get(). Nothing is cached here, so each call
     * reaches the module again.
     */
    public MmdpActivityModule_ProvideAppCoroutineScope$mmdp_lib_releaseFactory(MmdpActivityModule module) {
        this.module = module;
    }

    public static MmdpActivityModule_ProvideAppCoroutineScope$mmdp_lib_releaseFactory create(MmdpActivityModule module) {
        return new MmdpActivityModule_ProvideAppCoroutineScope$mmdp_lib_releaseFactory(module);
    }

    public static AppCoroutineScope provideAppCoroutineScope$mmdp_lib_release(MmdpActivityModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideAppCoroutineScope$mmdp_lib_release());
    }
}
