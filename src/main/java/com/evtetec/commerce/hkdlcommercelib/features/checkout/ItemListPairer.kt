/*
 * Packs the available and updated lists into one Pair, unchanged and with nulls kept, for the
 * combined collector.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

internal class ItemListPairer {
    suspend operator fun invoke(
        available: List<CheckOutItemDisplayModel>?,
        updated: List<CheckOutItemDisplayModel>?
    ): Pair<List<CheckOutItemDisplayModel>?, List<CheckOutItemDisplayModel>?> {
        return Pair(available, updated)
    }
}
