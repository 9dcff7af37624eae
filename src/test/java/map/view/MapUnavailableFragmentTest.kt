package map.view

import app.facility.map2.FacilityMapFragment3
import app.start.StartRunner
import app.start.idleUntil
import app.start.shownTexts
import app.start.shownViews
import app.start.startedOnTheDashboard
import app.start.tapTab
import com.baidu.mapapi.map.TextureMapView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Tab 1 while the map is off: the guest has not turned the map on (the map feature toggle is off on a new install), so
 * the map host's ConditionalMapProvider gives MapUnavailableFragment, which shows the texts of the content store's
 * finder configuration (finder-config, its full-map texts: tab 1's map host is a full map) in place of the map.
 */
@RunWith(StartRunner::class)
class MapUnavailableFragmentTest {

    @Test
    fun withTheMapOffTab1ShowsTheConfigurationsMapUnavailableTextsAndNoMap() {
        val finder = startedOnTheDashboard()
        finder.tapTab(1) { it is FacilityMapFragment3 }
        val screen = finder.window.decorView
        fun texts() = screen.shownTexts().map { it.trim() }
        idleUntil { "The park map is off" in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf("The park map is off",
            "To see the park's attractions on the map, turn on the map in More.")))
        assertTrue(screen.shownViews().none { it is TextureMapView })
    }
}
