package com.evtetec.wdpro.facility.dto;

/**
 * An ancestor of a facility in the facility service's data: its id and facility type.
 */
public class AncestorDTO {

    private String id;
    private FacilityDTO.DataFacilityType type;

    public String getId() {
        return id;
    }

    public FacilityDTO.DataFacilityType getType() {
        return type;
    }
}
