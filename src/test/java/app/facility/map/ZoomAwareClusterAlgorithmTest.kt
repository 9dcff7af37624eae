package app.facility.map

import android.graphics.Bitmap
import app.glue.GeoBounds
import app.infowindow.MapConfiguration
import com.google.common.collect.ImmutableList
import finder.map.MapPinModel
import finder.map.PinType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The finder map's pin grouping (FacilityClusterManager2 sets ZoomAwareClusterAlgorithm on its
 * cluster manager): above the configured cluster zoom every pin stands alone; at or below it, pins
 * within the grouping distance share one cluster and distant pins keep their own.
 */
@RunWith(RobolectricTestRunner::class)
class ZoomAwareClusterAlgorithmTest {

    private val clusterZoom = 17.4f

    private val configuration = object : MapConfiguration {
        override fun getMapName() = "hkdl"
        override fun getMapId() = "hkdl"
        override fun getLatitude() = 22.3129
        override fun getLongitude() = 114.0413
        override fun getMinZoom() = 14f
        override fun getMaxZoom() = 21f
        override fun getDefaultZoom() = 16f
        override fun getPaddingTop() = clusterZoom
        override fun getPaddingBottom() = 0f
        override fun getMapSettings(): GeoBounds? = null
    }

    private fun pin(id: String, latitude: Double, longitude: Double) = PinClusterItem(
        ImmutableList.of(MapPinModel(latitude, longitude, id, null, id, null, PinType.values().first(), null, null, null, null, null, null)),
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    )

    private fun algorithmWith(vararg pins: PinClusterItem) = ZoomAwareClusterAlgorithm<PinClusterItem>(configuration).apply {
        pins.forEach { addItem(it) }
    }

    @Test
    fun nearbyPinsShareOneClusterAtOrBelowTheClusterZoomAndDistantPinsDoNot() {
        // About 20 m apart, and a third about 1.5 km east.
        val algorithm = algorithmWith(pin("a", 22.3130, 114.0410), pin("b", 22.3131, 114.0411), pin("far", 22.3130, 114.0560))

        val clusters = algorithm.getClusters(15.0)

        assertEquals(listOf(1, 2), clusters.map { it.size }.sorted())
        assertEquals(setOf("a", "b"), clusters.first { it.size == 2 }.items.map { it.item!!.uniqueId }.toSet())
    }

    @Test
    fun everyPinStandsAloneAboveTheClusterZoom() {
        val algorithm = algorithmWith(pin("a", 22.3130, 114.0410), pin("b", 22.3131, 114.0411))

        val clusters = algorithm.getClusters(18.0)

        assertEquals(listOf(1, 1), clusters.map { it.size })
        assertEquals(setOf("a", "b"), clusters.map { it.items.single().item!!.uniqueId }.toSet())
    }
}
