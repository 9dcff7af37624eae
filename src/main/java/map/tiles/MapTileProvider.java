/*
 * Supplies a map SDK URL tile layer whose zoom range and tile URL come from the injected
 * MapConfiguration. These values are read again on every call rather than cached.
 */
package map.tiles;

import com.baidu.mapapi.map.UrlTileProvider;

import app.infowindow.MapConfiguration;

import javax.inject.Inject;

public class MapTileProvider extends UrlTileProvider {
    private final MapConfiguration mapConfiguration;

    @Inject
    public MapTileProvider(MapConfiguration mapConfiguration) {
        this.mapConfiguration = mapConfiguration;
    }

    @Override
    public int getMaxDisLevel() {
        // If the configured zoom is fractional, the cast drops the fraction, so 18.7 becomes 18;
        // the same applies to the minimum.
        return (int) mapConfiguration.getMaxZoom();
    }

    @Override
    public int getMinDisLevel() {
        return (int) mapConfiguration.getMinZoom();
    }

    @Override
    public String getTileUrl() {
        return mapConfiguration.getMapName();
    }
}
