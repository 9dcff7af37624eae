/*
 * Holds one group made by the distance algorithm: a position fixed when it is built and the items
 * appended to it, in order.
 */
package com.evtetec.wdpro.baidu.clusterutil.clustering.algo;

import com.baidu.mapapi.model.LatLng;
import com.evtetec.wdpro.baidu.clusterutil.clustering.Cluster;
import com.evtetec.wdpro.baidu.clusterutil.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A cluster at a fixed position holding the items added to it.
 */
public class StaticCluster<T extends ClusterItem> implements Cluster<T> {
    private final LatLng center;
    private final List<T> items = new ArrayList<>();

    public StaticCluster(LatLng center) {
        this.center = center;
    }

    /**
     * Appends without a duplicate check; ArrayList always answers true.
     */
    public boolean add(T item) {
        return items.add(item);
    }

    @Override
    public LatLng getPosition() {
        return center;
    }

    @Override
    public Collection<T> getItems() {
        // Returns the live list, so later adds show through it.
        return items;
    }

    @Override
    public int getSize() {
        return items.size();
    }
}
