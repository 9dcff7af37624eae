/*
 * Declares the subcomponent whose Builder is seeded with a HealthAdvisoryFragment instance and
 * then injects that fragment's declared members.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.park.fragments.HealthAdvisoryFragment;

import dagger.android.AndroidInjector;

public abstract class ParkLibUIBindingModule_ContributeHealthAdvisoryFragment$park_lib_release {
  public interface HealthAdvisoryFragmentSubcomponent extends AndroidInjector<HealthAdvisoryFragment> {
    abstract class Builder extends AndroidInjector.Builder<HealthAdvisoryFragment> {}
  }
}
