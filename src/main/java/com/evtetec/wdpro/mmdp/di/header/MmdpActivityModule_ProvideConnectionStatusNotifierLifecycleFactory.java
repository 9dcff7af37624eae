package com.evtetec.wdpro.mmdp.di.header;

import androidx.lifecycle.t_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces the same androidx.lifecycle t_2 type as the banner lifecycle owner factory. Calling the
 * other module method here would silently hand one value in place of the other.
 */
public final class MmdpActivityModule_ProvideConnectionStatusNotifierLifecycleFactory implements Factory<t_2> {

    private final MmdpActivityModule module;

    @Override
    public t_2 get() {
        return provideConnectionStatusNotifierLifecycle(module);
    }

    public MmdpActivityModule_ProvideConnectionStatusNotifierLifecycleFactory(MmdpActivityModule module) {
        this.module = module;
    }

    public static MmdpActivityModule_ProvideConnectionStatusNotifierLifecycleFactory create(MmdpActivityModule module) {
        return new MmdpActivityModule_ProvideConnectionStatusNotifierLifecycleFactory(module);
    }

    public static t_2 provideConnectionStatusNotifierLifecycle(MmdpActivityModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideConnectionStatusNotifierLifecycle());
    }
}
