/*
 * Carries the two required string arguments, listingId and entryPoint, for a voucher scanner
 * screen, converting between Navigation's Bundle form and a SavedStateHandle. Both static readers
 * fill a fresh instance's map and reject a missing or null value with IllegalArgumentException,
 * checking listingId before entryPoint. The Builder either copies an existing instance's map or
 * starts from two non-null values, and build passes its map to the private constructor, which
 * copies it. toBundle and toSavedStateHandle write back only the keys present in the map, under
 * the same names the readers look for.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VoucherScannerFragmentV2Args implements NavArgs {
    /**
     * Values are stored under the keys "listingId" and "entryPoint". Every path that writes to
     * this map or to a Builder's map rejects null, and every returned instance holds both keys, so
     * the getters return non-null strings.
     */
    private final HashMap arguments = new HashMap();

    private VoucherScannerFragmentV2Args() {
    }

    /**
     * Copies the Builder's map, so later setter calls on that Builder do not change an instance
     * that was already built.
     */
    private VoucherScannerFragmentV2Args(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static VoucherScannerFragmentV2Args fromBundle(Bundle bundle) {
        VoucherScannerFragmentV2Args voucherScannerFragmentV2Args = new VoucherScannerFragmentV2Args();
        // Sets this class's loader on the bundle before any value is read from it.
        bundle.setClassLoader(VoucherScannerFragmentV2Args.class.getClassLoader());
        // The nesting decides which error is reported. A bundle with neither key fails on
        // listingId, and one with only listingId fails on entryPoint. A key that is present but
        // holds null gets the "non-null" message instead of the "missing" one.
        if (bundle.containsKey("listingId")) {
            String string = bundle.getString("listingId");
            if (string != null) {
                voucherScannerFragmentV2Args.arguments.put("listingId", string);
                if (bundle.containsKey("entryPoint")) {
                    String string2 = bundle.getString("entryPoint");
                    if (string2 != null) {
                        voucherScannerFragmentV2Args.arguments.put("entryPoint", string2);
                        return voucherScannerFragmentV2Args;
                    }
                    throw new IllegalArgumentException("Argument \"entryPoint\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"entryPoint\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"listingId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"listingId\" is missing and does not have an android:defaultValue");
    }

    /**
     * Applies the same checks and error messages as fromBundle, reading from a SavedStateHandle,
     * so no class loader step is needed.
     */
    public static VoucherScannerFragmentV2Args fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        VoucherScannerFragmentV2Args voucherScannerFragmentV2Args = new VoucherScannerFragmentV2Args();
        if (savedStateHandle.contains("listingId")) {
            // The cast assumes the stored value is a String; any other type stored under this key
            // throws ClassCastException here.
            String str = (String) savedStateHandle.get("listingId");
            if (str != null) {
                voucherScannerFragmentV2Args.arguments.put("listingId", str);
                if (savedStateHandle.contains("entryPoint")) {
                    String str2 = (String) savedStateHandle.get("entryPoint");
                    if (str2 != null) {
                        voucherScannerFragmentV2Args.arguments.put("entryPoint", str2);
                        return voucherScannerFragmentV2Args;
                    }
                    throw new IllegalArgumentException("Argument \"entryPoint\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"entryPoint\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"listingId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"listingId\" is missing and does not have an android:defaultValue");
    }

    /**
     * The getClass test means an instance of any other class, including a subclass, is never
     * equal. Each key is checked for presence first and then for its value.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        VoucherScannerFragmentV2Args voucherScannerFragmentV2Args = (VoucherScannerFragmentV2Args) obj;
        if (this.arguments.containsKey("listingId") != voucherScannerFragmentV2Args.arguments.containsKey("listingId")) {
            return false;
        }
        if (getListingId() == null ? voucherScannerFragmentV2Args.getListingId() != null : !getListingId().equals(voucherScannerFragmentV2Args.getListingId())) {
            return false;
        }
        if (this.arguments.containsKey("entryPoint") != voucherScannerFragmentV2Args.arguments.containsKey("entryPoint")) {
            return false;
        }
        // The final field produces the result directly: true when both entryPoint values are null
        // or equal.
        if (getEntryPoint() == null ? voucherScannerFragmentV2Args.getEntryPoint() == null : getEntryPoint().equals(voucherScannerFragmentV2Args.getEntryPoint())) {
            return true;
        }
        return false;
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the map, so edits made through this Builder leave the source args unchanged.
         */
        public Builder(VoucherScannerFragmentV2Args voucherScannerFragmentV2Args) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(voucherScannerFragmentV2Args.arguments);
        }

        /**
         * listingId is validated first, so passing null for both reports listingId.
         */
        public Builder(String str, String str2) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (str != null) {
                hashMap.put("listingId", str);
                if (str2 != null) {
                    hashMap.put("entryPoint", str2);
                    return;
                }
                throw new IllegalArgumentException("Argument \"entryPoint\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"listingId\" is marked as non-null but was passed a null value.");
        }

        /**
         * Each call yields a new instance with its own copy of the map, so the Builder can be
         * changed and built again.
         */
        public VoucherScannerFragmentV2Args build() {
            return new VoucherScannerFragmentV2Args(this.arguments);
        }

        public String getEntryPoint() {
            return (String) this.arguments.get("entryPoint");
        }

        public String getListingId() {
            return (String) this.arguments.get("listingId");
        }

        public Builder setEntryPoint(String str) {
            if (str != null) {
                this.arguments.put("entryPoint", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"entryPoint\" is marked as non-null but was passed a null value.");
        }

        public Builder setListingId(String str) {
            if (str != null) {
                this.arguments.put("listingId", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"listingId\" is marked as non-null but was passed a null value.");
        }
    }

    public String getEntryPoint() {
        return (String) this.arguments.get("entryPoint");
    }

    public String getListingId() {
        return (String) this.arguments.get("listingId");
    }

    /**
     * For listingId hash a and entryPoint hash b, the result is (a+31)*31+b. With both values null
     * it is (0+31)*31+0 = 961. Equal instances hash alike because equals compares the same two
     * values.
     */
    public int hashCode() {
        return (((getListingId() != null ? getListingId().hashCode() : 0) + 31) * 31) + (getEntryPoint() != null ? getEntryPoint().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // A key absent from the map is left out of the bundle rather than written as null.
        // Instances created by this class always carry both keys.
        if (this.arguments.containsKey("listingId")) {
            bundle.putString("listingId", (String) this.arguments.get("listingId"));
        }
        if (this.arguments.containsKey("entryPoint")) {
            bundle.putString("entryPoint", (String) this.arguments.get("entryPoint"));
        }
        return bundle;
    }

    /**
     * Builds a new handle on each call, holding the same keys as toBundle, which
     * fromSavedStateHandle can read back.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("listingId")) {
            savedStateHandle.set("listingId", (String) this.arguments.get("listingId"));
        }
        if (this.arguments.containsKey("entryPoint")) {
            savedStateHandle.set("entryPoint", (String) this.arguments.get("entryPoint"));
        }
        return savedStateHandle;
    }

    public String toString() {
        return "VoucherScannerFragmentV2Args{listingId=" + getListingId() + ", entryPoint=" + getEntryPoint() + "}";
    }
}
