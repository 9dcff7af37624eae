/*
 * Assigns the given ViewModelProvider.Factory to a FinderFragment's viewModelFactory field.
 */
package com.evtetec.wdpro.facilityui.fragments;

import androidx.lifecycle.ViewModelProvider;

public final class FinderFragment_MembersInjector {
  public static void injectViewModelFactory(FinderFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
