/*
 * Declares the subcomponent whose Builder is seeded with a HealthThankYouFragment instance and
 * then injects that fragment's declared members.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.park.fragments.HealthThankYouFragment;

import dagger.android.AndroidInjector;

public abstract class ParkLibUIBindingModule_ContributeHealthThankYouFragment$park_lib_release {
  public interface HealthThankYouFragmentSubcomponent extends AndroidInjector<HealthThankYouFragment> {
    abstract class Builder extends AndroidInjector.Builder<HealthThankYouFragment> {}
  }
}
