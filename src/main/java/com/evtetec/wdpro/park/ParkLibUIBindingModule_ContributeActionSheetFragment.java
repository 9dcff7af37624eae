/*
 * Declares the subcomponent whose Builder is seeded with an ActionSheetFragment instance and then
 * injects that fragment's members.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.park.fragments.ActionSheetFragment;

import dagger.android.AndroidInjector;

public abstract class ParkLibUIBindingModule_ContributeActionSheetFragment {
  public interface ActionSheetFragmentSubcomponent extends AndroidInjector<ActionSheetFragment> {
    abstract class Builder extends AndroidInjector.Builder<ActionSheetFragment> {}
  }
}
