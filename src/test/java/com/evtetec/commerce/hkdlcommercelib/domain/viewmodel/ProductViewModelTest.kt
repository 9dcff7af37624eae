/*
 * Collects ProductViewModel.priceCalculateResponses in viewModelScope and records the key set of
 * each map it emits while one listing's price result is set and then cleared with null. The main
 * looper is idled after each update so the collector handles that emission before the next change.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.viewmodel

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PricesCalculateData
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The price results that the product and checkout pages share through ProductViewModel. */
@RunWith(RobolectricTestRunner::class)
class ProductViewModelTest {

    @Test
    fun aPriceResultAddedAndThenDroppedReachesThoseWatchingThePrices() {
        val product = ProductViewModel()
        val seen = mutableListOf<Set<String>>()
        product.viewModelScope.launch { product.priceCalculateResponses.collect { seen += it.keys.toSet() } }

        product.updatePriceCalculateResponses("L1", PricesCalculateData(null, listOf(), listOf(), listOf(), null))
        shadowOf(Looper.getMainLooper()).idle()
        product.updatePriceCalculateResponses("L1", null)
        shadowOf(Looper.getMainLooper()).idle()

        // The leading empty set is the map the collector sees before either update.
        assertEquals(listOf(setOf(), setOf("L1"), setOf()), seen)
    }
}
