/*
 * Holds one preference summary entry. Each string field starts as an absent Optional, and its
 * getter returns the value or null.
 */
package com.evtetec.wdpro.facility.dto;

import com.google.common.base.Optional;

/**
 * DTO inner class for {@link HubPreferenceGuestSelectionDTO}
 * 
 * @see HubPreferenceGuestSelectionDTO
 */
public class HubPreferenceSummaryListDTO {
  private Optional<String> preferenceId = Optional.absent();

  private Optional<String> preferenceTypeId = Optional.absent();

  /**
   * A primitive, so a missing value reads as false and cannot be told apart from an explicit
   * false.
   */
  private boolean preferenceBooleanValue;

  private Optional<String> preferenceDisplayName = Optional.absent();

  private Optional<String> updateTime = Optional.absent();

  public boolean getPreferenceBooleanValue() {
    return preferenceBooleanValue;
  }

  public String getPreferenceDisplayName() {
    return preferenceDisplayName.orNull();
  }

  public String getPreferenceId() {
    return preferenceId.orNull();
  }

  public String getPreferenceTypeId() {
    return preferenceTypeId.orNull();
  }

  public String getUpdateTime() {
    return updateTime.orNull();
  }

}
