/*
 * Static setters that place a ViewModelProvider.Factory and a MoreAdapter into a MoreFragment's
 * fields by plain assignment; neither depends on the other.
 */
package com.evtetec.wdpro.park.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.evtetec.wdpro.park.morescreen.adapters.MoreAdapter;

public final class MoreFragment_MembersInjector {

  public static void injectViewModelFactory(MoreFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMoreAdapter(MoreFragment instance, MoreAdapter moreAdapter) {
    instance.moreAdapter = moreAdapter;
  }
}
