// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map), which no registry serves: where map tiles come from.
package com.baidu.mapapi.map;

public interface TileProvider {
    int getMaxDisLevel();

    int getMinDisLevel();
}
