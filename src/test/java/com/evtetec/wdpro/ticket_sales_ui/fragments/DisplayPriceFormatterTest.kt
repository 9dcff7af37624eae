/*
 * Formats Price values into spannable text and checks where the formatter places its spans. It
 * then clears the shadowed ConnectivityManager's active network, so NetworkUtils' check runs both
 * ways.
 */
package com.evtetec.wdpro.ticket_sales_ui.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.text.style.RelativeSizeSpan
import com.evtetec.wdpro.ticket_sales_lib.business.Price
import com.evtetec.wdpro.ticket_sales_ui.utils.NetworkUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.util.Currency

/**
 * Ticket prices on the sales screens: a USD price shows its cents raised at half size from the
 * decimal point to the end, other currencies show plain text; and the network check that the sales screens make
 * before they load.
 */
@RunWith(RobolectricTestRunner::class)
class DisplayPriceFormatterTest {

    @Test
    fun usdCentsAndTheAddedTextAreRaisedAtHalfSize() {
        val text = DisplayPriceFormatter.formatDisplayPriceAndExtraText(
            Price(BigDecimal("12.5"), Currency.getInstance("USD")), " each")
        // The amount 12.5 is shown with two decimals, and the extra text is appended as given,
        // leading space included.
        assertEquals("$12.50 each", text.toString())
        // Two spans of any kind cover the raised part. In "$12.50 each" both start at 3, the index
        // of the decimal point after "$12", and run to the end, so " each" is raised along with
        // the cents.
        val spans = text.getSpans(0, text.length, Any::class.java)
        assertEquals(2, spans.size)
        for (span in spans) {
            assertEquals(3, text.getSpanStart(span))
            assertEquals(text.length, text.getSpanEnd(span))
        }
        assertEquals(0.5f, text.getSpans(0, text.length, RelativeSizeSpan::class.java)[0].sizeChange)
    }

    @Test
    fun otherCurrenciesArePlain() {
        val text = DisplayPriceFormatter.formatDisplayPrice(Price(BigDecimal("399"), Currency.getInstance("HKD")))
        // A whole amount of 399 still gets ".00", and the text carries no spans at all.
        assertEquals("HK$399.00", text.toString())
        assertEquals(0, text.getSpans(0, text.length, Any::class.java).size)
    }

    @Test
    fun theNetworkCheckTellsAConnectedPhoneFromOneWithoutANetwork() {
        val context = RuntimeEnvironment.getApplication()
        assertTrue(NetworkUtils(context).isAnyNetworkAvailable())
        // Clearing the active network info is enough to make the check report false. A fresh
        // NetworkUtils is built for each call.
        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        assertFalse(NetworkUtils(context).isAnyNetworkAvailable())
    }
}
