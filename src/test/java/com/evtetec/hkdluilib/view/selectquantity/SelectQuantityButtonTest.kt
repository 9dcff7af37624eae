package com.evtetec.hkdluilib.view.selectquantity

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceCheckoutItemBinding
import com.evtetec.hkdluilib.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The ui kit's quantity stepper as a checkout row shows it (the row layout of the checkout list): plus and minus
 * change the count within the least and the most, report each new count, and the button at a limit is disabled.
 */
@RunWith(RobolectricTestRunner::class)
class SelectQuantityButtonTest {

    @Test
    fun theCountStaysWithinItsLimitsAndEachChangeIsReported() {
        val stepper = CommerceCheckoutItemBinding.inflate(LayoutInflater.from(ApplicationProvider.getApplicationContext<Context>())).selectQuantity
        val changes = mutableListOf<Int>()
        stepper.bind(SelectQuantityDisplayModel(defaultQuantity = 1, minQuantity = 1, maxQuantity = 2), { changes += -it }, { changes += it })
        val minus = stepper.findViewById<android.view.View>(R.id.minus)
        val plus = stepper.findViewById<android.view.View>(R.id.plus)
        assertFalse(minus.isEnabled)

        plus.performClick()
        plus.performClick()
        assertEquals("2", stepper.findViewById<TextView>(R.id.quantity).text.toString())
        assertFalse(plus.isEnabled)
        assertTrue(minus.isEnabled)

        minus.performClick()
        assertEquals(listOf(2, -1), changes)
        assertEquals("1", stepper.findViewById<TextView>(R.id.quantity).text.toString())
    }
}
