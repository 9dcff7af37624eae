/*
 * Declares the subcomponent whose Builder is seeded with a HealthGuidelinesFragment instance and
 * then injects that fragment's declared members into it.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.park.fragments.HealthGuidelinesFragment;

import dagger.android.AndroidInjector;

public abstract class ParkLibUIBindingModule_ContributeHealthGuidelinesFragment$park_lib_release {
  public interface HealthGuidelinesFragmentSubcomponent extends AndroidInjector<HealthGuidelinesFragment> {
    abstract class Builder extends AndroidInjector.Builder<HealthGuidelinesFragment> {}
  }
}
