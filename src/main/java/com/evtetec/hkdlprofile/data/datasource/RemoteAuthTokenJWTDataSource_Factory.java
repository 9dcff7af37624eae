/*
 * Builds RemoteAuthTokenJWTDataSource objects for Dagger from a NetworkManager provider held in a
 * final field. get() fetches a NetworkManager on each call and hands it to newInstance, which
 * constructs a fresh data source. newInstance can also be called directly with a manager already
 * in hand.
 */
package com.evtetec.hkdlprofile.data.datasource;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.hkdlcore.di.managers.NetworkManager;

public final class RemoteAuthTokenJWTDataSource_Factory implements Factory<RemoteAuthTokenJWTDataSource> {
    private final Provider<NetworkManager> networkManagerProvider;

    @Override
    public RemoteAuthTokenJWTDataSource get() {
        return newInstance(this.networkManagerProvider.get());
    }

    private RemoteAuthTokenJWTDataSource_Factory(Provider<NetworkManager> networkManagerProvider) {
        this.networkManagerProvider = networkManagerProvider;
    }

    public static RemoteAuthTokenJWTDataSource_Factory create(Provider<NetworkManager> networkManagerProvider) {
        return new RemoteAuthTokenJWTDataSource_Factory(networkManagerProvider);
    }

    public static RemoteAuthTokenJWTDataSource newInstance(NetworkManager networkManager) {
        return new RemoteAuthTokenJWTDataSource(networkManager);
    }
}
