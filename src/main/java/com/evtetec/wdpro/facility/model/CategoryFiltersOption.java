package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One option of a category filter group: the facet it selects, its URL-friendly id ("id") and the
 * name shown ("name").
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CategoryFiltersOption implements Serializable {

    private static final long serialVersionUID = 1L;

    private String facetId;
    @JsonProperty("id")
    private String urlFriendlyId;
    @JsonProperty("name")
    private String value;

    public String getFacetId() {
        return facetId;
    }

    public String getUrlFriendlyId() {
        return urlFriendlyId;
    }

    public String getValue() {
        return value;
    }
}
