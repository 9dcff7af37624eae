/*
 * Holds one bookable restaurant product and its schedules; getters return the stored values
 * unchanged, so object fields may be null.
 */
package com.evtetec.wdpro.facility.dto;

import java.util.List;

/**
 * A bookable product of a restaurant: its id, type, party size limits and schedules.
 */
public class ProductDTO {

    private String id;
    private String type;
    /**
     * Party size limits are kept as text, so comparing them as numbers takes a parse first.
     */
    private String minPartySize;
    private String maxPartySize;
    /**
     * A primitive, so it reads false when never set.
     */
    private boolean prePaid;
    private List<RestaurantScheduleDTO> schedules;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getMinPartySize() {
        return minPartySize;
    }

    public String getMaxPartySize() {
        return maxPartySize;
    }

    public boolean isPrePaid() {
        return prePaid;
    }

    public List<RestaurantScheduleDTO> getSchedules() {
        return schedules;
    }
}
