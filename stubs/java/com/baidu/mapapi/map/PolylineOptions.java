// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map), which no registry serves: a line through points.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Defaults to width 5 and opaque black; points rejects fewer than two and keeps a copy of the
 * list.
 */
public final class PolylineOptions extends OverlayOptions {
    int width = 5;
    int color = 0xFF000000;
    List<LatLng> points = new ArrayList<>();

    public PolylineOptions() {
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions points(List<LatLng> points) {
        if (points == null || points.size() < 2) {
            throw new IllegalArgumentException("A polyline needs at least two points");
        }
        this.points = new ArrayList<>(points);
        return this;
    }

    @Override
    Overlay create(BaiduMap map) {
        return new Polyline(map, this);
    }

    static final class Polyline extends Overlay {
        final PolylineOptions options;

        Polyline(BaiduMap map, PolylineOptions options) {
            super(map);
            this.options = options;
        }
    }
}
