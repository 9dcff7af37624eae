/*
 * Declares the subcomponent and Builder used to inject members into a FinderActivity instance
 * after seeding it.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.park.activities.FinderActivity;

import dagger.android.AndroidInjector;

public abstract class ParkLibUIBindingModule_ContributeFinderActivity {
  public interface FinderActivitySubcomponent extends AndroidInjector<FinderActivity> {
    abstract class Builder extends AndroidInjector.Builder<FinderActivity> {}
  }
}
