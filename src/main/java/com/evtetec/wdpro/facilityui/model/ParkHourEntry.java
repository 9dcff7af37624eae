/*
 * A Property that supplies an icon resource id. Its today's-info icons and tab indicator color
 * default to -1 unless an implementation overrides them.
 */
package com.evtetec.wdpro.facilityui.model;

public interface ParkHourEntry extends Property {

    int getIconResourceId();

    default int getSelectedTodaysInfoIcon() {
        return -1;
    }

    default int getUnselectedTodaysInfoIcon() {
        return -1;
    }

    default int getTodaysInfoTabIndicatorColor() {
        return -1;
    }
}
