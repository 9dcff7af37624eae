/*
 * Holds the four navigation arguments of a voucher screen in a private map: listingId, scanCode,
 * entryPoint and isManual. listingId and entryPoint must be non-null Strings, scanCode may hold
 * null as long as its key is present, and isManual is a boolean boxed as Boolean. fromBundle and
 * fromSavedStateHandle check the keys in that order and throw IllegalArgumentException on the
 * first failure. toBundle and toSavedStateHandle write back only the keys present. The nested
 * Builder works on its own copy of the map, and build copies it again into a new instance.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VoucherFragmentV2Args implements NavArgs {
  /**
   * Values are Strings except isManual, which is stored as a Boolean and unboxed by getIsManual.
   */
  private final HashMap arguments;

  /**
   * Returns the live map, not a copy; the Builder copy constructor copies the entries itself.
   */
  static HashMap getArgumentsMap(VoucherFragmentV2Args voucherFragmentV2Args) {
    return voucherFragmentV2Args.arguments;
  }

  private VoucherFragmentV2Args() {
    this.arguments = new HashMap();
  }

  /**
   * Copies the Builder's map, so later Builder changes do not reach this instance.
   */
  private VoucherFragmentV2Args(HashMap map) {
    HashMap argumentsMap = new HashMap();
    this.arguments = argumentsMap;
    argumentsMap.putAll(map);
  }

  public static VoucherFragmentV2Args fromBundle(Bundle bundle) {
    VoucherFragmentV2Args voucherFragmentV2Args = new VoucherFragmentV2Args();
    // Sets the class loader before any read, so the Bundle can unparcel with this library's
    // classes.
    bundle.setClassLoader(VoucherFragmentV2Args.class.getClassLoader());
    if (bundle.containsKey("listingId")) {
      String listingId = bundle.getString("listingId");
      if (listingId != null) {
        voucherFragmentV2Args.arguments.put("listingId", listingId);
        // scanCode has no null check. Its key must exist, but a null value is stored as it is, and
        // getScanCode then returns null.
        if (bundle.containsKey("scanCode")) {
          voucherFragmentV2Args.arguments.put("scanCode", bundle.getString("scanCode"));
          if (bundle.containsKey("entryPoint")) {
            String entryPoint = bundle.getString("entryPoint");
            if (entryPoint != null) {
              voucherFragmentV2Args.arguments.put("entryPoint", entryPoint);
              // isManual is read with getBoolean, which yields false when the stored value is not
              // a boolean; only the key's presence is checked.
              if (bundle.containsKey("isManual")) {
                voucherFragmentV2Args.arguments.put("isManual", Boolean.valueOf(bundle.getBoolean("isManual")));
                return voucherFragmentV2Args;
              }
              throw new IllegalArgumentException("Required argument \"isManual\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"entryPoint\" is marked as non-null but was passed a null value.");
          }
          throw new IllegalArgumentException("Required argument \"entryPoint\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"scanCode\" is missing and does not have an android:defaultValue");
      }
      throw new IllegalArgumentException("Argument \"listingId\" is marked as non-null but was passed a null value.");
    }
    throw new IllegalArgumentException("Required argument \"listingId\" is missing and does not have an android:defaultValue");
  }

  public static VoucherFragmentV2Args fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    VoucherFragmentV2Args voucherFragmentV2Args = new VoucherFragmentV2Args();
    if (savedStateHandle.contains("listingId")) {
      String listingId = (String) savedStateHandle.get("listingId");
      if (listingId != null) {
        voucherFragmentV2Args.arguments.put("listingId", listingId);
        // As in fromBundle, scanCode may be null as long as its key is present.
        if (savedStateHandle.contains("scanCode")) {
          voucherFragmentV2Args.arguments.put("scanCode", (String) savedStateHandle.get("scanCode"));
          if (savedStateHandle.contains("entryPoint")) {
            String entryPoint = (String) savedStateHandle.get("entryPoint");
            if (entryPoint != null) {
              voucherFragmentV2Args.arguments.put("entryPoint", entryPoint);
              if (savedStateHandle.contains("isManual")) {
                // Unboxes the stored Boolean directly, so a null value under this key throws
                // NullPointerException here rather than the IllegalArgumentException used
                // elsewhere.
                boolean isManual = ((Boolean) savedStateHandle.get("isManual")).booleanValue();
                voucherFragmentV2Args.arguments.put("isManual", Boolean.valueOf(isManual));
                return voucherFragmentV2Args;
              }
              throw new IllegalArgumentException("Required argument \"isManual\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"entryPoint\" is marked as non-null but was passed a null value.");
          }
          throw new IllegalArgumentException("Required argument \"entryPoint\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"scanCode\" is missing and does not have an android:defaultValue");
      }
      throw new IllegalArgumentException("Argument \"listingId\" is marked as non-null but was passed a null value.");
    }
    throw new IllegalArgumentException("Required argument \"listingId\" is missing and does not have an android:defaultValue");
  }

  public String getEntryPoint() {
    return (String) this.arguments.get("entryPoint");
  }

  /**
   * Unboxes the stored Boolean. Every factory method and the four-argument Builder constructor put
   * this key, so it is present on those paths.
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

  /**
   * Combines the three strings with multiplier 31, counting nulls as 0, then adds 1 if isManual is
   * true and 0 if it is false. Two instances that differ only in isManual therefore have hashes
   * one apart.
   */
  public int hashCode() {
    return (((((((getListingId() != null ? getListingId().hashCode() : 0) + 31) * 31) + (getScanCode() != null ? getScanCode().hashCode() : 0)) * 31) + (getEntryPoint() != null ? getEntryPoint().hashCode() : 0)) * 31) + (getIsManual() ? 1 : 0);
  }

  /**
   * Writes only the keys present. A null scanCode is still written as a key with a null String, so
   * fromBundle finds the key and accepts it.
   */
  public Bundle toBundle() {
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
      bundle.putBoolean("isManual", ((Boolean) this.arguments.get("isManual")).booleanValue());
    }
    return bundle;
  }

  /**
   * Mirrors toBundle for use with fromSavedStateHandle, with isManual stored boxed, which matches
   * the cast that method performs.
   */
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle savedStateHandle = new SavedStateHandle();
    if (this.arguments.containsKey("listingId")) {
      savedStateHandle.set("listingId", (String) this.arguments.get("listingId"));
    }
    if (this.arguments.containsKey("scanCode")) {
      savedStateHandle.set("scanCode", (String) this.arguments.get("scanCode"));
    }
    if (this.arguments.containsKey("entryPoint")) {
      savedStateHandle.set("entryPoint", (String) this.arguments.get("entryPoint"));
    }
    if (this.arguments.containsKey("isManual")) {
      boolean isManual = ((Boolean) this.arguments.get("isManual")).booleanValue();
      savedStateHandle.set("isManual", Boolean.valueOf(isManual));
    }
    return savedStateHandle;
  }

  public String toString() {
    return "VoucherFragmentV2Args{listingId=" + getListingId() + ", scanCode=" + getScanCode() + ", entryPoint=" + getEntryPoint() + ", isManual=" + getIsManual() + "}";
  }

  /**
   * Requires an exact class match. For each argument it compares key presence and then the value,
   * with isManual compared as a primitive after unboxing.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    VoucherFragmentV2Args voucherFragmentV2Args = (VoucherFragmentV2Args) obj;
    if (this.arguments.containsKey("listingId") != voucherFragmentV2Args.arguments.containsKey("listingId")) {
      return false;
    }
    if (getListingId() == null ? voucherFragmentV2Args.getListingId() != null : !getListingId().equals(voucherFragmentV2Args.getListingId())) {
      return false;
    }
    if (this.arguments.containsKey("scanCode") != voucherFragmentV2Args.arguments.containsKey("scanCode")) {
      return false;
    }
    if (getScanCode() == null ? voucherFragmentV2Args.getScanCode() != null : !getScanCode().equals(voucherFragmentV2Args.getScanCode())) {
      return false;
    }
    if (this.arguments.containsKey("entryPoint") != voucherFragmentV2Args.arguments.containsKey("entryPoint")) {
      return false;
    }
    if (getEntryPoint() == null ? voucherFragmentV2Args.getEntryPoint() != null : !getEntryPoint().equals(voucherFragmentV2Args.getEntryPoint())) {
      return false;
    }
    if (this.arguments.containsKey("isManual") != voucherFragmentV2Args.arguments.containsKey("isManual")) {
      return false;
    }
    if (getIsManual() != voucherFragmentV2Args.getIsManual()) {
      return false;
    }
    return true;
  }

  /**
   * Mutable helper for creating or changing the voucher arguments; its map is kept separate from
   * any instance it copies or builds.
   */
  public static final class Builder {
    private final HashMap arguments;

    public Builder(VoucherFragmentV2Args voucherFragmentV2Args) {
      HashMap hashMap = new HashMap();
      this.arguments = hashMap;
      hashMap.putAll(VoucherFragmentV2Args.getArgumentsMap(voucherFragmentV2Args));
    }

    /**
     * listingId and entryPoint are checked for null. scanCode is stored even when null, and
     * isManual is always boxed and stored, so a Builder that constructs successfully holds all
     * four keys.
     */
    public Builder(String listingId, String scanCode, String entryPoint, boolean isManual) {
      HashMap hashMap = new HashMap();
      this.arguments = hashMap;
      if (listingId != null) {
        hashMap.put("listingId", listingId);
        hashMap.put("scanCode", scanCode);
        if (entryPoint != null) {
          hashMap.put("entryPoint", entryPoint);
          hashMap.put("isManual", Boolean.valueOf(isManual));
          return;
        }
        throw new IllegalArgumentException("Argument \"entryPoint\" is marked as non-null but was passed a null value.");
      }
      throw new IllegalArgumentException("Argument \"listingId\" is marked as non-null but was passed a null value.");
    }

    /**
     * Each call returns a new instance with its own copy of the map.
     */
    public VoucherFragmentV2Args build() {
      return new VoucherFragmentV2Args(this.arguments);
    }

    public String getEntryPoint() {
      return (String) this.arguments.get("entryPoint");
    }

    public boolean getIsManual() {
      return ((Boolean) this.arguments.get("isManual")).booleanValue();
    }

    public String getListingId() {
      return (String) this.arguments.get("listingId");
    }

    public String getScanCode() {
      return (String) this.arguments.get("scanCode");
    }

    public Builder setEntryPoint(String entryPoint) {
      if (entryPoint != null) {
        this.arguments.put("entryPoint", entryPoint);
        return this;
      }
      throw new IllegalArgumentException("Argument \"entryPoint\" is marked as non-null but was passed a null value.");
    }

    /**
     * A primitive cannot be null, so no check is made; the value is boxed before it is stored.
     */
    public Builder setIsManual(boolean isManual) {
      this.arguments.put("isManual", Boolean.valueOf(isManual));
      return this;
    }

    public Builder setListingId(String listingId) {
      if (listingId != null) {
        this.arguments.put("listingId", listingId);
        return this;
      }
      throw new IllegalArgumentException("Argument \"listingId\" is marked as non-null but was passed a null value.");
    }

    /**
     * Accepts null, which matches the nullable scanCode rule, while still keeping the key present.
     */
    public Builder setScanCode(String scanCode) {
      this.arguments.put("scanCode", scanCode);
      return this;
    }
  }
}
