package com.evtetec.wdpro.facility.model;

/**
 * How much of a day the park calendar service returns: the park's simple day (opening hours) or
 * every schedule of the day.
 */
public enum ParkCalendarMode {
    SIMPLE_DAY("simpleDay"),
    ALL_DAY("allDay");

    private final String value;

    ParkCalendarMode(String value) {
        this.value = value;
    }

    /**
     * The value of the service's mode parameter.
     */
    public String getValue() {
        return value;
    }
}
