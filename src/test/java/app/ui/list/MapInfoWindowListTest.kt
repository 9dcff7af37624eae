/*
 * Checks that the info window for a stack of pins builds its rows through the shared map list, and
 * that a row's button passes its action to the handler given to the window. MapListTestApplication
 * stands in for the app's component. When InfoWindow2 asks to be injected, it sets the analytics
 * helper and a row adapter built from AdapterMapFactory's three delegates, both taken from the
 * HomeGraph the test builds over the rule's replicated database. The test shows the window in a
 * plain FragmentActivity, lays its list out by hand, reads the rows and taps the first row's
 * button. The home graph has to be set before the window is shown.
 */
package app.ui.list

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.config3.MobileFeature
import app.dashboard.HomeGraph
import app.dashboard.res.AdapterMapFactory
import app.dashboard.res.ComponentFactory
import app.dashboard.res.FacilityUiComponent
import app.dashboard.res.R
import app.glue.GlueTextLocalizer
import app.infowindow.InfoWindow2
import app.tracking.CrashHelper
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.squareup.picasso.Picasso
import finder.map.FinderMapListItem
import finder.map.MapPinCTA
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import syncgateway.ReplicatedDatabase
import java.lang.reflect.Proxy

/** The application as the info window uses it: its facility UI component injects the map's row list (AdapterMapFactory's delegates). */
class MapListTestApplication : Application(), ComponentFactory {
    /**
     * Set by the test before any window is injected; reading it earlier throws, as any lateinit
     * property does.
     */
    lateinit var home: HomeGraph

    /**
     * The component is a dynamic proxy that returns null for every call; only an inject call whose
     * single argument is an InfoWindow2 does any work.
     */
    override fun getFacilityUiComponent(): FacilityUiComponent =
        Proxy.newProxyInstance(FacilityUiComponent::class.java.classLoader, arrayOf(FacilityUiComponent::class.java)) { _, method, args ->
            val window = args?.singleOrNull() as? InfoWindow2
            // Calls with no arguments, several arguments or a non-InfoWindow2 argument leave
            // window null and are ignored.
            if (method.name == "inject" && window != null) {
                val factory = AdapterMapFactory()
                window.analyticsHelper = home.analytics
                // View types 1 to 3 map to the item, list-header and section-header delegates;
                // item rows localize their texts through GlueTextLocalizer over home.live.
                window.infoWindowListAdapter = factory.toAdapterRegistry(mapOf(
                    1 to factory.provideMapItemDelegate(MapItemAdapter(GlueTextLocalizer(home.live, CrashHelper()))),
                    2 to factory.provideHeaderDelegate(MapListHeaderDelegate()),
                    3 to factory.provideSectionHeaderDelegate(MapListSectionHeaderDelegate())))
            }
            // Inject returns nothing, so null is the proxy's answer to every call.
            null
        } as FacilityUiComponent
}

/**
 * The map's info window for a stack of pins (InfoWindow2, as FacilityMapFragment3 opens it for a selected cluster) lists
 * the pins' bubbles through the shared map list (MapDelegateAdapter, MapItemAdapter in stack mode).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MapListTestApplication::class)
class MapInfoWindowListTest {

    /**
     * For each test, the rule provides a replicated database named finder with the dashboard and
     * experience features; the test builds its HomeGraph over it.
     */
    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.DASHBOARD, MobileFeature.EXPERIENCE))

    @Test
    fun aStackOfPinsListsItsBubblesWithDividersBetweenAndTheirButtonsReachTheMapsHandler() {
        (RuntimeEnvironment.getApplication() as MapListTestApplication).home = HomeGraph(db)
        // The app's start (AppStartupInitializer.initPicasso) sets the image loader before any screen.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(RuntimeEnvironment.getApplication()).build()) }
        // Records the actions that the window's buttons hand on, in order; the final assertion
        // expects exactly one, the directions action.
        val handled = mutableListOf<Action>()
        val handler = object : ActionHandler {
            override fun handleAction(action: Action, analytics: Map<String, String>?) { handled.add(action) }
        }
        // Kept in a value so that the final assertion can compare the handled action with it.
        val directions = Action.DeepLink("hkdl://map/directions?id=mystic-manor")
        // Two pins have a Directions button and the last has none, so the last row checks both the
        // divider under the last row and the missing button.
        val pins = listOf(
            FinderMapListItem(id = "mystic-manor", name = "Mystic Manor", primaryCta = MapPinCTA(label = "Directions", action = directions)),
            FinderMapListItem(id = "jungle-river", name = "Jungle River Cruise", primaryCta = MapPinCTA(label = "Directions",
                action = Action.DeepLink("hkdl://map/directions?id=jungle-river"))),
            FinderMapListItem(id = "iron-man", name = "Iron Man Experience"))

        val screen = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup creates the activity, so views inflated later resolve
        // their attributes against a MaterialComponents theme.
        screen.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val host = screen.setup().get()
        val window = InfoWindow2.newInstance(pins, true, handler)
        window.show(host.supportFragmentManager, "info")
        // show only commits a fragment transaction; idling the main looper runs it, so the
        // dialog's view and rvInfoWindow exist when read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = window.rvInfoWindow
        // The list is measured and laid out on a 1080×1920 frame by hand, so the RecyclerView
        // attaches child views for its rows before they are read.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        fun View.child(id: Int): View = findViewById(id)
        assertEquals(listOf("Mystic Manor", "Jungle River Cruise", "Iron Man Experience"), rows.map { (it.child(R.id.txt_title) as TextView).text.toString() })
        // A divider under every row but the last; a pin without a button shows none.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), rows.map { it.child(R.id.list_divider).visibility })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), rows.map { it.child(R.id.action_button_container).visibility })
        assertEquals("Directions", (rows[0].child(R.id.action_button_label) as TextView).text.toString())

        // A down and, 50 ms later, an up at the same point inside the container count as one click
        // on it.
        val button = rows[0].child(R.id.action_button_container)
        val now = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(listOf<Action>(directions), handled)
    }
}
