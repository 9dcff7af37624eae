package unnamed

import com.evtetec.commerce.hkdlcommercelib.extensions.toHKD
import org.junit.Assert.assertEquals
import org.junit.Test

/** Prices as the order pages format them, with the feature config's decimal place. */
class OrderDetailViewsKtTest {

    @Test
    fun aPriceWithoutADecimalPlaceIsShownWithNone() {
        // a feature config without DECIMAL_PLACE gives a null decimal place
        assertEquals("200", 200.0.formatDecimal(null))
        assertEquals("1235", 1234.5.toHKD(null))
    }
}
