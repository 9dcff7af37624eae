/*
 * Stores a ViewModelProvider.Factory in the fragment's viewModelFactory field through a static
 * setter that keeps no state of its own.
 */
package com.evtetec.wdpro.facilityui.fragments.finder;

import androidx.lifecycle.ViewModelProvider;

public final class FacilityTypeSelectorFragment_MembersInjector {
  public static void injectViewModelFactory(FacilityTypeSelectorFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
