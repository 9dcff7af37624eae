/*
 * Declares the subcomponent and Builder that inject dependencies into a HubFragment instance once
 * it is seeded.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.park.fragments.HubFragment;

import dagger.android.AndroidInjector;

public abstract class ParkLibUIBindingModule_ContributeHubFragment$park_lib_release {
  public interface HubFragmentSubcomponent extends AndroidInjector<HubFragment> {
    abstract class Builder extends AndroidInjector.Builder<HubFragment> {}
  }
}
