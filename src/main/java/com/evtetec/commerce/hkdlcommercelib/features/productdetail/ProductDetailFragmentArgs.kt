/*
 * Converts the product-detail screen's arguments between this data class, a Bundle and a
 * SavedStateHandle, all using the same four string keys. productID and listingsId are required and
 * non-null. isDirectEntry defaults to false and basketIds to an empty string when the key is
 * absent. The from* factories check each key and throw IllegalArgumentException on bad input,
 * while the to* methods write every field.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ProductDetailFragmentArgs(
  public val productID: String,
  public val listingsId: String,
  public val isDirectEntry: Boolean = false,
  public val basketIds: String? = "",
) : NavArgs {
  /**
   * Writes all four keys even when basketIds is null, so fromBundle later finds the key and reads
   * back null rather than the empty default.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("productID", this.productID)
    result.putBoolean("isDirectEntry", this.isDirectEntry)
    result.putString("listingsId", this.listingsId)
    result.putString("basketIds", this.basketIds)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["productID"] = this.productID
    result["isDirectEntry"] = this.isDirectEntry
    result["listingsId"] = this.listingsId
    result["basketIds"] = this.basketIds
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ProductDetailFragmentArgs {
      // Sets the class loader the Bundle uses to unmarshal its contents, before any key is read.
      bundle.setClassLoader(ProductDetailFragmentArgs::class.java.classLoader)
      val __productID : String?
      if (bundle.containsKey("productID")) {
        __productID = bundle.getString("productID")
        if (__productID == null) {
          throw IllegalArgumentException("Argument \"productID\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productID\" is missing and does not have an android:defaultValue")
      }
      val __isDirectEntry : Boolean
      // Only a present key is read; getBoolean would also return false for a missing key, so both
      // paths give false there.
      if (bundle.containsKey("isDirectEntry")) {
        __isDirectEntry = bundle.getBoolean("isDirectEntry")
      } else {
        __isDirectEntry = false
      }
      val __listingsId : String?
      if (bundle.containsKey("listingsId")) {
        __listingsId = bundle.getString("listingsId")
        if (__listingsId == null) {
          throw IllegalArgumentException("Argument \"listingsId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"listingsId\" is missing and does not have an android:defaultValue")
      }
      val __basketIds : String?
      if (bundle.containsKey("basketIds")) {
        __basketIds = bundle.getString("basketIds")
      } else {
        __basketIds = ""
      }
      return ProductDetailFragmentArgs(__productID, __listingsId, __isDirectEntry, __basketIds)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductDetailFragmentArgs {
      val __productID : String?
      if (savedStateHandle.contains("productID")) {
        __productID = savedStateHandle["productID"]
        if (__productID == null) {
          throw IllegalArgumentException("Argument \"productID\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productID\" is missing and does not have an android:defaultValue")
      }
      val __isDirectEntry : Boolean?
      if (savedStateHandle.contains("isDirectEntry")) {
        __isDirectEntry = savedStateHandle["isDirectEntry"]
        if (__isDirectEntry == null) {
          throw IllegalArgumentException("Argument \"isDirectEntry\" of type boolean does not support null values")
        }
      } else {
        __isDirectEntry = false
      }
      val __listingsId : String?
      if (savedStateHandle.contains("listingsId")) {
        __listingsId = savedStateHandle["listingsId"]
        if (__listingsId == null) {
          throw IllegalArgumentException("Argument \"listingsId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"listingsId\" is missing and does not have an android:defaultValue")
      }
      val __basketIds : String?
      if (savedStateHandle.contains("basketIds")) {
        __basketIds = savedStateHandle["basketIds"]
      } else {
        __basketIds = ""
      }
      return ProductDetailFragmentArgs(__productID, __listingsId, __isDirectEntry, __basketIds)
    }
  }
}
