/*
 * Builds RemoteLoginTokenDataSource objects for Dagger from a NetworkManager provider stored by
 * create(). Each get() fetches a NetworkManager and passes it to newInstance, which constructs a
 * new data source. No instance is kept, so repeated get() calls return distinct objects.
 */
package com.evtetec.hkdlprofile.data.datasource;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.hkdlcore.di.managers.NetworkManager;

public final class RemoteLoginTokenDataSource_Factory implements Factory<RemoteLoginTokenDataSource> {
    private final Provider<NetworkManager> networkManagerProvider;

    @Override
    public RemoteLoginTokenDataSource get() {
        return newInstance(this.networkManagerProvider.get());
    }

    private RemoteLoginTokenDataSource_Factory(Provider<NetworkManager> networkManagerProvider) {
        this.networkManagerProvider = networkManagerProvider;
    }

    public static RemoteLoginTokenDataSource_Factory create(Provider<NetworkManager> networkManagerProvider) {
        return new RemoteLoginTokenDataSource_Factory(networkManagerProvider);
    }

    public static RemoteLoginTokenDataSource newInstance(NetworkManager networkManager) {
        return new RemoteLoginTokenDataSource(networkManager);
    }
}
