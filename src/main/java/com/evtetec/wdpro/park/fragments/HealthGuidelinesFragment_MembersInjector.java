/*
 * Fills a HealthGuidelinesFragment's repository and state-helper fields by plain assignment, one
 * static method per field. Neither method reads the other field, so they can run in either order.
 */
package com.evtetec.wdpro.park.fragments;

import com.evtetec.wdpro.facility.repository.HealthCheckRepository;
import com.evtetec.wdpro.park.helpers.HealthCheckStateHelper;

public final class HealthGuidelinesFragment_MembersInjector {

  public static void injectHealthRepository(HealthGuidelinesFragment instance, HealthCheckRepository healthRepository) {
    instance.healthRepository = healthRepository;
  }

  public static void injectHealthCheckStateHelper(HealthGuidelinesFragment instance, HealthCheckStateHelper healthCheckStateHelper) {
    instance.healthCheckStateHelper = healthCheckStateHelper;
  }
}
