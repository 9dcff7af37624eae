/*
 * Holds the single navigation argument listingsId for the checkout screen and converts it to and
 * from a Bundle or a SavedStateHandle under the same key. Both read paths reject a missing key and
 * a present-but-null value with IllegalArgumentException, so an instance built from them always
 * carries a non-null id.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.os.Bundle
import androidx.annotation.NonNull
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class CheckoutFragmentArgs(
  @NonNull
  public val listingsId: String,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  @NonNull
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("listingsId", this.listingsId)
    return result
  }

  @NonNull
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same key as toBundle so that fromSavedStateHandle reads the value back under that
    // name.
    result.set("listingsId", this.listingsId)
    return result
  }

  public companion object {
    @JvmStatic
    @NonNull
    public fun fromBundle(@NonNull `bundle`: Bundle): CheckoutFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(CheckoutFragmentArgs::class.java.getClassLoader())
      val __listingsId : String?
      if (bundle.containsKey("listingsId")) {
        __listingsId = bundle.getString("listingsId")
        if (__listingsId == null) {
          throw IllegalArgumentException("Argument \"listingsId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"listingsId\" is missing and does not have an android:defaultValue")
      }
      return CheckoutFragmentArgs(__listingsId)
    }

    @JvmStatic
    @NonNull
    public fun fromSavedStateHandle(@NonNull savedStateHandle: SavedStateHandle): CheckoutFragmentArgs {
      val __listingsId : String?
      if (savedStateHandle.contains("listingsId")) {
        __listingsId = savedStateHandle["listingsId"]
        if (__listingsId == null) {
          throw IllegalArgumentException("Argument \"listingsId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"listingsId\" is missing and does not have an android:defaultValue")
      }
      return CheckoutFragmentArgs(__listingsId)
    }
  }
}
