/*
 * Builds the NavDirections that move from the order history list to the detail destination,
 * packing the order id and entry point as string arguments. Callers go through the companion
 * factory, which keeps the action class private.
 */
package com.evtetec.hkdlfulfillment.order.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evtetec.hkdlcore.R

@Suppress("unused", "FunctionName")
class OrderHistoryListFragmentDirections {

    private class OrderHistoryDetailAction(
        private val orderId:String,
        private val entryPoint: String
    ) : NavDirections {

        override val actionId: Int = R.id.action_orderHistoryListFragment_to_orderHistoryDetailFragment

        /**
         * A fresh Bundle is built on every read, so changing one returned Bundle does not affect
         * later navigations.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("orderId", this@OrderHistoryDetailAction.orderId)
            putString("entryPoint", this@OrderHistoryDetailAction.entryPoint)
        }

        /**
         * Two actions are equal when both the order id and the entry point match. hashCode
         * combines the same two fields, so equal actions hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as OrderHistoryDetailAction

            if (orderId != other.orderId) return false
            if (entryPoint != other.entryPoint) return false

            return true
        }

        override fun hashCode(): Int {
            var result = orderId.hashCode()
            result = 31 * result + entryPoint.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionOrderHistoryListFragmentToOrderHistoryDetailFragment(orderId=$orderId, entryPoint=$entryPoint)"
    }

    companion object {

        fun actionOrderHistoryListFragmentToOrderHistoryDetailFragment(orderId: String, entryPoint: String): NavDirections
                = OrderHistoryDetailAction(
                orderId,
                entryPoint
            )
    }
}
