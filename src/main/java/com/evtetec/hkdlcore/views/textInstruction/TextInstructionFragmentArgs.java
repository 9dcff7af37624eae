/*
 * Holds the three string arguments of a navigation destination (title, contentUrl and
 * maintenanceDomain) in one private map, and converts them to and from a Bundle or a
 * SavedStateHandle. The two static readers check title first and then contentUrl. They throw
 * IllegalArgumentException when either is missing or null, and fill maintenanceDomain with an
 * empty string when its key is absent. Builder starts either from two required strings or from a
 * copy of an existing instance's map, and build() copies that map again into a new instance.
 * equals, hashCode and toString all read the same map through the getters.
 */
package com.evtetec.hkdlcore.views.textInstruction;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TextInstructionFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. A key can be absent, and the getters then return null.
     * maintenanceDomain can also be present with a null value, since neither the readers nor
     * setMaintenanceDomain reject null for it.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two static readers, which fill the map themselves.
     */
    private TextInstructionFragmentArgs() {
    }

    /**
     * Called by Builder.build(). putAll copies the entries, so setters called on the Builder
     * afterwards do not change this instance.
     */
    private TextInstructionFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static TextInstructionFragmentArgs fromBundle(Bundle bundle) {
        TextInstructionFragmentArgs textInstructionFragmentArgs = new TextInstructionFragmentArgs();
        // The class loader is set before any value is read, so unparcelling the bundle uses this
        // class's loader.
        bundle.setClassLoader(TextInstructionFragmentArgs.class.getClassLoader());
        // Checks run in a fixed order: title, then contentUrl. If both are missing, the exception
        // names title and contentUrl is never looked at.
        if (bundle.containsKey("title")) {
            String string = bundle.getString("title");
            if (string != null) {
                textInstructionFragmentArgs.arguments.put("title", string);
                if (bundle.containsKey("contentUrl")) {
                    String string2 = bundle.getString("contentUrl");
                    if (string2 != null) {
                        textInstructionFragmentArgs.arguments.put("contentUrl", string2);
                        // maintenanceDomain is optional. An absent key becomes "", while a key
                        // present with a null value is stored as null, so getMaintenanceDomain()
                        // can still return null.
                        if (bundle.containsKey("maintenanceDomain")) {
                            String string3 = bundle.getString("maintenanceDomain");
                            textInstructionFragmentArgs.arguments.put("maintenanceDomain", string3);
                        } else {
                            textInstructionFragmentArgs.arguments.put("maintenanceDomain", "");
                        }
                        return textInstructionFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"contentUrl\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"contentUrl\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }

    /**
     * Same checks, order and defaults as fromBundle. A stored value that is not a String fails the
     * cast with ClassCastException rather than IllegalArgumentException.
     */
    public static TextInstructionFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        TextInstructionFragmentArgs textInstructionFragmentArgs = new TextInstructionFragmentArgs();
        if (savedStateHandle.contains("title")) {
            String str = (String) savedStateHandle.get("title");
            if (str != null) {
                textInstructionFragmentArgs.arguments.put("title", str);
                if (savedStateHandle.contains("contentUrl")) {
                    String str2 = (String) savedStateHandle.get("contentUrl");
                    if (str2 != null) {
                        textInstructionFragmentArgs.arguments.put("contentUrl", str2);
                        if (savedStateHandle.contains("maintenanceDomain")) {
                            String str3 = (String) savedStateHandle.get("maintenanceDomain");
                            textInstructionFragmentArgs.arguments.put("maintenanceDomain", str3);
                        } else {
                            textInstructionFragmentArgs.arguments.put("maintenanceDomain", "");
                        }
                        return textInstructionFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"contentUrl\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"contentUrl\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TextInstructionFragmentArgs textInstructionFragmentArgs = (TextInstructionFragmentArgs) obj;
        // Each argument is compared in two steps: first whether its key is present, then its
        // value, with null handled on both sides.
        if (this.arguments.containsKey("title") != textInstructionFragmentArgs.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() == null ? textInstructionFragmentArgs.getTitle() != null : !getTitle().equals(textInstructionFragmentArgs.getTitle())) {
            return false;
        }
        if (this.arguments.containsKey("contentUrl") != textInstructionFragmentArgs.arguments.containsKey("contentUrl")) {
            return false;
        }
        if (getContentUrl() == null ? textInstructionFragmentArgs.getContentUrl() != null : !getContentUrl().equals(textInstructionFragmentArgs.getContentUrl())) {
            return false;
        }
        // Because presence is compared, an instance lacking maintenanceDomain (Builder(String,
        // String) without setMaintenanceDomain) is not equal to one holding it as null, although
        // both getters return null.
        if (this.arguments.containsKey("maintenanceDomain") != textInstructionFragmentArgs.arguments.containsKey("maintenanceDomain")) {
            return false;
        }
        return getMaintenanceDomain() == null ? textInstructionFragmentArgs.getMaintenanceDomain() == null : getMaintenanceDomain().equals(textInstructionFragmentArgs.getMaintenanceDomain());
    }

    public String getContentUrl() {
        return (String) this.arguments.get("contentUrl");
    }

    public String getMaintenanceDomain() {
        return (String) this.arguments.get("maintenanceDomain");
    }

    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    @Override
    public int hashCode() {
        // Reads only values, not key presence, so a missing key and a null value both count as 0;
        // equal instances still get equal hashes. Example: with all three null, ((0 + 31) * 31 +
        // 0) * 31 + 0 = 29791.
        return (((((getTitle() != null ? getTitle().hashCode() : 0) + 31) * 31) + (getContentUrl() != null ? getContentUrl().hashCode() : 0)) * 31) + (getMaintenanceDomain() != null ? getMaintenanceDomain().hashCode() : 0);
    }

    /**
     * title and contentUrl are written only when present, but maintenanceDomain is always written,
     * as "" when absent. So an instance from Builder(String, String) alone round-trips through
     * fromBundle to one holding "", and the two are not equal.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("title")) {
            bundle.putString("title", (String) this.arguments.get("title"));
        }
        if (this.arguments.containsKey("contentUrl")) {
            bundle.putString("contentUrl", (String) this.arguments.get("contentUrl"));
        }
        if (this.arguments.containsKey("maintenanceDomain")) {
            bundle.putString("maintenanceDomain", (String) this.arguments.get("maintenanceDomain"));
        } else {
            bundle.putString("maintenanceDomain", "");
        }
        return bundle;
    }

    /**
     * Mirrors toBundle, including the "" written for an absent maintenanceDomain.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("title")) {
            savedStateHandle.set("title", (String) this.arguments.get("title"));
        }
        if (this.arguments.containsKey("contentUrl")) {
            savedStateHandle.set("contentUrl", (String) this.arguments.get("contentUrl"));
        }
        if (this.arguments.containsKey("maintenanceDomain")) {
            savedStateHandle.set("maintenanceDomain", (String) this.arguments.get("maintenanceDomain"));
        } else {
            savedStateHandle.set("maintenanceDomain", "");
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "TextInstructionFragmentArgs{title=" + getTitle() + ", contentUrl=" + getContentUrl() + ", maintenanceDomain=" + getMaintenanceDomain() + "}";
    }

    /**
     * Collects arguments in its own map. The title and contentUrl setters reject null, while
     * setMaintenanceDomain does not.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the source instance's entries into a new map, so edits made here leave the source
         * unchanged.
         */
        public Builder(TextInstructionFragmentArgs textInstructionFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(TextInstructionFragmentArgs.argumentsOf(textInstructionFragmentArgs));
        }

        /**
         * Both required values are checked before either is stored, title first. maintenanceDomain
         * stays absent until setMaintenanceDomain is called.
         */
        public Builder(String str, String str2) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (str == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            } else if (str2 != null) {
                hashMap.put("title", str);
                hashMap.put("contentUrl", str2);
            } else {
                throw new IllegalArgumentException("Argument \"contentUrl\" is marked as non-null but was passed a null value.");
            }
        }

        /**
         * Each call copies the current map into a new instance, so one Builder can produce several
         * independent instances.
         */
        public TextInstructionFragmentArgs build() {
            return new TextInstructionFragmentArgs(this.arguments);
        }

        public String getContentUrl() {
            return (String) this.arguments.get("contentUrl");
        }

        /**
         * Returns null both when the key is absent and when it was set to null.
         */
        public String getMaintenanceDomain() {
            return (String) this.arguments.get("maintenanceDomain");
        }

        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        public Builder setContentUrl(String str) {
            if (str != null) {
                this.arguments.put("contentUrl", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"contentUrl\" is marked as non-null but was passed a null value.");
        }

        /**
         * Accepts null and stores it under a present key, unlike the other two setters.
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

    // Lets the Builder copy the private argument map.
    static HashMap argumentsOf(TextInstructionFragmentArgs textInstructionFragmentArgs) {
        return textInstructionFragmentArgs.arguments;
    }
}
