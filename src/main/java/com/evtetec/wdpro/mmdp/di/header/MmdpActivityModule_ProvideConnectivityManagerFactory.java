/*
 * Supplies Android's ConnectivityManager through MmdpActivityModule. get() calls the static
 * provide method with the stored module, and that method throws NullPointerException rather than
 * return a null manager.
 */
package com.evtetec.wdpro.mmdp.di.header;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MmdpActivityModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {

    private final MmdpActivityModule module;

    @Override
    public ConnectivityManager get() {
        return provideConnectivityManager(module);
    }

    public MmdpActivityModule_ProvideConnectivityManagerFactory(MmdpActivityModule module) {
        this.module = module;
    }

    public static MmdpActivityModule_ProvideConnectivityManagerFactory create(MmdpActivityModule module) {
        return new MmdpActivityModule_ProvideConnectivityManagerFactory(module);
    }

    /**
     * Usable without a factory instance. It reads from the module each time it is called.
     */
    public static ConnectivityManager provideConnectivityManager(MmdpActivityModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideConnectivityManager());
    }
}
