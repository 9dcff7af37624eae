/*
 * Sets the ParkAppConfiguration and FinderConfiguration fields of an AboutActivity by direct
 * assignment, one static method per field and with no null check. The assignments come from
 * another class, so those fields cannot be private.
 */
package com.evtetec.wdpro.park.activities;

import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.park.finder.FinderConfiguration;

public final class AboutActivity_MembersInjector  {
  public static void injectParkAppConfiguration(AboutActivity instance,
      ParkAppConfiguration parkAppConfiguration) {
    instance.parkAppConfiguration = parkAppConfiguration;
  }

  public static void injectFinderConfiguration(AboutActivity instance,
      FinderConfiguration finderConfiguration) {
    instance.finderConfiguration = finderConfiguration;
  }
}
