/*
 * Holds an analytics action, a state and a string-to-string data map, exposed only through
 * getters.
 */
package com.evtetec.wdpro.facility.dto;

import java.util.Map;

public class DscribeAnalyticsDTO {

    private String action;
    private String state;
    private Map<String, String> data;

    public String getAction() {
        return action;
    }

    public String getState() {
        return state;
    }

    public Map<String, String> getData() {
        return data;
    }
}
