package app.start

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dashboard.res.ViewIds
import app.facility.map2.GenericMapFragment
import app.facility5.MapViewModel
import app.glue.PrefsStore
import com.evtetec.wdpro.facilityui.activities.CuratedMapActivity
import com.evtetec.wdpro.park.activities.FinderActivity
import com.evtetec.wdpro.park.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ActivityReflector
import org.robolectric.util.reflector.Reflector.reflector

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
        idleUntil { list.rows().size == 4 && model.pins()?.size == 2 }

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
        idleUntil { model.pins() != null }

        // AudioToursDataSource: the content store's facilities of type audio-tour are the pins, under the glue text's title.
        assertEquals(listOf("park-audio-tour"), model.pins())
        assertTrue(map.header().toString(), "Audio Tours" in map.header())
        assertEquals(View.VISIBLE, map.requireView().findViewById<View>(ViewIds.mapFragmentContainerView).visibility)
    }

    /**
     * The started app on the dashboard, then [link] as Android hands it to the running app: the launcher's hkdl:// filter
     * starts SplashActivity over FinderActivity (not the task's root, it takes the link and closes at once), and
     * FinderActivity, on top again, applies it. Answers the map of the screen that the link opened, and its model.
     */
    private fun openedBy(link: String): Pair<GenericMapFragment, MapViewModel> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        PrefsStore.putBoolean(app, "_MapFeatureToggle_", true)
        val finder: FinderActivity = startApp { "Sign in to plan your day" in it.shownTexts() }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val launcher = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(SplashActivity::class.java.name, launcher.name)
        val back = reflector(ActivityReflector::class.java, finder)
        back.performPause()
        // a screen that finishes in onCreate gets no onStart or onResume
        Robolectric.buildActivity(SplashActivity::class.java, intent.setClassName(launcher.packageName, launcher.name))
            .also { shadowOf(it.get()).setIsTaskRoot(false) }.create()
        back.performResume(true, "resume")
        var started: Intent? = null
        idleUntil { started = shadowOf(app).nextStartedActivity; started != null }
        assertEquals(CuratedMapActivity::class.java.name, started!!.component!!.className)
        val screen = Robolectric.buildActivity(CuratedMapActivity::class.java, started).setup().get()
        val map = screen.supportFragmentManager.fragments.filterIsInstance<GenericMapFragment>().single()
        return map to ViewModelProvider(screen, map.viewModelFactory).get(MapViewModel::class.java)
    }

    private fun GenericMapFragment.header() = childFragmentManager.findFragmentByTag("header")!!.requireView().shownTexts()
}
