// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map), which no registry serves: a tile layer to add.
package com.baidu.mapapi.map;

public final class TileOverlayOptions {
    TileProvider tileProvider;
    int maxTileTmp;

    public TileOverlayOptions() {
    }

    public TileOverlayOptions tileProvider(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }

    public TileOverlayOptions setMaxTileTmp(int maxTileTmp) {
        this.maxTileTmp = maxTileTmp;
        return this;
    }
}
