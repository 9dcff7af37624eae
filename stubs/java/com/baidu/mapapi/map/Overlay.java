// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map), which no registry serves: something added on top of
// the map, until it is removed.
package com.baidu.mapapi.map;

public class Overlay {
    BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }
}
