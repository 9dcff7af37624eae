// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map), which no registry serves: an added tile layer.
package com.baidu.mapapi.map;

public final class TileOverlay {
    final TileOverlayOptions options;

    TileOverlay(TileOverlayOptions options) {
        this.options = options;
    }
}
