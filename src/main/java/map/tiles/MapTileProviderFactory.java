/*
 * Dagger factory for MapTileProvider: get draws a MapConfiguration from the injected provider and
 * builds a new tile provider on each call. newInstance does the same from a configuration the
 * caller already holds.
 */
package map.tiles;

import dagger.internal.Factory;

import app.infowindow.MapConfiguration;

import javax.inject.Provider;

public final class MapTileProviderFactory implements Factory<MapTileProvider> {
    private final Provider<MapConfiguration> mapConfigurationProvider;

    public MapTileProviderFactory(Provider<MapConfiguration> mapConfigurationProvider) {
        this.mapConfigurationProvider = mapConfigurationProvider;
    }

    /**
     * Only wraps the provider; nothing is resolved until get is called.
     */
    public static MapTileProviderFactory create(Provider<MapConfiguration> mapConfigurationProvider) {
        return new MapTileProviderFactory(mapConfigurationProvider);
    }

    public static MapTileProvider newInstance(MapConfiguration mapConfiguration) {
        return new MapTileProvider(mapConfiguration);
    }

    @Override
    public MapTileProvider get() {
        return newInstance(this.mapConfigurationProvider.get());
    }
}
