/*
 * Carries the membership screen's two navigation arguments in one untyped map: a required,
 * non-null listing id String and a required isAppliedEntitlement boolean. fromBundle and
 * fromSavedStateHandle read and check both, throwing IllegalArgumentException when a key is absent
 * or the listing id is null. toBundle and toSavedStateHandle write back the keys present. The
 * Builder seeds or copies the same map, and build copies it into a new instance. equals, hashCode
 * and toString all work from the two values.
 */
package com.evtetec.commerce.hkdlcommercelib.features.membership.presentation;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MembershipFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. The listing id is stored as a String and the flag as an
   * autoboxed Boolean; the getters cast back on read.
   */
  private final HashMap arguments = new HashMap();

  private MembershipFragmentArgs() {
  }

  private MembershipFragmentArgs(HashMap argumentsMap) {
    // Copies the entries rather than keeping the caller's map, so a Builder that is changed after
    // build does not alter this object.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static MembershipFragmentArgs fromBundle(Bundle bundle) {
    MembershipFragmentArgs __result = new MembershipFragmentArgs();
    // Points the bundle at this class's loader before any value is read, so unparceling uses the
    // same loader as this class.
    bundle.setClassLoader(MembershipFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("listingId")) {
      String listingId;
      // getString returns null both for a stored null and for a non-String value under this key,
      // so either case reaches the null check below.
      listingId = bundle.getString("listingId");
      if (listingId == null) {
        throw new IllegalArgumentException("Argument \"listingId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("listingId", listingId);
    } else {
      throw new IllegalArgumentException("Required argument \"listingId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isAppliedEntitlement")) {
      boolean isAppliedEntitlement;
      // getBoolean returns false when the stored value is not a boolean, so a wrongly typed entry
      // reads as false; only a missing key throws.
      isAppliedEntitlement = bundle.getBoolean("isAppliedEntitlement");
      __result.arguments.put("isAppliedEntitlement", isAppliedEntitlement);
    } else {
      throw new IllegalArgumentException("Required argument \"isAppliedEntitlement\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Applies the same checks as fromBundle, but reads from a SavedStateHandle, which has no class
   * loader to set.
   */
  @SuppressWarnings("unchecked")
  public static MembershipFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    MembershipFragmentArgs __result = new MembershipFragmentArgs();
    if (savedStateHandle.contains("listingId")) {
      String listingId;
      listingId = savedStateHandle.get("listingId");
      if (listingId == null) {
        throw new IllegalArgumentException("Argument \"listingId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("listingId", listingId);
    } else {
      throw new IllegalArgumentException("Required argument \"listingId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isAppliedEntitlement")) {
      boolean isAppliedEntitlement;
      // The handle's result is unboxed here, so a stored null or non-Boolean raises
      // NullPointerException or ClassCastException instead of the IllegalArgumentException used
      // for a missing key.
      isAppliedEntitlement = savedStateHandle.get("isAppliedEntitlement");
      __result.arguments.put("isAppliedEntitlement", isAppliedEntitlement);
    } else {
      throw new IllegalArgumentException("Required argument \"isAppliedEntitlement\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean getIsAppliedEntitlement() {
    // Every public way of building an instance stores this key, so the unboxing never meets a
    // missing entry.
    return (boolean) arguments.get("isAppliedEntitlement");
  }

  @SuppressWarnings("unchecked")
  public String getListingId() {
    return (String) arguments.get("listingId");
  }

  /**
   * Only keys present are written. Since every instance holds both, the bundle always has both
   * keys, and passing it to fromBundle yields an equal object.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("listingId")) {
      String listingId = (String) arguments.get("listingId");
      __result.putString("listingId", listingId);
    }
    if (arguments.containsKey("isAppliedEntitlement")) {
      boolean isAppliedEntitlement = (boolean) arguments.get("isAppliedEntitlement");
      __result.putBoolean("isAppliedEntitlement", isAppliedEntitlement);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("listingId")) {
      String listingId = (String) arguments.get("listingId");
      __result.set("listingId", listingId);
    }
    if (arguments.containsKey("isAppliedEntitlement")) {
      boolean isAppliedEntitlement = (boolean) arguments.get("isAppliedEntitlement");
      __result.set("isAppliedEntitlement", isAppliedEntitlement);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MembershipFragmentArgs that = (MembershipFragmentArgs) object;
    // Presence is compared before the value because getListingId returns null both for a missing
    // key and for a null value.
    if (arguments.containsKey("listingId") != that.arguments.containsKey("listingId")) {
      return false;
    }
    if (getListingId() != null ? !getListingId().equals(that.getListingId()) : that.getListingId() != null) {
      return false;
    }
    if (arguments.containsKey("isAppliedEntitlement") != that.arguments.containsKey("isAppliedEntitlement")) {
      return false;
    }
    // The boolean comparison unboxes both sides and relies on the construction rules, which always
    // store the flag.
    if (getIsAppliedEntitlement() != that.getIsAppliedEntitlement()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the usual 31-multiplier combination, consistent with equals. For listingId "a" (hash
    // 97) and true: 31*1+97 = 128, then 31*128+1 = 3969.
    int result = 1;
    result = 31 * result + (getListingId() != null ? getListingId().hashCode() : 0);
    result = 31 * result + (getIsAppliedEntitlement() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MembershipFragmentArgs{"
        + "listingId=" + getListingId()
        + ", isAppliedEntitlement=" + getIsAppliedEntitlement()
        + "}";
  }

  /**
   * Mutable counterpart of the args. Setters return this for chaining, and a null listing id is
   * rejected at set time.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(MembershipFragmentArgs original) {
      // Copies the entries, so edits made through this builder leave original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(String listingId, boolean isAppliedEntitlement) {
      if (listingId == null) {
        throw new IllegalArgumentException("Argument \"listingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("listingId", listingId);
      this.arguments.put("isAppliedEntitlement", isAppliedEntitlement);
    }

    /**
     * build can be called more than once; each call copies the current map into a separate
     * instance.
     */
    public MembershipFragmentArgs build() {
      MembershipFragmentArgs result = new MembershipFragmentArgs(arguments);
      return result;
    }

    public Builder setListingId(String listingId) {
      if (listingId == null) {
        throw new IllegalArgumentException("Argument \"listingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("listingId", listingId);
      return this;
    }

    public Builder setIsAppliedEntitlement(boolean isAppliedEntitlement) {
      this.arguments.put("isAppliedEntitlement", isAppliedEntitlement);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsAppliedEntitlement() {
      return (boolean) arguments.get("isAppliedEntitlement");
    }

    @SuppressWarnings("unchecked")
    public String getListingId() {
      return (String) arguments.get("listingId");
    }
  }
}
