/*
 * Runs Navigator on a FragmentActivity whose content is a FrameLayout with the
 * R.id.fragment_container id. The listener given to Navigator records every entry in seen and
 * returns listenerTakes, so each test chooses whether the listener consumes a navigation. Started
 * activities are read back from the shadow activity. Fragments are checked through the support
 * fragment manager once pending transactions have run. Entries are also written to a Parcel and
 * read back through CREATOR to check which fields survive.
 */
package com.evtetec.wdpro.valdelio

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.widget.FrameLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The screen navigation every screen uses: the listener (login gate) sees each navigation first,
 * parked navigations resume after sign-in, and what the listener leaves is carried out.
 */
@RunWith(RobolectricTestRunner::class)
class NavigatorTest {

    /**
     * Empty activity used only as the intent target, so component class names can be compared.
     */
    class Target : Activity()

    private lateinit var activity: FragmentActivity
    private val seen = mutableListOf<NavigationEntry<*>>()
    /**
     * Defaults to false: the listener consumes nothing and every navigation is carried out.
     */
    private var listenerTakes: (NavigationEntry<*>) -> Boolean = { false }
    private lateinit var navigator: Navigator

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Gives fragment navigations the container that the fragment assertions later look up by
        // id.
        activity.setContentView(FrameLayout(activity).apply { id = R.id.fragment_container })
        navigator = Navigator(activity) { _, entry -> seen += entry; listenerTakes(entry) }
    }

    private fun intent() = Intent(activity, Target::class.java)

    @Test
    fun navigationTakenByTheListenerIsNotStarted() {
        // Consumes only entries that need login. withLoginCheck marks this one, so the listener
        // sees it once and no activity is started.
        listenerTakes = { it.isLoginRequired }

        navigator.to(intent()).withLoginCheck().navigate()

        assertEquals(1, seen.size)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun parkedNavigationRunsOnceWhenResumedAndNotAfterRemoval() {
        val entry = navigator.to(intent()).build()
        navigator.putPendingNavigation("PENDING", entry)

        // Resuming twice starts the parked entry only once. The shadow's queue holds a single
        // started intent, so the second read is null.
        navigator.resumePendingNavigation("PENDING")
        navigator.resumePendingNavigation("PENDING")
        assertEquals(Target::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(shadowOf(activity).nextStartedActivity)

        // Once the key is removed it holds nothing, so resuming starts no activity.
        navigator.putPendingNavigation("PENDING", entry)
        navigator.removePendingNavigation("PENDING")
        navigator.resumePendingNavigation("PENDING")
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun intentWithRequestCodeStartsForResult() {
        navigator.to(intent()).withRequestCode(7).singleTop().navigate()

        // A request code turns the start into a start for result, and singleTop adds
        // FLAG_ACTIVITY_SINGLE_TOP to the intent.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(7, started.requestCode)
        assertTrue(started.intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0)
    }

    /**
     * Records each request code delivered to it, to tell which component received a result.
     */
    class ResultFragment : Fragment() {
        val results = mutableListOf<Int>()

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            results += requestCode
        }
    }

    @Test
    fun anIntentStartedFromAFragmentReturnsItsResultToThatFragment() {
        val fragment = ResultFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "result").commitNow()

        // fromFragment routes the start through the fragment, so the result fed back by
        // receiveResult reaches its onActivityResult with 500.
        navigator.to(intent()).withRequestCode(500).fromFragment(fragment).navigate()

        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertEquals(listOf(500), fragment.results)
    }

    @Test
    fun aResultStartedThroughAFragmentsOwnNavigatorGoesToTheScreen() {
        val fragment = ResultFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "tab").commitNow()

        // A Navigator built on the fragment itself starts through the activity: the activity sees
        // 999 unchanged, and no result reaches the fragment.
        Navigator(fragment) { _, _ -> false }.to(intent()).withRequestCode(999).navigate()

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(999, started.requestCode)
        assertEquals(emptyList<Int>(), fragment.results)
    }

    @Test
    fun fragmentGoesToTheScreenContainerAndOnTheBackStackUnlessNoPush() {
        val first = Fragment()
        // noPush places the fragment without a back stack entry, so the count stays 0. The next
        // default navigation adds one.
        navigator.to(first).noPush().navigate()
        activity.supportFragmentManager.executePendingTransactions()
        assertSame(first, activity.supportFragmentManager.findFragmentById(R.id.fragment_container))
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)

        navigator.to(Fragment()).navigate()
        activity.supportFragmentManager.executePendingTransactions()
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun aNoHistoryFragmentIsTakenAwayByTheNextSoBackDoesNotReturnToIt() {
        val fragments = activity.supportFragmentManager
        // With noHistory on the first fragment, popping the second navigation's back stack entry
        // does not bring it back, so the container ends up empty.
        navigator.to(Fragment()).noHistory().noPush().navigate()
        val next = Fragment()
        navigator.to(next).navigate()
        fragments.executePendingTransactions()
        assertSame(next, fragments.findFragmentById(R.id.fragment_container))

        fragments.popBackStackImmediate()
        assertNull(fragments.findFragmentById(R.id.fragment_container))
    }

    @Test
    fun linkTheAppCannotRouteOpensAsAViewIntent() {
        // A tel: link with no in-app route falls back to an ACTION_VIEW intent that carries the
        // link as its data.
        navigator.navigate(DeepLinkNavigationEntry.Builder("tel:12345").build())

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("tel:12345"), started.data)
    }

    @Test
    fun aWebRequestIsOpenedByTheSystemWhileAnAppLinkIsLeftToTheDispatcher() {
        val extras = android.os.Bundle().apply { putString("actionContentKey", "offer") }
        // asWebRequest builds a deep link entry that reports an implicit launch, and the bundle's
        // extras are copied onto the started ACTION_VIEW intent.
        navigator.to(Uri.parse("https://www.example.com/offers")).asWebRequest().withBundle(extras).navigate()

        assertTrue((seen.single() as DeepLinkNavigationEntry).willLaunchWithImplicitIntent())
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("https://www.example.com/offers"), started.data)
        assertEquals("offer", started.getStringExtra("actionContentKey"))
        // A custom-scheme link built without asWebRequest does not report an implicit launch.
        assertTrue(!navigator.to(Uri.parse("hkdl://home")).build().willLaunchWithImplicitIntent())
    }

    @Test
    fun intentEntrySurvivesParcelling() {
        val entry = IntentNavigationEntry.Builder(intent().putExtra("id", "42"))
            .withLoginCheck()
            .withRequestCode(3)
            .withAnimations(NavigationEntry.CustomAnimations(1, 2))
            .withScreenType(ScreenType.STACK)
            .build()
        // Round trip: write, rewind to position 0, then read with CREATOR. Without the rewind the
        // read would start at the end of the written data.
        val parcel = Parcel.obtain()
        entry.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)

        val restored = IntentNavigationEntry.CREATOR.createFromParcel(parcel)

        assertEquals("42", restored.target.getStringExtra("id"))
        // The screen type comes back as a serializable extra on the restored intent; the login
        // flag, request code and exit animation survive as well.
        assertEquals(ScreenType.STACK, restored.target.getSerializableExtra(IntentNavigationEntry.EXTRA_ACTIVITY_TYPE))
        assertTrue(restored.isLoginRequired)
        assertEquals(3, restored.requestCode)
        assertEquals(2, restored.animations!!.exit)
        assertEquals(Target::class.java, restored.internalTargetClass)
        parcel.recycle()
    }

    @Test
    fun activityOptionsOfTheEntryGoToTheStartedActivityAfterParcelling() {
        val options = ActivityOptionsCompat.makeCustomAnimation(activity, 1, 2)
        val entry = navigator.to(intent()).withActivityOptions(options).build()
        val parcel = Parcel.obtain()
        entry.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val restored = IntentNavigationEntry.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        // Read back through nextStartedActivityForResult because that record carries the options
        // bundle, whose keys must match the ones given before parcelling.
        navigator.navigate(restored)

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Target::class.java.name, started.intent.component!!.className)
        assertEquals(options.toBundle()!!.keySet(), started.options.keySet())
    }
}
