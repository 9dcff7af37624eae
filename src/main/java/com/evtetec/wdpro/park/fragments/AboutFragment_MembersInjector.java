/*
 * Static setters that write the three injected fields of AboutFragment directly, one per method,
 * without null checks. facilityConfig has to be written before the fragment's onCreate, which
 * reads it to cache the BrivaNiaConfig.
 */
package com.evtetec.wdpro.park.fragments;

import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.park.model.LegalEntry;

import java.util.List;

public final class AboutFragment_MembersInjector {

  public static void injectAboutLegalEntries(AboutFragment instance, List<LegalEntry> aboutLegalEntries) {
    instance.aboutLegalEntries = aboutLegalEntries;
  }

  public static void injectFacilityConfig(AboutFragment instance, FacilityConfig facilityConfig) {
    instance.facilityConfig = facilityConfig;
  }

  public static void injectParkAppConfiguration(AboutFragment instance, ParkAppConfiguration parkAppConfiguration) {
    instance.parkAppConfiguration = parkAppConfiguration;
  }
}
