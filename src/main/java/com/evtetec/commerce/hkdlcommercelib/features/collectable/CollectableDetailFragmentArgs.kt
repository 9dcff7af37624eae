/*
 * Holds the one required CollectableListItem argument for the detail screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "model". The writers, toBundle and
 * toSavedStateHandle, choose the storage form at run time. They use Parcelable if
 * CollectableListItem implements it, otherwise Serializable, and throw
 * UnsupportedOperationException if it implements neither. The readers, fromBundle and
 * fromSavedStateHandle, apply the same type check and throw IllegalArgumentException when the key
 * is missing or holds null. A round trip therefore works only when both sides use the same "model"
 * key.
 */
package com.evtetec.commerce.hkdlcommercelib.features.collectable

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evtetec.commerce.hkdlcommercelib.features.collectable.model.CollectableListItem
import java.io.Serializable

data class CollectableDetailFragmentArgs(
    val `model`: CollectableListItem
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable; the cast on the next line succeeds only because this check passed.
        if (Parcelable::class.java.isAssignableFrom(CollectableListItem::class.java)) {
            result.putParcelable("model", this.`model` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CollectableListItem::class.java)) {
            result.putSerializable("model", this.`model` as Serializable)
        } else {
            throw UnsupportedOperationException(CollectableListItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CollectableListItem::class.java)) {
            result.set("model", this.`model` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CollectableListItem::class.java)) {
            result.set("model", this.`model` as Serializable)
        } else {
            throw UnsupportedOperationException(CollectableListItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CollectableDetailFragmentArgs {
            // The bundle gets this class's loader before any read, so a parcelled
            // CollectableListItem can be rebuilt from it.
            bundle.classLoader = CollectableDetailFragmentArgs::class.java.classLoader
            val __model : CollectableListItem?
            if (bundle.containsKey("model")) {
                if (Parcelable::class.java.isAssignableFrom(CollectableListItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(CollectableListItem::class.java)) {
                    // bundle.get returns the stored object in whichever form it was put, so one
                    // cast covers both the Parcelable and the Serializable case.
                    __model = bundle.get("model") as CollectableListItem?
                } else {
                    throw UnsupportedOperationException(CollectableListItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // so the constructor below always receives a non-null model.
                if (__model == null) {
                    throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
            }
            return CollectableDetailFragmentArgs(__model)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CollectableDetailFragmentArgs {
            val __model : CollectableListItem?
            if (savedStateHandle.contains("model")) {
                if (Parcelable::class.java.isAssignableFrom(CollectableListItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(CollectableListItem::class.java)) {
                    __model = savedStateHandle.get<CollectableListItem?>("model")
                } else {
                    throw UnsupportedOperationException(CollectableListItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__model == null) {
                    throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
            }
            return CollectableDetailFragmentArgs(__model)
        }
    }
}
