/*
 * Carries the two navigation arguments of the collectable reward fragment and converts them to and
 * from a Bundle or a SavedStateHandle. Both readers require both keys to be present; collectableId
 * must also be non-null, while createdDatetime may hold null. Both writers always store both keys,
 * so a value written by toBundle reads back through fromBundle.
 */
package com.evtetec.commerce.hkdlcommercelib.view.collectable

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class CollectableRewardFragmentArgs(
    val collectableId: String,
    val createdDatetime: String?
) : NavArgs {

    companion object {
        /**
         * Helper function to reconstruct navArgs using a [Bundle].
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CollectableRewardFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = CollectableRewardFragmentArgs::class.java.classLoader

            val collectableId: String
            // A missing key and a key mapped to null both throw IllegalArgumentException, each
            // with its own message.
            if (bundle.containsKey("collectableId")) {
                collectableId = bundle.getString("collectableId") ?: throw IllegalArgumentException(
                    "Argument \"collectableId\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException("Required argument \"collectableId\" is missing and does not have an android:defaultValue")
            }

            // Unlike collectableId, only the key's presence is required here, so a stored null is
            // accepted and becomes a null createdDatetime.
            val createdDatetime: String? = if (bundle.containsKey("createdDatetime")) {
                bundle.getString("createdDatetime")
            } else {
                throw IllegalArgumentException("Required argument \"createdDatetime\" is missing and does not have an android:defaultValue")
            }

            return CollectableRewardFragmentArgs(
                collectableId,
                createdDatetime
            )
        }

        /**
         * Reconstructs navigation args from a [SavedStateHandle].
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CollectableRewardFragmentArgs {
            val collectableId: String
            if (savedStateHandle.contains("collectableId")) {
                // The ?: throws only when the stored value is null; a missing key is rejected
                // separately in the else branch below.
                collectableId = savedStateHandle.get("collectableId") ?: throw IllegalArgumentException(
                    "Argument \"collectableId\" is marked as non-null but was passed a null value"
                )
            } else {
                throw IllegalArgumentException("Required argument \"collectableId\" is missing and does not have an android:defaultValue")
            }

            val createdDatetime: String? = if (savedStateHandle.contains("createdDatetime")) {
                savedStateHandle.get("createdDatetime")
            } else {
                throw IllegalArgumentException("Required argument \"createdDatetime\" is missing and does not have an android:defaultValue")
            }

            return CollectableRewardFragmentArgs(
                collectableId,
                createdDatetime
            )
        }
    }

    /**
     * Converts itself to [Bundle] and returns it.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("collectableId", this.collectableId)
        // putString runs even when createdDatetime is null. For example, createdDatetime = null
        // stores the key with a null value, so containsKey returns true and fromBundle yields null
        // instead of throwing.
        result.putString("createdDatetime", this.createdDatetime)
        return result
    }

    /**
     * Converts itself to [SavedStateHandle] and returns it.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Both keys are set unconditionally, which matches the presence checks in
        // fromSavedStateHandle.
        result.set("collectableId", this.collectableId)
        result.set("createdDatetime", this.createdDatetime)
        return result
    }
}
