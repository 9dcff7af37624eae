/*
 * Declares the subcomponent and Builder used to inject members into a HomeFragment after seeding
 * it.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.park.dashboard.HomeFragment;

import dagger.android.AndroidInjector;

public abstract class ParkLibUIBindingModule_ContributeHomeFragment {
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    abstract class Builder extends AndroidInjector.Builder<HomeFragment> {}
  }
}
