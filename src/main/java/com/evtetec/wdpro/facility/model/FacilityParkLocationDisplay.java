package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * The location line of a facility as each screen shows it: on the map, in the list, and on the
 * detail screen opened from the map or from the list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FacilityParkLocationDisplay implements Serializable {

    private static final long serialVersionUID = 1L;

    private String map;
    private String list;
    private String detailsFromMap;
    private String detailsFromList;

    public String getMap() {
        return map;
    }

    public String getList() {
        return list;
    }

    public String getDetailsFromMap() {
        return detailsFromMap;
    }

    public String getDetailsFromList() {
        return detailsFromList;
    }
}
