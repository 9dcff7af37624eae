/*
 * Records one closed day of a restaurant, keyed by its facility id; both values are set once by
 * the constructor and returned unchanged, with the Date kept as the same object.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A day on which a restaurant is closed.
 */
public class ClosedRestaurantEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Date date;
    private final String facilityId;

    public ClosedRestaurantEntry(Date date, String facilityId) {
        this.date = date;
        this.facilityId = facilityId;
    }

    public Date getDate() {
        return date;
    }

    public String getFacilityId() {
        return facilityId;
    }
}
