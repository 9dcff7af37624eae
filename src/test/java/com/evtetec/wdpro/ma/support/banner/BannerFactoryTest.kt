/*
 * Checks with Robolectric that BannerFactory turns a message type into a shown
 * ErrorBannerFragment. The content lambda passed to factory() acts as the data source, and the
 * crash helper collects handled exceptions into recorded. shownBanner() drains the main looper
 * before looking the fragment up by TAG. The tests cover three cases: a banner with retry whose
 * click reaches the listener, the title filling in for an empty message, and no banner at all for
 * empty content or a throwing source. tearDown hides every banner so one test's fragment cannot be
 * found by the next.
 */
package com.evtetec.wdpro.ma.support.banner

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.tracking.CrashHelper
import com.evtetec.wdpro.ma.support.banner.datasource.BannerMessagesDataSource
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dialog.Banner
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BannerFactoryTest {

    /**
     * Concrete subclass of BaseBannerMessageType so each test can choose withRetry. The tests
     * expect the retry button's visibility to follow that flag.
     */
    private class MessageType(withRetry: Boolean) : BaseBannerMessageType(withRetry)

    private val activityController = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity = activityController.get()
    private val recorded = mutableListOf<Throwable>()
    /**
     * Collects throwables instead of reporting them, so the failing-source test can assert that
     * the exact exception reached the helper.
     */
    private val crashHelper = object : CrashHelper() {
        override fun recordHandledException(throwable: Throwable) {
            recorded += throwable
        }
    }

    /**
     * Builds a BannerFactory on the activity and its lifecycle, with a data source that hands
     * every message type to content. A content lambda that throws models a failing source.
     */
    private fun factory(content: (MessageType) -> BannerContent) =
        BannerFactory<MessageType, BannerMessagesDataSource<MessageType>>(
            activity,
            activity.lifecycle,
            object : BannerMessagesDataSource<MessageType> {
                override fun getBannerContentForMessageType(errorType: MessageType) = content(errorType)
            },
            crashHelper
        )

    private fun shownBanner(): ErrorBannerFragment? {
        // The banner fragment is committed through the main looper, so without idling first
        // findFragmentByTag would miss a banner requested by the last call.
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.findFragmentByTag(TAG) as ErrorBannerFragment?
    }

    private fun ErrorBannerFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @After
    fun tearDown() {
        Banner.hideAll()
    }

    @Test
    fun showsTheContentOfTheMessageTypeWithRetryAndTellsTheListener() {
        val actions = mutableListOf<BannerAction>()
        factory { BannerContent("Could not load", "Try again later") }
            .showBannerForMessageType(MessageType(withRetry = true), null) { actions += it }

        val banner = shownBanner()!!
        assertEquals("Could not load", banner.text(R.id.banner_title))
        assertEquals("Try again later", banner.text(R.id.banner_message))
        assertEquals(View.VISIBLE, banner.requireView().findViewById<View>(R.id.banner_retry).visibility)

        banner.requireView().findViewById<View>(R.id.banner_retry).performClick()
        // The retry click reaches the listener only after queued main-looper work runs, so the
        // looper is idled before actions is read.
        ShadowLooper.idleMainLooper()
        assertTrue(actions.single() is BannerAction.Retry)
        assertEquals(TAG, actions.single().bannerTag)
    }

    @Test
    fun theTitleStandsInForAnEmptyMessageAndNoRetryWithoutIt() {
        // The title is "Offline" and the message "", so the message view is expected to show
        // "Offline". withRetry = false is expected to leave retry GONE.
        factory { BannerContent("Offline", "") }.showBannerForMessageType(MessageType(withRetry = false), null, null)

        val banner = shownBanner()!!
        assertEquals("Offline", banner.text(R.id.banner_message))
        assertEquals(View.GONE, banner.requireView().findViewById<View>(R.id.banner_retry).visibility)
    }

    @Test
    fun emptyContentOrAFailingDataSourceShowsNothing() {
        // With a null title and an empty message there is nothing to show, so no fragment with TAG
        // is added.
        factory { BannerContent(null, "") }.showBannerForMessageType(MessageType(withRetry = true), null, null)
        assertNull(shownBanner())

        val failure = IllegalStateException("no content document")
        factory { throw failure }.showBannerForMessageType(MessageType(withRetry = true), null, null)
        assertNull(shownBanner())
        // assertSame checks that the source's exception is passed to the crash helper unchanged
        // and only once.
        assertSame(failure, recorded.single())
    }

    private companion object {
        /**
         * Must equal the tag BannerFactory gives its fragment; ErrorBannerScreenTest looks up the
         * same string.
         */
        const val TAG = "MaErrorBannerFactoryTag"
    }
}
