package com.evtetec.wdpro.facility.dto;

/**
 * A policy of a facility in the facility service's data.
 */
public class PolicyDTO {

    private String id;
    private String name;
    private String type;
    private String text;
    private String group;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getGroup() {
        return group;
    }
}
