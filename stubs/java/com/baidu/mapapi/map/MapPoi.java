// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map), which no registry serves: a named place of the base
// map (the plain map has none, so none is ever clicked).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapPoi {
    private final String name;
    private final LatLng position;

    MapPoi(String name, LatLng position) {
        this.name = name;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public LatLng getPosition() {
        return position;
    }
}
