/*
 * Holds the parameters for one itinerary retrieval and is built through the nested Builder, which
 * copies each value into the request unchanged. Only the swid and destination are passed to the
 * builder's constructor; dates, roles, types, locator groups, predicates and call source are
 * optional and stay null unless set. equals and hashCode compare dates by calendar day and role
 * and type lists as sets, and leave out predicates and call source, so requests differing only in
 * those count as equal.
 */
package com.evtetec.wdpro.service.business.itinerary;

import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.service.business.DestinationCode;
import com.evtetec.wdpro.service.business.GuestLocatorGroupsType;
import com.evtetec.wdpro.service.business.GuestRole;
import com.evtetec.wdpro.service.business.ItineraryServiceCallSource;
import com.evtetec.wdpro.service.business.ItineraryType;
import com.evtetec.wdpro.service.model.itinerary.ItineraryItem;
import com.google.common.base.Predicate;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Request object for Itinerary API
 *
 */
public class ItineraryApiRequest {
  // Required parameters
  private String swid;

  /**
   * equals compares destinations by reference with != rather than equals.
   */
  private DestinationCode destination;

  // Optional parameters
  private Date startDate;
  private Date endDate;
  private List<GuestRole> guestRoles;
  /**
   * Applied after the response is received and not part of equals or hashCode.
   */
  private List<Predicate<ItineraryItem>> predicates;
  private List<ItineraryType> itineraryTypes;
  private Set<GuestLocatorGroupsType> guestLocatorGroups;

  /**
   * Call Source of the request
   */
  private ItineraryServiceCallSource itineraryServiceCallSource;

  /**
   * Constructor using builder pattern
   * 
   * @param builder the builder holding the request values
   */
  private ItineraryApiRequest(Builder builder) {
    // Fields take the builder's references, so lists and sets passed to the builder are shared
    // with the request, not copied.
    this.swid = Builder.getSwid(builder);
    this.startDate = Builder.getStartDate(builder);
    this.endDate = Builder.getEndDate(builder);
    this.guestRoles = Builder.getGuestRoles(builder);
    this.destination = Builder.getDestination(builder);
    this.itineraryTypes = Builder.getItineraryTypes(builder);
    this.guestLocatorGroups = Builder.getGuestLocatorGroups(builder);
    this.predicates = Builder.getPredicates(builder);
    this.itineraryServiceCallSource = Builder.getItineraryServiceCallSource(builder);
  }
  
  /**
   * Compare two dates
   * @param c1 first date
   * @param c2 second date
   * @return true if c1 matches c2 with respect to just date
   */
  private boolean compareDate(Date c1, Date c2) {
    // Both dates are cut to the start of their day first, so two times on the same day compare
    // equal.
    DateUtils time = new DateUtils();
    return time.daysBetween(time.startOfDay(c1), time.startOfDay(c2)) == 0;
  }
  
    /**
     * Two null lists are equal and one null list is not; otherwise order and duplicates are
     * ignored, e.g. A,B,A equals B,A.
     */
    private boolean listAreEquals(List<?> list1, List<?> list2) {
    if (list1 == null && list2 == null) {
      return true;
    }
    if (list1 == null || list2 == null) {
      return false;
    }
    Set<?> set1 = new HashSet<>(list1);
    Set<?> set2 = new HashSet<>(list2);
    return set1.equals(set2);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    ItineraryApiRequest other = (ItineraryApiRequest) obj;
    if (destination != other.destination) {
      return false;
    }
    // A null date only equals another null date; non-null dates then go through compareDate.
    if (endDate == null) {
      if (other.endDate != null) {
        return false;
      }
    } else {
      if (other.endDate == null) {
        return false;
      }
      if (!compareDate(endDate, other.endDate)) {
        return false;
      }
    }
    if (guestLocatorGroups == null) {
      if (other.guestLocatorGroups != null) {
        return false;
      }
    } else if (!guestLocatorGroups.equals(other.guestLocatorGroups)) {
      return false;
    }
    if (!listAreEquals(guestRoles, other.guestRoles)) {
      return false;
    }
    if (!listAreEquals(itineraryTypes, other.itineraryTypes)) {
      return false;
    }
    if (startDate == null) {
      if (other.startDate != null) {
        return false;
      }
    } else {
      if (other.startDate == null) {
        return false;
      }
      if (!compareDate(startDate, other.startDate)) {
        return false;
      }
    }
    if (swid == null) {
      if (other.swid != null) {
        return false;
      }
    } else if (!swid.equals(other.swid)) {
      return false;
    }
    return true;
  }

  public DestinationCode getDestinationCode() {
    return destination;
  }

  public Date getEndDate() {
    return endDate;
  }

