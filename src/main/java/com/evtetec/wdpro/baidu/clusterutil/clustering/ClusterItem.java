package com.evtetec.wdpro.baidu.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * One pin that the cluster manager may group with its neighbours: where it stands, the icon it
 * shows when drawn on its own, and its title.
 */
public interface ClusterItem {
    LatLng getPosition();

    BitmapDescriptor getBitmapDescriptor();

    String getTitle();
}
