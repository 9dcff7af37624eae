/*
 * Holds the navigation arguments of the detail selection screen and converts them to and from a
 * Bundle under the keys "selection" and "entityID". toBundle and fromBundle must use the same
 * keys. The selection is required, and the entity ID falls back to -1 when it is absent.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evtetec.commerce.hkdlcommercelib.models.ui.ProductItemSelection
import java.io.Serializable

data class DPADetailSelectionFragmentArgs(
    val selection: ProductItemSelection,
    val entityID: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The selection type decides how it is stored. Parcelable is checked first, then
        // Serializable, and any other type fails at runtime.
        if (Parcelable::class.java.isAssignableFrom(ProductItemSelection::class.java)) {
            result.putParcelable("selection", this.selection as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductItemSelection::class.java)) {
            result.putSerializable("selection", this.selection as Serializable)
        } else {
            throw UnsupportedOperationException(ProductItemSelection::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putInt("entityID", this.entityID)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): DPADetailSelectionFragmentArgs {
            // The class loader is set before any read so that the stored selection can be rebuilt
            // as a class from this package.
            bundle.classLoader = DPADetailSelectionFragmentArgs::class.java.classLoader
            val selection: ProductItemSelection?
            if (bundle.containsKey("selection")) {
                if (!Parcelable::class.java.isAssignableFrom(ProductItemSelection::class.java) && !Serializable::class.java.isAssignableFrom(
                        ProductItemSelection::class.java
                    )
                ) {
                    throw UnsupportedOperationException(ProductItemSelection::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The cast assumes the value under this key is a ProductItemSelection, so a value
                // of another type throws ClassCastException.
                selection = bundle["selection"] as ProductItemSelection?
                if (selection == null) {
                    throw IllegalArgumentException("Argument \"selection\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selection\" is missing and does not have an android:defaultValue")
            }

            // A missing key gives -1, the same as the constructor default, so omitting entityID
            // and passing -1 read back alike.
            val entityID: Int = if (bundle.containsKey("entityID")) {
                bundle.getInt("entityID")
            } else {
                -1
            }

            return DPADetailSelectionFragmentArgs(
                selection,
                entityID
            )
        }
    }
}
