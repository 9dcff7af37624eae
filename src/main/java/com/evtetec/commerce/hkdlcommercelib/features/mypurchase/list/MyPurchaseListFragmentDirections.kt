/*
 * Builds the navigation action that takes one purchase record from the purchase list to the
 * purchase record screen, packing it into the argument Bundle under the key "item". The outer
 * class cannot be constructed, so callers go through the companion factory, which hands back the
 * private action type as plain NavDirections.
 */
package com.evtetec.commerce.hkdlcommercelib.features.mypurchase.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.models.responses.MyPurchaseResponse
import java.io.Serializable

class MyPurchaseListFragmentDirections private constructor() {
  private data class ActionMyPurchaseListFragmentToDPAPurchaseRecordFragment(
    val item: MyPurchaseResponse
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_myPurchaseListFragment_to_DPAPurchaseRecordFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored as
        // Parcelable. The check is on the class, not the instance, so every call takes the same
        // branch.
        if (Parcelable::class.java.isAssignableFrom(MyPurchaseResponse::class.java)) {
          result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyPurchaseResponse::class.java)) {
          result.putSerializable("item", this.item as Serializable)
        } else {
          throw UnsupportedOperationException(MyPurchaseResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionMyPurchaseListFragmentToDPAPurchaseRecordFragment(item: MyPurchaseResponse): NavDirections =
        ActionMyPurchaseListFragmentToDPAPurchaseRecordFragment(item)
  }
}
