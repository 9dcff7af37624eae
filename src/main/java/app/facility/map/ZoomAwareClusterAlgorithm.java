/*
 * Cluster algorithm that defers to the distance-based base algorithm up to a zoom threshold read
 * from mapConfiguration.getPaddingTop(). Above that threshold it wraps every item in its own
 * cluster at the item's position, so pins never merge when zoomed in.
 */
package app.facility.map;

import app.infowindow.MapConfiguration;

import com.evtetec.wdpro.baidu.clusterutil.clustering.Cluster;
import com.evtetec.wdpro.baidu.clusterutil.clustering.ClusterItem;
import com.evtetec.wdpro.baidu.clusterutil.clustering.algo.NonHierarchicalDistanceBasedAlgorithm;
import com.evtetec.wdpro.baidu.clusterutil.clustering.algo.StaticCluster;

import java.util.HashSet;
import java.util.Set;

public class ZoomAwareClusterAlgorithm<T extends ClusterItem> extends NonHierarchicalDistanceBasedAlgorithm<T> {

    private final MapConfiguration mapConfiguration;

    public ZoomAwareClusterAlgorithm(MapConfiguration mapConfiguration) {
        this.mapConfiguration = mapConfiguration;
    }

    @Override
    public Set<? extends Cluster<T>> getClusters(double zoom) {
        Set<Cluster<T>> clusters = new HashSet();

        // up to the configured zoom the base algorithm clusters; beyond it each item gets its own cluster
        if (zoom <= mapConfiguration.getPaddingTop()) {
            return super.getClusters(zoom);
        } else {
            // With a threshold of 17, zoom 17 still clusters normally, while 17.5 yields one
            // StaticCluster per item.
            for (T clusterItem : getItems()) {
                StaticCluster<T> cluster = new StaticCluster(clusterItem.getPosition());
                cluster.add(clusterItem);
                clusters.add(cluster);
            }
            return clusters;
        }
    }
}
