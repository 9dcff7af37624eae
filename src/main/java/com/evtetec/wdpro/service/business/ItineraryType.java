/*
 * Lists the itinerary item kinds with the type string each uses; those strings key the per-type
 * counters in NewRelicUtils and are what findType matches.
 */
package com.evtetec.wdpro.service.business;

import com.google.common.base.Strings;

public enum ItineraryType {
  RESORT_ITINERARY_TYPE("RESORT"),
  DINING_ITINERARY_TYPE("DINING"),
  RENLATIX_ITINERARY_TYPE("RENLATIX"),
  NON_BOOKABLE_ITINERARY_TYPE("NON_BOOKABLE"),
  PERSONAL_SCHEDULE_ITINERARY_TYPE("PERSONAL_SCHEDULE"),
  NON_DINE_RESERVABLE_EXPERIENCE("ACTIVITY"),
  FDS_TYPE("FDS"),
  GENIE_PLUS("GENIE_PLUS"),
  LINE_ENTITLEMENT_ITINERARY_TYPE("LINE_ENTITLEMENT"),
  FLEX_ENTITLEMENT("FLEX_ENTITLEMENT"),
  PREMIUM_ENTITLEMENT("PREMIUM_ENTITLEMENT"),
  VIRTUAL_QUEUE_POSITION("VIRTUAL_QUEUE_POSITION");

  private String itemType;

  private ItineraryType(String itemType) {
    this.itemType = itemType;
  }

  /**
   * Get the ItineraryType whose item type matches, ignoring case
   * 
   * @return ItineraryType
   */
  public static ItineraryType findType(String strType) {
    // Null or empty input, or no case-insensitive match, returns null; e.g. "activity" returns
    // NON_DINE_RESERVABLE_EXPERIENCE, because matching uses the item string, not the constant
    // name.
    ItineraryType type = null;
    if (Strings.isNullOrEmpty(strType)) {
      return null;
    }
    for (ItineraryType itineraryType : ItineraryType.values()) {
      if (itineraryType.getItemType().equalsIgnoreCase(strType)) {
        type = itineraryType;
        break;
      }
    }
    return type;
  }

  public String getItemType() {
    return itemType;
  }
}
