/*
 * Drives the error banner on a FragmentActivity built with Robolectric. Each banner is built
 * through Banner's builder with one shared listener that records its callbacks as "action:tag"
 * strings, then shown and tapped through its own view. The main looper is idled after every show,
 * tap and hideAll so the fragment work finishes before the assertions read views or the fragment
 * manager. The tag passed to Banner.from is what the listener reports, and the test later looks it
 * up in the fragment manager.
 */
package com.evtetec.wdpro.support.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.evtetec.wdpro.support.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BannerTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Holds callbacks in arrival order, so the first test's expected list also checks that retry
     * was heard before dismiss.
     */
    private val heard = mutableListOf<String>()
    private val listener = object : ErrorBannerFragment.ErrorBannerListener {
        override fun onErrorBannerRetry(tag: String) {
            heard += "retry:$tag"
        }

        override fun onErrorBannerDismiss(tag: String) {
            heard += "dismiss:$tag"
        }
    }

    /**
     * Attaches the recording listener before show. Idling the main looper lets the pending
     * fragment transaction run, so requireView works on the returned fragment.
     */
    private fun show(builder: Banner.Builder): ErrorBannerFragment {
        val banner = builder.withListener(listener).show()
        ShadowLooper.idleMainLooper()
        return banner
    }

    private fun tap(banner: ErrorBannerFragment, id: Int) {
        banner.requireView().findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun retryAndDismissTellTheListenerWithTheTagAndTakeTheBannerDown() {
        val retried = show(Banner.from("Could not load", "LOAD_ERROR", activity).withRetry())
        tap(retried, R.id.banner_retry)
        val dismissed = show(Banner.from("Could not save", "SAVE_ERROR", activity))
        // A banner built without withRetry keeps its retry button GONE, so only dismiss can be
        // tapped on it.
        assertEquals(View.GONE, dismissed.requireView().findViewById<View>(R.id.banner_retry).visibility)
        tap(dismissed, R.id.banner_dismiss)

        assertEquals(listOf("retry:LOAD_ERROR", "dismiss:SAVE_ERROR"), heard)
        assertNull(activity.supportFragmentManager.findFragmentByTag("LOAD_ERROR"))
        assertNull(activity.supportFragmentManager.findFragmentByTag("SAVE_ERROR"))
    }

    @Test
    fun hideAllTakesDownEveryBannerOnScreen() {
        show(Banner.fromNetworkError(activity))
        show(Banner.from("Could not save", "SAVE_ERROR", activity))

        // Called on the class rather than on one banner; the looper idle that follows lets the
        // removals run before the lookups.
        Banner.hideAll()
        ShadowLooper.idleMainLooper()

        assertNull(activity.supportFragmentManager.findFragmentByTag("NO_INTERNET_CONNECTION"))
        assertNull(activity.supportFragmentManager.findFragmentByTag("SAVE_ERROR"))
    }
}
