/*
 * Carries the guest array passed to GuestQRCodeFragment, converting it to and from a Bundle or
 * SavedStateHandle under the key "guests". Writing stores the array as Parcelables. Reading casts
 * each element back to MyPurchaseProductGuest, so every stored element must be one. Both readers
 * throw IllegalArgumentException when the key is missing or holds null, since the argument has no
 * default.
 */
package com.evtetec.commerce.hkdlcommercelib.features.mypurchase.guest

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evtetec.commerce.hkdlcommercelib.models.responses.MyPurchaseProductGuest

/**
 * Because guests is an array, the generated equals and hashCode compare it by reference, not by
 * its contents.
 */
data class GuestQRCodeFragmentArgs(
  val guests: Array<MyPurchaseProductGuest>
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelableArray("guests", this.guests as Array<out Parcelable>)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Stores the typed array as it is; fromSavedStateHandle reads it back as Array<Parcelable> and
    // casts element by element.
    result["guests"] = this.guests
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GuestQRCodeFragmentArgs {
      // Set before reading so that the parcelled guests can be recreated with this library's
      // classes.
      bundle.setClassLoader(GuestQRCodeFragmentArgs::class.java.classLoader)
      val __guests : Array<MyPurchaseProductGuest>?
      if (bundle.containsKey("guests")) {
        // getParcelableArray returns Array<Parcelable>, so each element is cast on its own and a
        // new typed array is built.
        @Suppress("UNCHECKED_CAST")
        __guests = bundle.getParcelableArray("guests")?.map { it as MyPurchaseProductGuest }?.toTypedArray()
            
        if (__guests == null) {
          throw IllegalArgumentException("Argument \"guests\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"guests\" is missing and does not have an android:defaultValue")
      }
      return GuestQRCodeFragmentArgs(__guests)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GuestQRCodeFragmentArgs {
      val __guests : Array<MyPurchaseProductGuest>?
      if (savedStateHandle.contains("guests")) {
        @Suppress("UNCHECKED_CAST")
        __guests = savedStateHandle.get<Array<Parcelable>>("guests")?.map { it as MyPurchaseProductGuest }?.toTypedArray()
        if (__guests == null) {
          throw IllegalArgumentException("Argument \"guests\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"guests\" is missing and does not have an android:defaultValue")
      }
      return GuestQRCodeFragmentArgs(__guests)
    }
  }
}
