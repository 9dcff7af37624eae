/*
 * Holds the three string arguments a scanner ticket screen receives through navigation
 * (scannerRegex, manualInputRegex and poiLocationConfigUrl) in a private map keyed by those names.
 * fromBundle and fromSavedStateHandle read the keys in that fixed order and throw
 * IllegalArgumentException at the first one that is missing or null, so an instance they return
 * holds all three. toBundle and toSavedStateHandle write back only the keys present in the map.
 * The nested Builder either copies an existing instance or takes the three values, rejecting nulls
 * in its constructor and setters. Its build method copies the map into a new instance, so later
 * setter calls do not reach instances already built.
 */
package com.evtetec.commerce.hkdlcommercelib.features.scanner;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ScannerTicketFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; the getters cast each value back to String.
   */
  private final HashMap arguments;

  /**
   * Gives package-level access to the live map, not a copy. Builder(ScannerTicketFragmentArgs)
   * relies on it and copies the entries itself with putAll.
   */
  static HashMap getArgumentsMap(ScannerTicketFragmentArgs scannerTicketFragmentArgs) {
    return scannerTicketFragmentArgs.arguments;
  }

  /**
   * Starts empty; fromBundle and fromSavedStateHandle fill it one checked key at a time.
   */
  private ScannerTicketFragmentArgs() {
    this.arguments = new HashMap();
  }

  /**
   * Copies the given map so the new instance does not share storage with the Builder that passed
   * it. Later Builder setter calls leave this instance unchanged.
   */
  private ScannerTicketFragmentArgs(HashMap map) {
    HashMap argumentsMap = new HashMap();
    this.arguments = argumentsMap;
    argumentsMap.putAll(map);
  }

  public static ScannerTicketFragmentArgs fromBundle(Bundle bundle) {
    ScannerTicketFragmentArgs scannerTicketFragmentArgs = new ScannerTicketFragmentArgs();
    // Sets the class loader before any read, so the Bundle can unparcel its contents with this
    // library's classes.
    bundle.setClassLoader(ScannerTicketFragmentArgs.class.getClassLoader());
    // Checks run in the order scannerRegex, manualInputRegex, poiLocationConfigUrl. The first key
    // that is absent or holds null ends the method with IllegalArgumentException, and the partly
    // filled instance is dropped. For example, a bundle holding only scannerRegex fails with the
    // missing manualInputRegex message.
    if (bundle.containsKey("scannerRegex")) {
      String scannerRegex = bundle.getString("scannerRegex");
      if (scannerRegex != null) {
        scannerTicketFragmentArgs.arguments.put("scannerRegex", scannerRegex);
        if (bundle.containsKey("manualInputRegex")) {
          String manualInputRegex = bundle.getString("manualInputRegex");
          if (manualInputRegex != null) {
            scannerTicketFragmentArgs.arguments.put("manualInputRegex", manualInputRegex);
            if (bundle.containsKey("poiLocationConfigUrl")) {
              String poiLocationConfigUrl = bundle.getString("poiLocationConfigUrl");
              if (poiLocationConfigUrl != null) {
                scannerTicketFragmentArgs.arguments.put("poiLocationConfigUrl", poiLocationConfigUrl);
                // Reached only once all three keys have been found with non-null values.
                return scannerTicketFragmentArgs;
              }
              throw new IllegalArgumentException("Argument \"poiLocationConfigUrl\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"poiLocationConfigUrl\" is missing and does not have an android:defaultValue");
          }
          throw new IllegalArgumentException("Argument \"manualInputRegex\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"manualInputRegex\" is missing and does not have an android:defaultValue");
      }
      throw new IllegalArgumentException("Argument \"scannerRegex\" is marked as non-null but was passed a null value.");
    }
    throw new IllegalArgumentException("Required argument \"scannerRegex\" is missing and does not have an android:defaultValue");
  }

  /**
   * Follows the same order and failure rules as fromBundle, reading from the SavedStateHandle
   * instead. A stored value that is not a String fails at the cast with ClassCastException rather
   * than IllegalArgumentException.
   */
  public static ScannerTicketFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    ScannerTicketFragmentArgs scannerTicketFragmentArgs = new ScannerTicketFragmentArgs();
    if (savedStateHandle.contains("scannerRegex")) {
      String scannerRegex = (String) savedStateHandle.get("scannerRegex");
      if (scannerRegex != null) {
        scannerTicketFragmentArgs.arguments.put("scannerRegex", scannerRegex);
        if (savedStateHandle.contains("manualInputRegex")) {
          String manualInputRegex = (String) savedStateHandle.get("manualInputRegex");
          if (manualInputRegex != null) {
            scannerTicketFragmentArgs.arguments.put("manualInputRegex", manualInputRegex);
            if (savedStateHandle.contains("poiLocationConfigUrl")) {
              String poiLocationConfigUrl = (String) savedStateHandle.get("poiLocationConfigUrl");
              if (poiLocationConfigUrl != null) {
                scannerTicketFragmentArgs.arguments.put("poiLocationConfigUrl", poiLocationConfigUrl);
                return scannerTicketFragmentArgs;
              }
              throw new IllegalArgumentException("Argument \"poiLocationConfigUrl\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"poiLocationConfigUrl\" is missing and does not have an android:defaultValue");
          }
          throw new IllegalArgumentException("Argument \"manualInputRegex\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"manualInputRegex\" is missing and does not have an android:defaultValue");
      }
      throw new IllegalArgumentException("Argument \"scannerRegex\" is marked as non-null but was passed a null value.");
    }
    throw new IllegalArgumentException("Required argument \"scannerRegex\" is missing and does not have an android:defaultValue");
  }

  public String getManualInputRegex() {
    return (String) this.arguments.get("manualInputRegex");
  }

  public String getPoiLocationConfigUrl() {
    return (String) this.arguments.get("poiLocationConfigUrl");
  }

  public String getScannerRegex() {
    return (String) this.arguments.get("scannerRegex");
  }

  /**
   * Folds the three values in getter order with multiplier 31, counting a null value as 0. With
   * hash codes a, b and c the result is ((a + 31) * 31 + b) * 31 + c, built from the same three
   * values that equals compares.
   */
  public int hashCode() {
    return (((((getScannerRegex() != null ? getScannerRegex().hashCode() : 0) + 31) * 31) + (getManualInputRegex() != null ? getManualInputRegex().hashCode() : 0)) * 31) + (getPoiLocationConfigUrl() != null ? getPoiLocationConfigUrl().hashCode() : 0);
  }

  /**
   * Writes only the keys present in the map. The key names must stay identical to those fromBundle
   * reads, or a round trip would fail with a missing-argument exception.
   */
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    if (this.arguments.containsKey("scannerRegex")) {
      bundle.putString("scannerRegex", (String) this.arguments.get("scannerRegex"));
    }
    if (this.arguments.containsKey("manualInputRegex")) {
      bundle.putString("manualInputRegex", (String) this.arguments.get("manualInputRegex"));
    }
    if (this.arguments.containsKey("poiLocationConfigUrl")) {
      bundle.putString("poiLocationConfigUrl", (String) this.arguments.get("poiLocationConfigUrl"));
    }
    return bundle;
  }

  /**
   * Mirrors toBundle for use with fromSavedStateHandle; its key names must match that method's as
   * well.
   */
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle savedStateHandle = new SavedStateHandle();
    if (this.arguments.containsKey("scannerRegex")) {
      savedStateHandle.set("scannerRegex", (String) this.arguments.get("scannerRegex"));
    }
    if (this.arguments.containsKey("manualInputRegex")) {
      savedStateHandle.set("manualInputRegex", (String) this.arguments.get("manualInputRegex"));
    }
    if (this.arguments.containsKey("poiLocationConfigUrl")) {
      savedStateHandle.set("poiLocationConfigUrl", (String) this.arguments.get("poiLocationConfigUrl"));
    }
    return savedStateHandle;
  }

  public String toString() {
    return "ScannerTicketFragmentArgs{scannerRegex=" + getScannerRegex() + ", manualInputRegex=" + getManualInputRegex() + ", poiLocationConfigUrl=" + getPoiLocationConfigUrl() + "}";
  }

  /**
   * Requires an exact class match, so a subclass instance is never equal. For each argument it
   * compares key presence first and then the value with null-safe equals, in the same order that
   * hashCode uses.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    ScannerTicketFragmentArgs scannerTicketFragmentArgs = (ScannerTicketFragmentArgs) obj;
    if (this.arguments.containsKey("scannerRegex") != scannerTicketFragmentArgs.arguments.containsKey("scannerRegex")) {
      return false;
    }
    if (getScannerRegex() == null ? scannerTicketFragmentArgs.getScannerRegex() != null : !getScannerRegex().equals(scannerTicketFragmentArgs.getScannerRegex())) {
      return false;
    }
    if (this.arguments.containsKey("manualInputRegex") != scannerTicketFragmentArgs.arguments.containsKey("manualInputRegex")) {
      return false;
    }
    if (getManualInputRegex() == null ? scannerTicketFragmentArgs.getManualInputRegex() != null : !getManualInputRegex().equals(scannerTicketFragmentArgs.getManualInputRegex())) {
      return false;
    }
    if (this.arguments.containsKey("poiLocationConfigUrl") != scannerTicketFragmentArgs.arguments.containsKey("poiLocationConfigUrl")) {
      return false;
    }
    if (getPoiLocationConfigUrl() == null ? scannerTicketFragmentArgs.getPoiLocationConfigUrl() != null : !getPoiLocationConfigUrl().equals(scannerTicketFragmentArgs.getPoiLocationConfigUrl())) {
      return false;
    }
    return true;
  }

  /**
   * Mutable helper for creating or changing an argument set. Its map is kept separate from any
   * instance it was copied from or builds.
   */
  public static final class Builder {
    private final HashMap arguments;

    /**
     * Copies the entries of an existing instance, so setter calls here do not change that
     * instance.
     */
    public Builder(ScannerTicketFragmentArgs scannerTicketFragmentArgs) {
      HashMap hashMap = new HashMap();
      this.arguments = hashMap;
      hashMap.putAll(ScannerTicketFragmentArgs.getArgumentsMap(scannerTicketFragmentArgs));
    }

    /**
     * Rejects nulls in the order scannerRegex, manualInputRegex, poiLocationConfigUrl, so a
     * Builder that constructs successfully holds all three keys.
     */
    public Builder(String scannerRegex, String manualInputRegex, String poiLocationConfigUrl) {
      HashMap hashMap = new HashMap();
      this.arguments = hashMap;
      if (scannerRegex != null) {
        hashMap.put("scannerRegex", scannerRegex);
        if (manualInputRegex != null) {
          hashMap.put("manualInputRegex", manualInputRegex);
          if (poiLocationConfigUrl != null) {
            hashMap.put("poiLocationConfigUrl", poiLocationConfigUrl);
            return;
          }
          throw new IllegalArgumentException("Argument \"poiLocationConfigUrl\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"manualInputRegex\" is marked as non-null but was passed a null value.");
      }
      throw new IllegalArgumentException("Argument \"scannerRegex\" is marked as non-null but was passed a null value.");
    }

    /**
     * Each call returns a fresh instance with its own copy of the map, so the Builder can keep
     * being changed and reused.
     */
    public ScannerTicketFragmentArgs build() {
      return new ScannerTicketFragmentArgs(this.arguments);
    }

    public String getManualInputRegex() {
      return (String) this.arguments.get("manualInputRegex");
    }

    public String getPoiLocationConfigUrl() {
      return (String) this.arguments.get("poiLocationConfigUrl");
    }

    public String getScannerRegex() {
      return (String) this.arguments.get("scannerRegex");
    }

    /**
     * Each setter replaces the value under its key and returns this for chaining. A null is
     * rejected with IllegalArgumentException and leaves the map unchanged.
     */
    public Builder setManualInputRegex(String manualInputRegex) {
      if (manualInputRegex != null) {
        this.arguments.put("manualInputRegex", manualInputRegex);
        return this;
      }
      throw new IllegalArgumentException("Argument \"manualInputRegex\" is marked as non-null but was passed a null value.");
    }

    public Builder setPoiLocationConfigUrl(String poiLocationConfigUrl) {
      if (poiLocationConfigUrl != null) {
        this.arguments.put("poiLocationConfigUrl", poiLocationConfigUrl);
        return this;
      }
      throw new IllegalArgumentException("Argument \"poiLocationConfigUrl\" is marked as non-null but was passed a null value.");
    }

    public Builder setScannerRegex(String scannerRegex) {
      if (scannerRegex != null) {
        this.arguments.put("scannerRegex", scannerRegex);
        return this;
      }
      throw new IllegalArgumentException("Argument \"scannerRegex\" is marked as non-null but was passed a null value.");
    }
  }
}