  public Set<GuestLocatorGroupsType> getGuestLocatorGroups() {
    return guestLocatorGroups;
  }

  public List<GuestRole> getGuestRoles() {
    return guestRoles;
  }

  public ItineraryServiceCallSource getItineraryServiceCallSource() {
    return itineraryServiceCallSource;
  }

  public List<ItineraryType> getItineraryTypes() {
    return itineraryTypes;
  }

  public List<Predicate<ItineraryItem>> getPredicates() {
    return predicates;
  }

  public Date getStartDate() {
    return startDate;
  }

  public String getSwid() {
    return swid;
  }

  /**
   * Hashes the same normalized forms equals uses: dates at start of day and role and type lists as
   * HashSets, leaving out predicates and call source.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    DateUtils time = new DateUtils();
    int result = 1;
    result = prime * result + ((destination == null) ? 0 : destination.hashCode());
    result = prime * result + ((endDate == null) ? 0 : time.startOfDay(endDate).hashCode());
    result = prime * result + ((guestLocatorGroups == null) ? 0 : guestLocatorGroups.hashCode());
    result = prime * result + ((guestRoles == null) ? 0 : new HashSet<>(guestRoles).hashCode());
    result = prime * result + ((itineraryTypes == null) ? 0 : new HashSet<>(itineraryTypes).hashCode());
    result = prime * result + ((startDate == null) ? 0 : time.startOfDay(startDate).hashCode());
    result = prime * result + ((swid == null) ? 0 : swid.hashCode());
    return result;
  }

  /**
   * Builder for Itinerary Api Requests.
   * 
   * @see ItineraryApiRequest
   */
  public static class Builder {
    // Required Parameters
    private final String swid;
    private DestinationCode destination;

    // Optional Parameters
    private Date startDate;
    private Date endDate;
    private List<GuestRole> guestRoles;
    private List<ItineraryType> itineraryTypes;
    private Set<GuestLocatorGroupsType> guestLocatorGroups;
    private List<Predicate<ItineraryItem>> predicates;
    private ItineraryServiceCallSource itineraryServiceCallSource;
    
    /**
     * No validation happens here or in build; retrieveMyPlans checks swid and destination when the
     * request is sent.
     */
    public Builder(String swid, DestinationCode destinationCode) {
      this.swid = swid;
      this.destination = destinationCode;
    }

    public ItineraryApiRequest build() {
      return new ItineraryApiRequest(this);
    }

    public Builder withGuestLocatorGroups(Set<GuestLocatorGroupsType> guestLocatorGroups) {
      this.guestLocatorGroups = guestLocatorGroups;
      return this;
    }
    
    /**
     * Arrays.asList gives a fixed-size list; calling with no roles gives an empty list, which does
     * not equal a request whose roles were never set.
     */
    public Builder withGuestRoles(GuestRole... roles) {
      this.guestRoles = Arrays.asList(roles);
      return this;
    }
    
    public Builder withItineraryTypes(List<ItineraryType> itineraryTypes) {
      this.itineraryTypes = itineraryTypes;
      return this;
    }
    
    public Builder withPredicates(List<Predicate<ItineraryItem>> predicates) {
      this.predicates = predicates;
      return this;
    }

    public Builder withServiceCallSource(ItineraryServiceCallSource itineraryServiceCallSource) {
      this.itineraryServiceCallSource = itineraryServiceCallSource;
      return this;
    }

    /**
     * Both dates are set together; a null start date makes retrieveMyPlans replace both with its
     * own defaults.
     */
    public Builder withStartAndEndDate(Date startDate, Date endDate) {
      this.startDate = startDate;
      this.endDate = endDate;
      return this;
    }

    /**
     * These static accessors let the private request constructor read the builder's fields.
     */
    static DestinationCode getDestination(Builder builder) {
      return builder.destination;
    }

    static Date getEndDate(Builder builder) {
      return builder.endDate;
    }

    static Set<GuestLocatorGroupsType> getGuestLocatorGroups(Builder builder) {
      return builder.guestLocatorGroups;
    }

    static List<GuestRole> getGuestRoles(Builder builder) {
      return builder.guestRoles;
    }

    static ItineraryServiceCallSource getItineraryServiceCallSource(Builder builder) {
      return builder.itineraryServiceCallSource;
    }

    static List<ItineraryType> getItineraryTypes(Builder builder) {
      return builder.itineraryTypes;
    }

    static List<Predicate<ItineraryItem>> getPredicates(Builder builder) {
      return builder.predicates;
    }

    static Date getStartDate(Builder builder) {
      return builder.startDate;
    }

    static String getSwid(Builder builder) {
      return builder.swid;
    }
  }

}
