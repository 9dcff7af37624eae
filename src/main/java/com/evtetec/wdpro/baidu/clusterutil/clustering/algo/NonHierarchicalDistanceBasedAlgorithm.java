package com.evtetec.wdpro.baidu.clusterutil.clustering.algo;

import com.baidu.mapapi.model.LatLng;
import com.evtetec.wdpro.baidu.clusterutil.clustering.Cluster;
import com.evtetec.wdpro.baidu.clusterutil.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Groups items that lie within a fixed screen distance of each other at a zoom level. Items are
 * taken in the order they were added: each item not yet grouped becomes a cluster at its own
 * position and takes every ungrouped item closer than {@link #MAX_DISTANCE_AT_ZOOM} screen points
 * (on a 256-point world tile at zoom 0, doubled with each zoom level).
 */
public class NonHierarchicalDistanceBasedAlgorithm<T extends ClusterItem> {
    public static final int MAX_DISTANCE_AT_ZOOM = 100;
    private static final double WORLD_SIZE = 256;

    private final Set<T> items = new LinkedHashSet<>();

    public void addItem(T item) {
        synchronized (items) {
            items.add(item);
        }
    }

    public void removeItem(T item) {
        synchronized (items) {
            items.remove(item);
        }
    }

    public void clearItems() {
        synchronized (items) {
            items.clear();
        }
    }

    public Collection<T> getItems() {
        synchronized (items) {
            return Collections.unmodifiableList(new ArrayList<>(items));
        }
    }

    public Set<? extends Cluster<T>> getClusters(double zoom) {
        // The grouping distance as a fraction of the world's width at this zoom.
        double span = MAX_DISTANCE_AT_ZOOM / (WORLD_SIZE * Math.pow(2, Math.floor(zoom)));
        List<T> all = new ArrayList<>(getItems());
        Set<T> grouped = new HashSet<>();
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        for (T candidate : all) {
            if (grouped.contains(candidate)) {
                continue;
            }
            StaticCluster<T> cluster = new StaticCluster<>(candidate.getPosition());
            double[] center = project(candidate.getPosition());
            for (T item : all) {
                if (grouped.contains(item)) {
                    continue;
                }
                double[] point = project(item.getPosition());
                if (Math.abs(point[0] - center[0]) <= span && Math.abs(point[1] - center[1]) <= span) {
                    cluster.add(item);
                    grouped.add(item);
                }
            }
            clusters.add(cluster);
        }
        return clusters;
    }

    /** Web Mercator: x and y in [0, 1] across the world. */
    private static double[] project(LatLng position) {
        double x = position.longitude / 360 + 0.5;
        double sin = Math.sin(Math.toRadians(position.latitude));
        double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        return new double[] {x, y};
    }
}
