/*
 * Turns clustered facility pins into Baidu map marker icons. MapPinRenderer builds a view plus a
 * cache key for each pin or cluster; the shared IconGenerator renders that view to a bitmap, and
 * the descriptor is kept in a 50-entry LRU cache under that key. Cluster markers take their
 * colours from the cluster's first item.
 */
package app.facility.map

import android.content.Context
import app.selection2.MapPinRenderer
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MarkerOptions
import com.evtetec.wdpro.baidu.clusterutil.clustering.Cluster
import com.evtetec.wdpro.baidu.clusterutil.clustering.view.DefaultClusterRenderer
import com.evtetec.wdpro.baidu.clusterutil.ui.IconGenerator
import androidx.collection.LruCache

class BaiduClusterRenderer(mContext: Context?, private val baiduMap: BaiduMap?, mClusterManager: FacilityClusterManager2?, private val clusterRendererHelper: MapPinRenderer) : DefaultClusterRenderer<PinClusterItem>(mContext, baiduMap, mClusterManager) {

    private val iconGenerator = IconGenerator(mContext)
    /**
     * Pins with equal keys share one descriptor, so the key has to reflect everything that changes
     * a pin's look.
     */
    private val cache = LruCache<String, BitmapDescriptor>(50)

    init {
        iconGenerator.setBackground(null)
    }

    /**
     * On a cache hit makeIcon is skipped; on a miss it renders whatever view the generator holds,
     * so callers set the content view first.
     */
    private fun getOrCreateIcon(iconGenerator: IconGenerator, cacheKey: String): BitmapDescriptor {
        return cache.get(cacheKey) ?: BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()).also {
            cache.put(cacheKey, it)
        }
    }

    fun clearCache() {
        // After this, every pin's icon is rebuilt through makeIcon on its next render.
        cache.evictAll()
    }

    override fun onBeforeClusterItemRendered(item: PinClusterItem, markerOptions: MarkerOptions) {
        val pin = clusterRendererHelper.createPin(item)
        if (pin.first != null) {
            iconGenerator.setContentView(pin.first)
            // Anchor (0.5, 1) puts the icon's bottom centre on the item's position; a null view
            // leaves the marker without a custom icon.
            markerOptions.icon(getOrCreateIcon(iconGenerator, cacheKey = pin.second)).anchor(0.5f, 1f)
        }
    }

    override fun onBeforeClusterRendered(cluster: Cluster<PinClusterItem>, markerOptions: MarkerOptions) {
        val clusterCount = cluster.size
        val gradientColorStart: String? = cluster.items?.firstOrNull()?.pinGradientColorStart
        val gradientColorEnd: String? = cluster.items?.firstOrNull()?.pinGradientColorEnd
        val iconColor: String? = cluster.items?.firstOrNull()?.pinIconColor

        val pin = clusterRendererHelper.createClusterPin(clusterCount, gradientColorStart, gradientColorEnd, iconColor)
        if (pin.first != null) {
            iconGenerator.setContentView(pin.first)
            markerOptions.icon(getOrCreateIcon(iconGenerator, cacheKey = pin.second)).anchor(0.5f, 1f)
        }
    }

    override fun shouldRenderAsCluster(cluster: Cluster<PinClusterItem>): Boolean {
        // Both branches return cluster.size > 2: three items form one cluster marker, two are
        // drawn as separate pins.
        return if (baiduMap != null && cluster.size > 2 && baiduMap.mapStatus.zoom >= baiduMap.maxZoomLevel) {
            true
        } else (cluster.size > 2)
    }
}
