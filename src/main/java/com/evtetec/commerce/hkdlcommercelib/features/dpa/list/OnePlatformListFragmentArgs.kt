/*
 * Converts the listingsId navigation argument between a Bundle and a typed object.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.list

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnePlatformListFragmentArgs(val listingsId: String? = "") : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("listingsId", this.listingsId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnePlatformListFragmentArgs {
            bundle.classLoader = OnePlatformListFragmentArgs::class.java.classLoader
            // containsKey separates an absent key, which reads as an empty string, from a key
            // stored as null, which stays null.
            val __listingsId: String? = if (bundle.containsKey("listingsId")) bundle.getString("listingsId") else ""
            return OnePlatformListFragmentArgs(__listingsId)
        }
    }
}
