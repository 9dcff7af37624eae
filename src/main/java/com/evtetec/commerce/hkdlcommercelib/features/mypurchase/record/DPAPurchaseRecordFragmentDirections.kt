/*
 * Builds NavDirections for the three navigation actions that leave the purchase record screen. The
 * constructor is private, so the companion factories are the only way in. The guest-naming action
 * carries no arguments and uses ActionOnlyNavDirections. The other two actions wrap their
 * arguments in private data classes whose arguments getter builds a fresh Bundle on every read,
 * and the keys they use must match the ones the destination screens read.
 */
package com.evtetec.commerce.hkdlcommercelib.features.mypurchase.record

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.models.responses.MyPurchaseProductGuest
import com.evtetec.commerce.hkdlcommercelib.models.ui.DPADetailSection
import java.io.Serializable

class DPAPurchaseRecordFragmentDirections private constructor() {
  /**
   * Carries the guest array to the guest QR code destination under the key "guests".
   */
  private data class ActionDPAPurchaseRecordFragmentToGuestQRCodeFragment(
    public val guests: Array<MyPurchaseProductGuest>
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_DPAPurchaseRecordFragment_to_guestQRCodeFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The array cast holds only if MyPurchaseProductGuest implements Parcelable, since a JVM
        // array keeps its element type.
        result.putParcelableArray("guests", this.guests as Array<Parcelable>)
        return result
      }
  }

  /**
   * Carries the full section array, the section to open at, and a flag, all read by the section
   * detail destination.
   */
  private data class ActionDPAPurchaseRecordFragmentToDPASectionDetailFragment(
    public val sections: Array<DPADetailSection>,
    public val anchor: DPADetailSection,
    public val isSinglePOIOrNull: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_DPAPurchaseRecordFragment_to_DPASectionDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The sections array is put as a Parcelable array with no Serializable fallback, unlike
        // anchor below.
        result.putParcelableArray("sections", this.sections as Array<Parcelable>)
        // As in the args class, Parcelable wins when DPADetailSection implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(DPADetailSection::class.java)) {
          result.putParcelable("anchor", this.anchor as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DPADetailSection::class.java)) {
          result.putSerializable("anchor", this.anchor as Serializable)
        } else {
          throw UnsupportedOperationException(DPADetailSection::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isSinglePOIOrNull", this.isSinglePOIOrNull)
        return result
      }
  }

  companion object {
    /**
     * Only the action id is sent, so the destination receives an empty argument set.
     */
    public fun actionDPAPurchaseRecordFragmentToGuestNamingFragment(): NavDirections {
      return ActionOnlyNavDirections(R.id.action_DPAPurchaseRecordFragment_to_guestNamingFragment)
    }

    public fun actionDPAPurchaseRecordFragmentToGuestQRCodeFragment(guests:
        Array<MyPurchaseProductGuest>): NavDirections {
      return ActionDPAPurchaseRecordFragmentToGuestQRCodeFragment(guests)
    }

    /**
     * The three values pass through unchanged, and bundling happens only when arguments is read.
     */
    public fun actionDPAPurchaseRecordFragmentToDPASectionDetailFragment(sections:
        Array<DPADetailSection>, anchor: DPADetailSection, isSinglePOIOrNull: Boolean):
        NavDirections = ActionDPAPurchaseRecordFragmentToDPASectionDetailFragment(sections, anchor,
        isSinglePOIOrNull)
  }
}
