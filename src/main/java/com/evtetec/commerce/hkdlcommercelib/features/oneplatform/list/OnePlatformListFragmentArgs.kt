/*
 * Holds the list fragment's navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key listingsId.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * listingsId defaults to an empty string but can be null, because a key stored with a null value
 * is read back as null.
 */
data class OnePlatformListFragmentArgs(val listingsId: String? = "") : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("listingsId", this@OnePlatformListFragmentArgs.listingsId)
    }
    fun toSavedStateHandle() = SavedStateHandle().apply {
        set("listingsId", this@OnePlatformListFragmentArgs.listingsId)
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnePlatformListFragmentArgs {
            bundle.setClassLoader(OnePlatformListFragmentArgs::class.java.classLoader)
            // A missing key yields the default empty string, while a present key is read as
            // stored, null included; an empty Bundle therefore gives empty listingsId.
            val listingsId = if (bundle.containsKey("listingsId")) bundle.getString("listingsId") else ""
            return OnePlatformListFragmentArgs(listingsId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnePlatformListFragmentArgs {
            // Same rule as fromBundle: only an absent key falls back to the empty string.
            val listingsId = if (savedStateHandle.contains("listingsId")) savedStateHandle.get<String>("listingsId") else ""
            return OnePlatformListFragmentArgs(listingsId)
        }
    }
}
