package com.evtetec.wdpro.facility.dto;

import java.util.List;

/**
 * One entry of the facility delta's "facetGroups" object: the facet groups, in the service's order, of the facility
 * types it names.
 */
public class FacetGroupWrapperDTO {

    private List<String> types;
    private List<FacetGroupDTO> facetGroups;

    public List<String> getTypes() {
        return types;
    }

    public List<FacetGroupDTO> getFacetGroups() {
        return facetGroups;
    }
}
