/*
 * Holds blockout data that Jackson fills from fields of any visibility, ignoring unknown JSON
 * properties, and turns it into a BlockoutInfo. getBlockoutInfo uses the facility id as the key
 * into blockoutDates. It parses each ISO date string under that key into a Blockout and pairs the
 * resulting list with the annual pass list.
 */
package com.evtetec.wdpro.facility.dto;

import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.facility.model.Blockout;
import com.evtetec.wdpro.facility.model.BlockoutDisneyPass;
import com.evtetec.wdpro.facility.model.BlockoutInfo;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.Function;
import com.google.common.base.Predicates;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 
 * To hold the DTO for the Blockout dates
 * 
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class BlockoutDateDocument {
  private Map<String, List<String>> blockoutDates;
  private List<BlockoutDisneyPass> disneyAnnualPasses;

  /**
   * get the formatted blockouts from the list of strings
   */
  private List<Blockout> getBlockoutsForType(final DateUtils time, final String type) {
    List<Blockout> blockouts = Lists.newArrayList();

    List<String> blockoutDateStrings = Lists.newArrayList();
    // A missing key keeps the empty list, so an unknown facility yields no blockouts rather than
    // null; blockoutDates itself must be non-null or the lookup throws.
    if (blockoutDates.get(type) != null) {
      blockoutDateStrings = blockoutDates.get(type);
    }

    Function<String, Blockout> mapToBlockout = new Function<String, Blockout>() {

      @Override
      public Blockout apply(final String input) {
        // Stays null when parsing fails, and the notNull filter below drops it, so a string such
        // as "not-a-date" removes only its own entry.
        Blockout result = null;
        try {
          Date date = time.getIsoDateFormat().parse(input);
          result = new Blockout(date, type);
        } catch (ParseException e) {
          // invalid dates are swallowed and not added to the collection
        }
        return result;
      }
    };

    FluentIterable.from(blockoutDateStrings).transform(mapToBlockout).filter(Predicates.notNull()).copyInto(blockouts);

    return blockouts;
  }

  public BlockoutInfo getBlockoutInfo(DateUtils time, String facilityId) {
    // The facility id doubles as the blockout type, so every Blockout in the list carries that id.
    BlockoutInfo blockoutInfo = new BlockoutInfo(getBlockoutsForType(time, facilityId), disneyAnnualPasses, facilityId);
    return blockoutInfo;
  }

}
