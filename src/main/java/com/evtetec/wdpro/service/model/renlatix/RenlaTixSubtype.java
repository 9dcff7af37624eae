/*
 * Lists the entitlement subtypes and maps free text to them, with UNKNOWN as the fallback; the
 * Gson deserializer uses the same lookup.
 */
package com.evtetec.wdpro.service.model.renlatix;

import com.google.common.base.Strings;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Subtypes of Fast Pass entitlements.
 */
public enum RenlaTixSubtype {

  UNKNOWN("UNKNOWN"),
  STANDARD("STANDARD"),
  NON_STANDARD("NON_STANDARD"),
  DAS("DAS");

  private final String subtypeName;

  RenlaTixSubtype(final String value) {
    this.subtypeName = value;
  }

  public static RenlaTixSubtype findSubtype(final String name) {
    try {
      // Null or empty gives UNKNOWN; otherwise the upper-cased name must match a constant, so
      // "das" gives DAS, and "foo" makes valueOf throw, which is caught and becomes UNKNOWN.
      return Strings.isNullOrEmpty(name) ? UNKNOWN : valueOf(name.toUpperCase());
    } catch (IllegalArgumentException e) {
      return UNKNOWN;
    }
  }

  public String getValue() {
    return subtypeName;
  }

  public static class RenlaTixSubtypeDeserializer implements JsonDeserializer<RenlaTixSubtype> {
    @Override
    public RenlaTixSubtype deserialize(final JsonElement json, final Type typeOfT,
        final JsonDeserializationContext context) throws JsonParseException {
      return findSubtype(json.getAsString());
    }
  }
}
