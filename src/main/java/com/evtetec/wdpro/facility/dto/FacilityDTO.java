/*
 * Carries one facility's deserialized data and offers lookups over its lists: the first ancestor
 * of a given type, the first description or image of a given type, locations filtered by type, and
 * the coordinate of the first primaryLocation entry. Each scan runs in list order and stops at the
 * first match. A missing list or no match gives null, or an empty list for the location filter.
 * DataFacilityType maps wire strings such as "theme-park" to constants through a table built once
 * when the enum loads.
 */
package com.evtetec.wdpro.facility.dto;

import com.evtetec.wdpro.facility.model.Address;
import com.google.common.base.Predicate;
import com.google.common.collect.Lists;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

/**
 * 
 * To hold the DTO for the Facility
 * 
 */
public class FacilityDTO {
  private Address address;
  private List<AncestorDTO> ancestors;
  private List<DescriptionDTO> descriptions;
  private List<LocationDTO> relatedLocations;
  private List<MediaDTO> medias;
  private List<MealPeriodDTO> mealPeriods;
  private List<FacetDTO> facets;
  private List<PolicyDTO> policies;
  private List<PriceDTO> prices;
  private List<ProductDTO> products;
  private List<ViewAreaDTO> viewingAreas;
  private List<BuildingsDTO> buildings;
  private String cacheId;
  /**
   * Primitive booleans default to false when not populated, so the has methods cannot tell an
   * absent value from false.
   */
  private boolean disneyOwned;
  private boolean renlaTix;
  private boolean renlaTixPlus;
  private String id;
  private String name;
  private String duration;
  private String endDate;
  private String shortName;
  private String sponsorName;
  private String startDate;
  private String webLink;
  private String phone;
  private DataFacilityType type;

  private String subType;

  private DeepLinksDTO deepLinks;

  public Address getAddress() {
    return address;
  }

  /**
   * Returns the id of the first ancestor whose type equals the argument; a null argument or a
   * missing ancestor list gives null.
   */
  public String getAncestor(final DataFacilityType factypeility) {
    String ancestorId = null;

    if (factypeility != null && ancestors != null) {
      for (AncestorDTO ancestor : ancestors) {
        if (factypeility.equals(ancestor.getType())) {
          ancestorId = ancestor.getId();
          break;
        }
      }
    }

    return ancestorId;
  }

  public List<AncestorDTO> getAncestors() {
    return ancestors;
  }

  public List<BuildingsDTO> getBuildings() {
    return buildings;
  }

  public String getCacheId() {
    return cacheId;
  }

  public DeepLinksDTO getDeepLinks() {
    return deepLinks;
  }

  /**
   * type.getType() runs for each entry checked, so a null type throws once descriptions has any
   * entry; no list or no match gives null.
   */
  public String getDescription(final DescriptionDTO.DescriptionType type) {
    String description = null;
    if (descriptions != null) {
      for (DescriptionDTO descriptionEntry : descriptions) {
        if (type.getType().equals(descriptionEntry.getType())) {
          description = descriptionEntry.getText();
          break;
        }
      }
    }

    return description;
  }

  public List<DescriptionDTO> getDescriptions() {
    return descriptions;
  }

  public String getDuration() {
    return duration;
  }

  public String getEndDate() {
    return endDate;
  }

  public List<FacetDTO> getFacets() {
    return facets;
  }

  public String getId() {
    return id;
  }

  /**
   * Later media of the same type are ignored after the first match; mediaType must be non-null
   * whenever medias has entries.
   */
  public String getImageUrl(final MediaDTO.MediaType mediaType) {
    String url = null;
    if (medias != null) {
      for (MediaDTO media : medias) {
        if (mediaType.getType().equals(media.getType())) {
          url = media.getUrl();
          break;
        }
      }
    }
    return url;
  }

