// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map), which no registry serves: an icon at a point.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Setting the position or icon redraws the map, unless remove has already cleared the map.
 */
public final class Marker extends Overlay {
    private LatLng position;
    private BitmapDescriptor icon;
    final float anchorX;
    final float anchorY;

    Marker(BaiduMap map, LatLng position, BitmapDescriptor icon, float anchorX, float anchorY) {
        super(map);
        this.position = position;
        this.icon = icon;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        if (map != null) {
            map.redraw();
        }
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        if (map != null) {
            map.redraw();
        }
    }
}
