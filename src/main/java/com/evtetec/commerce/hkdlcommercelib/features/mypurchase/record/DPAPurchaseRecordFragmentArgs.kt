/*
 * Carries the one required purchase record argument, a MyPurchaseResponse stored under the key
 * "item", into and out of a navigation Bundle or a SavedStateHandle. The two writers store it as
 * Parcelable or Serializable, depending on which interface MyPurchaseResponse implements at
 * runtime. The two readers take it back out and reject a missing key or a null value with
 * IllegalArgumentException. The writing and reading sides must agree on the "item" key, or the
 * reader treats the argument as missing.
 */
package com.evtetec.commerce.hkdlcommercelib.features.mypurchase.record

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evtetec.commerce.hkdlcommercelib.models.responses.MyPurchaseResponse
import java.io.Serializable

data class DPAPurchaseRecordFragmentArgs(
    val item: MyPurchaseResponse
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MyPurchaseResponse::class.java)) {
            result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyPurchaseResponse::class.java)) {
            result.putSerializable("item", this.item as Serializable)
        } else {
            // Reached only when MyPurchaseResponse implements neither interface, so nothing is
            // returned for such a type.
            throw UnsupportedOperationException(MyPurchaseResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Same order of checks as toBundle, so both writers pick the same form for the same type.
        if (Parcelable::class.java.isAssignableFrom(MyPurchaseResponse::class.java)) {
            result.set("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyPurchaseResponse::class.java)) {
            result.set("item", this.item as Serializable)
        } else {
            throw UnsupportedOperationException(MyPurchaseResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DPAPurchaseRecordFragmentArgs {
            // Setting the class loader before reading lets the bundle unmarshal MyPurchaseResponse
            // with this library's classes.
            bundle.classLoader = DPAPurchaseRecordFragmentArgs::class.java.classLoader
            val __item : MyPurchaseResponse?
            if (bundle.containsKey("item")) {
                if (Parcelable::class.java.isAssignableFrom(MyPurchaseResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(MyPurchaseResponse::class.java)) {
                    // Bundle.get returns the stored object whichever way it was put, so a single
                    // cast covers both the Parcelable and the Serializable form.
                    __item = bundle.get("item") as MyPurchaseResponse?
                } else {
                    throw UnsupportedOperationException(MyPurchaseResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is still rejected, because the item
                // property is non-null.
                if (__item == null) {
                    throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default value exists, so an absent key is an error rather than a fallback.
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            return DPAPurchaseRecordFragmentArgs(__item)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DPAPurchaseRecordFragmentArgs {
            val __item : MyPurchaseResponse?
            if (savedStateHandle.contains("item")) {
                if (Parcelable::class.java.isAssignableFrom(MyPurchaseResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(MyPurchaseResponse::class.java)) {
                    // Unlike fromBundle, no class loader is set here, because the handle returns
                    // the stored object directly and it is cast in place.
                    __item = savedStateHandle.get<Parcelable?>("item") as MyPurchaseResponse?
                } else {
                    throw UnsupportedOperationException(MyPurchaseResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__item == null) {
                    throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            return DPAPurchaseRecordFragmentArgs(__item)
        }
    }
}