  /**
   * Returns a new list, so changes to it leave relatedLocations untouched; a null list or null
   * type gives an immutable empty list.
   */
  public List<LocationDTO> getLocationByType(final String type) {
    if (relatedLocations == null || type == null) {
      return Collections.emptyList();
    }

    Predicate<LocationDTO> query = new Predicate<LocationDTO>() {

      @Override
      public boolean apply(final LocationDTO input) {
        // Calling equals on the non-null argument means a location with a null type simply fails
        // to match.
        return type.equals(input.getType());
      }
    };

    Iterable<LocationDTO> filtered = Iterables.filter(relatedLocations, query);
    return Lists.newArrayList(filtered);
  }

  public List<MealPeriodDTO> getMealPeriods() {
    return mealPeriods;
  }

  public List<MediaDTO> getMedias() {
    return medias;
  }

  public String getName() {
    return name;
  }

  public String getPhone() {
    return phone;
  }

  public List<PolicyDTO> getPolicies() {
    return policies;
  }

  public List<PriceDTO> getPrices() {
    return prices;
  }

  /**
   * Only the first location typed "primaryLocation" is consulted, so if it lacks the key, null is
   * returned even when a later one has it.
   */
  public LocationDTO.Coordinate getPrimaryLocation(final LocationDTO.CoordinateKey key) {
    LocationDTO.Coordinate coordinate = null;

    if (relatedLocations != null) {
      for (LocationDTO location : relatedLocations) {
        if ("primaryLocation".equals(location.getType())) {
          coordinate = location.getCoordinateForKey(key);
          break;
        }
      }
    }

    return coordinate;
  }

  public List<ProductDTO> getProducts() {
    return products;
  }

  public List<LocationDTO> getRelatedLocations() {
    return relatedLocations;
  }

  public String getShortName() {
    return shortName;
  }

  public String getSponsorName() {
    return sponsorName;
  }

  public String getStartDate() {
    return startDate;
  }

  public String getSubType() {
    return subType;
  }

  public DataFacilityType getType() {
    return type;
  }

  public List<ViewAreaDTO> getViewingAreas() {
    return viewingAreas;
  }

  public String getWebLink() {
    return webLink;
  }

  public boolean hasDisneyOwned() {
    return disneyOwned;
  }

  public boolean hasRenlaTix() {
    return renlaTix;
  }

  public boolean hasRenlaTixPlus() {
    return renlaTixPlus;
  }

  /**
   * Wire strings differ in case and separators, for example "restaurant" versus "Entertainment",
   * and lookups match them exactly.
   */
  public enum DataFacilityType {
    ENTERTAINMENT("Entertainment"),
    RESTAURANT("restaurant"),
    DINING_EVENT("Dining-Event"),
    SHOP("MerchandiseFacility"),
    ATTRACTION("Attraction"),
    EVENT("Event"),
    GUEST_SERVICE("guest-service"),
    TOUR("tour"),
    SPA("Spa"),
    RECREATION("Recreation"),
    RECREATION_ACTIVITY("recreation-activity"),
    RESORT_AREA("resort-area"),
    THEME_PARK("theme-park"),
    WATER_PARK("water-park"),
    ENTERTAINMENT_VENUE("Entertainment-Venue"),
    RESORT("resort"),
    LAND("land"),
    DESTINATION("destination"),
    BUS_STOP("bus-stop");

    /**
     * Filled once by the static block after all constants exist; get() returns null for any string
     * without an exact, case-sensitive match, so "Restaurant" gives null.
     */
    private static final Map<String, DataFacilityType> LOOKUP = Maps.newHashMap();

    static {
      for (DataFacilityType s : EnumSet.allOf(DataFacilityType.class)) {
        LOOKUP.put(s.getType(), s);
      }
    }

    private String type;

    private DataFacilityType(final String type) {
      this.type = type;
    }

    public static DataFacilityType get(final String type) {
      return LOOKUP.get(type);
    }

    public String getType() {
      return type;
    }
  }
}
