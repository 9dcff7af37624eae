/*
 * Handles the order-history event by opening an order deep link through an ACTION_VIEW intent,
 * then popping the checkout navigation stack back to the graph's start destination.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.content.Intent
import android.net.Uri

import androidx.navigation.fragment.findNavController

import kotlinx.coroutines.flow.collectLatest

internal class CheckoutFragmentOrderHistoryObserver(private val fragment: CheckoutFragment) {
    suspend fun observe() {
        fragment.viewModel.routeToOrderHistoryDetailEvent.collectLatest { orderId: String ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(String.format("hkdl://fulfillment/orderhistory?orderId=%s", orderId))
            fragment.startActivity(intent)

            // Passing false keeps the start destination itself, leaving it as the only entry on
            // the stack.
            val controller = fragment.findNavController()
            //popping all the fragment stack
            controller.popBackStack(controller.graph.startDestinationId, false)
        }
    }
}
