package com.evtetec.wdpro.facility.dto;

/**
 * A schedule of a restaurant product or meal period: its type, date and times as service text.
 */
public class RestaurantScheduleDTO {

    private String type;
    private String date;
    private String startTime;
    private String endTime;

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
