/*
 * Sets each injected dependency of MelneTixFragment by assigning it straight to the matching
 * protected field, one static method per field.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.model.FacilityDetailScreenConfigsWrapper;

public final class MelneTixFragment_MembersInjector {
  /**
   * facilityManager is used from onResume and the event handlers, so it must be assigned before
   * the fragment resumes.
   */
  public static void injectFacilityManager(MelneTixFragment instance,
      FacilityUIManager facilityManager) {
    instance.facilityManager = facilityManager;
  }

  public static void injectFacilityDetailScreenConfigsWrapper(MelneTixFragment instance,
      FacilityDetailScreenConfigsWrapper facilityDetailScreenConfigsWrapper) {
    instance.facilityDetailScreenConfigsWrapper = facilityDetailScreenConfigsWrapper;
  }

  public static void injectTime(MelneTixFragment instance, Time time) {
    instance.time = time;
  }

  public static void injectFacilityConfig(MelneTixFragment instance,
      FacilityConfig facilityConfig) {
    instance.facilityConfig = facilityConfig;
  }
}
