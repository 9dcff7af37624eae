/*
 * Describes one navigation action from the voucher scanner to the voucher screen, pairing four
 * arguments with the action's resource id. The static factory is the only way to create the
 * action. Its private constructor requires non-null listingId and entryPoint, while scanCode may
 * be null and isManual is a primitive. Setters change the stored map after creation and return the
 * same object for chaining. getArguments turns the map into a Bundle for navigation, and both
 * equals and hashCode include the action id.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.evtetec.commerce.hkdlcommercelib.R;

import java.util.HashMap;

public class VoucherScannerFragmentV2Directions {
    /**
     * The private constructor leaves the class as a holder for its static factory only.
     */
    private VoucherScannerFragmentV2Directions() {
    }

    public static ActionVoucherScanFragmentV2ToVoucherFragmentV2 actionVoucherScanFragmentV2ToVoucherFragmentV2(String str, String str2, String str3, boolean z) {
        return new ActionVoucherScanFragmentV2ToVoucherFragmentV2(str, str2, str3, z);
    }

    public static class ActionVoucherScanFragmentV2ToVoucherFragmentV2 implements NavDirections {
        /**
         * The map is keyed by argument name. The constructor puts all four keys, so each getter
         * finds its key present.
         */
        private final HashMap arguments = new HashMap();

        private ActionVoucherScanFragmentV2ToVoucherFragmentV2(String str, String str2, String str3, boolean z) {
            if (str != null) {
                this.arguments.put("listingId", str);
                // scanCode is stored without a null check, so a null scanCode remains a present
                // key with a null value.
                this.arguments.put("scanCode", str2);
                if (str3 != null) {
                    this.arguments.put("entryPoint", str3);
                    // isManual is boxed so it can share the map with the string values.
                    this.arguments.put("isManual", Boolean.valueOf(z));
                    return;
                }
                throw new IllegalArgumentException("Argument \"entryPoint\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"listingId\" is marked as non-null but was passed a null value.");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionVoucherScanFragmentV2ToVoucherFragmentV2 actionVoucherScanFragmentV2ToVoucherFragmentV2 = (ActionVoucherScanFragmentV2ToVoucherFragmentV2) obj;
            if (this.arguments.containsKey("listingId") != actionVoucherScanFragmentV2ToVoucherFragmentV2.arguments.containsKey("listingId")) {
                return false;
            }
            if (getListingId() == null ? actionVoucherScanFragmentV2ToVoucherFragmentV2.getListingId() != null : !getListingId().equals(actionVoucherScanFragmentV2ToVoucherFragmentV2.getListingId())) {
                return false;
            }
            if (this.arguments.containsKey("scanCode") != actionVoucherScanFragmentV2ToVoucherFragmentV2.arguments.containsKey("scanCode")) {
                return false;
            }
            if (getScanCode() == null ? actionVoucherScanFragmentV2ToVoucherFragmentV2.getScanCode() != null : !getScanCode().equals(actionVoucherScanFragmentV2ToVoucherFragmentV2.getScanCode())) {
                return false;
            }
            if (this.arguments.containsKey("entryPoint") != actionVoucherScanFragmentV2ToVoucherFragmentV2.arguments.containsKey("entryPoint")) {
                return false;
            }
            if (getEntryPoint() == null ? actionVoucherScanFragmentV2ToVoucherFragmentV2.getEntryPoint() != null : !getEntryPoint().equals(actionVoucherScanFragmentV2ToVoucherFragmentV2.getEntryPoint())) {
                return false;
            }
            // After the presence check, isManual and the action id are compared as primitives.
            if (this.arguments.containsKey("isManual") != actionVoucherScanFragmentV2ToVoucherFragmentV2.arguments.containsKey("isManual") || getIsManual() != actionVoucherScanFragmentV2ToVoucherFragmentV2.getIsManual() || getActionId() != actionVoucherScanFragmentV2ToVoucherFragmentV2.getActionId()) {
                return false;
            }
            return true;
        }

        public int getActionId() {
            return R.id.action_voucherScanFragmentV2_to_voucherFragmentV2;
        }

        /**
         * Builds a new Bundle on each call. A null scanCode is written through putString as a null
         * entry, not skipped.
         */
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("listingId")) {
                bundle.putString("listingId", (String) this.arguments.get("listingId"));
            }
            if (this.arguments.containsKey("scanCode")) {
                bundle.putString("scanCode", (String) this.arguments.get("scanCode"));
            }
            if (this.arguments.containsKey("entryPoint")) {
                bundle.putString("entryPoint", (String) this.arguments.get("entryPoint"));
            }
            if (this.arguments.containsKey("isManual")) {
                // Unboxing needs a non-null Boolean. Both the constructor and setIsManual store
                // Boolean.valueOf, so the stored value is never null.
                bundle.putBoolean("isManual", ((Boolean) this.arguments.get("isManual")).booleanValue());
            }
            return bundle;
        }

        public String getEntryPoint() {
            return (String) this.arguments.get("entryPoint");
        }

        /**
         * Depends on the isManual key being present, which the constructor guarantees.
         */
        public boolean getIsManual() {
            return ((Boolean) this.arguments.get("isManual")).booleanValue();
        }

        public String getListingId() {
            return (String) this.arguments.get("listingId");
        }

        public String getScanCode() {
            return (String) this.arguments.get("scanCode");
        }

        public int hashCode() {
            // Each field is folded in with a multiplier of 31, and the action id is added last.
            // With all strings null and isManual false, the steps are 31*31 = 961, 961*31 = 29791,
            // 29791*31 = 923521 and 923521*31 = 28629151, and then the action id is added.
            return (((((((((getListingId() != null ? getListingId().hashCode() : 0) + 31) * 31) + (getScanCode() != null ? getScanCode().hashCode() : 0)) * 31) + (getEntryPoint() != null ? getEntryPoint().hashCode() : 0)) * 31) + (getIsManual() ? 1 : 0)) * 31) + getActionId();
        }

        public ActionVoucherScanFragmentV2ToVoucherFragmentV2 setEntryPoint(String str) {
            if (str != null) {
                this.arguments.put("entryPoint", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"entryPoint\" is marked as non-null but was passed a null value.");
        }

        public ActionVoucherScanFragmentV2ToVoucherFragmentV2 setIsManual(boolean z) {
            this.arguments.put("isManual", Boolean.valueOf(z));
            return this;
        }

        public ActionVoucherScanFragmentV2ToVoucherFragmentV2 setListingId(String str) {
            if (str != null) {
                this.arguments.put("listingId", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"listingId\" is marked as non-null but was passed a null value.");
        }

        /**
         * Unlike the other string setters, this one accepts null, matching how the constructor
         * treats scanCode.
         */
        public ActionVoucherScanFragmentV2ToVoucherFragmentV2 setScanCode(String str) {
            this.arguments.put("scanCode", str);
            return this;
        }

        public String toString() {
            // The action id is printed before the argument values.
            return "ActionVoucherScanFragmentV2ToVoucherFragmentV2(actionId=" + getActionId() + "){listingId=" + getListingId() + ", scanCode=" + getScanCode() + ", entryPoint=" + getEntryPoint() + ", isManual=" + getIsManual() + "}";
        }
    }
}
