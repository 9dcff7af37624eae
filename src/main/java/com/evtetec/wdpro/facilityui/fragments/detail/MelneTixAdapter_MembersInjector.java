/*
 * Sets each dependency of MelneTixAdapter by direct assignment to its protected field, one static
 * method per field. It lives in the adapter's package because that is what gives it access to
 * those fields.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.fragments.detail.config.MelneTixConfiguration;
import com.evtetec.wdpro.facilityui.manager.FacetCategoryConfig;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.model.Property;
import com.evtetec.wdpro.facilityui.util.SchedulesFilter;

import java.util.List;

/**
 * Holds no state; each method takes the target adapter and one value and assigns it without
 * checks, so a null argument leaves that field null.
 */
public final class MelneTixAdapter_MembersInjector {
  public static void injectProperties(MelneTixAdapter instance,
      List<Property> properties) {
    instance.properties = properties;
  }

  /**
   * The Time set here is passed into every MelneTixViewModel built by setMelneTixModel, so it must
   * be assigned before that call.
   */
  public static void injectTime(MelneTixAdapter instance, Time time) {
    instance.time = time;
  }

  public static void injectFacilityTypeContainer(MelneTixAdapter instance,
      FacilityTypeContainer facilityTypeContainer) {
    instance.facilityTypeContainer = facilityTypeContainer;
  }

  public static void injectFacetCategoryConfig(MelneTixAdapter instance,
      FacetCategoryConfig facetCategoryConfig) {
    instance.facetCategoryConfig = facetCategoryConfig;
  }

  public static void injectFacilityLocationRule(MelneTixAdapter instance,
      FacilityLocationRule facilityLocationRule) {
    instance.facilityLocationRule = facilityLocationRule;
  }

  public static void injectMelneTixConfiguration(MelneTixAdapter instance,
      MelneTixConfiguration melneTixConfiguration) {
    // setMelneTixModel dereferences this configuration to build the sections, so it must be
    // assigned before the adapter receives a model.
    instance.melneTixConfiguration = melneTixConfiguration;
  }

  public static void injectSchedulesFilter(MelneTixAdapter instance,
      SchedulesFilter schedulesFilter) {
    instance.schedulesFilter = schedulesFilter;
  }

  public static void injectFacilityStatusRule(MelneTixAdapter instance,
      FacilityStatusRule facilityStatusRule) {
    instance.facilityStatusRule = facilityStatusRule;
  }
}
