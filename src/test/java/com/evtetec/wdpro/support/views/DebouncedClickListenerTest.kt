/*
 * Checks click debouncing with the Robolectric system clock advanced by hand. The listener is
 * built with a 700 ms interval and counts each tap that reaches onDebouncedClick.
 */
package com.evtetec.wdpro.support.views

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DebouncedClickListenerTest {

    private var clicks = 0
    private val listener = object : DebouncedClickListener(700) {
        override fun onDebouncedClick(v: View) {
            clicks++
        }
    }
    private val view = View(ApplicationProvider.getApplicationContext())

    @Test
    fun aSecondTapWithinTheIntervalIsDropped() {
        listener.onClick(view)
        // Exactly 700 ms later still counts as inside the interval, so the second tap is dropped
        // and the count stays 1.
        ShadowSystemClock.advanceBy(Duration.ofMillis(700))
        listener.onClick(view)
        assertEquals(1, clicks)
    }

    @Test
    fun aTapAfterTheIntervalGoesThroughAndEachViewCountsAlone() {
        listener.onClick(view)
        // A tap on a different view is not blocked by the first view's tap, so three taps on two
        // views, at 0, 0 and 701 ms, all pass.
        listener.onClick(View(ApplicationProvider.getApplicationContext()))
        ShadowSystemClock.advanceBy(Duration.ofMillis(701))
        listener.onClick(view)
        assertEquals(3, clicks)
    }
}
