package com.evtetec.wdpro.baidu.clusterutil.clustering;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.evtetec.wdpro.baidu.clusterutil.clustering.algo.NonHierarchicalDistanceBasedAlgorithm;
import com.evtetec.wdpro.baidu.clusterutil.clustering.view.DefaultClusterRenderer;

/**
 * Keeps the map's items, groups them with its algorithm at the map's zoom and has its renderer draw
 * the result. Set it as the map's status and marker listener: a zoom change regroups the items,
 * and a marker tap goes to the cluster or item listener.
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener,
        BaiduMap.OnMarkerClickListener {

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private final BaiduMap map;
    private NonHierarchicalDistanceBasedAlgorithm<T> algorithm = new NonHierarchicalDistanceBasedAlgorithm<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> clusterItemClickListener;
    private float lastZoom = -1;

    public ClusterManager(Context context, BaiduMap map) {
        this.map = map;
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer.clear();
        this.renderer = renderer;
        cluster();
    }

    /** The items move to the new algorithm. */
    public void setAlgorithm(NonHierarchicalDistanceBasedAlgorithm<T> algorithm) {
        for (T item : this.algorithm.getItems()) {
            algorithm.addItem(item);
        }
        this.algorithm = algorithm;
        cluster();
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        this.clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        this.clusterItemClickListener = listener;
    }

    public void addItem(T item) {
        algorithm.addItem(item);
    }

    public void removeItem(T item) {
        algorithm.removeItem(item);
    }

    public void clearItems() {
        algorithm.clearItems();
    }

    /** Groups the items at the map's current zoom and redraws the markers. */
    public void cluster() {
        float zoom = map.getMapStatus().zoom;
        lastZoom = zoom;
        renderer.onClustersChanged(algorithm.getClusters(zoom));
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    /** Regroups only when the zoom changed: a pan keeps the groups. */
    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        if (status.zoom != lastZoom) {
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = renderer.getCluster(marker);
        if (cluster != null) {
            return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
        }
        T item = renderer.getClusterItem(marker);
        return item != null && clusterItemClickListener != null && clusterItemClickListener.onClusterItemClick(item);
    }
}
