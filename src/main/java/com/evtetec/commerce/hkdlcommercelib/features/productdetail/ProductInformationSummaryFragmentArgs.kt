/*
 * Carries two JSON strings as navigation arguments and copies them to and from a Bundle or a
 * SavedStateHandle under the same two keys. The to-methods always write both entries, while the
 * from-methods need each key present with a non-null value and throw IllegalArgumentException
 * otherwise, so a round trip yields an equal instance.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Both strings are stored and moved as is, with no parsing or checking of their JSON content.
 */
data class ProductInformationSummaryFragmentArgs(
    val containerDisplayModelJsonString: String,
    val displayModelListJsonString: String
) : NavArgs {
    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        // These keys must match the ones read in fromBundle exactly, or reading the bundle back
        // throws the missing-argument error.
        result.putString("containerDisplayModelJsonString", this.containerDisplayModelJsonString)
        result.putString("displayModelListJsonString", this.displayModelListJsonString)
        return result
    }

    @Suppress("CyclomaticComplexMethod")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["containerDisplayModelJsonString"] = this.containerDisplayModelJsonString
        result["displayModelListJsonString"] = this.displayModelListJsonString
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductInformationSummaryFragmentArgs {
            // Sets this class's loader on the bundle before any value is read, so unparcelling
            // resolves classes through it.
            bundle.classLoader = ProductInformationSummaryFragmentArgs::class.java.classLoader
            val __containerDisplayModelJsonString : String?
            if (bundle.containsKey("containerDisplayModelJsonString")) {
                __containerDisplayModelJsonString = bundle.getString("containerDisplayModelJsonString")
                // For example, putString("containerDisplayModelJsonString", null) leaves the key
                // present, so getString returns null and this throws.
                if (__containerDisplayModelJsonString == null) {
                    throw IllegalArgumentException("Argument \"containerDisplayModelJsonString\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"containerDisplayModelJsonString\" is missing and does not have an android:defaultValue")
            }
            val __displayModelListJsonString : String?
            if (bundle.containsKey("displayModelListJsonString")) {
                __displayModelListJsonString = bundle.getString("displayModelListJsonString")
                if (__displayModelListJsonString == null) {
                    throw IllegalArgumentException("Argument \"displayModelListJsonString\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"displayModelListJsonString\" is missing and does not have an android:defaultValue")
            }
            return ProductInformationSummaryFragmentArgs(__containerDisplayModelJsonString, __displayModelListJsonString)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ProductInformationSummaryFragmentArgs {
            val __containerDisplayModelJsonString : String?
            if (savedStateHandle.contains("containerDisplayModelJsonString")) {
                __containerDisplayModelJsonString = savedStateHandle["containerDisplayModelJsonString"]
                if (__containerDisplayModelJsonString == null) {
                    throw IllegalArgumentException("Argument \"containerDisplayModelJsonString\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"containerDisplayModelJsonString\" is missing and does not have an android:defaultValue")
            }
            val __displayModelListJsonString : String?
            if (savedStateHandle.contains("displayModelListJsonString")) {
                __displayModelListJsonString = savedStateHandle["displayModelListJsonString"]
                if (__displayModelListJsonString == null) {
                    throw IllegalArgumentException("Argument \"displayModelListJsonString\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"displayModelListJsonString\" is missing and does not have an android:defaultValue")
            }
            // Both locals are proven non-null here; data class equality then makes this equal to
            // the instance that produced the handle.
            return ProductInformationSummaryFragmentArgs(__containerDisplayModelJsonString, __displayModelListJsonString)
        }
    }
}
