package com.evtetec.wdpro.facilityui.model;

import java.io.Serializable;

/**
 * A property of the resort (theme park, hotel, venue): its facility id and the string resource of its name.
 */
public interface Property extends Serializable {

    String getFacilityId();

    int getNameResourceId();
}
