/*
 * Sets a SearchScreenFragment's view model factory by writing the field directly, so that field
 * cannot be private.
 */
package com.evtetec.wdpro.facilityui.search;

import androidx.lifecycle.ViewModelProvider;

public final class SearchScreenFragment_MembersInjector {
  public static void injectViewModelFactory(SearchScreenFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
