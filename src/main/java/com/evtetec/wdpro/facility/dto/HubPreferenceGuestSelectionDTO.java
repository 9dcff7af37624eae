/*
 * Maps a hub preference response. The string fields are Guava Optionals that start absent, and
 * each getter unwraps with orNull, so callers see a plain string or null.
 */
package com.evtetec.wdpro.facility.dto;

import com.google.common.base.Optional;

import java.util.List;

/**
 * DTO object that maps the Get Hub Preference Response
 * 
 */
public class HubPreferenceGuestSelectionDTO {

  private String id;

  private Optional<String> preferenceIds = Optional.absent();

  private Optional<String> preferenceSampleIds = Optional.absent();

  private Optional<String> preferenceOptionIds = Optional.absent();

  private Optional<String> preferenceOptionSampleIds = Optional.absent();

  /**
   * Not initialized, so unlike the Optional fields it stays null unless the deserializer sets it.
   */
  private List<HubPreferenceSummaryListDTO> preferenceSummaryList;

  public String getId() {
    return id;
  }

  public String getPreferenceIds() {
    return preferenceIds.orNull();
  }

  public String getPreferenceOptionIds() {
    return preferenceOptionIds.orNull();
  }

  public String getPreferenceOptionSampleIds() {
    return preferenceOptionSampleIds.orNull();
  }

  public String getPreferenceSampleIds() {
    return preferenceSampleIds.orNull();
  }

  public List<HubPreferenceSummaryListDTO> getPreferenceSummaryList() {
    return preferenceSummaryList;
  }

}
