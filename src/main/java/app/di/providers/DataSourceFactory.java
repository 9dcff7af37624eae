/*
 * Dagger factory for StandardRemoteStaticAssetsRepository that holds a provider of
 * RemoteStaticAssetsDataSource. Each get pulls a data source from that provider and hands it to
 * newInstance, which constructs a new repository every time.
 */
package app.di.providers;

import app.di.factories.RemoteStaticAssetsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourceFactory implements Factory<StandardRemoteStaticAssetsRepository> {
    private final Provider<RemoteStaticAssetsDataSource> provider;

    public  DataSourceFactory(Provider<RemoteStaticAssetsDataSource> provider) {
        this.provider = provider;
    }

    public static DataSourceFactory create(Provider<RemoteStaticAssetsDataSource> provider) {
        return new DataSourceFactory(provider);
    }

    /**
     * Static path for callers that already hold a data source; it bypasses the provider entirely.
     */
    public static StandardRemoteStaticAssetsRepository newInstance(RemoteStaticAssetsDataSource provider) {
        return new StandardRemoteStaticAssetsRepository(provider);
    }

    @Override
    public StandardRemoteStaticAssetsRepository get() {
        return newInstance(provider.get());
    }
}
