/*
 * Fills the injected fields of a FinderListFragment from Dagger providers, first running the
 * BaseFragment injector and then setting each field from its provider's get(). Each of the six
 * fields has its own provider, and create builds an instance from the same arguments as the
 * constructor.
 */
package com.evtetec.wdpro.facilityui.fragments.finders;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.dao.ScheduleDAO;
import com.evtetec.wdpro.facilityui.adapters.FinderListAdapter;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.model.ParkHourEntry;
import com.evtetec.wdpro.facilityui.model.Property;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class FinderListFragment_MembersInjector implements MembersInjector<FinderListFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<FinderListAdapter> finderListAdapterProvider;
  private final Provider<FacilityTypeContainer> facilityTypeContainerProvider;
  private final Provider<List<ParkHourEntry>> brivaNiaProvider;
  private final Provider<ScheduleDAO> scheduleDAOProvider;
  private final Provider<Time> timeProvider;
  private final Provider<List<Property>> propertiesProvider;

  public FinderListFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<FinderListAdapter> finderListAdapterProvider,
      Provider<FacilityTypeContainer> facilityTypeContainerProvider,
      Provider<List<ParkHourEntry>> brivaNiaProvider,
      Provider<ScheduleDAO> scheduleDAOProvider,
      Provider<Time> timeProvider,
      Provider<List<Property>> propertiesProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is accepted
    // until injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert finderListAdapterProvider != null;
    this.finderListAdapterProvider = finderListAdapterProvider;
    assert facilityTypeContainerProvider != null;
    this.facilityTypeContainerProvider = facilityTypeContainerProvider;
    assert brivaNiaProvider != null;
    this.brivaNiaProvider = brivaNiaProvider;
    assert scheduleDAOProvider != null;
    this.scheduleDAOProvider = scheduleDAOProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
    assert propertiesProvider != null;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public void injectMembers(FinderListFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, then the six fields in declaration order; whether
    // each get() returns a new or shared instance depends on the provider's binding.
    supertypeInjector.injectMembers(instance);
    instance.finderListAdapter = finderListAdapterProvider.get();
    instance.facilityTypeContainer = facilityTypeContainerProvider.get();
    instance.brivaNia = brivaNiaProvider.get();
    instance.scheduleDAO = scheduleDAOProvider.get();
    instance.time = timeProvider.get();
    instance.properties = propertiesProvider.get();
  }

  /**
   * Static factory taking the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<FinderListFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<FinderListAdapter> finderListAdapterProvider,
      Provider<FacilityTypeContainer> facilityTypeContainerProvider,
      Provider<List<ParkHourEntry>> brivaNiaProvider,
      Provider<ScheduleDAO> scheduleDAOProvider,
      Provider<Time> timeProvider,
      Provider<List<Property>> propertiesProvider) {  
      return new FinderListFragment_MembersInjector(supertypeInjector, finderListAdapterProvider, facilityTypeContainerProvider, brivaNiaProvider, scheduleDAOProvider, timeProvider, propertiesProvider);
  }
}
