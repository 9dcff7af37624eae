/*
 * Holds the gallery filter choices (location, owner filter and sort order) and saves them to
 * private shared preferences under keys built from a prefix plus the field name. The park decides
 * the defaults: WDW starts on Everyone and other parks on OnlyMine, and both sort newest first
 * with no location restriction. readFromStorage starts from those defaults and overlays whatever
 * is stored. The first time WDW reads a saved state, it resets the owner to Everyone once, and a
 * "filter_reset" flag keeps that from repeating. The enums are stored by ordinal, so reordering
 * their constants changes what saved values mean.
 */
package com.evtetec.wdpro.photopasslib.ui.gallery.filter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evtetec.wdpro.photopasslib.data.OwnerFilter;
import com.evtetec.wdpro.photopasslib.data.SortOrder;
import com.evtetec.wdpro.photopasslib.host.PPHostContext;

import java.io.Serializable;

public class FilterState implements Serializable {

    /**
     * A null location means no location restriction; it is passed straight to the FilterLocation
     * constructor.
     */
    public static final String ALL_LOCATIONS = null;

    private FilterLocation location;
    private OwnerFilter owner;
    private SortOrder sortOrder;

    /**
     * Instances come only from newDefaultState, so every field starts non-null.
     */
    private FilterState() {
    }

    public OwnerFilter getOwner() {
        return owner;
    }

    public FilterLocation getLocation() {
        return location;
    }

    public SortOrder getSortOrder() {
        return sortOrder;
    }
    public void setLocation(FilterLocation location){
        this.location = location;
    }
    public void setSortOrder(SortOrder sortOrder){
        this.sortOrder = sortOrder;
    }
    public void setOwner(OwnerFilter owner){
        this.owner = owner;
    }

    /**
     * Overwrites the saved current filter, so the next readFromStorage returns the park default.
     */
    public static void resetToDefault(Context c, PPHostContext.Park park){
        FilterState newVersion = newDefaultState(park);
        writeToStorage(c, "current_filer", newVersion);
    }
    /**
     * A null or empty key falls back to "current_filer". Keys are joined without a separator, for
     * example "current_filerowner". All three fields must be non-null. apply() writes
     * asynchronously.
     */
    public static final void writeToStorage(Context c, String key, FilterState filterState){
        if(TextUtils.isEmpty(key)){
            key = "current_filer";
        }
        SharedPreferences prefs = c.getSharedPreferences("Filter shared preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        filterState.location.addToPreferences(editor, key + "location");
        editor.putInt(key + "owner", filterState.owner.ordinal());
        editor.putInt(key + "sortOrder", filterState.sortOrder.ordinal());
        editor.apply();
    }
    public static final FilterState readFromStorage(Context c, String key, PPHostContext.Park park){
        if(TextUtils.isEmpty(key)){
            key = "current_filer";
        }
        FilterState result = newDefaultState(park);
        SharedPreferences prefs = c.getSharedPreferences("Filter shared preferences", Context.MODE_PRIVATE);
        // No owner key means nothing was saved. The flag is set anyway so the one-time WDW owner
        // reset below never runs for a state that was never stored.
        if (!prefs.contains(key + "owner")) {
            prefs.edit().putBoolean("filter_reset", true).apply();
        } else {
            result.location = FilterLocation.readFromPreferences(prefs, key + "location");
            // The stored int indexes values(), so a number at or beyond the enum's length throws
            // ArrayIndexOutOfBoundsException.
            result.sortOrder = SortOrder.values()[prefs.getInt(key + "sortOrder",0)];
            result.owner = OwnerFilter.values()[prefs.getInt(key + "owner", 0)];
            /*
             If the filter has not been reset yet and the park is WDW,
             reset the owner filter to Everyone once.
              */
            if (park == PPHostContext.Park.WDW  && !prefs.getBoolean("filter_reset", false)) {
                // The new owner is written back together with the flag, so the reset happens only
                // once and persists even if Apply is never pressed.
                result.owner = OwnerFilter.Everyone;
                prefs.edit().putBoolean("filter_reset", true).putInt(key + "owner", result.owner.ordinal()).apply();
            }
        }
        return result;
    }


    /**
     * Example: for DLR this gives OnlyMine, NewestFirst and all locations; for WDW it gives
     * Everyone with the same sort and location.
     */
    public static final FilterState newDefaultState(PPHostContext.Park park){
        FilterState result = new FilterState();
        result.owner = (PPHostContext.Park.WDW == park) ? OwnerFilter.Everyone : OwnerFilter.OnlyMine;
        result.sortOrder = SortOrder.NewestFirst;
        result.location = new FilterLocation(ALL_LOCATIONS);
        return result;
    }

    /**
     * Two states are equal when all three fields are equal. The argument's fields must be
     * non-null, because equals is called on them.
     */
    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (object != null && object instanceof FilterState){
            FilterState filterState = (FilterState) object;
            if(filterState.getLocation().equals(this.getLocation())
                    && filterState.getOwner().equals(this.getOwner())
                    && filterState.getSortOrder().equals(this.getSortOrder())){
                result = true;
            }
        }
        return result;
    }

}
