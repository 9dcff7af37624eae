/*
 * Carries the missing-items screen's two required arguments, an ID array and a listing ID.
 * toBundle writes them under keys equal to the property names, and fromBundle reads the same keys
 * back, so both must change together. Reading fails fast with IllegalArgumentException rather than
 * producing a null.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.basket

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * As a data class holding an Array, equals and hashCode compare the array reference, not its
 * contents.
 */
data class DPABasketMissingItemsFragmentArgs(
    val missingIDs: Array<String>,
    val listingsId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putStringArray("missingIDs", this.missingIDs)
        result.putString("listingsId", this.listingsId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DPABasketMissingItemsFragmentArgs {
            // Class loader is set before any value is read from the bundle.
            bundle.classLoader = DPABasketMissingItemsFragmentArgs::class.java.classLoader
            val __missingIDs : Array<String>?
            if (bundle.containsKey("missingIDs")) {
                __missingIDs = bundle.getStringArray("missingIDs")
                if (__missingIDs == null) {
                    throw IllegalArgumentException("Argument \"missingIDs\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"missingIDs\" is missing and does not have an android:defaultValue")
            }
            val __listingsId : String?
            if (bundle.containsKey("listingsId")) {
                __listingsId = bundle.getString("listingsId")
                if (__listingsId == null) {
                    throw IllegalArgumentException("Argument \"listingsId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listingsId\" is missing and does not have an android:defaultValue")
            }
            // Reached only after both null checks pass, so the !! cannot fail here.
            return DPABasketMissingItemsFragmentArgs(__missingIDs, __listingsId!!)
        }
    }
}
