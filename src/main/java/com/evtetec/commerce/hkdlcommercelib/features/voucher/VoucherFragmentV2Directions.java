/*
 * Produces the navigation action from the voucher screen to the voucher scan screen, carrying a
 * listingId and an entryPoint that must both be non-null. The action's constructor is private, so
 * the static factory is the way to obtain one. The action reports a fixed action id from the R
 * resources and packs its map into a new Bundle each time getArguments is called. Its setters
 * change the arguments in place and return the same action for chaining.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.evtetec.commerce.hkdlcommercelib.R;

import java.util.HashMap;

public class VoucherFragmentV2Directions {
  /**
   * Cannot be instantiated; the class only groups the static factory.
   */
  private VoucherFragmentV2Directions() {
  }

  public static ActionVoucherFragmentV2ToVoucherScanFragmentV2 actionVoucherFragmentV2ToVoucherScanFragmentV2(String listingId, String entryPoint) {
    return new ActionVoucherFragmentV2ToVoucherScanFragmentV2(listingId, entryPoint);
  }

  public static class ActionVoucherFragmentV2ToVoucherScanFragmentV2 implements NavDirections {
    private final HashMap arguments;

    /**
     * Checks listingId before entryPoint, so a call with both values null fails with the listingId
     * message.
     */
    private ActionVoucherFragmentV2ToVoucherScanFragmentV2(String listingId, String entryPoint) {
      HashMap hashMap = new HashMap();
      this.arguments = hashMap;
      if (listingId != null) {
        hashMap.put("listingId", listingId);
        if (entryPoint != null) {
          hashMap.put("entryPoint", entryPoint);
          return;
        }
        throw new IllegalArgumentException("Argument \"entryPoint\" is marked as non-null but was passed a null value.");
      }
      throw new IllegalArgumentException("Argument \"listingId\" is marked as non-null but was passed a null value.");
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
      // Resource id of this action in the navigation graph; equals and hashCode both include it.
      return R.id.action_voucherFragmentV2_to_voucherScanFragmentV2;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("listingId")) {
        bundle.putString("listingId", (String) this.arguments.get("listingId"));
      }
      if (this.arguments.containsKey("entryPoint")) {
        bundle.putString("entryPoint", (String) this.arguments.get("entryPoint"));
      }
      return bundle;
    }

    public String getEntryPoint() {
      return (String) this.arguments.get("entryPoint");
    }

    public String getListingId() {
      return (String) this.arguments.get("listingId");
    }

    @Override
    public int hashCode() {
      // Uses the same 31-based fold as the argument classes, with the action id added last. With
      // string hashes a and b and action id d, the result is ((a + 31) * 31 + b) * 31 + d.
      return (((((getListingId() != null ? getListingId().hashCode() : 0) + 31) * 31) + (getEntryPoint() != null ? getEntryPoint().hashCode() : 0)) * 31) + getActionId();
    }

    /**
     * Unlike the Args classes, the action is changed in place, so its equals and hashCode results
     * change too. This matters while the action is held in a hash-based collection.
     */
    public ActionVoucherFragmentV2ToVoucherScanFragmentV2 setEntryPoint(String entryPoint) {
      if (entryPoint != null) {
        this.arguments.put("entryPoint", entryPoint);
        return this;
      }
      throw new IllegalArgumentException("Argument \"entryPoint\" is marked as non-null but was passed a null value.");
    }

    public ActionVoucherFragmentV2ToVoucherScanFragmentV2 setListingId(String listingId) {
      if (listingId != null) {
        this.arguments.put("listingId", listingId);
        return this;
      }
      throw new IllegalArgumentException("Argument \"listingId\" is marked as non-null but was passed a null value.");
    }

    public String toString() {
      return "ActionVoucherFragmentV2ToVoucherScanFragmentV2(actionId=" + getActionId() + "){listingId=" + getListingId() + ", entryPoint=" + getEntryPoint() + "}";
    }

    /**
     * Two actions are equal only when both arguments, checked by key presence and then value, and
     * the action ids match.
     */
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
        return false;
      }
      ActionVoucherFragmentV2ToVoucherScanFragmentV2 actionVoucherFragmentV2ToVoucherScanFragmentV2 = (ActionVoucherFragmentV2ToVoucherScanFragmentV2) obj;
      if (this.arguments.containsKey("listingId") != actionVoucherFragmentV2ToVoucherScanFragmentV2.arguments.containsKey("listingId")) {
        return false;
      }
      if (getListingId() == null ? actionVoucherFragmentV2ToVoucherScanFragmentV2.getListingId() != null : !getListingId().equals(actionVoucherFragmentV2ToVoucherScanFragmentV2.getListingId())) {
        return false;
      }
      if (this.arguments.containsKey("entryPoint") != actionVoucherFragmentV2ToVoucherScanFragmentV2.arguments.containsKey("entryPoint")) {
        return false;
      }
      if (getEntryPoint() == null ? actionVoucherFragmentV2ToVoucherScanFragmentV2.getEntryPoint() != null : !getEntryPoint().equals(actionVoucherFragmentV2ToVoucherScanFragmentV2.getEntryPoint())) {
        return false;
      }
      if (getActionId() != actionVoucherFragmentV2ToVoucherScanFragmentV2.getActionId()) {
        return false;
      }
      return true;
    }
  }
}
