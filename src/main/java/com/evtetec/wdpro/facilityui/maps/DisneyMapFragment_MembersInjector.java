/*
 * Assigns each of DisneyMapFragment's three injected fields directly, with one static method per
 * field; this works because those fields are package-private and live in the same package.
 */
package com.evtetec.wdpro.facilityui.maps;

import android.content.Context;

import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;

public final class DisneyMapFragment_MembersInjector {
  public static void injectFacilityConfig(DisneyMapFragment instance, FacilityConfig facilityConfig) {
    instance.facilityConfig = facilityConfig;
  }

  public static void injectLocationMonitor(DisneyMapFragment instance, LocationMonitor locationMonitor) {
    instance.locationMonitor = locationMonitor;
  }

  public static void injectContext(DisneyMapFragment instance, Context context) {
    instance.context = context;
  }
}
