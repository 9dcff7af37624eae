/*
 * Shows the order history navigation graph in an activity, taking an order id and entry point as
 * extras, and carries the loader view's visibility across onStop.
 */
package com.evtetec.hkdlfulfillment.view.order

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.evtetec.hkdlcore.R
import com.evtetec.hkdlcore.views.bases.BaseNavHostActivity

class OrderHistoryActivity() : BaseNavHostActivity() {

    private var loaderVisibility: Int? = null

    companion object {
        fun createIntent(context: Context, orderId: String?, orderHistoryEntryPoint :String?): Intent {
            val intent = Intent(context, OrderHistoryActivity::class.java)
            intent.putExtras(bundleOf("orderId" to orderId,"entryPoint" to orderHistoryEntryPoint))
            return intent
        }
    }

    override fun getGraphResID(): Int {
        return fulfillment.R.navigation.order_history_graph
    }

    // Keeps the loader's visibility across stop
    override fun onStop() {
        with(findViewById<View>(R.id.loader)) {
            // Visibility is captured before super.onStop and written back after it, so changes the
            // base class makes to the loader during stop do not stick; with no loader view nothing
            // is restored.
            loaderVisibility = this?.visibility
            super.onStop()
            this?.visibility = loaderVisibility ?: View.GONE
        }
    }
}
