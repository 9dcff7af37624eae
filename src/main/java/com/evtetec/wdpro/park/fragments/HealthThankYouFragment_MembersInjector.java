/*
 * Stores a HealthCheckRepository and a HealthCheckStateHelper into a HealthThankYouFragment's
 * same-named fields, one static method each, copying the references without checks or side
 * effects.
 */
package com.evtetec.wdpro.park.fragments;

import com.evtetec.wdpro.facility.repository.HealthCheckRepository;
import com.evtetec.wdpro.park.helpers.HealthCheckStateHelper;

public final class HealthThankYouFragment_MembersInjector {

  public static void injectHealthRepository(HealthThankYouFragment instance, HealthCheckRepository healthRepository) {
    instance.healthRepository = healthRepository;
  }

  public static void injectHealthCheckStateHelper(HealthThankYouFragment instance, HealthCheckStateHelper healthCheckStateHelper) {
    instance.healthCheckStateHelper = healthCheckStateHelper;
  }
}
