/*
 * Activity that shows the order history navigation graph through its base class and is started
 * with an optional order id. It keeps the loader's visibility unchanged across the base class's
 * stop handling.
 */
package com.evtetec.hkdlfulfillment.order

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.evtetec.hkdlcore.R
import app.screens2.BaseNavigationActivity

class OrderHistoryActivity : BaseNavigationActivity() {
    companion object {
        private const val goneVisibility = View.GONE
        /**
         * Puts "orderId" in the extras even when it is null.
         */
        fun newIntent(context: Context, orderId: String?): Intent =
            Intent(context, OrderHistoryActivity::class.java).apply {
                putExtras(bundleOf("orderId" to orderId))
            }
    }

    override fun getGraphResID(): Int = R.navigation.order_history_graph

    private var savedLoaderVisibility: Int? = null

    // Restores the loader's visibility as it was before the base class stopped.
    override fun onStop() {
        val loader = findViewById<View>(R.id.loader)
        // Read before super.onStop(), so any change made there to the loader is undone right
        // afterwards.
        savedLoaderVisibility = loader?.visibility
        super.onStop()

        loader?.let {
            it.visibility = savedLoaderVisibility ?: goneVisibility
        }
    }
}
