/*
 * Describes the navigation action from the text icon list screen to the text instruction screen. A
 * static helper creates an action object that carries a resource id and a map of three String
 * arguments. Navigation reads the id through getActionId and the argument Bundle through
 * getArguments. Each setter returns the same object, so values can be changed by chaining before
 * the action is used.
 */
package com.evtetec.hkdlcore.views.textIconList;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.evtetec.hkdlcore.R;

import java.util.HashMap;

public class TextIconListFragmentDirections {
    /**
     * Only static members are offered; the private constructor blocks instances from outside.
     */
    private TextIconListFragmentDirections() {
    }

    /**
     * Argument order is title, contentUrl, maintenanceDomain. The first two must be non-null or
     * the constructor throws.
     */
    public static ActionTextIconListFragmentToTextInstructionFragment actionTextIconListFragmentToTextInstructionFragment(String str, String str2, String str3) {
        return new ActionTextIconListFragmentToTextInstructionFragment(str, str2, str3);
    }

    public static class ActionTextIconListFragmentToTextInstructionFragment implements NavDirections {
        /**
         * Keys are title, contentUrl and maintenanceDomain. After construction all three are
         * always present, because the constructor stores maintenanceDomain even when it is null.
         */
        private final HashMap arguments;

        @Override
        public int getActionId() {
            return R.id.action_textIconListFragment_to_textInstructionFragment;
        }

        /**
         * Checks title before contentUrl, so with both null the error names title.
         */
        private ActionTextIconListFragmentToTextInstructionFragment(String str, String str2, String str3) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (str != null) {
                hashMap.put("title", str);
                if (str2 != null) {
                    hashMap.put("contentUrl", str2);
                    hashMap.put("maintenanceDomain", str3);
                    return;
                }
                throw new IllegalArgumentException("Argument \"contentUrl\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }

        public ActionTextIconListFragmentToTextInstructionFragment setTitle(String str) {
            if (str != null) {
                this.arguments.put("title", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }

        public ActionTextIconListFragmentToTextInstructionFragment setContentUrl(String str) {
            if (str != null) {
                this.arguments.put("contentUrl", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"contentUrl\" is marked as non-null but was passed a null value.");
        }

        /**
         * Accepts null, unlike setTitle and setContentUrl.
         */
        public ActionTextIconListFragmentToTextInstructionFragment setMaintenanceDomain(String str) {
            this.arguments.put("maintenanceDomain", str);
            return this;
        }

        /**
         * Builds a new Bundle on each call. Because maintenanceDomain is always in the map, the
         * Bundle carries that key even when its value is null; no empty-string default is applied
         * here.
         */
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("title")) {
                bundle.putString("title", (String) this.arguments.get("title"));
            }
            if (this.arguments.containsKey("contentUrl")) {
                bundle.putString("contentUrl", (String) this.arguments.get("contentUrl"));
            }
            if (this.arguments.containsKey("maintenanceDomain")) {
                bundle.putString("maintenanceDomain", (String) this.arguments.get("maintenanceDomain"));
            }
            return bundle;
        }

        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        public String getContentUrl() {
            return (String) this.arguments.get("contentUrl");
        }

        public String getMaintenanceDomain() {
            return (String) this.arguments.get("maintenanceDomain");
        }

        /**
         * Compares key presence and value for each argument, and then the action id. The id comes
         * from the same resource constant for every instance of this class, so the last check
         * passes whenever the arguments match.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionTextIconListFragmentToTextInstructionFragment actionTextIconListFragmentToTextInstructionFragment = (ActionTextIconListFragmentToTextInstructionFragment) obj;
            if (this.arguments.containsKey("title") != actionTextIconListFragmentToTextInstructionFragment.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() == null ? actionTextIconListFragmentToTextInstructionFragment.getTitle() != null : !getTitle().equals(actionTextIconListFragmentToTextInstructionFragment.getTitle())) {
                return false;
            }
            if (this.arguments.containsKey("contentUrl") != actionTextIconListFragmentToTextInstructionFragment.arguments.containsKey("contentUrl")) {
                return false;
            }
            if (getContentUrl() == null ? actionTextIconListFragmentToTextInstructionFragment.getContentUrl() != null : !getContentUrl().equals(actionTextIconListFragmentToTextInstructionFragment.getContentUrl())) {
                return false;
            }
            if (this.arguments.containsKey("maintenanceDomain") != actionTextIconListFragmentToTextInstructionFragment.arguments.containsKey("maintenanceDomain")) {
                return false;
            }
            if (getMaintenanceDomain() == null ? actionTextIconListFragmentToTextInstructionFragment.getMaintenanceDomain() != null : !getMaintenanceDomain().equals(actionTextIconListFragmentToTextInstructionFragment.getMaintenanceDomain())) {
                return false;
            }
            if (getActionId() == actionTextIconListFragmentToTextInstructionFragment.getActionId()) {
                return true;
            }
            return false;
        }

        /**
         * Computes (((h(title) + 31) * 31 + h(contentUrl)) * 31 + h(maintenanceDomain)) * 31 +
         * actionId, using 0 for null strings. With all three strings null, the part before the id
         * is 29791 * 31 = 923521.
         */
        public int hashCode() {
            int hashCode = getTitle() != null ? getTitle().hashCode() : 0;
            return ((((((hashCode + 31) * 31) + (getContentUrl() != null ? getContentUrl().hashCode() : 0)) * 31) + (getMaintenanceDomain() != null ? getMaintenanceDomain().hashCode() : 0)) * 31) + getActionId();
        }

        /**
         * Reads through the getters, so a null maintenanceDomain prints as null.
         */
        public String toString() {
            return "ActionTextIconListFragmentToTextInstructionFragment(actionId=" + getActionId() + "){title=" + getTitle() + ", contentUrl=" + getContentUrl() + ", maintenanceDomain=" + getMaintenanceDomain() + "}";
        }
    }
}
