/*
 * Builds FinderNavigationEntriesProviderImpl objects for Dagger from two providers, one for the
 * context and one for the facility-details navigation delegate. Both get and the static
 * provideInstance read each provider on every call and construct a new object, so nothing is
 * cached here; create only wraps the providers in a factory.
 */
package com.evtetec.wdpro.park;

import android.content.Context;

import com.evtetec.wdpro.facilityui.fragments.finder.FacilityDetailsNavigationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinderNavigationEntriesProviderImpl_Factory implements Factory<FinderNavigationEntriesProviderImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<FacilityDetailsNavigationProvider> facilityDetailsNavigationProvider;

  public FinderNavigationEntriesProviderImpl_Factory(Provider<Context> contextProvider, Provider<FacilityDetailsNavigationProvider> facilityDetailsNavigationProvider) {  
    this.contextProvider = contextProvider;
    this.facilityDetailsNavigationProvider = facilityDetailsNavigationProvider;
  }

  @Override
  public FinderNavigationEntriesProviderImpl get() {  
    // The provider values are passed in the constructor's parameter order: the context first, then
    // the delegate.
    return new FinderNavigationEntriesProviderImpl(contextProvider.get(), facilityDetailsNavigationProvider.get());  
  }

  public static FinderNavigationEntriesProviderImpl provideInstance(Provider<Context> contextProvider, Provider<FacilityDetailsNavigationProvider> facilityDetailsNavigationProvider) {
    return new FinderNavigationEntriesProviderImpl(contextProvider.get(), facilityDetailsNavigationProvider.get());
  }

  public static FinderNavigationEntriesProviderImpl_Factory create(Provider<Context> contextProvider, Provider<FacilityDetailsNavigationProvider> facilityDetailsNavigationProvider) {  
    return new FinderNavigationEntriesProviderImpl_Factory(contextProvider, facilityDetailsNavigationProvider);
  }
}
