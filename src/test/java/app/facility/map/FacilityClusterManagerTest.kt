/*
 * Attaches FacilityClusterManager as the status-change listener of a map taken from a
 * TextureMapView. Its configuration gives a small service area around the default centre. Each
 * test moves the centre and then reads the map's target. moveTo sets the new centre and drains the
 * main looper, so any pan the listener makes has happened before the assertion.
 */
package app.facility.map

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.glue.GeoBounds
import app.glue.GeoPoint
import app.infowindow.MapConfiguration
import app.tracking.CrashHelper
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper
import com.evtetec.wdpro.analytics.AnalyticsEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The legacy Baidu finder map (BaiduMapView) keeps its view inside the park's service area: its
 * cluster manager listens to the map and pans a centre that leaves the area back to the last
 * centre inside it.
 */
@RunWith(RobolectricTestRunner::class)
class FacilityClusterManagerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val map = TextureMapView(context).map

    /**
     * The service area comes from getMapSettings: latitude 22.30 to 22.32 and longitude 114.03 to
     * 114.05, with the default centre 22.31, 114.04 inside it.
     */
    private val configuration = object : MapConfiguration {
        override fun getMapName() = "hkdl"
        override fun getMapId() = "hkdl"
        override fun getLatitude() = 22.31
        override fun getLongitude() = 114.04
        override fun getMinZoom() = 14f
        override fun getMaxZoom() = 21f
        override fun getDefaultZoom() = 16f
        override fun getPaddingTop() = 17.4f
        override fun getPaddingBottom() = 0f
        override fun getMapSettings() = GeoBounds(GeoPoint(22.30, 114.03), GeoPoint(22.32, 114.05))
    }

    init {
        // The manager takes an analytics helper, built here with fixed environment values.
        val analytics = AdobeAnalyticsHelper(object : AnalyticsEnvironment {
            override fun getUniqueAppId() = "app"
            override fun getSwid() = ""
            override fun getStatePrefix() = "hkdl"
        }, CrashHelper())
        map.setOnMapStatusChangeListener(FacilityClusterManager(context, map, analytics, configuration))
    }

    private fun moveTo(latitude: Double, longitude: Double) {
        map.setMapStatus(MapStatusUpdateFactory.newLatLng(LatLng(latitude, longitude)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCentreOutsideTheServiceAreaPansBackToTheLastCentreInside() {
        // The first centre lies inside the area and is remembered. The second lies north-east of
        // it on both axes, so the manager pans back to the first.
        moveTo(22.31, 114.04)
        moveTo(22.40, 114.20)

        assertEquals(LatLng(22.31, 114.04), map.mapStatus.target)
    }

    @Test
    fun beforeAnyCentreInsideTheAreaNothingIsUndone() {
        // With no earlier centre inside the area there is nothing to return to, so the outside
        // centre stays.
        moveTo(22.40, 114.20)

        assertEquals(LatLng(22.40, 114.20), map.mapStatus.target)
    }
}
