/*
 * Checks how ColorHelper.parseColor turns a hex string into a colour int with a fallback, and when
 * it reports a failure to a crash helper. Each test passes a recording crash helper, so assertions
 * can check both the returned colour and which failures were reported.
 */
package app.media

import android.graphics.Color
import app.tracking.CrashHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The content store's hex colours as the dashboard header's gradient reads them (ColorHelper.parseColor
 * with the app's CrashHelper).
 */
@RunWith(RobolectricTestRunner::class)
class ColorHelperTest {

    /**
     * Keeps every exception passed to recordHandledException, so a test can assert how many were
     * reported and what they were.
     */
    private class RecordingCrashHelper : CrashHelper() {
        val handled = mutableListOf<Throwable>()
        override fun recordHandledException(throwable: Throwable) {
            handled += throwable
        }
    }

    @Test
    fun hexWithOrWithoutHashParsesAndMissingColourFallsBackQuietly() {
        val crashHelper = RecordingCrashHelper()

        assertEquals(Color.RED, ColorHelper.parseColor("#FF0000", Color.BLUE, crashHelper))
        assertEquals(Color.RED, ColorHelper.parseColor("FF0000", Color.BLUE, crashHelper))
        assertEquals(Color.BLUE, ColorHelper.parseColor(null, Color.BLUE, crashHelper))
        assertTrue(crashHelper.handled.isEmpty())
    }

    @Test
    fun badHexFallsBackAndIsReportedWithItsCause() {
        val crashHelper = RecordingCrashHelper()

        assertEquals(Color.BLUE, ColorHelper.parseColor("not-a-colour", Color.BLUE, crashHelper))
        // This call gets no crash helper, so anything it reports never reaches handled, and
        // single() below still expects exactly one entry.
        assertEquals(Color.BLUE, ColorHelper.parseColor("#12", Color.BLUE))

        val reported = crashHelper.handled.single()
        assertTrue(reported is ColorParseException)
        assertTrue(reported.message!!.contains("not-a-colour"))
        // The report wraps the parse failure: its message names the bad input and its cause is the
        // IllegalArgumentException behind it.
        assertTrue(reported.cause is IllegalArgumentException)
    }
}
