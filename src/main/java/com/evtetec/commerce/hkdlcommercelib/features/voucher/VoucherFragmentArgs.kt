/*
 * Holds the one required listingId argument for the voucher screen and converts it to and from a
 * Bundle or a SavedStateHandle. Both readers throw IllegalArgumentException when the key is
 * missing or its value is null, so every instance they build has a non-null id. toBundle and
 * toSavedStateHandle write under the same "listingId" key that the readers look up, so each writer
 * and reader pair round-trips the value.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import annotations.ExportedApi

data class VoucherFragmentArgs(
    val listingId: String
) : NavArgs {

    companion object {
        @JvmStatic
        @ExportedApi
        fun fromBundle(bundle: Bundle): VoucherFragmentArgs {
            // Sets the class loader before any read, because the Bundle uses it to unparcel its
            // stored values.
            bundle.classLoader = VoucherFragmentArgs::class.java.classLoader
            val __listingId : String?
            if (bundle.containsKey("listingId")) {
                __listingId = bundle.getString("listingId")
                // containsKey is true even for a key stored with a null value, so the value itself
                // must also be checked.
                if (__listingId == null) {
                    throw IllegalArgumentException("Argument \"listingId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listingId\" is missing and does not have an android:defaultValue")
            }
            return VoucherFragmentArgs(__listingId)
        }

        @JvmStatic
        @ExportedApi
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VoucherFragmentArgs {
            val __listingId : String?
            if (savedStateHandle.contains("listingId")) {
                __listingId = savedStateHandle["listingId"]
                if (__listingId == null) {
                    throw IllegalArgumentException("Argument \"listingId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listingId\" is missing and does not have an android:defaultValue")
            }
            return VoucherFragmentArgs(__listingId)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("listingId", this.listingId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["listingId"] = this.listingId
        return result
    }
}
