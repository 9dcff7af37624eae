/*
 * Stores a ViewModelProvider.Factory in the fragment's viewModelFactory field through a static
 * setter that keeps no state of its own.
 */
package com.evtetec.wdpro.facilityui.fragments.filters;

import androidx.lifecycle.ViewModelProvider;

public final class BaymaxFilterFragment_MembersInjector {
  public static void injectViewModelFactory(BaymaxFilterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
