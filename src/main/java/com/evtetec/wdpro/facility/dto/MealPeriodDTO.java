/*
 * Holds one restaurant meal period as service text plus its schedules; nothing here checks or
 * converts values, so each getter returns what was stored, possibly null.
 */
package com.evtetec.wdpro.facility.dto;

import java.util.List;

/**
 * A meal period of a restaurant in the facility service's data.
 */
public class MealPeriodDTO {

    private String id;
    private String experience;
    private String mealType;
    /**
     * Price is held as text, not as a number.
     */
    private String price;
    private List<RestaurantScheduleDTO> schedules;

    public String getId() {
        return id;
    }

    public String getExperience() {
        return experience;
    }

    public String getMealType() {
        return mealType;
    }

    public String getPrice() {
        return price;
    }

    public List<RestaurantScheduleDTO> getSchedules() {
        return schedules;
    }
}
