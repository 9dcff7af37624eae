/*
 * Declares the subcomponent and Builder used to inject members into a SettingsActivity instance
 * after seeding it.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.park.activities.SettingsActivity;

import dagger.android.AndroidInjector;

public abstract class ParkLibUIBindingModule_ContributeSettingsActivity {
  public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {}
  }
}
