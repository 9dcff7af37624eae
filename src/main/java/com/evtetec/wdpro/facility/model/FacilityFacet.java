/*
 * An immutable facet with five strings, which Jackson builds through the nested Builder, plus two
 * static filters over facet lists. Deserialization calls Builder's unprefixed methods, where
 * annotations map the JSON keys group, subGroup, id and name to category, subCategory,
 * urlFriendlyId and value. Package-private extract methods on both classes let the private
 * constructor and the copy constructor move all five fields across without public setters.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Collections2;

import java.io.Serializable;
import java.util.List;

@JsonDeserialize(builder = FacilityFacet.Builder.class)
public final class FacilityFacet implements Serializable {

  /**
   * Two string constants for one facet id and its group; nothing in this class reads them.
   */
  public interface VirtualFacets {
    String PLAY_APP_DEEP_LINK_FACET = "playAppDeepLink";
    String PLAY_APP_DEEP_LINK_FACET_GROUP = "deepLink";
  }
  private static final long serialVersionUID = 4856168281679506123L;

  private final String category;

  private final String facetId;

  private final String subCategory;

  private final String urlFriendlyId;

  private final String value;

  /**
   * Copies the builder's values at this moment, so later builder calls never change an instance
   * already built. No field is checked, so any of them may be null.
   */
  private FacilityFacet(Builder builder) {
    this.category = Builder.extractCategory(builder);
    this.facetId = Builder.extractFacetId(builder);
    this.urlFriendlyId = Builder.extractUrlFriendlyId(builder);
    this.value = Builder.extractValue(builder);
    this.subCategory = Builder.extractSubCategory(builder);
  }

  static String extractCategory(FacilityFacet facilityFacet) {
    return facilityFacet.category;
  }

  static String extractFacetId(FacilityFacet facilityFacet) {
    return facilityFacet.facetId;
  }

  static String extractSubCategory(FacilityFacet facilityFacet) {
    return facilityFacet.subCategory;
  }

  static String extractUrlFriendlyId(FacilityFacet facilityFacet) {
    return facilityFacet.urlFriendlyId;
  }

  static String extractValue(FacilityFacet facilityFacet) {
    return facilityFacet.value;
  }

  /**
   * Returns a new immutable list, in input order, of the non-null facets whose category equals the
   * argument. A null argument throws NullPointerException, and category is checked first. Example:
   * categories [A, B, A] with "A" gives the first and third facets.
   */
  public static List<FacilityFacet> filterByCategory(List<FacilityFacet> facilityFacets, final String category) {
    Preconditions.checkNotNull(category);
    Preconditions.checkNotNull(facilityFacets);

    // copyOf takes a snapshot of the live filtered view, so later edits to the input do not reach
    // the result. The predicate's null check is needed because ImmutableList rejects null
    // elements.
    return ImmutableList
        .copyOf(Collections2.filter(facilityFacets, new Predicate<FacilityFacet>() {
          @Override
          public boolean apply(FacilityFacet input) {
            return input != null && category.equals(input.getCategory());
          }
        }));
  }

  /**
   * Same as filterByCategory but matches on facetId; if several facets share the id, all of them
   * come back.
   */
  public static List<FacilityFacet> filterById(List<FacilityFacet> facilityFacets, final String id) {
    Preconditions.checkNotNull(id);
    Preconditions.checkNotNull(facilityFacets);

    return ImmutableList
        .copyOf(Collections2.filter(facilityFacets, new Predicate<FacilityFacet>() {
          @Override
          public boolean apply(FacilityFacet input) {
            return input != null && id.equals(input.getFacetId());
          }
        }));
  }

  public String getCategory() {
    return category;
  }

  public String getFacetId() {
    return facetId;
  }

  public String getSubCategory() {
    return subCategory;
  }

  public String getUrlFriendlyId() {
    return urlFriendlyId;
  }

  public String getValue() {
    return value;
  }

  @JsonPOJOBuilder(withPrefix = "")
  public static final class Builder {

    private String value;

    private String category;

    private String facetId;

    private String subCategory;

    private String urlFriendlyId;

    /**
     * An empty builder for deserialization or manual use; every field starts null.
     */
    public Builder() {
    }

    /**
     * Seeds the builder from an existing facet, so a caller can change some fields and build a
     * modified copy, e.g. new Builder(f).value("x").build().
     */
    public Builder(FacilityFacet facilityFacet) {
      this.category = FacilityFacet.extractCategory(facilityFacet);
      this.facetId = FacilityFacet.extractFacetId(facilityFacet);
      this.urlFriendlyId = FacilityFacet.extractUrlFriendlyId(facilityFacet);
      this.value = FacilityFacet.extractValue(facilityFacet);
      this.subCategory = FacilityFacet.extractSubCategory(facilityFacet);
    }

    static String extractCategory(Builder builder) {
      return builder.category;
    }

    static String extractFacetId(Builder builder) {
      return builder.facetId;
    }

    static String extractSubCategory(Builder builder) {
      return builder.subCategory;
    }

    static String extractUrlFriendlyId(Builder builder) {
      return builder.urlFriendlyId;
    }

    static String extractValue(Builder builder) {
      return builder.value;
    }

    /**
     * May be called repeatedly; each call returns a new facet with the builder's current values.
     */
    public FacilityFacet build() {
      return new FacilityFacet(this);
    }

    @JsonProperty("group")
    public Builder category(String category) {
      this.category = category;
      return this;
    }

    /**
     * Has no annotation, so under withPrefix = "" its JSON key is the method name, facetId.
     */
    public Builder facetId(String facetId) {
      this.facetId = facetId;
      return this;
    }

    @JsonProperty("subGroup")
    public Builder subCategory(String subCategory) {
      this.subCategory = subCategory;
      return this;
    }

    @JsonProperty("id")
    public Builder urlFriendlyId(String urlFriendlyId) {
      this.urlFriendlyId = urlFriendlyId;
      return this;
    }

    @JsonProperty("name")
    public Builder value(String value) {
      this.value = value;
      return this;
    }

  }

}
