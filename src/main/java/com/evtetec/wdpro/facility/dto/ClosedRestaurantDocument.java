/*
 * Holds a map from facility id to date strings, filled by Jackson, and converts one facility's
 * dates into ClosedRestaurantEntry objects using the ISO date format from DateUtils.
 */
package com.evtetec.wdpro.facility.dto;

import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.facility.model.ClosedRestaurantEntry;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.collect.Lists;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 
 * To hold the DTO for the closed restaurant dates
 * 
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClosedRestaurantDocument {
  private Map<String, List<String>> restaurants;

  public List<ClosedRestaurantEntry> getClosedRestaurantEntriesForRestaurant(final DateUtils time,
      final String facilityId) {
    List<ClosedRestaurantEntry> closed = Lists.newArrayList();
    // An id absent from the map yields an empty list; the map itself must be non-null or this
    // lookup throws.
    List<String> dates = restaurants.get(facilityId);
    if (dates != null) {
      for (String date : dates) {
        try {
          // Dates that parse are added in input order, so ["2020-01-01", "bad"] yields one entry.
          Date day = time.getIsoDateFormat().parse(date);
          ClosedRestaurantEntry entry = new ClosedRestaurantEntry(day, facilityId);
          closed.add(entry);
        } catch (ParseException exception) {
          // swallow the parse exceptions the other entries need to be applied.
        }
      }
    }
    return closed;
  }

}
