/*
 * Turns each regrouping into Baidu map markers and remembers which marker stands for which cluster
 * or item, so that a tapped marker can be looked up. onClustersChanged first removes every marker
 * added before, then adds one marker per cluster that passes shouldRenderAsCluster and one per
 * item of any other cluster. The marker list and both lookup maps are filled together in add's
 * callers and emptied together in clear.
 */
package com.evtetec.wdpro.baidu.clusterutil.clustering.view;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.evtetec.wdpro.baidu.clusterutil.clustering.Cluster;
import com.evtetec.wdpro.baidu.clusterutil.clustering.ClusterItem;
import com.evtetec.wdpro.baidu.clusterutil.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Draws the manager's clusters: a cluster that {@link #shouldRenderAsCluster} accepts gets one
 * marker, any other cluster one marker per item. Subclasses set the markers' icons in the two
 * onBefore... hooks; an item's own icon is the default.
 */
public class DefaultClusterRenderer<T extends ClusterItem> {
    /**
     * With 4 items a cluster gets one marker; with 3, three item markers are drawn.
     */
    private static final int MIN_CLUSTER_SIZE = 4;

    private final BaiduMap map;
    private final List<Marker> markers = new ArrayList<>();
    /**
     * Each new marker goes into exactly one of these two maps.
     */
    private final Map<Marker, Cluster<T>> markerClusters = new HashMap<>();
    private final Map<Marker, T> markerItems = new HashMap<>();

    public DefaultClusterRenderer(Context context, BaiduMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() >= MIN_CLUSTER_SIZE;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }

    /** Replaces the markers on the map with those of the new clusters. */
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        // Without this, old markers would stay on the map and in the lookups.
        clear();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, options);
                markerClusters.put(add(options), cluster);
            } else {
                for (T item : cluster.getItems()) {
                    // The item's own icon goes in before the hook, so a subclass can replace it.
                    MarkerOptions options = new MarkerOptions().position(item.getPosition()).icon(item.getBitmapDescriptor());
                    onBeforeClusterItemRendered(item, options);
                    markerItems.put(add(options), item);
                }
            }
        }
    }

    public void clear() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        markerClusters.clear();
        markerItems.clear();
    }

    /**
     * Null for any marker not drawn as a cluster since the last clear.
     */
    public Cluster<T> getCluster(Marker marker) {
        return markerClusters.get(marker);
    }

    public T getClusterItem(Marker marker) {
        return markerItems.get(marker);
    }

    private Marker add(MarkerOptions options) {
        Marker marker = (Marker) map.addOverlay(options);
        markers.add(marker);
        return marker;
    }
}
