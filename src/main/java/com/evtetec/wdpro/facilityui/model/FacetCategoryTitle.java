package com.evtetec.wdpro.facilityui.model;

/**
 * A facet category that has a title of its own to show.
 */
public interface FacetCategoryTitle extends FacetCategory {

    int getDisplayStringResourceId();
}
