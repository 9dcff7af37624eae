package com.evtetec.wdpro.facilityui.model.beldelin;

/**
 * A location that can be used to filter facilities.
 */
public interface LocationFilterItem {

    /**
     * The resource id of the localized location name
     */
    int getNameResourceId();

    /**
     * The facility id of the location
     */
    String getFacilityId();

}
