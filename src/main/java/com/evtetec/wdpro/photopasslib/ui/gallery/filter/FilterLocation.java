/*
 * Wraps a gallery location name so it can be saved to SharedPreferences under a key the caller
 * chooses, read back from there, and compared by that name.
 */
package com.evtetec.wdpro.photopasslib.ui.gallery.filter;

import android.content.SharedPreferences;

import java.io.Serializable;

/**
 * The location that the gallery filter narrows media to; a null name stands for all locations.
 */
public class FilterLocation implements Serializable {

    /**
     * Null is the default in readFromPreferences, so a key with no stored value reads back as all
     * locations.
     */
    public static final String ALL_LOCATIONS = null;

    private final String name;

    public FilterLocation(String name) {
        this.name = name;
    }

    public void addToPreferences(SharedPreferences.Editor editor, String key) {
        editor.putString(key, name);
    }

    public static FilterLocation readFromPreferences(SharedPreferences prefs, String key) {
        return new FilterLocation(prefs.getString(key, ALL_LOCATIONS));
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof FilterLocation)) {
            return false;
        }
        String other = ((FilterLocation) object).name;
        // Two null names count as equal, so any two all-locations filters match; hashCode returns
        // 0 for null to stay consistent with this.
        return name == null ? other == null : name.equals(other);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
