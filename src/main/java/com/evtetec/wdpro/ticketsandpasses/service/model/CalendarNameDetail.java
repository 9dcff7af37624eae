/*
 * Wraps a single text value, which nothing in this class assigns.
 */
package com.evtetec.wdpro.ticketsandpasses.service.model;

public class CalendarNameDetail {

    private String text;

    public String getText() {
        return text;
    }
}
