/*
 * Injects a FinderTabFragment's viewModelFactory by direct field assignment, so that field must be
 * visible in this package.
 */
package com.evtetec.wdpro.park.finder;

import androidx.lifecycle.ViewModelProvider;

public final class FinderTabFragment_MembersInjector {
  public static void injectViewModelFactory(FinderTabFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
