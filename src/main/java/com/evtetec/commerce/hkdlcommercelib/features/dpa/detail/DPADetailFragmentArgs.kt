/*
 * Carries the product detail screen's three navigation arguments to and from a Bundle, each stored
 * under a key equal to its property name. toBundle writes every value, and fromBundle reads them
 * back with the same keys. productID and listingsId are required and non-null, while isDirectEntry
 * falls back to false.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.detail

import android.os.Bundle

import androidx.navigation.NavArgs

data class DPADetailFragmentArgs(
  val productID: String,
  val isDirectEntry: Boolean = false,
  val listingsId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("productID", this.productID)
    result.putBoolean("isDirectEntry", this.isDirectEntry)
    result.putString("listingsId", this.listingsId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DPADetailFragmentArgs {
      // Sets the class loader before any read, so that values the bundle unparcels resolve against
      // this class's loader.
      bundle.classLoader = DPADetailFragmentArgs::class.java.classLoader
      val __productID : String?
      if (bundle.containsKey("productID")) {
        __productID = bundle.getString("productID")
        // A key that is present but holds null is rejected here; a missing key is rejected
        // separately below, so each case has its own message.
        if (__productID == null) {
          throw IllegalArgumentException("Argument \"productID\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productID\" is missing and does not have an android:defaultValue")
      }
      val __isDirectEntry : Boolean
      // An absent key gives false, matching the constructor default; a present key is read as
      // stored.
      if (bundle.containsKey("isDirectEntry")) {
        __isDirectEntry = bundle.getBoolean("isDirectEntry")
      } else {
        __isDirectEntry = false
      }
      // listingsId follows the same two checks as productID: it must be present and non-null, or
      // reading throws IllegalArgumentException.
      val __listingsId : String?
      if (bundle.containsKey("listingsId")) {
        __listingsId = bundle.getString("listingsId")
        if (__listingsId == null) {
          throw IllegalArgumentException("Argument \"listingsId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"listingsId\" is missing and does not have an android:defaultValue")
      }
      return DPADetailFragmentArgs(__productID, __isDirectEntry, __listingsId)
    }
  }
}
