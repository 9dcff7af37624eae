package app.start

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.res.ViewIds
import app.facility.map2.GenericMapFragment
import app.facility5.MapViewModel
import com.evtetec.wdpro.facilityui.activities.CuratedMapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The curated maps in the started app: a map link (FinderModule's map route) handed to the running app as Android hands
 * it opens CuratedMapActivity on its map, with the stand-in content store's items (stubs/data/syncgateway/finder). The
 * guest has let the map show (the map feature toggle that SettingsStoreImpl keeps; off, a placeholder stands in the
 * map's place).
 */
@RunWith(StartRunner::class)
class CuratedMapTest {

    @Test
    fun aCuratedMapLinkOpensTheCuratedMapWithItsHeaderAndItems() {
        val (map, model) = openedBy("hkdl://map/extended-categories?id=family-favourites")
        val list = map.requireView().findViewById<RecyclerView>(ViewIds.mapListView)
        // header and items load apart, and the map shows once both are in
        idleUntil { list.rows().size == 4 && model.pins()?.size == 2 && "Family Favourites" in map.header() &&
            map.requireView().findViewById<View>(ViewIds.mapFragmentContainerView).visibility == View.VISIBLE }

        // The extended category's header, its count header, its group and its facilities, in the group's order.
        assertEquals(listOf("2 experiences", "Rides", "Jungle River Cruise", "Mystic Manor"), list.rows())
        assertEquals(listOf("jungle-river", "mystic-manor"), model.pins())
        assertTrue(map.header().toString(), "Family Favourites" in map.header())
        // Header and items are in: the loading screen has given way to the map.
        assertEquals(View.VISIBLE, map.requireView().findViewById<View>(ViewIds.mapFragmentContainerView).visibility)
    }

    @Test
    fun theAudioToursLinkOpensAMapOfTheAudioTours() {
        val (map, model) = openedBy("hkdl://map/audiotours")
        idleUntil { model.pins() == listOf("park-audio-tour") && "Audio Tours" in map.header() &&
            map.requireView().findViewById<View>(ViewIds.mapFragmentContainerView).visibility == View.VISIBLE }

        // AudioToursDataSource: the content store's facilities of type audio-tour are the pins, under the glue text's title.
        assertEquals(listOf("park-audio-tour"), model.pins())
        assertTrue(map.header().toString(), "Audio Tours" in map.header())
        assertEquals(View.VISIBLE, map.requireView().findViewById<View>(ViewIds.mapFragmentContainerView).visibility)
    }

    /** The started app on the dashboard, the map on, then [link] handed to it; answers the opened screen's map and its model. */
    private fun openedBy(link: String): Pair<GenericMapFragment, MapViewModel> {
        turnTheMapOn()
        startedOnTheDashboard()
        val screen = openLink(link)
        assertTrue("opened ${screen?.javaClass?.name}", screen is CuratedMapActivity)
        val map = (screen as CuratedMapActivity).supportFragmentManager.fragments.filterIsInstance<GenericMapFragment>().single()
        return map to ViewModelProvider(screen, map.viewModelFactory).get(MapViewModel::class.java)
    }

    private fun GenericMapFragment.header() = childFragmentManager.findFragmentByTag("header")!!.requireView().shownTexts()
}
