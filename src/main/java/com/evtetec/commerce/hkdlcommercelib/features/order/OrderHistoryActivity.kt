/*
 * Hosts the order history navigation graph and keeps the loader view's visibility unchanged across
 * onStop. The companion holds the keys for listing id, entry point and order id.
 */
package com.evtetec.commerce.hkdlcommercelib.features.order

import android.view.View
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.features.base.BaseNavHostActivity

class OrderHistoryActivity : BaseNavHostActivity() {
    private var loaderVisibility: Int? = null

    override fun getGraphResID() = R.navigation.nav_graph_order_history

    override fun onStop() {
        // Keep the loader's visibility as it was before the base class stops.
        val loader = findViewById<View>(R.id.loader)
        loaderVisibility = loader?.visibility

        super.onStop()

        // Reapplies the saved value after super.onStop(), undoing any change the base class made.
        // Without a loader view, this does nothing.
        loader?.visibility = loaderVisibility ?: View.GONE
    }

    internal companion object {
        const val KEY_LISTING_ID = "KEY_LISTING_ID"
        const val KEY_ENTRY_POINT = "KEY_ENTRY_POINT"
        const val KEY_ORDER_ID = "orderId"
    }
}
