/*
 * Supplies ConnectivityServiceStatusNotifier objects to Dagger. The factory keeps providers for a
 * ConnectivityManager and a Lifecycle, and get() reads both and passes them to newInstance, which
 * calls the constructor.
 */
package com.evtetec.wdpro.ma.support.connectivity;

import android.net.ConnectivityManager;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityServiceStatusNotifier_Factory implements Factory<ConnectivityServiceStatusNotifier> {
    private final Provider<ConnectivityManager> connectivityManagerProvider;
    private final Provider<Lifecycle> lifecycleProvider;

    public ConnectivityServiceStatusNotifier_Factory(Provider<ConnectivityManager> connectivityManagerProvider, Provider<Lifecycle> lifecycleProvider) {
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.lifecycleProvider = lifecycleProvider;
    }

    public static ConnectivityServiceStatusNotifier_Factory create(Provider<ConnectivityManager> connectivityManagerProvider, Provider<Lifecycle> lifecycleProvider) {
        return new ConnectivityServiceStatusNotifier_Factory(connectivityManagerProvider, lifecycleProvider);
    }

    public static ConnectivityServiceStatusNotifier newInstance(ConnectivityManager connectivityManager, Lifecycle lifecycle) {
        return new ConnectivityServiceStatusNotifier(connectivityManager, lifecycle);
    }

    @Override
    public ConnectivityServiceStatusNotifier get() {
        // Both providers are read on each call, connectivity manager first, matching the
        // constructor's argument order. newInstance can also be called directly to skip the
        // providers.
        return newInstance(this.connectivityManagerProvider.get(), this.lifecycleProvider.get());
    }
}
