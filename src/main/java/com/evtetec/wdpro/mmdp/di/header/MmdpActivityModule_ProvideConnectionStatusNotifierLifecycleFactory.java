/*
 * Supplies the Lifecycle that MmdpActivityModule returns for connection status notification. get()
 * forwards to the static method, which asks the module and throws NullPointerException if the
 * answer is null.
 */
package com.evtetec.wdpro.mmdp.di.header;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MmdpActivityModule_ProvideConnectionStatusNotifierLifecycleFactory implements Factory<Lifecycle> {

    private final MmdpActivityModule module;

    @Override
    public Lifecycle get() {
        return provideConnectionStatusNotifierLifecycle(module);
    }

    public MmdpActivityModule_ProvideConnectionStatusNotifierLifecycleFactory(MmdpActivityModule module) {
        this.module = module;
    }

    public static MmdpActivityModule_ProvideConnectionStatusNotifierLifecycleFactory create(MmdpActivityModule module) {
        return new MmdpActivityModule_ProvideConnectionStatusNotifierLifecycleFactory(module);
    }

    /**
     * Each call asks the module again, and this class holds no copy of the lifecycle between
     * calls.
     */
    public static Lifecycle provideConnectionStatusNotifierLifecycle(MmdpActivityModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideConnectionStatusNotifierLifecycle());
    }
}
