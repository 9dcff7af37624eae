/*
 * Carries the basket list screen's two navigation arguments and converts them to and from a
 * Bundle. The keys are "navigateToCheckout" and "listingsId".
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.basket

import android.os.Bundle
import androidx.navigation.NavArgs

data class DPABasketListFragmentArgs(
    val navigateToCheckout: Boolean = false, val listingsId: String
) : NavArgs {
    /**
     * Writes both keys every time, so fromBundle(args.toBundle()) gives back an equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("navigateToCheckout", this.navigateToCheckout)
        result.putString("listingsId", this.listingsId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DPABasketListFragmentArgs {
            // The class loader is set on the Bundle before any value is read from it.
            bundle.classLoader = DPABasketListFragmentArgs::class.java.classLoader
            val __navigateToCheckout: Boolean
            // The flag is optional: a Bundle without this key yields false, the same as the
            // constructor default.
            if (bundle.containsKey("navigateToCheckout")) {
                __navigateToCheckout = bundle.getBoolean("navigateToCheckout")
            } else {
                __navigateToCheckout = false
            }
            // listingsId is required. A missing key and a key holding null both throw
            // IllegalArgumentException, each with its own message.
            if (!bundle.containsKey("listingsId")) {
                throw IllegalArgumentException("Required argument \"listingsId\" is missing and does not have an android:defaultValue")
            } else {
                val __listingsId: String?
                __listingsId = bundle.getString("listingsId")
                if (__listingsId == null) {
                    throw IllegalArgumentException("Argument \"listingsId\" is marked as non-null but was passed a null value.")
                } else {
                    return DPABasketListFragmentArgs(__navigateToCheckout, __listingsId)
                }
            }
        }
    }
}
