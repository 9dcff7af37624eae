/*
 * Holds the navigation arguments of the text icon list screen in a string-keyed map and converts
 * them to and from a Bundle or a SavedStateHandle. Both readers require
 * listOfTripleTitleNameContent and then title, each present and non-null, and fill
 * maintenanceDomain with an empty string when its key is absent. Both writers emit that same
 * empty-string default. Builder assembles a map either from the two required strings or from an
 * existing instance, and build copies it into an instance with no setters. Getters, equals,
 * hashCode and toString all read that one map.
 */
package com.evtetec.hkdlcore.views.textIconList;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TextIconListFragmentArgs implements NavArgs {
    /**
     * Maps argument names to String values. A key may be absent or may hold null, and equals and
     * the writers treat those two cases differently.
     */
    private final HashMap arguments;

    /**
     * Used by the two readers, which fill the empty map themselves.
     */
    private TextIconListFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given map, so a Builder that keeps changing its own map after build cannot alter
     * this instance.
     */
    private TextIconListFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Static accessor to the private map, used by Builder's copying constructor; it returns the
     * live map, not a copy.
     */
    static HashMap getArguments(TextIconListFragmentArgs textIconListFragmentArgs) {
        return textIconListFragmentArgs.arguments;
    }

    /**
     * Reads the arguments in a fixed order and stops at the first problem. For example, a bundle
     * holding only listOfTripleTitleNameContent passes the first check and then fails with the
     * missing-title message. Bundle.getString returns null for a key that maps to a non-String
     * value, so such a value is reported as a null argument.
     */
    public static TextIconListFragmentArgs fromBundle(Bundle bundle) {
        TextIconListFragmentArgs textIconListFragmentArgs = new TextIconListFragmentArgs();
        // Set before any get so that the bundle unparcels its values with this class's loader.
        bundle.setClassLoader(TextIconListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("listOfTripleTitleNameContent")) {
            String string = bundle.getString("listOfTripleTitleNameContent");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"listOfTripleTitleNameContent\" is marked as non-null but was passed a null value.");
            }
            textIconListFragmentArgs.arguments.put("listOfTripleTitleNameContent", string);
            if (bundle.containsKey("title")) {
                String string2 = bundle.getString("title");
                if (string2 != null) {
                    textIconListFragmentArgs.arguments.put("title", string2);
                    // maintenanceDomain is optional. When its key is present, its value is stored
                    // as is, null included; only an absent key yields the empty-string default.
                    if (bundle.containsKey("maintenanceDomain")) {
                        textIconListFragmentArgs.arguments.put("maintenanceDomain", bundle.getString("maintenanceDomain"));
                    } else {
                        textIconListFragmentArgs.arguments.put("maintenanceDomain", "");
                    }
                    return textIconListFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"listOfTripleTitleNameContent\" is missing and does not have an android:defaultValue");
    }

    /**
     * Mirrors fromBundle with the same order, checks and messages. Values are cast to String, so a
     * key holding another type throws ClassCastException rather than IllegalArgumentException.
     */
    public static TextIconListFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        TextIconListFragmentArgs textIconListFragmentArgs = new TextIconListFragmentArgs();
        if (savedStateHandle.contains("listOfTripleTitleNameContent")) {
            String str = (String) savedStateHandle.get("listOfTripleTitleNameContent");
            if (str == null) {
                throw new IllegalArgumentException("Argument \"listOfTripleTitleNameContent\" is marked as non-null but was passed a null value.");
            }
            textIconListFragmentArgs.arguments.put("listOfTripleTitleNameContent", str);
            if (savedStateHandle.contains("title")) {
                String str2 = (String) savedStateHandle.get("title");
                if (str2 != null) {
                    textIconListFragmentArgs.arguments.put("title", str2);
                    if (savedStateHandle.contains("maintenanceDomain")) {
                        textIconListFragmentArgs.arguments.put("maintenanceDomain", (String) savedStateHandle.get("maintenanceDomain"));
                    } else {
                        textIconListFragmentArgs.arguments.put("maintenanceDomain", "");
                    }
                    return textIconListFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"listOfTripleTitleNameContent\" is missing and does not have an android:defaultValue");
    }

    /**
     * Two instances match only if, for each of the three names, both maps lack the key or both
     * hold it with equal values. So an instance built by Builder(String, String) with no
     * maintenanceDomain set differs from one read back from its own toBundle, which carries the
     * empty-string default.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TextIconListFragmentArgs textIconListFragmentArgs = (TextIconListFragmentArgs) obj;
        if (this.arguments.containsKey("listOfTripleTitleNameContent") != textIconListFragmentArgs.arguments.containsKey("listOfTripleTitleNameContent")) {
            return false;
        }
        if (getListOfTripleTitleNameContent() == null ? textIconListFragmentArgs.getListOfTripleTitleNameContent() != null : !getListOfTripleTitleNameContent().equals(textIconListFragmentArgs.getListOfTripleTitleNameContent())) {
            return false;
        }
        if (this.arguments.containsKey("title") != textIconListFragmentArgs.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() == null ? textIconListFragmentArgs.getTitle() != null : !getTitle().equals(textIconListFragmentArgs.getTitle())) {
            return false;
        }
        if (this.arguments.containsKey("maintenanceDomain") != textIconListFragmentArgs.arguments.containsKey("maintenanceDomain")) {
            return false;
        }
        if (getMaintenanceDomain() == null ? textIconListFragmentArgs.getMaintenanceDomain() != null : !getMaintenanceDomain().equals(textIconListFragmentArgs.getMaintenanceDomain())) {
            return false;
        }
        return true;
    }

    public String getListOfTripleTitleNameContent() {
        return (String) this.arguments.get("listOfTripleTitleNameContent");
    }

    public String getMaintenanceDomain() {
        return (String) this.arguments.get("maintenanceDomain");
    }

    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    /**
     * Combines the values as ((31 + h(list)) * 31 + h(title)) * 31 + h(maintenanceDomain), using 0
     * for null; with all three null this gives 961 * 31 = 29791. Key presence is ignored, which
     * stays consistent with equals because equal instances hold equal values.
     */
    public int hashCode() {
        int i = 1 * 31;
        int i2 = 0;
        int hashCode = getListOfTripleTitleNameContent() != null ? getListOfTripleTitleNameContent().hashCode() : 0;
        int hashCode2 = (((i + hashCode) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31;
        if (getMaintenanceDomain() != null) {
            i2 = getMaintenanceDomain().hashCode();
        }
        return hashCode2 + i2;
    }

    /**
     * listOfTripleTitleNameContent and title are written only when their keys exist, while
     * maintenanceDomain is always written, falling back to an empty string. As a result,
     * fromBundle on this output never takes the absent-maintenanceDomain branch.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("listOfTripleTitleNameContent")) {
            bundle.putString("listOfTripleTitleNameContent", (String) this.arguments.get("listOfTripleTitleNameContent"));
        }
        if (this.arguments.containsKey("title")) {
            bundle.putString("title", (String) this.arguments.get("title"));
        }
        if (this.arguments.containsKey("maintenanceDomain")) {
            bundle.putString("maintenanceDomain", (String) this.arguments.get("maintenanceDomain"));
        } else {
            bundle.putString("maintenanceDomain", "");
        }
        return bundle;
    }

    /**
     * Builds a fresh SavedStateHandle on each call, using the same rules as toBundle, including
     * the empty-string default for maintenanceDomain.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("listOfTripleTitleNameContent")) {
            savedStateHandle.set("listOfTripleTitleNameContent", (String) this.arguments.get("listOfTripleTitleNameContent"));
        }
        if (this.arguments.containsKey("title")) {
            savedStateHandle.set("title", (String) this.arguments.get("title"));
        }
        if (this.arguments.containsKey("maintenanceDomain")) {
            savedStateHandle.set("maintenanceDomain", (String) this.arguments.get("maintenanceDomain"));
        } else {
            savedStateHandle.set("maintenanceDomain", "");
        }
        return savedStateHandle;
    }

    /**
     * Prints values through the getters, so an absent key and a null value both show as null.
     */
    public String toString() {
        return "TextIconListFragmentArgs{listOfTripleTitleNameContent=" + getListOfTripleTitleNameContent() + ", title=" + getTitle() + ", maintenanceDomain=" + getMaintenanceDomain() + "}";
    }

    /**
     * Mutable staging map for assembling an instance. The setters for the two required names
     * reject null, while setMaintenanceDomain accepts it.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of an existing instance's map, so edits made here leave that instance
         * untouched.
         */
        public Builder(TextIconListFragmentArgs textIconListFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(TextIconListFragmentArgs.getArguments(textIconListFragmentArgs));
        }

        /**
         * Checks listOfTripleTitleNameContent before title, so with both null the error names the
         * first. maintenanceDomain stays absent until setMaintenanceDomain is called.
         */
        public Builder(String str, String str2) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (str != null) {
                hashMap.put("listOfTripleTitleNameContent", str);
                if (str2 != null) {
                    hashMap.put("title", str2);
                    return;
                }
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"listOfTripleTitleNameContent\" is marked as non-null but was passed a null value.");
        }

        /**
         * Each call yields a new instance with its own copy of the map, so one Builder can produce
         * several independent instances.
         */
        public TextIconListFragmentArgs build() {
            return new TextIconListFragmentArgs(this.arguments);
        }

        public String getListOfTripleTitleNameContent() {
            return (String) this.arguments.get("listOfTripleTitleNameContent");
        }

        public String getMaintenanceDomain() {
            return (String) this.arguments.get("maintenanceDomain");
        }

        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        public Builder setListOfTripleTitleNameContent(String str) {
            if (str != null) {
                this.arguments.put("listOfTripleTitleNameContent", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"listOfTripleTitleNameContent\" is marked as non-null but was passed a null value.");
        }

        /**
         * Stores even a null value, after which the key counts as present for equals, toBundle and
         * toSavedStateHandle.
         */
        public Builder setMaintenanceDomain(String str) {
            this.arguments.put("maintenanceDomain", str);
            return this;
        }

        public Builder setTitle(String str) {
            if (str != null) {
                this.arguments.put("title", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
    }
}
