/*
 * Holds a keyed group of facet entries with a legend; the class offers getters only, with no
 * setter or constructor to fill them.
 */
package com.evtetec.wdpro.facility.dto;

import java.util.List;

public class FacetGroupDTO {
  private List<FacetDTO> facets;
  private String facetGroupKey;
  private String legend;

  public List<FacetDTO> getFacets() {
    return facets;
  }

  public String getFacetGroupKey() {
    return facetGroupKey;
  }

  public String getLegend() {
    return legend;
  }
}
