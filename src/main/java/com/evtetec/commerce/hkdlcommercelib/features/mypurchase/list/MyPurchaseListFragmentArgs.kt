/*
 * Holds the single navigation argument, listingsId, and converts it to and from a Bundle or a
 * SavedStateHandle under the key "listingsId". A missing key yields "", while a key that is
 * present with a null value yields null. Because of this, MyPurchaseListFragment still applies
 * orEmpty.
 */
package com.evtetec.commerce.hkdlcommercelib.features.mypurchase.list

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MyPurchaseListFragmentArgs(val listingsId: String? = "") : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("listingsId", this.listingsId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("listingsId", this.listingsId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyPurchaseListFragmentArgs {
            // Sets the bundle's class loader to this class's loader before reading.
            bundle.classLoader = MyPurchaseListFragmentArgs::class.java.classLoader
            val __listingsId : String?
            if (bundle.containsKey("listingsId")) {
                // getString gives null when the key was stored with a null value.
                __listingsId = bundle.getString("listingsId")
            } else {
                __listingsId = ""
            }
            return MyPurchaseListFragmentArgs(__listingsId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyPurchaseListFragmentArgs {
            val __listingsId : String?
            if (savedStateHandle.contains("listingsId")) {
                // A key stored with null gives null here, not the "" default.
                __listingsId = savedStateHandle["listingsId"]
            } else {
                __listingsId = ""
            }
            return MyPurchaseListFragmentArgs(__listingsId)
        }
    }
}
