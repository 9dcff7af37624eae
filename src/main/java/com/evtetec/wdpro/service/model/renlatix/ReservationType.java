/*
 * Maps reservation-type strings to a fixed set of constants, ignoring case, with OTHER as the
 * fallback for anything unmatched. findReservationType scans all constants, while the Gson
 * deserializer checks the four named ones in turn.
 */
package com.evtetec.wdpro.service.model.renlatix;

import com.google.common.base.Strings;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public enum ReservationType {

  MAGIC_KINGDOM_PARK("MAGIC_KINGDOM_PARK"),
  EPCOT_PARK("EPCOT_PARK"),
  HOLLYWOOD_STUDIOS_PARK("HOLLYWOOD_STUDIOS_PARK"),
  ANIMAL_KINGDOM_PARK("ANIMAL_KINGDOM_PARK"),
  OTHER("OTHER");

  private final String reservationType;

  ReservationType(String value) {
    this.reservationType = value;
  }

  public static ReservationType findReservationType(String name) {
    // OTHER stays the result for null, empty or unmatched input; the scan stops at the first name
    // equal ignoring case, e.g. "epcot_park" gives EPCOT_PARK.
    ReservationType result = OTHER;

    if (!Strings.isNullOrEmpty(name)) {
      for (ReservationType reservationType : ReservationType.values()) {
        if (reservationType.getName().equalsIgnoreCase(name)) {
          result = reservationType;
          break;
        }
      }
    }

    return result;
  }

  public String getName() {
    return reservationType;
  }

  public static class ReservationTypeDeserializer implements JsonDeserializer<ReservationType> {

    @Override
    public ReservationType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
        throws JsonParseException {

      String reservationType = json.getAsString();

      // Each comparison ignores case, and a string matching none of the four ends at OTHER, the
      // same result findReservationType gives.
      if (ReservationType.MAGIC_KINGDOM_PARK.getName().equalsIgnoreCase(reservationType)) {
        return ReservationType.MAGIC_KINGDOM_PARK;
      }

      if (ReservationType.EPCOT_PARK.getName().equalsIgnoreCase(reservationType)) {
        return ReservationType.EPCOT_PARK;
      }

      if (ReservationType.HOLLYWOOD_STUDIOS_PARK.getName().equalsIgnoreCase(reservationType)) {
        return ReservationType.HOLLYWOOD_STUDIOS_PARK;
      }

      if (ReservationType.ANIMAL_KINGDOM_PARK.getName().equalsIgnoreCase(reservationType)) {
        return ReservationType.ANIMAL_KINGDOM_PARK;
      }

      return ReservationType.OTHER;
    }
  }

}
