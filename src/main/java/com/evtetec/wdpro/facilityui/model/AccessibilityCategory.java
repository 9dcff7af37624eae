package com.evtetec.wdpro.facilityui.model;

/**
 * A facet category of the accessibility section: its icon and the text that the facility's facet gives it.
 */
public interface AccessibilityCategory extends FacetCategory {

    int getIconResourceId();

    String getDisplayString();

    void setDisplayString(String displayString);
}
