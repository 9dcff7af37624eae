/*
 * Reads the front light mode stored in a Bundle, either as a constant name string or as a
 * serialized enum value, and falls back to OFF when nothing usable is found.
 */
package frontlight;

import android.os.Bundle;

public enum FrontLightMode {
    MANUAL, ON, AUTO, OFF;

    private static FrontLightMode parse(String input) {
        FrontLightMode mode;

        try {
            if (input == null) {
                return FrontLightMode.OFF;
            }
            // valueOf matches names exactly and case-sensitively. So "AUTO" gives AUTO, while
            // "auto" throws and falls back to OFF.
            mode = FrontLightMode.valueOf(input);
        } catch (IllegalArgumentException e) {
            mode = FrontLightMode.OFF;
        }

        return mode;
    }

    public static FrontLightMode readPref(Bundle preferences) {
        FrontLightMode mode;
        final String key = "preferences_front_light_mode";
        // Bundle.getString returns null both when the key is absent and when it holds a non-String
        // value. Either case sends control to the Serializable branch.
        String value = preferences.getString(key);

        if (value == null) {
            // The cast expects any Serializable stored under this key to be a FrontLightMode.
            mode = (FrontLightMode) preferences.getSerializable(key);
            if (mode == null) {
                mode = FrontLightMode.OFF;
            }
        } else {
            mode = FrontLightMode.parse(value);
        }

        return mode;
    }
}
