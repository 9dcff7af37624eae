package com.evtetec.wdpro.facility.dto;

/**
 * A facet of a facility in the facility service's data: id, name, group and sub-group. An empty
 * facet stands for a group the facility has no facet in.
 */
public class FacetDTO {

    private String id;
    private String name;
    private String group;
    private String subGroup;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGroup() {
        return group;
    }

    public String getSubGroup() {
        return subGroup;
    }
}
