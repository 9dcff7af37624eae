/*
 * Carries the single required navigation argument, a ProductItemSelection, to and from a Bundle
 * under the key "selection". toBundle picks putParcelable or putSerializable at runtime by
 * checking which interface the class implements. fromBundle reverses this and fails with
 * IllegalArgumentException when the key is absent or holds null.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.basket

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evtetec.commerce.hkdlcommercelib.models.ui.ProductItemSelection
import java.io.Serializable

data class DPAAddedToBasketFragmentArgs(
    val selection: ProductItemSelection
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ProductItemSelection::class.java)) {
            result.putParcelable("selection", this.selection as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductItemSelection::class.java)) {
            result.putSerializable("selection", this.selection as Serializable)
        } else {
            throw UnsupportedOperationException(ProductItemSelection::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DPAAddedToBasketFragmentArgs {
            // Set before reading so that Parcelable values of this library's classes can be
            // rebuilt when the Bundle is unparcelled.
            bundle.classLoader = DPAAddedToBasketFragmentArgs::class.java.classLoader
            val __selection : ProductItemSelection?
            if (bundle.containsKey("selection")) {
                if (Parcelable::class.java.isAssignableFrom(ProductItemSelection::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProductItemSelection::class.java)
                ) {
                    // A value of another type under this key fails this cast with
                    // ClassCastException, not with the messages below.
                    __selection = bundle.get("selection") as ProductItemSelection?
                } else {
                    throw UnsupportedOperationException(ProductItemSelection::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected, so the constructor only ever receives a
                // non-null selection.
                if (__selection == null) {
                    throw IllegalArgumentException("Argument \"selection\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selection\" is missing and does not have an android:defaultValue")
            }
            return DPAAddedToBasketFragmentArgs(__selection)
        }
    }
}
