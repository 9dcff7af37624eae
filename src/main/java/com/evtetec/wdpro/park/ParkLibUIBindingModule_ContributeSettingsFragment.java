/*
 * Declares the subcomponent and Builder that inject dependencies into a SettingsFragment instance
 * once it is seeded.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.park.fragments.SettingsFragment;

import dagger.android.AndroidInjector;

public abstract class ParkLibUIBindingModule_ContributeSettingsFragment {
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    abstract class Builder extends AndroidInjector.Builder<SettingsFragment> {}
  }
}
