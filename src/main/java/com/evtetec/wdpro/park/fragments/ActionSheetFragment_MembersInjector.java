/*
 * Writes the given ViewModelProvider.Factory straight into the viewModelFactory field of an
 * ActionSheetFragment, with no null check.
 */
package com.evtetec.wdpro.park.fragments;

import androidx.lifecycle.ViewModelProvider;

public final class ActionSheetFragment_MembersInjector {

  public static void injectViewModelFactory(ActionSheetFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
