/*
 * Dagger members injector that keeps eight field providers plus the injector of the BaseFragment
 * superclass. injectMembers checks the instance, lets the superclass injector run first, and then
 * sets each field from its provider in declaration order. The create factory and the constructor
 * take the same nine arguments in that order.
 */
package com.evtetec.wdpro.facilityui.fragments;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.facility.dao.ScheduleDAO;
import com.evtetec.wdpro.facilityui.manager.FacetCategoryConfig;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.model.Property;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Fills the injected fields of a MelneTixFragment from providers, after the BaseFragment
 * fields.
 */
public final class MelneTixFragment_MembersInjector implements MembersInjector<MelneTixFragment>{
  /**
   * Providers are held rather than values, so each injectMembers call gets fresh results from get,
   * and whether those are shared instances depends on how each binding is scoped.
   */
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<FacilityUIManager> facilityManagerProvider;
  private final Provider<ScheduleDAO> scheduleDAOProvider;
  private final Provider<Time> timeProvider;
  private final Provider<FacilityConfig> facilityConfigProvider;
  private final Provider<FacetCategoryConfig> facetCategoryConfigProvider;
  private final Provider<LocationMonitor> locationMonitorProvider;
  private final Provider<List<Property>> propertiesProvider;
  private final Provider<FacilityTypeContainer> facilityTypeContainerProvider;

  public MelneTixFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<FacilityUIManager> facilityManagerProvider,
      Provider<ScheduleDAO> scheduleDAOProvider,
      Provider<Time> timeProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<FacetCategoryConfig> facetCategoryConfigProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<List<Property>> propertiesProvider,
      Provider<FacilityTypeContainer> facilityTypeContainerProvider) {
    // These null checks run only when the JVM enables assertions; without them a null provider is
    // stored and fails later, at injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert facilityManagerProvider != null;
    this.facilityManagerProvider = facilityManagerProvider;
    assert scheduleDAOProvider != null;
    this.scheduleDAOProvider = scheduleDAOProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
    assert facilityConfigProvider != null;
    this.facilityConfigProvider = facilityConfigProvider;
    assert facetCategoryConfigProvider != null;
    this.facetCategoryConfigProvider = facetCategoryConfigProvider;
    assert locationMonitorProvider != null;
    this.locationMonitorProvider = locationMonitorProvider;
    assert propertiesProvider != null;
    this.propertiesProvider = propertiesProvider;
    assert facilityTypeContainerProvider != null;
    this.facilityTypeContainerProvider = facilityTypeContainerProvider;
  }

  @Override
  public void injectMembers(MelneTixFragment instance) {
    // Failing fast here keeps a null instance from reaching the superclass injector or any
    // provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BaseFragment fields are filled before these subclass fields, so when this method returns
    // both levels are set.
    supertypeInjector.injectMembers(instance);
    // Fields are assigned directly, so they must not be private in the injected class; if a
    // provider throws, the fields that follow it are left unset.
    instance.facilityManager = facilityManagerProvider.get();
    instance.scheduleDAO = scheduleDAOProvider.get();
    instance.time = timeProvider.get();
    instance.facilityConfig = facilityConfigProvider.get();
    instance.facetCategoryConfig = facetCategoryConfigProvider.get();
    instance.locationMonitor = locationMonitorProvider.get();
    instance.properties = propertiesProvider.get();
    instance.facilityTypeContainer = facilityTypeContainerProvider.get();
  }

  /**
   * The parameter order matches the constructor exactly; swapping two providers of the same type
   * would still compile but would fill the wrong fields.
   */
  public static MembersInjector<MelneTixFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<FacilityUIManager> facilityManagerProvider,
      Provider<ScheduleDAO> scheduleDAOProvider,
      Provider<Time> timeProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<FacetCategoryConfig> facetCategoryConfigProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<List<Property>> propertiesProvider,
      Provider<FacilityTypeContainer> facilityTypeContainerProvider) {
    return new MelneTixFragment_MembersInjector(
        supertypeInjector,
        facilityManagerProvider,
        scheduleDAOProvider,
        timeProvider,
        facilityConfigProvider,
        facetCategoryConfigProvider,
        locationMonitorProvider,
        propertiesProvider,
        facilityTypeContainerProvider);
  }
}
