/*
 * Assigns a ViewModel factory and a list adapter directly into the fragment's fields through two
 * static setters, so both fields must be accessible from this package.
 */
package com.evtetec.wdpro.facilityui.fragments.renlatix;

import androidx.lifecycle.ViewModelProvider;

import com.evtetec.wdpro.facilityui.adapters.RenlaTixAvailabilityListAdapter;

public final class RenlaTixAvailabilityFragment_MembersInjector {
  public static void injectViewModelFactory(RenlaTixAvailabilityFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRenlaTixAvailabilityListAdapter(RenlaTixAvailabilityFragment instance,
      RenlaTixAvailabilityListAdapter renlaTixAvailabilityListAdapter) {
    instance.renlaTixAvailabilityListAdapter = renlaTixAvailabilityListAdapter;
  }
}
