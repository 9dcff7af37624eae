/*
 * Carries one navigation argument, listingsId, to and from a Bundle; toBundle and fromBundle must
 * use the same "listingsId" key.
 */
package com.evtetec.commerce.hkdlcommercelib.features.order.list

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderHistoryListFragmentArgs(
    val listingsId : String? = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("listingsId", this.listingsId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderHistoryListFragmentArgs {
            bundle.setClassLoader(OrderHistoryListFragmentArgs::class.java.classLoader)
            val __listingsId : String?
            if (bundle.containsKey("listingsId")) {
                __listingsId = bundle.getString("listingsId")
            } else {
                // A missing key yields an empty string, but a present key holding null stays null.
                __listingsId = ""
            }
            return OrderHistoryListFragmentArgs(listingsId = __listingsId)
        }
    }
}
