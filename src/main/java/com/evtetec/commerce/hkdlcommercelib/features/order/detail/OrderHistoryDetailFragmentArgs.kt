/*
 * Holds the three arguments of the order detail screen and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "orderId", "entryPoint" and "listingsId". The to-methods write
 * all three keys. The from-methods read them back: orderId and entryPoint must be present and
 * non-null, and a missing listingsId becomes an empty string. A round trip through either
 * container gives an equal instance, because the data class compares all three fields.
 */
package com.evtetec.commerce.hkdlcommercelib.features.order.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The default for listingsId is an empty string, but callers may still pass null explicitly.
 */
data class OrderHistoryDetailFragmentArgs(
  val orderId: String,
  val entryPoint: String,
  val listingsId: String? = ""
  ) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // A null listingsId is still written under its key, so reading it back gives null rather than
    // the empty default.
    result.putString("listingsId", this.listingsId)
    result.putString("orderId", this.orderId)
    result.putString("entryPoint", this.entryPoint)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("listingsId", this.listingsId)
    result.set("orderId", this.orderId)
    result.set("entryPoint", this.entryPoint)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderHistoryDetailFragmentArgs {
      // Sets this class's loader on the bundle before anything is read, so its values are
      // unparceled with that loader.
      bundle.classLoader = OrderHistoryDetailFragmentArgs::class.java.classLoader
      val __listingsId : String?
      if (bundle.containsKey("listingsId")) {
        __listingsId = bundle.getString("listingsId")
      } else {
        // Only a missing key gets the empty default; a key that is present with a null value keeps
        // null.
        __listingsId = ""
      }
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        // Both a null value and a missing key throw, so orderId is never null in the result.
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __entryPoint : String?
      if (bundle.containsKey("entryPoint")) {
        __entryPoint = bundle.getString("entryPoint")
        if (__entryPoint == null) {
          throw IllegalArgumentException("Argument \"entryPoint\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"entryPoint\" is missing and does not have an android:defaultValue")
      }
      // The constructor order is orderId, entryPoint, listingsId, which differs from the order the
      // keys are read in.
      return OrderHistoryDetailFragmentArgs(__orderId, __entryPoint,
          __listingsId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderHistoryDetailFragmentArgs {
      // Follows the same presence and null rules as fromBundle, with no class loader step.
      val __listingsId : String?
      if (savedStateHandle.contains("listingsId")) {
        __listingsId = savedStateHandle["listingsId"]
      } else {
        __listingsId = ""
      }
      val __orderId : String?
      if (savedStateHandle.contains("orderId")) {
        __orderId = savedStateHandle["orderId"]
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __entryPoint : String?
      if (savedStateHandle.contains("entryPoint")) {
        __entryPoint = savedStateHandle["entryPoint"]
        if (__entryPoint == null) {
          throw IllegalArgumentException("Argument \"entryPoint\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"entryPoint\" is missing and does not have an android:defaultValue")
      }
      return OrderHistoryDetailFragmentArgs(__orderId, __entryPoint,
          __listingsId)
    }
  }
}
