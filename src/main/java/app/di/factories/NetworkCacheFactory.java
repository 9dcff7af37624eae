package app.di.factories;

import com.evtetec.hkdlcore.di.managers.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a RemoteStaticAssetsDataSource from the NetworkManager. Whether the manager is shared
 * depends on its provider; this class creates a new data source per get().
 */
public final class NetworkCacheFactory implements Factory<RemoteStaticAssetsDataSource> {
    private final Provider<NetworkManager> provider;

    public NetworkCacheFactory(Provider<NetworkManager> networkManager) {
        this.provider = networkManager;
    }

    public static NetworkCacheFactory create(Provider<NetworkManager> networkManager) {
        return new NetworkCacheFactory(networkManager);
    }

    /**
     * Static entry point for building the data source directly from a manager.
     */
    public static RemoteStaticAssetsDataSource newInstance(NetworkManager networkManager) {
        return new RemoteStaticAssetsDataSource(networkManager);
    }

    @Override
    public RemoteStaticAssetsDataSource get() {
        return newInstance(provider.get());
    }
}
