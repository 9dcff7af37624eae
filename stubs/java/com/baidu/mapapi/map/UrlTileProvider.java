// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map), which no registry serves: tiles fetched from a URL
// pattern. The stand-in's plain map draws no tiles; the provider is kept with its layer.
package com.baidu.mapapi.map;

public abstract class UrlTileProvider implements TileProvider {
    public abstract String getTileUrl();
}
