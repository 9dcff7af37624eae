/*
 * Declares the subcomponent and Builder used to inject members into an AboutActivity instance
 * after seeding it.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.park.activities.AboutActivity;

import dagger.android.AndroidInjector;

public abstract class ParkLibUIBindingModule_ContributeAboutActivity {
  public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {
    abstract class Builder extends AndroidInjector.Builder<AboutActivity> {}
  }
}
