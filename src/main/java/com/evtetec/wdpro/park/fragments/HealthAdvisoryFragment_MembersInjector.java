/*
 * Two static setters that each store one dependency, the HealthCheckRepository or the
 * HealthCheckStateHelper, directly into the matching field of a HealthAdvisoryFragment; calling
 * either again replaces the earlier value.
 */
package com.evtetec.wdpro.park.fragments;

import com.evtetec.wdpro.facility.repository.HealthCheckRepository;
import com.evtetec.wdpro.park.helpers.HealthCheckStateHelper;

public final class HealthAdvisoryFragment_MembersInjector {

  public static void injectHealthRepository(HealthAdvisoryFragment instance, HealthCheckRepository healthRepository) {
    instance.healthRepository = healthRepository;
  }

  public static void injectHealthCheckStateHelper(HealthAdvisoryFragment instance, HealthCheckStateHelper healthCheckStateHelper) {
    instance.healthCheckStateHelper = healthCheckStateHelper;
  }
}
