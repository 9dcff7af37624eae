package com.evtetec.wdpro.facility.dto;

/**
 * A viewing area of a show: id, name and position.
 */
public class ViewAreaDTO {

    private String id;
    private String name;
    private double latitude;
    private double longitude;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
